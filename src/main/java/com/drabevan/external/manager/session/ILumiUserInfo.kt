/*
 * Describes a user's nullable id and token, plus area, device area and language that default to
 * CN, CHN and zh.
 */
package com.drabevan.external.manager.session

/**
 * 用户信息，获取用户信息的接口，格外注意，userId 与 userToken 尽可能为 空
 */
interface ILumiUserInfo {

    val userId: String?

    val userToken: String?

    val area: String
        get() = "CN"

    val supportDeviceArea: String
        get() = "CHN"

    val language: String
        get() = "zh"

}
