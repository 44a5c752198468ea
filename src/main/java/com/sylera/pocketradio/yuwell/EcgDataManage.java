/*
 * Runs one ECG measurement session. It reads the device connection state and the stored status and
 * mode preferences. Incoming hex packets are turned into integer arrays, decoded by EcgSdk and
 * broadcast on EventBus, and while the status is 2 each byte is also recorded as a line of text. A
 * countdown timer drives the session: when it finishes it sets status 3, tells the UI listener,
 * uploads the recorded text as a multipart file and then asks for a chat answer that is passed to
 * onPlayTTS. Status, file path, text buffer and timer are static and shared through the singleton,
 * so status 2 must be set with updateEcgStatus before packets arrive for anything to be recorded.
 */
package com.sylera.pocketradio.yuwell;

import android.text.TextUtils;

import com.sylera.pocketradio.QApplication;
import com.sylera.pocketradio.event.EcgDataEvent;
import com.sylera.pocketradio.event.MedicalTestEvent;
import com.sylera.pocketradio.http.ApiHealthUtil;
import com.sylera.pocketradio.http.ApiUtil;
import com.sylera.pocketradio.ui.dialog.EcgBottomDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.lorletro.fitcard.EcgSdk;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.logger.QLogUtil;
import com.ixrotec.common.util.CommonFileUtils;
import com.ixrotec.common.widget.countdowntimer.CountDownTimerSupport;
import com.ixrotec.common.widget.countdowntimer.OnCountDownTimerListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EcgDataManage {

    public static final String TAG = "EcgDataManage";

    public static final int USERECG_STATUE_0 = 0;
    public static final int USERECG_STATUE_1 = 1;
    public static final int USERECG_STATUE_2 = 2;
    public static final int USERECG_STATUE_3 = 3;

    public static final int ECGTESTMODE_2 = 2;
    public static final int ECGTESTMODE_3 = 3;


    /**
     * Stays -1 until getEcgStatus or updateEcgStatus runs; appendEcgData and uiDataAssemable
     * compare it with 2 to decide whether to post events and record data.
     */
    public static int cacheEcgStatus = -1;

    public static boolean isOpen = true;

    private static boolean appIsShow = false;

    public static CountDownTimerSupport mTimer;

    /**
     * An empty path makes upLoadTxtFile create a new cache file path; otherwise the same path is
     * reused and appended to.
     */
    private static String ecgFileUrl = "";
    /**
     * Holds one line per received byte until upLoadTxtFile writes it to disk.
     */
    private static StringBuilder ecgDataStr = new StringBuilder();


    /**
     * Gets tick, finish, cancel, TTS and upload-result callbacks; while null, each of these is
     * skipped.
     */
    OnEcgUiListener uiListener;

    EcgBottomDialog ecgBottomDialog;

    /**
     * Holder idiom: the instance is built on the first getInstance call, and JVM class
     * initialisation makes that single construction thread-safe.
     */
    private static class SingletonHolder {
        private static final EcgDataManage instance = new EcgDataManage();
    }

    //获取唯一实例
    public static EcgDataManage getInstance() {
        return EcgDataManage.SingletonHolder.instance;
    }

    //禁止外部构造
    private EcgDataManage() {
    }


    /**
     * Returns 0 without reading preferences when detailConnState(9) is false; otherwise returns
     * the stored "ecgStatus", defaulting to 1. Both paths refresh cacheEcgStatus.
     */
    public int getEcgStatus(){
        boolean detailConnState = YuwellScanFastManager.getInstance().detailConnState(9);
        if (!detailConnState){
            cacheEcgStatus = USERECG_STATUE_0;
            return 0;
        }
        cacheEcgStatus = SPUtils.getInstance().getInt("ecgStatus", USERECG_STATUE_1);
        return cacheEcgStatus;
    }

    public int getEcgTestMode(){
        // Falls back to mode 2 when no mode has been stored yet.
        return SPUtils.getInstance().getInt("ecgTestMode", ECGTESTMODE_2);
    }

    public void updateEcgMode(int val){
        SPUtils.getInstance().put("ecgTestMode",val);
    }

    public String getEcgFileUrl(){
        return ecgFileUrl;
    }

    public static void setEcgFileUrl(String ecgFileUrl){
        EcgDataManage.ecgFileUrl = ecgFileUrl;
    }

    public boolean isAppIsShow() {
        return appIsShow;
    }

    public void setAppIsShow(boolean appIsShow) {
        EcgDataManage.appIsShow = appIsShow;
    }

    /**
     * Any status other than 2 empties the ECG text cache directory before the value is saved, so
     * moving to 0, 1 or 3 discards cached files while entering 2 keeps them.
     */
    public void updateEcgStatus(int status){
        if (status != USERECG_STATUE_2){
            CommonFileUtils.cleanEcgTxtCacheDir(QApplication.getInstance());
        }
        SPUtils.getInstance().put("ecgStatus",status);
        cacheEcgStatus = status;
    }

    public void appendEcgData(String data) {
        // A packet with no dialog up opens it on the top screen; its start button begins the test.
        if (ecgBottomDialog == null || !ecgBottomDialog.isShowing()) {
            ecgBottomDialog = EcgBottomDialog.showDialog(ActivityUtils.getTopActivity(), null);
        }
        // Decoding runs for every packet; only event posting and recording depend on status 2.
        uiDataAssemable(data);
        if (cacheEcgStatus == USERECG_STATUE_2) {
            writeDataAssemble(data);
        }
    }

    public void resetEcgCacheStr(){
        if (ecgDataStr != null){
            // Empties the builder in place, so the same instance keeps being used.
            ecgDataStr.replace(0, ecgDataStr.length(), "");
        }

    }

    private void uiDataAssemable(String data) {
        List<Integer> ecgResultList = new ArrayList<>();

        // Expects an even-length hex string: "0A1F" gives [10, 31]. An odd length makes substring
        // throw, and non-hex characters make parseInt throw.
        for (int i = 0; i < data.length(); i = i + 2) {
            String substring = data.substring(i, i + 2);
            int byteValue = Integer.parseInt(substring, 16);
            ecgResultList.add(byteValue);
        }

        if (!CollectionUtils.isEmpty(ecgResultList)) {
            int[] bytes = new int[ecgResultList.size()];
            for (int i = 0; i < ecgResultList.size(); i++) {
                bytes[i] = ecgResultList.get(i);
            }
            // The first element of the result is a type code. With 2, the elements from index 2 on
            // are waveform samples; with 1, index 1 holds a single value. Any other code posts
            // nothing.
            int[] decodeResult = EcgSdk.getInstance().addOnePackage(bytes);
            if (decodeResult[0] == 2) {
                // Drops the first two elements, so a result of [2, x, 5, 6, 7] yields [5, 6, 7].
                int[] dataBytes = new int[decodeResult.length - 2];
                System.arraycopy(decodeResult, 2, dataBytes, 0, decodeResult.length - 2);
                if (cacheEcgStatus == USERECG_STATUE_2) {
                    EventBus.getDefault().post(new EcgDataEvent(2, dataBytes));
                }
            }
            if (decodeResult[0] == 1) {
                if (cacheEcgStatus == USERECG_STATUE_2) {
                    EventBus.getDefault().post(new EcgDataEvent(1, decodeResult[1]));
                }
            }
        }
    }

    private void writeDataAssemble(String data) {
        if (ecgDataStr == null){
            ecgDataStr = new StringBuilder();
        }
        // Each hex pair becomes one line after processString: "0A1F" appends "A\n1F\n". The text
        // stays hexadecimal and is not converted to decimal.
        for (int i = 0; i < data.length(); i = i + 2) {

            String substring = processString(data.substring(i, i + 2));
            ecgDataStr.append(substring).append("\n");
        }
    }

    /**
     * Strips one leading zero from a two-character value: "00" gives "0", "0A" gives "A", and "1F"
     * is unchanged. Null and values of any other length are returned as they are.
     */
    public static String processString(String value){
        if (value != null && value.length() == 2 ){
            if (value.equals("00")){
                return "0";
            } else if (value.startsWith("0")){
                return value.substring(1);
            }
        }
        return value;
    }

    public void upLoadTxtFile(CommonCallBack<Boolean> callBack) {
        // An empty buffer returns without calling callBack, so the listener gets no onUploadEnd
        // for that call.
        if (StringUtils.isEmpty(ecgDataStr)) {
            return;
        }

        if (StringUtils.isEmpty(ecgFileUrl)) {
            ecgFileUrl = CommonFileUtils.createEcgTxtCacheFilePath(QApplication.getInstance());
        }
        // The last argument is true, so the text is appended to whatever the file at this path
        // already holds.
        boolean writeFileFromString = FileIOUtils.writeFileFromString(ecgFileUrl, ecgDataStr.toString(), true);

        if (writeFileFromString) {
            if (ecgDataStr != null){
                // The buffer is cleared only after a successful write, once the file holds its
                // content.
                ecgDataStr.replace(0, ecgDataStr.length(), "");
            }
            if (!TextUtils.isEmpty(ecgFileUrl)){
                File file = new File(ecgFileUrl);
                if (!file.exists()){
                    ToastUtils.showShortToast("文件异常请重试");
                    if (callBack != null) {
                        callBack.onSuccess(false);
                    }
                    return;
                }

                ToastUtils.showShortToast("心电数据上传中");

                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                // The second form part sends the text "60" alongside the file.
                RequestBody businessName = RequestBody.create(MultipartBody.FORM, 60 + "");

                ApiUtil.getApiInstance().uploadElectrocardiogramFile(body, businessName)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(stringBaseResult -> {
                    // The cache directory is cleared on every server response, whatever its result
                    // code.
                    CommonFileUtils.cleanEcgTxtCacheDir(QApplication.getInstance());
                    // Result code 0 counts as success: it posts ECGTEST_SUCCESS, reports true and
                    // then requests the chat answer.
                    if (stringBaseResult != null && stringBaseResult.getC() == 0){
                        EventBus.getDefault().post(MedicalTestEvent.ECGTEST_SUCCESS);
                        QLogUtil.logD(TAG, "上传成功 : ");
                        if (callBack != null) {
                            callBack.onSuccess(true);
                        }
                        cmsGpt();
                    } else {
                        QLogUtil.logD(TAG, "上传失败，请重新上传");
                        if (callBack != null) {
                            callBack.onSuccess(false);
                        }
                    }
                }, throwable -> {
                    // 处理请求失败的情况
                    String cachedData = FileIOUtils.readFile2String(ecgFileUrl);
                    // On a request error the file content is read back and put in front of the
                    // buffer, so the next upload sends it ahead of any data recorded since.
                    if (cachedData != null && ecgDataStr != null) {
                        ecgDataStr.insert(0, cachedData);
                    }
                    CommonFileUtils.cleanEcgTxtCacheDir(QApplication.getInstance());
                    QLogUtil.logD(TAG, "上传失败，请重新上传");
                    // The false result is delivered on the UI thread.
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (callBack != null) {
                                callBack.onSuccess(false);
                            }
                        }
                    });
                });
            }
        } else {
            if (callBack != null) {
                callBack.onSuccess(false);
            }
        }
    }


    /**
     * Asks for a chat answer with 9 and null. The answer reaches onPlayTTS only when the code is 0
     * and data is present, and errors are ignored.
     */
    private void cmsGpt(){
        ApiHealthUtil.getApiInstance().cmsGptChat(9, null)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(baseResult -> {
            if (uiListener != null){
                if (baseResult != null && baseResult.getC() == 0 && baseResult.getD() != null){
                    uiListener.onPlayTTS(baseResult.getD().answer);
                }
            }
        }, throwable -> {
        });
    }


    public static CountDownTimerSupport getmTimer() {
        return mTimer;
    }

    public void setUiListener(OnEcgUiListener uiListener) {
        this.uiListener = uiListener;
    }

    /**
     * With reset true, this only resets and stops an existing timer and never starts one.
     * Otherwise an existing timer is reset, stopped and started again with its first duration, so
     * countTime is ignored. A new timer, ticking every 1000 ms for countTime ms, is built only
     * when mTimer is null.
     */
    public void startTimer(boolean reset, long countTime){
        if (reset) {
            if (mTimer != null) {
                mTimer.reset();
                mTimer.stop();
            }
            return;
        }
        if (null != mTimer) {
            mTimer.reset();
            mTimer.stop();
        } else {
            mTimer = new CountDownTimerSupport(countTime, 1L * 1000);
            mTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (uiListener != null) {
                        uiListener.onTick(millisUntilFinished);
                    }
                }

                @Override
                public void onFinish() {
                    // Setting status 3 also clears the cache directory before the upload writes
                    // the buffer out again.
                    getInstance().updateEcgStatus(EcgDataManage.USERECG_STATUE_3);
                    if (uiListener != null) {
                        uiListener.onFinish();
                    }
                    getInstance().upLoadTxtFile(new CommonCallBack<Boolean>() {
                        @Override
                        public void onSuccess(Boolean flag) {
                            if (uiListener != null) {
                                uiListener.onUploadEnd(flag);
                            }
                        }
                    });

                    // Dropping the reference makes the next startTimer build a fresh timer that
                    // uses the new countTime.
                    if (mTimer != null) {
                        mTimer.stop();
                        mTimer = null;
                    }
                }

                @Override
                public void onCancel() {
                    if (uiListener != null) {
                        uiListener.onCancel();
                    }
                }

            });
        }
        mTimer.start();
    }

    /**
     * Unlike startTimer(true), this also drops the reference, so the next start creates a new
     * timer.
     */
    public void destortTimer(){
        if (mTimer != null) {
            mTimer.reset();
            mTimer.stop();
            mTimer = null;
        }
    }

    /**
     * onUploadEnd receives the upload result; the other callbacks mirror timer ticks, finish,
     * cancel and the chat answer.
     */
    public interface OnEcgUiListener {
        void onTick(long time);

        void onFinish();

        void onCancel();

        void onPlayTTS(String result);

        void onUploadEnd(Boolean readState);

    }


}
