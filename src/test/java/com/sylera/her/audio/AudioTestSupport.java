/*
 * Sets up a clean audio playback state for Robolectric tests and supplies the helpers they share.
 * reset() belongs first in each test's set-up, and login() and server() then add a user and a
 * local JSON server. FakePlayer records each engine call in public fields and lets a test fire the
 * prepared and completion callbacks by hand. Network replies arrive off the main thread, so
 * idleUntil polls the paused main looper, while idleFor only advances the looper's clock.
 */
package com.sylera.her.audio;

import android.app.Application;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.ixrotec.common.ApplicationUtils;
import com.sylera.her.audio.controller.AudioPlayerController;
import com.sylera.her.audio.http.ApiUtil;
import com.sylera.her.audio.manager.SleepAudioTimeManager;
import com.sylera.her.audio.manager.VipAudioTimeManager;
import com.sylera.her.audio.player.data.model.AudioEntity;
import com.sylera.her.audio.player.data.model.PlayListDataSource;
import com.sylera.m4.publicmediaplayer.player.IPlayerImpl;
import com.sylera.m4.publicmediaplayer.player.loudness.LoudnessConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.server.JsonServer;

import static org.robolectric.Shadows.shadowOf;

/** Shared set-up of the audio tests: a fake engine, the server stand-in, a user, event capture. */
public final class AudioTestSupport {

    private AudioTestSupport() {
    }

    /** Engine that records what the controller asks of it; tests fire prepared / completion. */
    public static class FakePlayer extends IPlayerImpl {
        /**
         * Every path passed to setDataSource, in order, so a test can check which URL was loaded
         * and clear the list between steps.
         */
        public final List<String> sources = new ArrayList<>();
        public boolean started;
        public int position;
        /**
         * Stays -1 until seekTo is called, and a resume test compares it with the saved progress.
         */
        public long seekedTo = -1;
        public float volume = 1f;

        public static FakePlayer install() {
            FakePlayer p = new FakePlayer();
            // Replaces the engine held in the inherited static mInstance, which stays installed
            // until something assigns it again, such as the next reset().
            mInstance = p;
            return p;
        }

        @Override
        public void setDataSource(String path) {
            sources.add(path);
            // A new source leaves the engine not started until start() is called again.
            started = false;
        }

        @Override
        public void start() {
            started = true;
        }

        @Override
        public void pause() {
            started = false;
        }

        @Override
        public void seekTo(long msec) {
            seekedTo = msec;
            // Moving the position as well makes getCurrentPosition report the seek target:
            // seekTo(50_000) then reads 50000.
            position = (int) msec;
        }

        @Override
        public void release() {
        }

        @Override
        public int getDuration() {
            // Every source has the same fixed length of 180 000 ms, which is three minutes.
            return 180_000;
        }

        @Override
        public int getCurrentPosition() {
            return position;
        }

        @Override
        public int getCachePercent() {
            return 100;
        }

        @Override
        public void setGainVolume(float v) {
            volume = v;
        }

        @Override
        public boolean canRecovery() {
            return true;
        }

        public void prepared() {
            // Calls the listener field directly, so this must only be called after a prepared
            // listener has been set, or it throws NullPointerException.
            mOnPreparedListener.onPrepared(this);
        }

        public void complete() {
            mOnCompletionListener.onCompletion(this);
        }
    }

    /** Captures the events posted while registered. */
    public static class Events {
        /**
         * Holds every event delivered while this instance is registered with EventBus, in arrival
         * order. The test must register and unregister it itself.
         */
        public final List<Object> all = new ArrayList<>();

        @Subscribe
        public void on(Object e) {
            all.add(e);
        }

        public <T> List<T> of(Class<T> type) {
            // Keeps the recorded order, and subclasses of type are included because isInstance
            // matches them.
            List<T> list = new ArrayList<>();
            for (Object o : all) {
                if (type.isInstance(o)) list.add(type.cast(o));
            }
            return list;
        }
    }

    /** Resets the player core and the listening counters; returns a fresh fake engine. */
    public static FakePlayer reset() {
        Application app = RuntimeEnvironment.getApplication();
        // Both utility libraries get the Robolectric application before any singleton below is
        // touched.
        Utils.init(app);
        ApplicationUtils.init(app);
        LoudnessConfig.getInstance(app).setEnabled(false);
        FakePlayer player = FakePlayer.install();
        // The controller and data-source singletons outlive a single test in the same process. So
        // playback is stopped, and the play list, current song, sleep timer and sticky events are
        // cleared before each test.
        AudioPlayerController.getInstance().requestStopPlayer();
        PlayListDataSource.getInstance().clearPlayList();
        PlayListDataSource.getInstance().setPlaySong(null);
        SleepAudioTimeManager.getInstance().setIsOpenStime(false);
        EventBus.getDefault().removeAllStickyEvents();
        return player;
    }

    /** Logs user 7 in (the listening counters are kept per user). */
    public static void login() {
        // Stores a user JSON with uid 7 under the "jyo_user" key of the default preferences, then
        // zeroes the listening time for this user.
        SPUtils.getInstance().put("jyo_user", "{\"info\":{\"uid\":7}}");
        VipAudioTimeManager.getInstance().setListenAudioTime(0);
    }

    public static AudioEntity song(String id, int displayType) {
        AudioEntity e = new AudioEntity();
        e.setPlayId(id);
        e.setPlayUrl("http://127.0.0.1:9/" + id + ".mp3");
        e.setName("song " + id);
        e.setSourceType(1);
        e.setDisplayType(displayType);
        e.setAlbumId("al1");
        e.setAlbumName("album");
        return e;
    }

    /** Starts the server stand-in over the given path -> JSON map and points the audio API at it. */
    public static JsonServer server(Map<String, String> files) throws Exception {
        File root = Files.createTempDirectory("audio-srv").toFile();
        for (Map.Entry<String, String> f : files.entrySet()) {
            // Each key becomes a relative path with .json appended, so
            // "cms/music/albumContentList" lands in a nested folder, whose parents mkdirs creates
            // first.
            File file = new File(root, f.getKey() + ".json");
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), f.getValue().getBytes(StandardCharsets.UTF_8));
        }
        JsonServer server = new JsonServer(root, 0);
        // start() returns the address stored in app.server, and ApiUtil.reset() follows so the API
        // client is built again against it. The caller owns the returned server and must stop it.
        System.setProperty("app.server", server.start());
        ApiUtil.reset();
        return server;
    }

    public static void idleFor(long ms) {
        // Advances the paused main looper's clock by ms and runs each task due within it, but does
        // not wait for work on other threads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 300 rounds with a 10 ms real sleep each, about three seconds. On timeout it
        // simply returns, so the caller's assertion reports the failure.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more pass runs any tasks posted just as the condition turned true.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
