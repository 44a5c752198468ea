/*
 * Holds shared state for opening camera, gallery and feed-edit screens from MainActivity. That
 * state is the chosen banner category, a FROMTYPE marker saying where the request came from, and
 * the activity used as host. Each navigation method forwards to a lazily created SelectMediaClient
 * and does nothing while no MainActivity has been set. The category, marker and activity sit in
 * static fields, so they keep their values across calls until overwritten or cleared.
 */
package com.sylera.pocketradio.manage;

import com.sylera.pocketradio.model.result.FeedImgBannerResult;
import com.sylera.pocketradio.ui.activity.MainActivity;
import com.sylera.pocketradio.util.SelectMediaClient;

public class ToCameraCustomDataManager {

    private static final String TAG = ToCameraCustomDataManager.class.getSimpleName();

    private static class SingletonHolder {
        private static final ToCameraCustomDataManager instance = new ToCameraCustomDataManager();
    }

    public static ToCameraCustomDataManager getInstance() {
        return SingletonHolder.instance;
    }

    private ToCameraCustomDataManager() {

    }


    /**
     * Static, so a value set through any path is what getData returns everywhere;
     * cleanFeedImgBannerResult puts it back to null.
     */
    private static FeedImgBannerResult.ListBean categoryData;

    public void setCategoryData(FeedImgBannerResult.ListBean item) {
        this.categoryData = item;
    }

    public FeedImgBannerResult.ListBean getData() {
        return categoryData;
    }

    public void cleanFeedImgBannerResult() {
        this.categoryData = null;
    }

    public static int FROMTYPE_NONE = 0;
    public static int FROMTYPE_CAMERA = 1;
    public static int FROMTYPE_GALLERY = 2;
    public static int FROMTYPE_FEED_CAMERA = 3;
    public static int FROMTYPE_FEED_GALLERY = 4;
    public static int FROMTYPE_SINGLE_GALLERY = 5;
    /**
     * Starts at FROMTYPE_NONE and keeps the last value given to setFromData; nothing in this class
     * resets it.
     */
    private static int fromTypeMarker = FROMTYPE_NONE;

    public void setFromData(int fromType) {
        fromTypeMarker = fromType;
    }

    public int getFromTypeMarker() {
        return fromTypeMarker;
    }


    /**
     * Null until setMainActivity is called, and every navigation method below checks it before
     * doing anything.
     */
    private static MainActivity mainActivity;

    public void setMainActivity(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Built on the first navigation call and reused afterwards.
     */
    private SelectMediaClient selectMediaClient;

    private SelectMediaClient getSelectMediaClient() {
        if (selectMediaClient == null) {
            selectMediaClient = new SelectMediaClient();
        }
        return selectMediaClient;
    }

    public void mainToCommonCamera() {
        if (mainActivity != null) {
            getSelectMediaClient().showCameraDialog(mainActivity);
        }
    }

    public void mainToCommonCameraNew() {
        if (mainActivity != null) {
            // Opens the same dialog as mainToCommonCamera, with the extra true argument passed
            // through to SelectMediaClient.
            getSelectMediaClient().showCameraDialog(mainActivity,true);
        }
    }

    public void mainToCommonGallery() {
        if (mainActivity != null) {
            getSelectMediaClient().toCommonGallery(mainActivity);
        }
    }


    public void circleFriendsToCommonGallery() {
        if (mainActivity != null) {
            // Sets the marker before opening the gallery, so a later getFromTypeMarker call
            // returns FROMTYPE_GALLERY, i.e. 2.
            ToCameraCustomDataManager.getInstance().setFromData(ToCameraCustomDataManager.FROMTYPE_GALLERY);
            mainToCommonGallery();
        }
    }

    public void mainToCommonFeedsEdit() {
        if (mainActivity != null) {
            getSelectMediaClient().showFeedsEditActivity(mainActivity);
        }
    }

    public void mainToSingleSelGallery() {
        if (mainActivity != null) {
            getSelectMediaClient().toSingleSelGallery(mainActivity);
        }
    }


}
