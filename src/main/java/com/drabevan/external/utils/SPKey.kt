/*
 * Holds shared preference key strings for user identity and token, project details, push client id
 * and terms consent.
 */
package com.drabevan.external.utils

object SPKey {
    const val USER_TYPE = "user_type"
    const val USER_ID = "user_id"
    const val USER_TOKEN = "tt"

    const val KEY_PROJECT_ID = "project.id"
    const val KEY_PROJECT_NAME = "project.name"
    const val KEY_PROJECT_TOKEN = "project.token"
    const val PUSH_CLIENT_ID = "push.client.id"
    const val SP_AGREE_TERMS_PRIVACY = "agree_terms_privacy"
}
