package com.drabevan.module.permission.permissions

/**
 * The permission module's copy of XXPermissions is the XXPermissions library itself.
 */
typealias XXPermissions = com.hjq.permissions.XXPermissions

typealias OnPermissionCallback = com.hjq.permissions.OnPermissionCallback
