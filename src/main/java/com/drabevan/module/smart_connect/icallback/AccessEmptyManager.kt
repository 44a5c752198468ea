/*
 * Implements IAccessCallBack by reporting an empty result at once, with no real access step.
 */
package com.drabevan.module.smart_connect.icallback

class AccessEmptyManager(var accessListener: IAccessListener? = null) : IAccessCallBack {
    override fun startAccess() {
        accessListener?.accessResult("")
    }

    override fun onDestroy() {
        accessListener=null
    }

}
