package com.drabevan.external.model.entity

/**
 * 环境配置
 */

data class BaseUrlEntity(
    var deployEnvCode:String?=null,
    var baseUrl:String?=null,
    var fastlinkUrl:String?=null,
    var appIdentify:AppIdentifyEntity?=null
)
