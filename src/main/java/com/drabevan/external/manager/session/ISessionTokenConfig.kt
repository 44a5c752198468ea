/*
 * Groups the user, access and refresh tokens for the session, each empty by default.
 */
package com.drabevan.external.manager.session

interface ISessionTokenConfig {

    val userToken: String
        get() = ""

    val accessToken: String
        get() = ""

    val refreshToken: String
        get() = ""
}
