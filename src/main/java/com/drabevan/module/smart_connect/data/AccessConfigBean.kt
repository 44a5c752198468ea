/*
 * Mutable holder for network access settings; every field defaults to an empty string, and only
 * the password may be null.
 */
package com.drabevan.module.smart_connect.data

data class AccessConfigBean(
    var ssid: String = "",
    var password: String? = "",//wifi密码
    var fastLinkUrl: String = "",//快传地址
    var bindKey: String = ""
) {
    override fun toString(): String {
        return "AccessConfigBean(ssid='$ssid', password=$password, fastLinkUrl='$fastLinkUrl', bindKey='$bindKey')"
    }
}
