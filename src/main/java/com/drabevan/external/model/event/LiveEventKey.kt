package com.drabevan.external.model.event

/**
 * All keys for Live Event Bus
 */

/**
 * Select a Fragment
 */
const val FRAGMENT_SELECT = "fragment_select"

/**
 * Network Status
 */
const val NETWORK_STATUS = "network_status"
