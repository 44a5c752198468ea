/*
 * Pairs a categoryList() request with a categoryListResult callback, which takes the list first
 * and the success flag last and is a no-op unless the view overrides it.
 */
package com.sylera.pocketradio.presenter;

import com.sylera.pocketradio.model.result.OnsiteCategoryResult;
import com.ixrotec.common.mvp.IPresent;
import com.ixrotec.common.mvp.IView;

import java.util.List;

public interface OnFeedContract {
    interface View extends IView {
        default void categoryListResult(List<OnsiteCategoryResult.CategoryBean> list, boolean isSuccess) {
        }
    }

    interface Presenter extends IPresent<View> {

        void categoryList();

    }
}
