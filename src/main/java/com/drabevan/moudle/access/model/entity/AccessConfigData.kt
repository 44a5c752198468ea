package com.drabevan.moudle.access.model.entity

import com.alibaba.fastjson.JSONObject

/**
 * 配置信息
 * @property homeKit Boolean
 * @property needbindGateway Boolean
 * @property deviceName String
 * @property model String
 * @property modelId String
 * @property modelIdGroup List<String>?
 * @property modelGroup List<String>?
 * @property pIdGroup List<String>?
 * @property pId String
 * @property wifiPrefix List<String>?
 * @property accessMode List<String>?
 * @property androidAccessLink List<JSONObject>?
 * @property accessTimeout Int
 * @property support5G Boolean
 * @property deviceImgUrl String
 * @property errorCode JSONObject?
 * @constructor
 */
data class AccessConfigData(
    val homeKit: Boolean = false,
    val needbindGateway: Boolean = false,

    val deviceName: String = "",
    val model: String = "",
    val modelId: String = "",

    val modelIdGroup: List<String>? = null,
    val modelGroup: List<String>? = null,

    val pIdGroup: List<String>? = null,

    val pId: String = "",


    val wifiPrefix: List<String>? = null,

    var accessMode: List<String>? = null,

    val androidAccessLink: List<com.alibaba.fastjson.JSONObject>? = null,

    var accessTimeout: Int = 120,//配网超时时间

    val support5G: Boolean = false,
    val deviceImgUrl: String = "",
    val errorCode: com.alibaba.fastjson.JSONObject? = null
)
