/*
 * Holds one mutable title, empty by default; equality compares only that title.
 */
package com.drabevan.external.model.entity

data class LifeHelperViewBean(var title: String = "")
