/*
 * Callback for opening a web page from a URL and a title.
 */
package com.drabevan.moudle.access.callback

interface LMWebCallback {
    fun gotoWebPage(url: String, title: String)
}
