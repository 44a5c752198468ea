/*
 * Exposes a user id, an account and a project token, each empty by default, and a nullable type
 * that defaults to 0.
 */
package com.drabevan.external.manager.session

/**
 * 用户信息
 */
interface ISessionUserInfo {

    val userId: String
        get() = ""

    val userAccount: String
        get() = ""

    val projectToken: String
        get() = ""

    val userType: Int?
        get() = 0
}
