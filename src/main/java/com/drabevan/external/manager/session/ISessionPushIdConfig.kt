/*
 * Carries the push client id kept in the session; it is empty unless overridden.
 */
package com.drabevan.external.manager.session

interface ISessionPushIdConfig {

    val clientId: String
        get() = ""
}
