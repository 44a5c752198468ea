/*
 * Defines the view and presenter pair for a course catalogue: a tag list, courses filtered by a
 * tag id, and one course's info found by course id and lesson id. Each view callback is a default
 * no-op taking the success flag first and the data second.
 */
package com.sylera.pocketradio.presenter;

import com.sylera.pocketradio.model.bean.UniversityCourseInfoBean;
import com.sylera.pocketradio.model.bean.UniversityCourseListBean;
import com.sylera.pocketradio.model.bean.UniversityTagBean;
import com.ixrotec.common.mvp.IPresent;
import com.ixrotec.common.mvp.IView;

import java.util.List;

public interface UniversityContract {
    interface View extends IView {
        default void onGetTagListResult(boolean isSuc, List<UniversityTagBean> data) {

        }

        default void onGetCourseListResult(boolean isSuc, List<UniversityCourseListBean> data) {
        }

        default void onGetCourseInfoResult(boolean isSuc, UniversityCourseInfoBean data) {

        }


    }

    interface Presenter extends IPresent<UniversityContract.View> {

        void getTagList();

        void getCourseList(String tagId);

        void getCourseInfo(String courseId, String lessonId);

    }
}
