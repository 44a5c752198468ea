package com.drabevan.commonui.statusbar

/**
 * The UI kit's status-bar helper is the ImmersionBar library itself.
 */
typealias ImmersionBar = com.gyf.immersionbar.ImmersionBar

typealias BarHide = com.gyf.immersionbar.BarHide
