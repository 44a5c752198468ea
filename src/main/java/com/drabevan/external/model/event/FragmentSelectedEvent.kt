/*
 * Event payload carrying an optional target fragment and an integer launch mode.
 */
package com.drabevan.external.model.event

import me.yokeyword.fragmentation.ISupportFragment

data class FragmentSelectedEvent(
        var targetFragment: ISupportFragment? = null,
        var launchMode: Int = 0)
