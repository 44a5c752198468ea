/*
 * Presenter for an exercise screen. It sets the user's step target, loads exercise records and the
 * step ranking, and sends likes, reporting each outcome to an ExerciseContract.View. Each method
 * builds an RxJava Observable from ApiUtil's API instance, subscribes on the io scheduler and
 * observes on the Android main thread. Callbacks are skipped when getView() returns null.
 */
package com.sylera.pocketradio.presenter;

import com.sylera.pocketradio.http.ApiUtil;
import com.sylera.pocketradio.model.result.SportListResult;
import com.sylera.pocketradio.model.result.StepRankResult;
import com.blankj.utilcode.util.CollectionUtils;
import com.ixrotec.common.http.BaseResult;
import com.ixrotec.common.mvp.BasePresent;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExercisePresenter extends BasePresent<ExerciseContract.View> implements ExerciseContract.Presenter {
    @Override
    public void updateUserTargetStep(int target) {
        // Success is decided only by the code c being 0. The requested target is echoed in both
        // outcomes so the view can keep or roll back its displayed value. Errors are reported as
        // failure and their stack trace printed.
        Observable<BaseResult<Object>> observable = ApiUtil.getApiInstance().updateUserTargetStep(target);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            if(getView() != null) {
                                if(response.getC()!=0){
                                    getView().updateUserTargetStepResult(false,target);
                                }else{
                                    getView().updateUserTargetStepResult(true,target);
                                }
                            }
                        },
                        e -> {
                            if(getView() != null) {
                                getView().updateUserTargetStepResult(false,target);
                            }
                            e.printStackTrace();
                        }
                );
    }

    @Override
    public void sportPageList(int page, int size) {
        // page and size are passed through unchecked. When c is 0, d is handed to the view even if
        // it is null.
        Observable<BaseResult<SportListResult>> observable = ApiUtil.getApiInstance().sportPageList(page,size);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if(getView() != null) {
                        if(response.getC()!=0) {
                            getView().sportPageListResult(false, null);
                        }else {
                            getView().sportPageListResult(true, response.getD());
                        }
                    }
                },e->{
                    if(getView() != null) {
                        getView().sportPageListResult(false, null);
                    }
                    e.printStackTrace();
                });
    }

    @Override
    public void stepRank() {
        // Passes 2 to stepRank, while DynamicPresenter passes 1 to the same API. Success needs c=0
        // and a non-empty d.list, so an empty ranking arrives as (false, null).
        Observable<BaseResult<StepRankResult>> observable = ApiUtil.getApiInstance().stepRank(2);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if(getView() != null) {
                        if(result != null && result.getC() == 0 && result.getD() != null && !CollectionUtils.isEmpty(result.getD().list)) {
                            getView().stepRankResult(true, result.getD());
                        }else {
                            getView().stepRankResult(false,null);
                        }
                    }
                },error -> {
                    if(getView() != null) {
                        getView().stepRankResult(false,null);
                    }
                });
    }

    @Override
    public void stepLike(final long id) {
        // The like is sent through stepPraise. The record id is echoed in every outcome so the
        // view can update the matching row.
        Observable<BaseResult<Object>> observable = ApiUtil.getApiInstance().stepPraise(id);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if(getView() != null) {
                        if(result != null && result.getC() == 0) {
                                getView().stepLikeResult(true, id);
                        }else {
                            getView().stepLikeResult(false,id);
                        }
                    }
                },error -> {
                    if(getView() != null) {
                        getView().stepLikeResult(false,id);
                    }
                });
    }
}
