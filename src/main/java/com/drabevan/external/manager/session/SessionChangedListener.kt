/*
 * Callback for session changes; SessionManager's notify methods pass the manager itself to every
 * registered listener.
 */
package com.drabevan.external.manager.session

interface SessionChangedListener {

    fun onUserInfoChanged(sessionManager: SessionManager)

    fun onTokenInfoChanged(sessionManager: SessionManager)
}
