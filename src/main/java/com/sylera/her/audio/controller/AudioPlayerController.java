/*
 * Runs playback on the main thread: the commands that change playback re-post themselves through
 * the main-looper handler when called elsewhere, then resolve, start, pause or stop the engine
 * returned by ensurePlayer. A song without an address is first resolved via AudioDetailManager,
 * and pendingSong makes late replies for superseded songs fall silent. State lives in playing,
 * prepared and curSong; setPlaying posts every AudioStateEvent and starts the one-second tick,
 * while the engine's prepared, completion and error listeners move the flags themselves. Each
 * start also restores cached progress, feeds the loudness coordinator, posts track info and
 * fetches lyrics in the background.
 */
package com.sylera.her.audio.controller;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.sylera.her.audio.event.AudioInfoEvent;
import com.sylera.her.audio.event.AudioLrcEvent;
import com.sylera.her.audio.event.AudioPauseEvent;
import com.sylera.her.audio.event.AudioPlaylistEvent;
import com.sylera.her.audio.event.SleepTimeSettingEvent;
import com.sylera.her.audio.manager.AudioDetailManager;
import com.sylera.her.audio.manager.AudioPlayerManager;
import com.sylera.her.audio.manager.AudioReportManager;
import com.sylera.her.audio.manager.FmPlayBillListManager;
import com.sylera.her.audio.manager.NewsCacheDataManager;
import com.sylera.her.audio.manager.SleepAudioTimeManager;
import com.sylera.her.audio.manager.VipAudioTimeManager;
import com.sylera.her.audio.player.data.model.AudioEntity;
import com.sylera.her.audio.player.data.model.PlayListDataSource;
import com.sylera.m4.publicmediaplayer.player.AliyunPlayerImpl;
import com.sylera.m4.publicmediaplayer.player.ExoPlayerImpl;
import com.sylera.m4.publicmediaplayer.player.IPlayerImpl;
import com.sylera.m4.publicmediaplayer.player.loudness.LoudnessConfig;
import com.sylera.m4.publicmediaplayer.player.loudness.LoudnessCoordinator;
import com.blankj.utilcode.util.ThreadUtils;
import com.ixrotec.common.ApplicationUtils;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.event.AudioStateEvent;
import com.ixrotec.common.logger.QLogUtil;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 播放核心：持有播放引擎（ExoPlayerImpl，或开关关闭时的 AliyunPlayerImpl），按播放列表播放、暂停、
 * 上一首、下一首与停止，发出界面订阅的事件，并每秒驱动试听时长、睡眠定时与播放上报。
 */
public class AudioPlayerController {

    private static final String TAG = "AudioPlayerController";

    /** AudioStateEvent.index values */
    public static final int STATE_PAUSE = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_COMPLETE = 4;
    public static final int STATE_ERROR = 5;
    public static final int STATE_STOP = 10;

    /**
     * Period of the tick, 1000 ms, which onSecondTick treats as one second.
     */
    private static final long TICK_MS = 1000;

    /**
     * Bound to the main looper: offMainThread posts commands here, and the tick and loudness
     * results run on it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IPlayerImpl player;
    /**
     * The song of the latest start, or the one recorded by requestChaekPlay without playing;
     * listeners and the tick read it, and async results compare against it by identity.
     */
    private AudioEntity curSong;
    /** the song most recently asked to start (its address may still be resolving) */
    private AudioEntity pendingSong;
    /**
     * Changed through setPlaying, except in requestStopPlayer, which clears it directly and so
     * posts no AudioStateEvent.
     */
    private boolean playing;
    /**
     * False from each new data source until the engine's prepared callback; completion, error and
     * stop clear it again, and position, duration and saved progress are read only while it is
     * true.
     */
    private boolean prepared;
    /**
     * Weak references so a closed screen's views are not kept alive; cleared references stay in
     * the list until initAudioChannelView replaces it.
     */
    private final List<WeakReference<View>> channelViews = new ArrayList<>();

    /**
     * Reposts itself only while playing; setPlaying removes any pending tick before posting a
     * fresh one.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            onSecondTick();
            if (playing) {
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    private AudioPlayerController() {
    }

    private static class SingletonHolder {
        private static final AudioPlayerController instance = new AudioPlayerController();
    }

    public static AudioPlayerController getInstance() {
        return SingletonHolder.instance;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** 当前曲目（没有时为 null） */
    public AudioEntity getCurSongInfo() {
        // Falls back to the data source's current song before any start or record has set curSong.
        return curSong != null ? curSong : PlayListDataSource.getInstance().getPlaySong();
    }

    public AudioEntity getCurrPlaySongCanNullInfo() {
        return PlayListDataSource.getInstance().getCurrPlaySongCanNullInfo();
    }

    public int getCurrentPosition() {
        // Returns 0 until the engine reports prepared, so callers see 0 while a new source is
        // still loading.
        return player != null && prepared ? player.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return player != null && prepared ? player.getDuration() : 0;
    }

    /**
     * Replaces the previous views; each view's Integer tag is matched against the song's display
     * type in updateChannelViews.
     */
    public void initAudioChannelView(List<View> views) {
        channelViews.clear();
        if (views != null) {
            for (View v : views) {
                channelViews.add(new WeakReference<>(v));
            }
        }
        // Applies the current playing state to the new views at once instead of waiting for the
        // next state change.
        updateChannelViews();
    }

    /** 从头播放 */
    public void requestPlay(AudioEntity entity) {
        requestPlay(entity, true);
    }

    /**
     * @param restart false: the same song, already loaded, continues where it paused
     */
    public void requestPlay(AudioEntity entity, boolean restart) {
        // Re-posts the same call with the same arguments to the main thread and returns; the real
        // work runs there later.
        if (offMainThread(() -> requestPlay(entity, restart))) {
            return;
        }
        if (entity == null) {
            return;
        }
        if (!VipAudioTimeManager.getInstance().checkClickAuditionNoView()) {
            // over the daily audition limit: nothing plays, the screens are reset
            QLogUtil.logD(TAG, "requestPlay refused: audition limit reached");
            VipAudioTimeManager.getInstance().checkListenAudioTime();
            return;
        }
        // Resume path: it needs restart false, a prepared engine and a current song equal to
        // entity. When already playing it does nothing; any other case goes to startNew, which
        // reloads the song and seeks to any saved progress.
        if (!restart && prepared && player != null && entity.equals(curSong)) {
            if (!playing) {
                player.start();
                setPlaying(true, STATE_PLAYING);
                EventBus.getDefault().post(new AudioPlaylistEvent());
                AudioReportManager.getInstance().reportPlayEvent(AudioReportManager.PLAYEVENT_CONTINUE);
            }
            return;
        }
        startNew(entity);
    }

    /** 当前界面允许出声时才播放（通话、拍照界面在前台时只记下曲目） */
    public void requestChaekPlay(AudioEntity entity) {
        if (entity == null) {
            return;
        }
        if (AudioPlayerManager.getInstance().isCanPlay()) {
            requestPlay(entity);
        } else {
            // Records the song without touching the engine; curSong and the playlist change, and
            // subscribers are told.
            curSong = entity;
            PlayListDataSource.getInstance().setPlaySong(entity);
            EventBus.getDefault().post(new AudioPlaylistEvent());
        }
    }

    public void requestPause() {
        if (offMainThread(() -> requestPause())) {
            return;
        }
        // The engine is paused first so saveProgress reads the paused position; when nothing is
        // playing the call changes nothing.
        if (player != null && playing) {
            player.pause();
        }
        if (playing) {
            saveProgress();
            setPlaying(false, STATE_PAUSE);
            AudioReportManager.getInstance().reportPlayEvent(AudioReportManager.PLAYEVENT_DURATION);
        }
    }

    /** 暂停 / 继续 切换 */
    public void onReceivePauseCmd() {
        // Resume passes restart false, so a loaded, paused song continues; anything else reloads
        // through startNew.
        if (playing) {
            requestPause();
        } else {
            requestPlay(getCurSongInfo(), false);
        }
    }

    public void requestNextPlay() {
        if (offMainThread(() -> requestNextPlay())) {
            return;
        }
        // When the data source offers no next song, playback state stays as it is.
        AudioEntity next = PlayListDataSource.getInstance().getNextSong();
        if (next != null) {
            requestPlay(next);
        }
    }

    public void requestPrePlay() {
        if (offMainThread(() -> requestPrePlay())) {
            return;
        }
        AudioEntity pre = PlayListDataSource.getInstance().getPreSong();
        if (pre != null) {
            requestPlay(pre);
        }
    }

    public void requestStopPlayer() {
        if (offMainThread(() -> requestStopPlayer())) {
            return;
        }
        // The tick is removed first so none runs between clearing the flags and the next start.
        handler.removeCallbacks(tick);
        // Progress is saved and duration reported only when something was loaded or playing, so a
        // second stop adds no report.
        boolean wasActive = playing || prepared;
        if (wasActive) {
            saveProgress();
            AudioReportManager.getInstance().reportPlayEvent(AudioReportManager.PLAYEVENT_DURATION);
        }
        if (player != null) {
            // Paused, not released: the engine object is kept for the next start.
            player.pause();
        }
        // The flags are cleared directly, so unlike setPlaying no AudioStateEvent or
        // AudioPauseEvent is posted here.
        prepared = false;
        playing = false;
        LoudnessCoordinator.getInstance(ApplicationUtils.getApplication()).stopPlayback();
        updateChannelViews();
    }

    /** 通话等界面在前台时，刚开始的播放要被打断 */
    public boolean interruptPlay() {
        return !AudioPlayerManager.getInstance().isCanPlay();
    }

    // ==================== 内部 ====================

    /** The engine lives on the main thread: a call from another thread is posted there. */
    private boolean offMainThread(Runnable call) {
        // Compares loopers, so a call already on the main thread runs inline.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return false;
        }
        handler.post(call);
        return true;
    }

    private void startNew(AudioEntity entity) {
        // Marks the newest request; resolve callbacks for any other object return early, so only
        // the last song asked for starts.
        pendingSong = entity;
        // Resolution runs only for an empty address with a non-empty id; when both are empty the
        // code falls through to setDataSource with the empty address.
        if (TextUtils.isEmpty(entity.getPlayUrl()) && !TextUtils.isEmpty(entity.getPlayId())) {
            // the address is resolved from the content detail first
            AudioDetailManager.getInstance().getContentDetail(entity.getPlayId(), entity.getSourceType(),
                    entity.getDisplayType(), new CommonCallBack<AudioEntity>() {
                        @Override
                        public void onSuccess(AudioEntity detail) {
                            // An identity test: an equal but different object sent later still
                            // supersedes this one.
                            if (entity != pendingSong) {
                                return;
                            }
                            if (detail == null || TextUtils.isEmpty(detail.getPlayUrl())) {
                                onError(-1, "no play url");
                                return;
                            }
                            // The address is written into the same entity, so the recursive
                            // startNew below takes the direct path and recurses only once. Name,
                            // cover and singer are copied only when the name is empty.
                            entity.setPlayUrl(detail.getPlayUrl());
                            if (TextUtils.isEmpty(entity.getName())) {
                                entity.setName(detail.getName());
                                entity.setCover(detail.getCover());
                                entity.setSinger(detail.getSinger());
                            }
                            startNew(entity);
                        }

                        @Override
                        public void onError(int code, String msg) {
                            if (entity != pendingSong) {
                                return;
                            }
                            QLogUtil.logD(TAG, "resolve url failed: " + msg);
                            // curSong still holds the previous song; only its playback is paused
                            // before the error state is posted.
                            if (player != null && playing) {
                                player.pause();
                            }
                            setPlaying(false, STATE_ERROR);
                        }
                    });
            return;
        }
        if (playing || prepared) {
            // The old song is stopped first so its progress is saved and its duration reported
            // before curSong changes.
            requestStopPlayer();
        }
        try {
            // Only a positive cached progress overrides the entity's own; the prepared listener
            // later seeks to whichever value remains.
            AudioEntity cached = NewsCacheDataManager.getInstance().getCacheNewsByAudioEntity(entity);
            if (cached != null && cached.getProgress() > 0) {
                entity.setProgress(cached.getProgress());
            }
        } catch (Exception e) {
            // the news cache is per user: without a logged-in user there is none
            QLogUtil.logD(TAG, "news cache unavailable: " + e);
        }
        // curSong must be set before setDataSource, because the prepared listener reads it to
        // store duration and seek.
        curSong = entity;
        PlayListDataSource.getInstance().setPlaySong(entity);
        EventBus.getDefault().post(new AudioPlaylistEvent());

        IPlayerImpl p = ensurePlayer();
        prepareLoudness(p, entity);
        try {
            // start runs right after setDataSource, and playing turns true at once, before the
            // engine is prepared; the tick records progress only once prepared.
            prepared = false;
            p.setDataSource(entity.getPlayUrl());
            p.start();
            setPlaying(true, STATE_PLAYING);
            AudioReportManager.getInstance().reportPlayEvent(AudioReportManager.PLAYEVENT_START);
        } catch (Exception e) {
            QLogUtil.logD(TAG, "setDataSource failed: " + e);
            setPlaying(false, STATE_ERROR);
            return;
        }
        EventBus.getDefault().post(new AudioInfoEvent(entity.getName(), entity.getSinger(), entity.getAlbumName()));
        // Display type 6 refreshes the FM bill list by play id; type 10 refreshes the sleep-timer
        // config and posts STATUS_CHANGE.
        if (entity.getDisplayType() == 6) {
            FmPlayBillListManager.getInstance().updateFmBillList(entity.getPlayId());
        }
        if (entity.getDisplayType() == 10) {
            SleepAudioTimeManager.getInstance().updataSleepTimeConfig();
            EventBus.getDefault().post(SleepTimeSettingEvent.STATUS_CHANGE);
        }
        loadLrc(entity);
    }

    private IPlayerImpl ensurePlayer() {
        // the engine singleton is asked each time: a released engine is replaced by a new one
        IPlayerImpl engine = LoudnessConfig.getInstance(ApplicationUtils.getApplication()).useExoPlayer()
                ? ExoPlayerImpl.getInstance(ApplicationUtils.getApplication())
                : AliyunPlayerImpl.getInstance();
        // Listeners are attached only when the engine object changes, so each engine gets a single
        // set.
        if (engine != player) {
            player = engine;
            player.setOnPreparedListener(p -> {
                prepared = true;
                AudioEntity song = curSong;
                if (song != null) {
                    // duration is kept in seconds (progress in ms), as the history list shows them
                    song.setDuration(p.getDuration() / 1000);
                    int progress = song.getProgress();
                    // Seeks only for non-live songs whose progress lies inside the duration; an
                    // unknown duration of 0 or less still seeks. For example, progress 30000 in a
                    // duration of 245300 seeks and stores 245 seconds, while progress 250000 plays
                    // from 0.
                    if (!song.isLive() && progress > 0 && (p.getDuration() <= 0 || progress < p.getDuration())) {
                        p.seekTo(progress);
                    }
                }
                LoudnessCoordinator.getInstance(ApplicationUtils.getApplication()).startFadeIn();
            });
            player.setOnCompletionListener(p -> {
                AudioEntity song = curSong;
                if (song != null) {
                    // Progress goes back to 0 so replaying this song starts at the beginning.
                    song.setProgress(0);
                }
                handler.removeCallbacks(tick);
                AudioReportManager.getInstance().reportPlayEvent(AudioReportManager.PLAYEVENT_DURATION);
                prepared = false;
                setPlaying(false, STATE_COMPLETE);
                // Moves on automatically only for non-live songs with a non-empty playlist; a live
                // stream that completes stays stopped.
                if (song != null && !song.isLive() && PlayListDataSource.getInstance().getPlayList().size() > 0) {
                    requestNextPlay();
                }
            });
            player.setOnErrorListener((p, what, extra) -> {
                QLogUtil.logD(TAG, "player error " + what + "/" + extra);
                prepared = false;
                handler.removeCallbacks(tick);
                setPlaying(false, STATE_ERROR);
                // Released only when it cannot recover; a recoverable engine stays attached for
                // the next start.
                if (!p.canRecovery()) {
                    p.release();
                }
            });
        }
        return player;
    }

    /**
     * Does nothing when the coordinator is disabled; otherwise it binds gain and volume to this
     * engine and pre-scans the entity.
     */
    private void prepareLoudness(IPlayerImpl p, AudioEntity entity) {
        LoudnessCoordinator coordinator = LoudnessCoordinator.getInstance(ApplicationUtils.getApplication());
        if (!coordinator.isEnabled()) {
            return;
        }
        coordinator.setGainCallback(p::applyLoudnessGain);
        coordinator.setVolumeCallback(v -> p.setVolume(v, v));
        // The scan result is handled on the main thread and applied only if entity is still
        // curSong, so a slow scan for a skipped song is dropped.
        coordinator.preScan(entity, loudness -> handler.post(() -> {
            if (entity == curSong) {
                coordinator.startPlayback(entity, loudness);
            }
        }));
    }

    private void setPlaying(boolean isPlaying, int state) {
        // changed is read before the assignment so AudioPauseEvent fires only on a change from
        // true to false; for example, an error while already paused posts AudioStateEvent(false,
        // 5) but no AudioPauseEvent.
        boolean changed = playing != isPlaying;
        playing = isPlaying;
        // Any pending tick is removed before a new post, so the one-second delay restarts from
        // this call.
        handler.removeCallbacks(tick);
        if (isPlaying) {
            handler.postDelayed(tick, TICK_MS);
        }
        updateChannelViews();
        EventBus.getDefault().post(new AudioStateEvent(isPlaying, state));
        if (changed && !isPlaying) {
            EventBus.getDefault().post(new AudioPauseEvent());
        }
    }

    /** 每秒一次：试听时长、试听上限、睡眠定时、在线时长上报、进度 */
    private void onSecondTick() {
        // A tick that runs after playback stopped does nothing.
        if (!playing) {
            return;
        }
        AudioEntity song = curSong;
        if (song != null && prepared && !song.isLive()) {
            // Keeps the song's progress no more than a second stale between saves.
            song.setProgress(getCurrentPosition());
        }
        VipAudioTimeManager.getInstance().updateListenAudioTime();
        VipAudioTimeManager.getInstance().checkListenAudioTime();
        if (!VipAudioTimeManager.getInstance().checkClickAuditionNoView()) {
            // the daily audition limit is reached while playing: playback ends here
            AudioPlayerManager.getInstance().stopPlay();
            // Returning here skips the sleep-timer update and the online report for this second.
            return;
        }
        SleepAudioTimeManager.getInstance().updateSleepListenAudioTime();
        AudioReportManager.getInstance().reportPlayEvent(AudioReportManager.PLAYEVENT_ONLINE);
    }

    private void saveProgress() {
        AudioEntity song = curSong;
        if (song == null) {
            return;
        }
        // Live songs and unprepared engines keep their stored progress; the last-played time is
        // set in every case.
        if (prepared && !song.isLive()) {
            song.setProgress(getCurrentPosition());
        }
        song.setLastTime(System.currentTimeMillis());
        try {
            // Failures are only logged, so pausing and stopping still finish.
            NewsCacheDataManager.getInstance().addNewCache(song);
        } catch (Exception e) {
            QLogUtil.logD(TAG, "news cache unavailable: " + e);
        }
    }

    private void updateChannelViews() {
        AudioEntity song = curSong;
        for (WeakReference<View> ref : channelViews) {
            View v = ref.get();
            if (v != null) {
                Object tag = v.getTag();
                // A view lights only while playing and when its Integer tag equals the song's
                // display type or its parent type; for example, tag 6 with a display-type-6 song
                // lights up, and every view goes dark on pause.
                v.setActivated(playing && song != null && tag instanceof Integer
                        && ((Integer) tag == song.getDisplayType() || (Integer) tag == song.getDisplayTypeParseParent()));
            }
        }
    }

    private void loadLrc(AudioEntity entity) {
        final String lrcUrl = entity.getLrcUrl();
        if (TextUtils.isEmpty(lrcUrl)) {
            // Sticky events let a lyrics screen opened later get the latest state; an empty URL
            // posts a finished, empty result at once.
            EventBus.getDefault().postSticky(new AudioLrcEvent(false, ""));
            return;
        }
        // The loading state is posted first, with null text.
        EventBus.getDefault().postSticky(new AudioLrcEvent(true, null));
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                // A fresh client is built for each fetch, with a 15-second limit on the whole
                // call.
                OkHttpClient client = new OkHttpClient.Builder().callTimeout(15, TimeUnit.SECONDS).build();
                try (Response response = client.newCall(new Request.Builder().url(lrcUrl).build()).execute()) {
                    // A non-success status or a missing body yields an empty string rather than a
                    // failure.
                    return response.isSuccessful() && response.body() != null ? response.body().string() : "";
                }
            }

            @Override
            public void onSuccess(String result) {
                // Posted only when entity is still curSong, so lyrics of a skipped song never
                // replace newer ones.
                if (entity == curSong) {
                    EventBus.getDefault().postSticky(new AudioLrcEvent(false, result));
                }
            }

            @Override
            public void onFail(Throwable t) {
                if (entity == curSong) {
                    EventBus.getDefault().postSticky(new AudioLrcEvent(false, ""));
                }
            }
        });
    }
}
