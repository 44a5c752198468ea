package com.drabevan.external.model.entity

/**
 * 应用标识
 */

data class AppIdentifyEntity(
    var appId:String? = null,
    var appKey:String?=null
)
