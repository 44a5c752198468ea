/*
 * Hosts the add-device flow. Route arguments are injected into three fields in onCreate, and
 * onViewCreated then picks the first child page and seeds the view model shared by the children.
 * Injection must run before onViewCreated reads those fields. When both serial and code are
 * non-blank, the flow starts on the camera add page; otherwise it starts on manual entry. Back
 * presses pop child pages until one is left.
 */
package com.drabevan.moudle.access.ui.fragment.ys

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.drabevan.moudle.access.R
import com.drabevan.moudle.access.ui.fragment.AccessBaseFragment
import com.drabevan.moudle.access.viewmodel.YsAccessViewModel

@Route(path = ACCESS_YS_ROOT_FRAGMENT)
class AccessYsRootFragment : AccessBaseFragment() {

    override var pageId =  ""

    /**
     * A public field, so the generated injector can assign it directly. It stays an empty string
     * when no argument is supplied.
     */
    @JvmField
    var serialNoStr: String? = ""

    @JvmField
    var serialVeryCodeStr: String? = ""

    @JvmField
    var model: String? = ""

    private val ysAccessViewModel: YsAccessViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A child is loaded only on first creation, because after a restore the child fragment
        // manager already holds it.
        if(savedInstanceState == null) {
            if(!serialNoStr.isNullOrBlank() && !serialVeryCodeStr.isNullOrBlank()) {
                loadRootFragment(R.id.container, AccessYsAddCameraFragment())
            } else {
                loadRootFragment(R.id.container, AccessYsManualAddFragment())
            }
        }
        // Runs only while the view model has no serial number, so hand-entered values survive a
        // recreated view. Only null is checked, so blank strings still reach the view model.
        if (ysAccessViewModel.serialNo.isEmpty() && serialNoStr != null && serialVeryCodeStr != null) {
            // The model may still be null here and is passed on unchanged.
            ysAccessViewModel.init(serialNoStr!!, serialVeryCodeStr!!, model)
        }
    }

    override fun getResLayoutId(): Int = R.layout.access_ys_root_fragment

    override fun onBackPressedSupport(): Boolean {
        // With a single child left, this returns false so the back press goes to outer handling
        // instead of emptying the container.
        if (childFragmentManager.backStackEntryCount > 1) {
            popChild()
            return true
        }
        return false
    }

}
