/*
 * Starts playback of one on-demand track per intent. On the IntentService worker thread it reads
 * the source id and type, has AudioPlayerManager prepare that item under the music type labelled
 * 歌曲, then posts a sticky event naming the same type.
 */
package com.sylera.her.audio.service;

import android.app.IntentService;
import android.content.Intent;

import com.sylera.her.audio.event.AudioTypeSelectedEvent;
import com.sylera.her.audio.manager.AudioPlayerManager;
import com.sylera.her.audio.manager.MusicDataSource;
import com.ixrotec.common.logger.QLogUtil;

import org.greenrobot.eventbus.EventBus;

public class AudioOnDemandService extends IntentService {
    private static final String TAG = "AudioOnDemandService";

    public AudioOnDemandService() {
        super("AudioOnDemandService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            String sourceId = intent.getStringExtra("sourceId");
            // A missing sourceType extra yields 0, and a missing sourceId yields null, which is
            // passed on unchanged.
            int sourceType = intent.getIntExtra("sourceType", 0);
            AudioPlayerManager.getInstance().preparePlay4MiguSingle(sourceId, sourceType, MusicDataSource.TYPE_MUSIC, "歌曲", true);

            QLogUtil.logD("testsss", "music");
            AudioTypeSelectedEvent event = new AudioTypeSelectedEvent(MusicDataSource.TYPE_MUSIC, "歌曲");
            // Posted as sticky so that subscribers which register later still receive the most
            // recent selection.
            EventBus.getDefault().postSticky(event);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
