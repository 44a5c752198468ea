/*
 * Callbacks a host implements to learn a comment count and when refreshing finishes.
 */
package com.sylera.pocketradio.ui.fragment

interface NoteCommentListener {
    fun updateCommentCount(size: Int)
    fun finishRefresh()
}
