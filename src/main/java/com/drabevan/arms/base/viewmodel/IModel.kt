package com.drabevan.arms.base.viewmodel

/**
 * A data source a ViewModel reads from; released in onDestroy.
 */
interface IModel {
    fun onDestroy()
}
