/*
 * Holds two shared integers for custom calls: a parameter to send, and the call type received from
 * the other side. Both are static fields behind a lazily created singleton, so every caller sees
 * the same values. Each clean method resets its value to 0, which is also the value before any
 * set.
 */
package com.ixrotec.tencent.calling.liteav.trtccalling.ui.manager;

public class CustomCallTypeCacheDataManager {
    private final static String TAG = CustomCallTypeCacheDataManager.class.getSimpleName();


    private static int mCustomCallParameter;
    private static int mReceiverCustomCallType;

    public final static int CUSTOMCALL_CALLRECOVER = 2;
    public final static int CUSTOMCALL_CALLINGTYPE = 2;
    public static class CustomCallType{
        public int callingType;
        public int callModelType;
    }



    /**
     * The holder class loads only on the first getInstance call, which gives thread-safe lazy
     * creation without locking.
     */
    private static class SingletonHolder {
        private static final CustomCallTypeCacheDataManager instance = new CustomCallTypeCacheDataManager();
    }
    private CustomCallTypeCacheDataManager(){

    }
    public static CustomCallTypeCacheDataManager getInstance() {
        return CustomCallTypeCacheDataManager.SingletonHolder.instance;
    }
    public int getSendCustomCallParameter(){
        return mCustomCallParameter;
    }
    public void setCustomCallParameter(int customCallParameter){
        mCustomCallParameter = customCallParameter;
    }
    public void cleanCustomCallParameter(){
        mCustomCallParameter = 0;
    }

    public int getmReceiverCustomCallType() {
        return mReceiverCustomCallType;
    }

    public void setReceiverCustomCallType(int receiverCustomCallType) {
        mReceiverCustomCallType = receiverCustomCallType;
    }
    public void cleanReceiverCustomCallType(){
        mReceiverCustomCallType = 0;
    }
}
