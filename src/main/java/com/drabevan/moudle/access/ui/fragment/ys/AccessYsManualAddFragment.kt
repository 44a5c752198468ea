/*
 * Lets the user type a device serial number and verify code, and keeps the Next button disabled
 * until both pass a format check. Both text watchers call the same enable check after every edit.
 * The check also runs once after the watchers are attached, so the button state matches the empty
 * fields from the start. On Next, the two values go into a view model owned by the parent
 * fragment, and then the flow jumps to the add page.
 */
package com.drabevan.moudle.access.ui.fragment.ys

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.viewModels
import com.drabevan.moudle.access.R
import com.drabevan.moudle.access.ui.fragment.AccessBaseFragment
import com.drabevan.moudle.access.viewmodel.YsAccessViewModel
import org.jetbrains.anko.sdk27.coroutines.onClick

@Route(path = ACCESS_YS_MANUAL_ADD_FRAGMENT)
class AccessYsManualAddFragment: AccessBaseFragment() {

    override var pageId =  ""

    // Shared with the parent root fragment
    private val ysAccessViewModel: YsAccessViewModel by viewModels(
        ownerProducer = { requireParentFragment() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.access_manual_title)

        requireView().findViewById<EditText>(R.id.et_serial_no).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateNextBtnEnable()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        requireView().findViewById<EditText>(R.id.et_verify_code).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateNextBtnEnable()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // Needed because the watchers fire only on later edits, so without this call the button
        // would start enabled and fully opaque for empty fields.
        updateNextBtnEnable()

        requireView().findViewById<Button>(R.id.btn_next).onClick {
            // The fields are read fresh at click time and stored in the shared view model before
            // the jump, so the values are already in place when the next page is shown.
            ysAccessViewModel.init(
                requireView().findViewById<EditText>(R.id.et_serial_no).text.toString(),
                requireView().findViewById<EditText>(R.id.et_verify_code).text.toString()
            )
            jumpByPageId("/access/ys_add_fragment", null, false)
        }
    }

    // Next is enabled only for a nine-character serial number and a non-blank verify code
    private fun updateNextBtnEnable() {
        // Length counts characters, so a serial of 9 characters passes while 8 or 10 fail. A
        // verify code made only of spaces fails isNotBlank and keeps the button dimmed.
        if (requireView().findViewById<EditText>(R.id.et_serial_no)?.length() == 9 &&
            requireView().findViewById<EditText>(R.id.et_verify_code).text.toString()
                .isNotBlank()) {
            requireView().findViewById<Button>(R.id.btn_next).isEnabled = true
            requireView().findViewById<Button>(R.id.btn_next)?.alpha = 1F
        } else {
            requireView().findViewById<Button>(R.id.btn_next).isEnabled = false
            requireView().findViewById<Button>(R.id.btn_next)?.alpha = 0.3F
        }
    }

    override fun getResLayoutId(): Int = R.layout.access_ys_manual_input_fragment
}
