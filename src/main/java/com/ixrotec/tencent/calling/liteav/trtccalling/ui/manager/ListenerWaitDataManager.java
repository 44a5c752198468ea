/*
 * Keeps the background image URL for the listener waiting screen in a static field behind a lazy
 * singleton; TUIListenerWaitView reads whatever was last set each time it attaches.
 */
package com.ixrotec.tencent.calling.liteav.trtccalling.ui.manager;

public class ListenerWaitDataManager {
    private final static String TAG = ListenerWaitDataManager.class.getSimpleName();

    //等待界面的背景图地址
    private static String waitBgUrlStr = "";


    private static class SingletonHolder {
        private static final ListenerWaitDataManager instance = new ListenerWaitDataManager();
    }
    private ListenerWaitDataManager(){

    }
    public static ListenerWaitDataManager getInstance() {
        return ListenerWaitDataManager.SingletonHolder.instance;
    }
    public String getWaitBgUrlStr(){
        return waitBgUrlStr;
    }
    /**
     * The value is not checked; it goes straight to the image loader.
     */
    public void setWaitBgUrlStr(String waitBgUrlNow){
        waitBgUrlStr = waitBgUrlNow;
    }
}
