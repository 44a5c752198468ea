/*
 * Shows the in-progress page for adding a camera, driven entirely by YsAccessViewModel state. The
 * view model comes from the parent fragment's ViewModelStore, so other pages that resolve it the
 * same way share its state. onViewCreated observes currentStateLiveData. For each of the five
 * listed states it hands control to that state's doNext, passing the view model and this fragment.
 * Any other value, including null, is ignored. Back presses return false.
 */
package com.drabevan.moudle.access.ui.fragment.ys

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import com.drabevan.moudle.access.ui.fragment.AccessBaseFragment
import com.drabevan.moudle.access.viewmodel.YsAccessViewModel

@Route(path = ACCESS_YS_ADD_FRAGMENT)
class AccessYsAddCameraFragment : AccessBaseFragment() {
    override var pageId = ""
    /**
     * Resolved on first access. requireParentFragment throws if the fragment is not nested at that
     * moment.
     */
    private val ysAccessViewModel: YsAccessViewModel by createViewModelLazy(YsAccessViewModel::class, AccessYsAddCameraViewModelStoreProducer {
        requireParentFragment()
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getResLayoutId() = com.drabevan.moudle.access.R.layout.access_ys_add_fragment
    override fun onBackPressedSupport() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvToolbarTitle?.text = getString(com.drabevan.moudle.access.R.string.access_ys_adding)

        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed.
        // LiveData delivers the current value to a new observer. A recreated view therefore runs
        // doNext again for the state already stored.
        ysAccessViewModel.currentStateLiveData.observe(viewLifecycleOwner) { ysStateEnum ->
            when (ysStateEnum) {
                YsAccessViewModel.YsStateEnum.UNKNOWN_STATE -> {
                    ysStateEnum.doNext(ysAccessViewModel, this)
                }

                YsAccessViewModel.YsStateEnum.HAS_BIND -> {
                    ysStateEnum.doNext(ysAccessViewModel, this)
                }

                YsAccessViewModel.YsStateEnum.BIND_SUCCESS -> {
                    ysStateEnum.doNext(ysAccessViewModel, this)
                }

                YsAccessViewModel.YsStateEnum.NO_CONNECT_WIFI -> {
                    ysStateEnum.doNext(ysAccessViewModel, this)
                }

                YsAccessViewModel.YsStateEnum.NO_CONNECT_WIRED -> {
                    ysStateEnum.doNext(ysAccessViewModel, this)
                }

                else -> {

                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }
}
