/*
 * Defines the presenter and view contract for a feed screen: Presenter lists requests for home
 * banners, feeds, feed messages, praise, publishing, deletion, sharing, album photos, photo
 * processing and step ranking, and View lists the outcome callbacks. Feed lists are requested with
 * a long maxFeedId and album photos with a page number. Each View callback has an empty default,
 * so a screen overrides only what it needs.
 */
package com.sylera.pocketradio.presenter;

import com.sylera.pocketradio.model.bean.AlbumEntranceBean;
import com.sylera.pocketradio.model.bean.MyAlbumInfoBean;
import com.sylera.pocketradio.model.bean.ShareMsgBean;
import com.sylera.pocketradio.model.bean.ShareMsgHhBean;
import com.sylera.pocketradio.model.param.HandlePhotoBody;
import com.sylera.pocketradio.model.result.DynamicMsgResult;
import com.sylera.pocketradio.model.result.FeedDetailResult;
import com.sylera.pocketradio.model.result.FeedImgBannerResult;
import com.sylera.pocketradio.model.result.FeedMediaResult;
import com.sylera.pocketradio.model.result.FeedTextResult;
import com.sylera.pocketradio.model.result.HomeBannerResult;
import com.sylera.pocketradio.model.result.HomeFeedResult;
import com.sylera.pocketradio.model.result.StepRankResult;
import com.ixrotec.common.bean.PublishContentParam;
import com.ixrotec.common.mvp.IPresent;
import com.ixrotec.common.mvp.IView;

import java.util.List;

public interface DynamicContract {

    /**
     * Requests return void, so results come back only through View callbacks.
     */
    interface Presenter extends IPresent<View> {


        void getHomeBanner();

        /**
         * imgFeedList and textFeedList take the same kind of long maxFeedId argument.
         */
        void getHomeFeed(long maxFeedId);

        void getFeedMsgList();

        void clearFeedMsg();

        /**
         * deleteType, contentId and position all come back in deleteFeedOperateResult, there as
         * boxed Integer and Long.
         */
        void deleteFeedOperate(int deleteType, long contentId, int position);

        /**
         * confirmFeed and deleteContent are the only requests in this contract with no View
         * callback of the matching name.
         */
        void confirmFeed(int feedId, int type);

        /**
         * All four arguments appear again in feedPraiseResult, followed by a message, so a list
         * can update the praised row by position.
         */
        void feedPraise(String id, int type, int contentType, int position);

        void publishContent(PublishContentParam param, int contentType);

        void imgFeedList(long maxFeedId);

        void textFeedList(long maxFeedId);

        void feedDetail(int contentId);

        void deleteContent(int contentId);

        /**
         * isLink is the last parameter of getWeChatShareUrlResult as well, so link and non-link
         * replies can be told apart.
         */
        void getWeChatShareUrl(String qrValue, boolean isLink);

        void getShareAppData(boolean isSwitchBind);
        void albumEntrance();

        void photoListByPage(long pageNumber);

        void deletePhoto(List<Long> ids);
        void photoProcessBannerList();
        void photoProcessList();
        /**
         * handlePhotoResult returns dbImg, key, cId and errormsg as plain strings instead of a
         * result bean.
         */
        void handlePhoto(HandlePhotoBody handlePhotoBody, String actionName);

        void stepRank();
    }

    interface View extends IView {




        default void getHomeBannerResult(boolean result, List<HomeBannerResult> data) {
        }

        default void getHomeFeedResult(boolean result, HomeFeedResult data) {
        }

        default void getFeedMsgListResult(boolean result, DynamicMsgResult data) {
        }

        default void clearFeedMsgResult(boolean result) {
        }

        default void deleteFeedOperateResult(boolean result, Integer deleteType, Long contentId, int position) {
        }

        default void feedPraiseResult(boolean result, String id, int type, int contentType, int position, String message) {
        }

        default void publishContentResult(boolean result, int type, String message) {
        }

        default void imgFeedListResult(boolean result, FeedMediaResult data) {
        }

        default void textFeedListResult(boolean result, FeedTextResult data) {
        }

        default void feedDetailResult(boolean result, FeedDetailResult data) {
        }

        default void getWeChatShareUrlResult(boolean result, ShareMsgBean data, boolean isLink) {
        }

        default void getShareAppDataResult(boolean result, ShareMsgHhBean data, boolean isSwitchBind) {
        }
        default void albumEntranceResult(boolean result, AlbumEntranceBean data) {
        }

        default void photoListByPageResult(boolean result, List<MyAlbumInfoBean> data) {
        }

        default void deletePhotoResult(boolean result,String data) {
        }
        /**
         * The banner request and photoProcessList both return a FeedImgBannerResult.
         */
        default void photoProcessBannerListResult(boolean result, FeedImgBannerResult data) {
        }
        default void photoProcessListResult(boolean result, FeedImgBannerResult data) {
        }
        default void handlePhotoResult( boolean result,String dbImg, String key, String cId, String errormsg) {
        }
        default void stepRankResult( boolean result, StepRankResult data) {
        }
    }

}
