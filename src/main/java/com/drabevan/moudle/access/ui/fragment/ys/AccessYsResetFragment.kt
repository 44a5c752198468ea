/*
 * Shows a reset-device confirmation whose Next button works only while a checkbox is ticked, and
 * pressing Next pops this page. The checkbox listener and one initial call both feed the same
 * enable helper, so a checked state that is already set shows as enabled.
 */
package com.drabevan.moudle.access.ui.fragment.ys

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import com.drabevan.moudle.access.R
import com.drabevan.moudle.access.ui.fragment.AccessBaseFragment
import org.jetbrains.anko.sdk27.coroutines.onCheckedChange
import org.jetbrains.anko.sdk27.coroutines.onClick

@Route(path = ACCESS_YS_RESET_FRAGMENT)
class AccessYsResetFragment: AccessBaseFragment() {

    override var pageId = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.access_ys_reset_device)

        requireView().findViewById<CheckBox>(R.id.cb_do).onCheckedChange { _, isChecked ->
            updateNextBtnEnable(isChecked)
        }

        // Syncs the button with the current checkbox state, because the listener reacts only to
        // later changes.
        updateNextBtnEnable(requireView().findViewById<CheckBox>(R.id.cb_do).isChecked)

        requireView().findViewById<Button>(R.id.btn_next).onClick{
            pop()
        }

    }

    private fun updateNextBtnEnable(isChecked: Boolean) {
        requireView().findViewById<Button>(R.id.btn_next).isEnabled = isChecked
        // The disabled state is dimmed to 0.3 alpha, the same value the manual-entry page uses.
        requireView().findViewById<Button>(R.id.btn_next)?.alpha = if (isChecked) 1F else 0.3F
    }

    override fun getResLayoutId(): Int = R.layout.access_ys_reset_fragment

}
