/*
 * Holds a screen view value for the session, which is empty unless an implementer overrides it.
 */
package com.drabevan.external.manager.session

interface ISessionScreenView {

    val screenView: String
        get() = ""
}
