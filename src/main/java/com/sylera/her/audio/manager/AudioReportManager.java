/*
 * Reports playback events. Each reportPlayEvent call first updates local history, then on a start
 * event records the current song and timestamp. For songs of source type 5 or 6 it forwards the
 * event, progress and encrypted URL to YTDecipher.playEvent with a parameter map built from
 * network state. Online events are sent at most once per 60 seconds through the shared
 * onlineLastTime. reportLoudness only writes a debug log. Exceptions in both methods are caught
 * and printed.
 */
package com.sylera.her.audio.manager;

import com.sylera.her.audio.player.data.model.AudioEntity;
import com.sylera.her.audio.player.data.model.PlayListDataSource;
import com.blankj.utilcode.util.NetworkUtils;
import com.ixrotec.common.ApplicationUtils;
import com.ixrotec.common.logger.QLogUtil;
import com.ixrotec.common.util.AppNetworkMgr;
import com.syvotor.ytdecipher.YTDecipher;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/***
 * 资源播放上报
 */
public class AudioReportManager {
    private static final String TAG = "AudioReportManager";

    private AudioReportManager() {
    }

    private static class SingletonHolder {
        private static final AudioReportManager instance = new AudioReportManager();
    }

    public static AudioReportManager getInstance() {
        return SingletonHolder.instance;
    }

    public static final int PLAYEVENT_START = 1; //播放开始
    public static final int PLAYEVENT_DURATION = 2;//播放时长
    public static final int PLAYEVENT_ONLINE = 3;//在线收听时长 ，每60 秒发送一次
    public static final int PLAYEVENT_CONTINUE = 4;//本次播放中点继续

    /**
     * Both fields persist across calls. audioEntity is replaced only on PLAYEVENT_START, so later
     * events report against the song captured at the last start.
     */
    private long onlineLastTime = 0;
    private AudioEntity audioEntity;

    public void reportPlayEvent(int playEvent) {
        try {
            //本地更新历史
            AudioHistoryManager.getInstance().updateHistoryToDb(playEvent);

            if(playEvent == PLAYEVENT_START){
                onlineLastTime = System.currentTimeMillis();
                audioEntity = PlayListDataSource.getInstance().getPlaySong();
            }

            // Before any start event no entity is known, so only the local history update happens.
            if (audioEntity == null) {
                return;
            }
            int sourceType = audioEntity.getSourceType();
            if (sourceType == 5
                    || sourceType == 6) {
                int duration = audioEntity.getProgress();
                String playUrl = audioEntity.getEncryptUrl();
                // Progress is treated as milliseconds and sent as whole seconds; for example 75500
                // becomes "75".
                String currentProgress = (duration/1000) + "";
                if(playEvent == PLAYEVENT_START) {
                    onlineLastTime = System.currentTimeMillis();
                }
                if (playEvent == PLAYEVENT_ONLINE) {
                    // Throttles online reports: with the last send at time T, an ONLINE event at
                    // T+45s returns early, and one at T+61s is sent and moves onlineLastTime to
                    // the new time.
                    if(System.currentTimeMillis() - onlineLastTime < 60 * 1000) return;
                    onlineLastTime = System.currentTimeMillis();
                }
                QLogUtil.logD(TAG, "reportPlayEvent:playEvent=" + playEvent + " | duration=" + duration
                        + " | playUrl=" + playUrl + " | progress=" + currentProgress+" | onlineLastTime=" + onlineLastTime);
                YTDecipher.playEvent(getYTGlobalParams(), playEvent, duration, playUrl, "1.0", currentProgress);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 记录单首歌曲的响度信息，当前仅做本地日志。
     */
    public void reportLoudness(AudioEntity audioEntity,
                               double originalLufs,
                               double appliedGainDb,
                               String mode) {
        if (audioEntity == null) {
            return;
        }
        try {
            // A NaN loudness is logged as "unknown". Other values use two decimals, formatted with
            // the default locale.
            String lufsStr = Double.isNaN(originalLufs) ? "unknown" : String.format("%.2f", originalLufs);
            String gainStr = String.format("%.2f", appliedGainDb);
            QLogUtil.logD(TAG, "reportLoudness: playId="
                    + audioEntity.getPlayId()
                    + " | sourceType=" + audioEntity.getSourceType()
                    + " | albumId=" + audioEntity.getAlbumId()
                    + " | originalLufs=" + lufsStr
                    + " | appliedGainDb=" + gainStr
                    + " | mode=" + mode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the extra parameters for YTDecipher. operatorid is chosen by which AppNetworkMgr
     * state branch matches and stays empty when none does. redevicenetworktype is "1" on WiFi and
     * "2" otherwise.
     */
    private Map<String, String> getYTGlobalParams() {
        int networkType = AppNetworkMgr.getNetworkState(ApplicationUtils.getApplication());
        String operatorId = "";
        if (networkType == AppNetworkMgr.NETWORK_WIFI || networkType == AppNetworkMgr.NETWORK_2G) {
            operatorId = "03";
        } else if(networkType == AppNetworkMgr.NETWORK_3G || networkType == AppNetworkMgr.NETWORK_4G
                || networkType == AppNetworkMgr.NETWORK_5G || networkType == AppNetworkMgr.NETWORK_MOBILE) {
            operatorId = "02";
        } else if(networkType == AppNetworkMgr.NETWORK_MOBILE || networkType == AppNetworkMgr.NETWORK_MOBILE) {
            operatorId = "01";
        }
        String reNetworkType = NetworkUtils.getNetworkType()
                == NetworkUtils.NetworkType.NETWORK_WIFI ? "1" : "2";
        Map<String, String> ytParams = new HashMap<>();
        ytParams.put("redevicenetworktype", reNetworkType);
        ytParams.put("operatorid", operatorId);
        // nextInt(4) yields 0 to 3, so the reported value is a random integer from 1 to 4 on each
        // call.
        ytParams.put("signalstrength", (new Random().nextInt(4)+1)+"");
        return ytParams;
    }
}
