/*
 * Presenter for a feed, album, photo-processing, sharing and step-ranking screen. It sends each
 * request through ApiUtil's shared API instance and reports the outcome to an attached
 * DynamicContract.View. Every request is subscribed on the RxJava io scheduler and observed on the
 * Android main thread, so view callbacks and toasts run on the UI thread. Most callbacks are
 * guarded by a getView() null check because the view may be gone when a response arrives. A
 * response counts as successful when its code c is 0, and some methods also require non-empty
 * data. Content deletion, confirmation and praise also broadcast a FeedListUpdateEvent on the
 * default EventBus.
 */
package com.sylera.pocketradio.presenter;

import com.sylera.pocketradio.event.FeedListUpdateEvent;
import com.sylera.pocketradio.http.ApiUtil;
import com.sylera.pocketradio.model.param.AlbumDelIdsBody;
import com.sylera.pocketradio.model.param.HandlePhotoBody;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixrotec.common.bean.PublishContentParam;
import com.ixrotec.common.mvp.BasePresent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DynamicPresenter extends BasePresent<DynamicContract.View> implements DynamicContract.Presenter {
    @Override
    public void imgFeedList(long id) {
        // Passes id and a fixed 40 to the API. Success needs code c of 0, non-null data d and at
        // least one item in d.list. A response with c=0 and an empty list therefore reaches
        // imgFeedListResult as (false, null), the same as a network error.
        ApiUtil.getApiInstance().feedTimelineImgList(id, 40)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if(getView() != null) {
                        if(result != null && result.getC()==0 && result.getD() != null
                                &&!CollectionUtils.isEmpty(result.getD().list)) {
                            getView().imgFeedListResult(true, result.getD());
                        }else {
                            getView().imgFeedListResult(false, null);
                        }
                    }
                }, error -> {
                    if(getView() != null) {
                        getView().imgFeedListResult(false, null);
                    }
                });
    }

    @Override
    public void textFeedList(long id) {
        // Uses the same success rule as imgFeedList, but calls feedTimelineList and reports to
        // textFeedListResult. An empty list is still reported as failure.
        ApiUtil.getApiInstance().feedTimelineList(id, 40)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if(getView() != null) {
                        if(result != null && result.getC()==0 && result.getD() != null
                                &&!CollectionUtils.isEmpty(result.getD().list)) {
                            getView().textFeedListResult(true, result.getD());
                        }else {
                            getView().textFeedListResult(false, null);
                        }
                    }
                }, error -> {
                    if(getView() != null) {
                        getView().textFeedListResult(false, null);
                    }
                });
    }

    @Override
    public void getHomeFeed(long id) {
        // Home feed request with the same fixed 40 and the same non-empty-list rule. Its results
        // go to getHomeFeedResult.
        ApiUtil.getApiInstance().getHomeFeedList(id, 40)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if(getView() != null) {
                        if(result != null && result.getC()==0 && result.getD() != null
                                &&!CollectionUtils.isEmpty(result.getD().list)) {
                            getView().getHomeFeedResult(true, result.getD());
                        }else {
                            getView().getHomeFeedResult(false, null);
                        }
                    }
                }, error -> {
                    if(getView() != null) {
                        getView().getHomeFeedResult(false, null);
                    }
                });
    }

    @Override
    public void getHomeBanner() {
        ApiUtil.getApiInstance().getHomeBanner()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if(getView() != null) {
                        // Here d is itself the collection, so emptiness is checked on d rather
                        // than on a nested list.
                        if(result != null && result.getC()==0 && result.getD() != null
                                &&!CollectionUtils.isEmpty(result.getD())) {
                            getView().getHomeBannerResult(true, result.getD());
                        }else {
                            getView().getHomeBannerResult(false, null);
                        }
                    }
                }, error -> {
                    if(getView() != null) {
                        getView().getHomeBannerResult(false, null);
                    }
                });
    }

    @Override
    public void publishContent(PublishContentParam param, int type) {
        // Only the result code is checked. The caller's type is echoed back unchanged in every
        // branch, and the third argument is null in all three calls.
        ApiUtil.getApiInstance().publishContent(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if(getView() != null) {
                        if(result != null && result.getC() == 0) {
                            getView().publishContentResult(true, type, null);
                        }else {
                            getView().publishContentResult(false, type, null);
                        }
                    }
                }, error -> {
                    if(getView() != null) {
                        getView().publishContentResult(false, type, null);
                    }
                });
    }

    @Override
    public void deleteContent(int feedId) {
        ApiUtil.getApiInstance().deleteContent(feedId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // There is no view callback. On c=0 with a view attached, an event with
                    // updateType 5 and the deleted feedId is posted so EventBus subscribers can
                    // update their lists. A failed code or an error produces neither an event nor
                    // a callback.
                    if(getView()!=null && result!=null && result.getC() == 0) {
                        FeedListUpdateEvent event = new FeedListUpdateEvent();
                        event.updateType = 5;
                        event.feedId = feedId;
                        EventBus.getDefault().post(event);
                    }
                }, error -> {

                });
    }

    @Override
    public void deleteFeedOperate(int feedId, long feedAt, int type) {
        // Only feedAt is sent to the server. feedId and type are not part of the request and are
        // echoed back so the view can find the affected item.
        ApiUtil.getApiInstance().deleteFeedOperate(feedAt)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null) {
                        if (result != null && result.getC() == 0) {
                            getView().deleteFeedOperateResult(true, feedId, feedAt, type);
                        } else {
                            getView().deleteFeedOperateResult(false, feedId, feedAt, type);
                        }
                    }
                }, error -> {
                    if (getView() != null) {
                        getView().deleteFeedOperateResult(false, feedId, feedAt, type);
                    }
                });
    }

    @Override
    public void feedDetail(int feedId) {
        ApiUtil.getApiInstance().feedDetail(feedId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if(getView() != null) {
                        // Success needs only c=0, so feedDetailResult can receive true together
                        // with a null d.
                        if(result != null && result.getC()==0) {
                            getView().feedDetailResult(true, result.getD());
                        }else {
                            getView().feedDetailResult(false, null);
                        }
                    }
                }, error -> {
                    if(getView() != null) {
                        getView().feedDetailResult(false, null);
                    }
                });
    }


    @Override
    public void confirmFeed(int feedId, int tag) {
        ApiUtil.getApiInstance().confirmFeed(feedId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // On success with a view attached, posts updateType 4 with the confirmed
                    // feedId. Failures and errors are dropped without a callback.
                    if(getView()!=null && result!=null && result.getC() == 0) {
                        FeedListUpdateEvent event = new FeedListUpdateEvent();
                        event.updateType = 4;
                        event.feedId = feedId;
                        EventBus.getDefault().post(event);
                    }
                }, error -> {

                });
    }

    @Override
    public void feedPraise(String feedId, final int praise, final int type, final int pos) {
        // praise and type are sent as strings via String.valueOf, for example praise 1 becomes
        // "1".
        ApiUtil.getApiInstance().feedPraise(feedId, String.valueOf(praise), String.valueOf(type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if(getView() != null) {
                        if(result != null && result.getC()==0) {
                            // On success, an event with updateType 1 is posted before the view
                            // callback. Its type field holds the praise value, not the type
                            // argument. feedId must be decimal integer text for Integer.parseInt,
                            // for example "123" becomes 123.
                            FeedListUpdateEvent event = new FeedListUpdateEvent();
                            event.updateType = 1;
                            event.feedId = Integer.parseInt(feedId);
                            event.type = praise;
                            EventBus.getDefault().post(event);
                            getView().feedPraiseResult(true, feedId, praise, type, pos, null);
                        }else {
                            // A failed code gives no view callback, only a short toast. The toast
                            // shows the server message m, or fixed fallback text when m is empty.
                            ToastUtils.showShort(StringUtils.isEmpty(result.getM())?"网络错误，请重试":result.getM());
                        }
                    }
                }, error -> {
                    if(getView() != null) {
                        // Errors also only toast: the throwable's message, or the same fallback
                        // text when that message is empty.
                        ToastUtils.showShort(StringUtils.isEmpty(error.getMessage())?"网络错误，请重试":error.getMessage());
                    }
                });
    }

    @Override
    public void photoProcessBannerList() {
        ApiUtil.getApiInstance().photoProcessBannerList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if(getView() != null) {
                        // Success depends only on c being 0, so d is passed to the view even if it
                        // is null or empty.
                        if(result != null && result.getC() == 0) {
                            getView().photoProcessBannerListResult(true, result.getD());
                        }else {
                            getView().photoProcessBannerListResult(false, null);
                        }
                    }
                }, error -> {
                    if(getView() != null) {
                        getView().photoProcessBannerListResult(false, null);
                    }
                });
    }

    @Override
    public void photoProcessList() {
        // Uses the same code-only success rule as the banner list, reported through
        // photoProcessListResult.
        ApiUtil.getApiInstance().photoProcessList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if(getView() != null) {
                        if(result != null && result.getC() == 0) {
                            getView().photoProcessListResult(true, result.getD());
                        }else {
                            getView().photoProcessListResult(false, null);
                        }
                    }
                }, error -> {
                    if(getView() != null) {
                        getView().photoProcessListResult(false, null);
                    }
                });
    }

    @Override
    public void handlePhoto(HandlePhotoBody body, String content) {
        ApiUtil.getApiInstance().handlePhoto(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if(getView() != null) {
                        if(result != null && result.getC() == 0) {
                            // body.id, converted with String.valueOf, and content are echoed in
                            // every branch so the view can match the response to its request. The
                            // message argument is empty on success, the server's m on a failed
                            // code, and fixed text on an error.
                            getView().handlePhotoResult(true, result.getD(), content, String.valueOf(body.id), "");
                        }else {
                            getView().handlePhotoResult(false, null, content, String.valueOf(body.id), result.getM());
                        }
                    }
                }, error -> {
                    if(getView() != null) {
                        getView().handlePhotoResult(false, null, content, String.valueOf(body.id), "处理失败，请稍后");
                    }
                });
    }

    @Override
    public void getWeChatShareUrl(String phone, boolean isFriendCircle) {
        ApiUtil.getApiInstance()
                .getWeChatShareUrl(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            // Success requires c=0 and a non-null d. isFriendCircle is echoed back
                            // unchanged so the view knows which share target the URL is for.
                            if(response.getC() == 0 && response.getD() != null) {
                                getView().getWeChatShareUrlResult(true, response.getD(), isFriendCircle);
                            }else {
                                getView().getWeChatShareUrlResult(false, null, isFriendCircle);
                            }
                        },
                        e -> {
                            if(getView() != null) {
                                getView().getWeChatShareUrlResult(false, null, isFriendCircle);
                            }
                            // The stack trace is printed after the view has been notified of the
                            // failure.
                            e.printStackTrace();
                        }
                );
    }

    @Override
    public void getShareAppData(boolean isFriendCircle) {
        // Requests share data with fixed arguments 1 and null. Success is decided by the code
        // alone, and d is passed through as received.
        ApiUtil.getApiInstance().getShareHeHuanData(1,null)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if(getView() != null) {
                        if (result.getC() != 0) {
                            getView().getShareAppDataResult(false, null, isFriendCircle);
                        } else {
                            getView().getShareAppDataResult(true, result.getD(), isFriendCircle);
                        }
                    }
                },throwable -> {
                    if(getView() != null) {
                        getView().getShareAppDataResult(false,null,isFriendCircle);
                    }
                });
    }

    @Override
    public void getFeedMsgList() {
        ApiUtil.getApiInstance().feedMsgList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if(getView() != null) {
                        // The message list follows the non-empty rule: c=0 with an empty list
                        // reports (false, null).
                        if(result != null && result.getC() == 0 && result.getD() != null
                                && !CollectionUtils.isEmpty(result.getD().list)) {
                            getView().getFeedMsgListResult(true, result.getD());
                        }else {
                            getView().getFeedMsgListResult(false, null);
                        }
                    }
                }, error -> {
                    if(getView() != null) {
                        getView().getFeedMsgListResult(false, null);
                    }
                });
    }

    @Override
    public void clearFeedMsg() {
        ApiUtil.getApiInstance().clearFeedMsgList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if(getView() != null) {
                        // Only a success flag is reported; no data from the response reaches the
                        // view.
                        if(result != null && result.getC() == 0) {
                            getView().clearFeedMsgResult(true);
                        }else {
                            getView().clearFeedMsgResult(false);
                        }
                    }
                }, error -> {
                    if(getView() != null) {
                        getView().clearFeedMsgResult(false);
                    }
                });
    }

    @Override
    public void stepRank() {
        // Passes 1 to stepRank; ExercisePresenter passes 2 to the same API. Success needs a
        // non-empty d.list.
        ApiUtil.getApiInstance().stepRank(1)
                .subscribeOn(Schedulers.io())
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
    public void photoListByPage(long pageNo) {
        // Sends pageNo with a fixed 30. d is the collection itself, so a past-the-end page with
        // c=0 and no items is reported the same way as a request error.
        ApiUtil.getApiInstance().photoListByPage(pageNo, 30)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if(getView() != null) {
                        if(result != null && result.getC() == 0 && result.getD() != null && !CollectionUtils.isEmpty(result.getD())) {
                            getView().photoListByPageResult(true, result.getD());
                        }else {
                            getView().photoListByPageResult(false,null);
                        }
                    }
                },error -> {
                    if(getView() != null) {
                        getView().photoListByPageResult(false,null);
                    }
                });
    }

    @Override
    public void albumEntrance() {
        ApiUtil.getApiInstance().albumEntrance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if(getView() != null) {
                        // Success requires c=0 and a non-null d. The error path also prints the
                        // stack trace after notifying the view.
                        if(response.getC() == 0 && response.getD() != null) {
                            getView().albumEntranceResult(true, response.getD());
                        }else {
                            getView().albumEntranceResult(false, null);
                        }
                    }
                }, e -> {
                    if(getView() != null) {
                        getView().albumEntranceResult(false, null);
                    }
                    e.printStackTrace();
                });
    }

    @Override
    public void deletePhoto(List<Long> ids) {
        // The id list is placed into an AlbumDelIdsBody as given, with no filtering or
        // de-duplication here.
        AlbumDelIdsBody body = new AlbumDelIdsBody();
        body.ids = ids;

        ApiUtil.getApiInstance().deletePhoto(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if(getView() != null) {
                        // On a failed code the view gets the server message, or fallback text when
                        // it is empty. On success it gets m exactly as returned, which may be
                        // empty.
                        if(response.getC()!=0){
                            getView().deletePhotoResult(false,StringUtils.isEmpty(response.getM())?"网络错误，请重试":response.getM());
                        }else{
                            getView().deletePhotoResult(true,response.getM());
                        }
                    }
                },e->{
                    // The error path reaches the view through ThreadUtils.runOnUiThread, and the
                    // null check happens inside that runnable. The stack trace is printed
                    // afterwards.
                    ThreadUtils.runOnUiThread(()->{
                        if(getView() != null) {
                            getView().deletePhotoResult(false,StringUtils.isEmpty(e.getMessage())?"网络错误，请重试":e.getMessage());
                        }
                    });
                    e.printStackTrace();
                });
    }
}
