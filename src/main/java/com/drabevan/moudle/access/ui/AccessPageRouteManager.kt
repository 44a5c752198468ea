/*
 * A singleton holds the state of one device-access flow: the parsed access config, the link map of
 * the chosen access mode, and the values collected along the way (Wi-Fi credentials, gateway, QR
 * results, install code, target device). updateJsonData must run first. It clears everything
 * through initData, parses the same JSON twice, once into a raw object of page configs and once
 * into the typed bean, and then picks the first non-"homekit" mode. switchAccessMode and
 * switchZigbeeFastAccess replace linkPageMap, which getNextPageId and getPrePageId read to route
 * between pages named "/access/<id>". Keys are stored without that prefix, so lookups strip it and
 * results add it back.
 */
package com.drabevan.moudle.access.ui

import com.alibaba.fastjson.JSONObject
import com.drabevan.external.utils.json.toBean
import com.drabevan.moudle.access.model.entity.AccessConfigData

/**
 * 路由管理类
 */
object AccessPageRouteManager {

    /**
     * 原始json
     */
    var accessConfigData: AccessConfigData ?=null

    /**
     * 当前接入模式
     */
    var accessMode: String = ""

    /**
     * 绑定key
     */
    var bindKey: String = ""

    /**
     * wifi名
     */
    var wifiName: String = ""

    /**
     * wifi密码
     */
    var wifiPwd: String = ""

    /**
     * 网关id
     */
    var gatewayId: String = ""

    /**
     * 网关连接类型
     */
    var connectType: String = ""

    /**
     * 二维码获取的结果
     */
    var qrResult: String = ""

    /**
     * 二维码解析的结果
     */
    var qrPlainResult: String = ""

    /**
     * 目标设备
     */
    var targetDevice :Any ?=null

    /**
     * 配置项json对象
     */
    private var pageDatas: JSONObject? = null

    /**
     * 接入流程跳转对象
     */
    var linkPageMap: JSONObject? = null

    /**
     * 安装码
     */
    var installCode: String = ""

    /**
     * 接入流程列表
     */
    var accessModeList: List<String> ?=null

    /**
     * 可用网关列表
     */
    var supportGatewayList:List<String> ?=null

    /**
     * 更新接入配置数据
     */
    fun updateJsonData(json: String) {
        initData()
        // Kept as a raw object keyed by page id so that getPageData can return any page's config
        // without a typed model.
        pageDatas = json.toBean(JSONObject::class.java)
        accessConfigData = json.toBean(AccessConfigData::class.java)
        // 默认取第一个非homekit的接入流程
        linkPageMap = accessConfigData?.androidAccessLink?.firstOrNull {
            it.getString("accessModeId") != "homekit"
        }
        accessMode = linkPageMap?.getString("accessModeId").orEmpty()

        //原json去除homekit的接入流程
        accessModeList = accessConfigData?.androidAccessLink?.map {
            it.getString("accessModeId")
        }?.filter {
            it!="homekit"
        }
    }

    /**
     * 切换接入模式
     */
    fun switchAccessMode(accessMode: String) {
        this.accessMode = accessMode
        // If no entry has this id, linkPageMap becomes null while accessMode still holds the new
        // id, so next and previous lookups return null.
        linkPageMap = accessConfigData?.androidAccessLink?.firstOrNull {
            it.getString("accessModeId") == accessMode
        }
    }

    /**
     * 切换ZigBee -> 走快捷网关接入流程
     */
    fun switchZigbeeFastAccess() {
        // This is a fixed link map: firstPage leads to addDeviceProPage, and addFailPage leads
        // back to it. Only linkPageMap changes here.
        linkPageMap = "{\"addDeviceProPage\":{\"nextPageId\":\"\",\"prePageId\":\"\"},\"firstPage\":{\"nextPageId\":\"addDeviceProPage\"},\"addFailPage\":{\"nextPageId\":\"addDeviceProPage\",\"prePageId\":\"\"},\"accessModeId\":\"zigbee\",\"accessNetTitle\":\"ZigBee快捷入网\",\"accessSort\":6}".toBean(JSONObject::class.java)
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // Every field is reset, including bindKey and supportGatewayList, which updateJsonData
        // does not refill, so no value from an earlier flow survives a new config.
        accessMode = ""
        bindKey = ""
        wifiName = ""
        wifiPwd = ""
        gatewayId = ""
        connectType = ""
        installCode = ""
        qrResult = ""
        qrPlainResult = ""
        targetDevice= null
        linkPageMap=null
        pageDatas=null
        accessConfigData=null
        accessModeList=null
        supportGatewayList=null
    }

    /**
     * 获取Json原值
     */
    fun getBaseData(): AccessConfigData? {
        return accessConfigData
    }

    /**
     * 获取pageId对应的JSONObject获取页面配置
     */
    fun getPageData(pageId: String): JSONObject? {
        // "/access/scan" is looked up as "scan". replace removes every occurrence of the text, not
        // only a leading one.
        return pageDatas?.getJSONObject(pageId.replace("/access/",""))
    }

    /**
     * 获取pageId对应的JSONObject获取下一页id
     */
    fun getNextPageId(pageId: String): String? {
        var key = linkPageMap?.getJSONObject(pageId.replace("/access/",""))?.getString("nextPageId")
        // With the ZigBee map, "/access/firstPage" gives "/access/addDeviceProPage". A blank
        // nextPageId such as "" is returned as is, and a missing page or map gives null.
        return if(!key.isNullOrBlank()){
            "/access/$key"
        }else{
            key
        }
    }

    /**
     * 获取pageId对应的JSONObject获取上一页id
     */
    fun getPrePageId(pageId: String): String? {
        var key = linkPageMap?.getJSONObject(pageId.replace("/access/",""))?.getString("prePageId")
        // This follows the same rule as getNextPageId: a prefixed id, or the blank or null value
        // returned unchanged.
        return if(!key.isNullOrBlank()){
            "/access/$key"
        }else{
            key
        }
    }


}
