package com.drabevan.external.utils

const val UNDER_LINE_CHAR = '_'
const val ENTER_CHAR = '\r'
const val NEXT_LINE_CHAR = '\n'
const val NEXT_LINE_STR = "\n"
const val ONE_K = 1024
const val ONE_M = 1024 * 1024
const val ONE_GEGA = 1024 * 1024 * 1024
const val BLANK_STR = ""
const val SECOND = 1000L
/**
 * Durations are in milliseconds, e.g. HOUR = 3,600,000.
 */
const val MINUTE = 60 * SECOND
const val HOUR = 60 * MINUTE
const val DAY = 24 * HOUR
