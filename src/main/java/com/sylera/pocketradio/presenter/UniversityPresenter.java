/*
 * Loads the tag list, one tag's course list and one course's info through the app ApiUtil, each on
 * an IO thread with results delivered to the attached view on the main thread. All three follow
 * one rule: a non-zero getC() reports (false, null), a zero getC() reports true with getD() passed
 * through as is, and any error reports (false, null) and prints the stack trace. Nothing is
 * delivered when no view is attached at delivery time. The returned subscriptions are not kept, so
 * a request in flight cannot be cancelled from this class.
 */
package com.sylera.pocketradio.presenter;

import com.sylera.pocketradio.http.ApiUtil;
import com.ixrotec.common.mvp.BasePresent;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UniversityPresenter extends BasePresent<UniversityContract.View> implements UniversityContract.Presenter {

    public static final String TAG = "UniversityPresenter";

    public UniversityPresenter() {

    }


    @Override
    public void getTagList() {

        ApiUtil.getApiInstance().getUniversityTagList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(universityTagListBaseResult -> {

                    if (getView() != null) {

                        // getD() is not null-checked, so a response with getC() of 0 and no data
                        // yields onGetTagListResult(true, null).
                        if (universityTagListBaseResult.getC() != 0) {
                            getView().onGetTagListResult(false, null);
                        } else {
                            getView().onGetTagListResult(true, universityTagListBaseResult.getD());
                        }
                    }

                }, throwable -> {
                    if (getView() != null) {
                        getView().onGetTagListResult(false, null);
                    }
                    // The trace is printed after the view check, so it prints even with no view
                    // attached.
                    throwable.printStackTrace();
                });
    }

    @Override
    public void getCourseList(String tagId) {

        ApiUtil.getApiInstance().getUniversityCourseList(tagId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(universityTagListBaseResult -> {

                    if (getView() != null) {

                        // Same rule as the tag list: only a getC() of 0 counts as success, and
                        // getD() is not checked for null.
                        if (universityTagListBaseResult.getC() != 0) {
                            getView().onGetCourseListResult(false, null);
                        } else {
                            getView().onGetCourseListResult(true, universityTagListBaseResult.getD());
                        }
                    }

                }, throwable -> {
                    if (getView() != null) {
                        getView().onGetCourseListResult(false, null);
                    }
                    throwable.printStackTrace();
                });
    }

    @Override
    public void getCourseInfo(String courseId, String lessonId) {


        // courseId comes before lessonId; both are Strings, so swapping them still compiles.
        ApiUtil.getApiInstance().getUniversityCourseInfo(courseId, lessonId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(universityTagListBaseResult -> {

                    if (getView() != null) {

                        // Same rule again: a non-zero getC() gives (false, null), and a zero one
                        // passes getD() through even if it is null.
                        if (universityTagListBaseResult.getC() != 0) {
                            getView().onGetCourseInfoResult(false, null);
                        } else {
                            getView().onGetCourseInfoResult(true, universityTagListBaseResult.getD());
                        }
                    }

                }, throwable -> {
                    if (getView() != null) {
                        getView().onGetCourseInfoResult(false, null);
                    }
                    throwable.printStackTrace();
                });
    }
}
