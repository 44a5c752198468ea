/*
 * Loads the schedule of the playing radio into an in-memory list and posts AudioFmBillEvent when
 * the load ends, whether it succeeded or failed. Listeners then re-read the list through
 * getFmBillList, which returns a copy.
 */
package com.sylera.her.audio.manager;

import com.sylera.her.audio.event.AudioFmBillEvent;
import com.sylera.her.audio.http.ApiUtil;
import com.sylera.her.audio.model.YuntingRadioDetail;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 正在播放的电台的节目单；更新后发出 AudioFmBillEvent。
 */
public class FmPlayBillListManager {

    private final List<YuntingRadioDetail.PlayBillListBean> billList = new ArrayList<>();

    private FmPlayBillListManager() {
    }

    private static class SingletonHolder {
        private static final FmPlayBillListManager instance = new FmPlayBillListManager();
    }

    public static FmPlayBillListManager getInstance() {
        return SingletonHolder.instance;
    }

    public void updateFmBillList(String radioId) {
        synchronized (billList) {
            // Cleared before the request, so readers don't see the previous station's schedule
            // while the new one loads.
            billList.clear();
        }
        ApiUtil.getApiInstance().getYunTingRadioDetail(radioId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    synchronized (billList) {
                        // Cleared again so the list holds only this response; a null payload
                        // leaves it empty.
                        billList.clear();
                        if (result != null && result.getD() != null && result.getD().playBillList != null) {
                            billList.addAll(result.getD().playBillList);
                        }
                    }
                    EventBus.getDefault().post(new AudioFmBillEvent());
                }, throwable -> EventBus.getDefault().post(new AudioFmBillEvent()));
    }

    public List<YuntingRadioDetail.PlayBillListBean> getFmBillList() {
        synchronized (billList) {
            return new ArrayList<>(billList);
        }
    }
}
