package com.drabevan.arms.base.ui.activity

import me.yokeyword.fragmentation.SupportActivity

/**
 * Root of the framework's activities: a Fragmentation host activity.
 */
abstract class BaseSupportActivity : SupportActivity()
