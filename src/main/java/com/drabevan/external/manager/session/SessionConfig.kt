/*
 * Bundles optional session parts with a weakly held Application, which SessionDelegateImpl uses to
 * open its preferences file. configName starts as an empty string, not null.
 */
package com.drabevan.external.manager.session

import android.app.Application

import java.lang.ref.WeakReference

data class SessionConfig(
    var iSessionUserInfo: ISessionUserInfo? = null,
    var iSessionTokenConfig: ISessionTokenConfig? = null,
    var iSessionAppConfig: ISessionAppConfig? = null,
    var iSessionScreenView: ISessionScreenView? = null,
    var configName: String? = "",
    var applicationWeakReference: WeakReference<Application>? = null,
) {
    /**
     * Null if no reference was set or the Application has been collected; in either case no
     * preferences are opened.
     */
    val application: Application?
        get() = applicationWeakReference?.get()
}
