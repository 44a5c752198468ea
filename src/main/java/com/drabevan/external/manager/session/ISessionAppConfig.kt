/*
 * Supplies the session's area and app id, each an empty string unless overridden.
 */
package com.drabevan.external.manager.session

interface ISessionAppConfig {

    val area: String
        get() = ""

    val appId: String
        get() = ""
}
