/*
 * Wraps the top-level list of device categories in one object.
 */
package com.drabevan.moudle.access.ui.adapter

data class DeviceCategoryListParentEntity(val categories: List<DeviceCategoryListEntity>)
