/*
 * Drives the singleton AudioPlayerController through a FakePlayer and checks what it loads, which
 * events it posts on EventBus and how it moves through the shared PlayListDataSource. setUp resets
 * the player, logs in, installs three songs and registers an Events recorder. tearDown unregisters
 * the recorder and stops playback. The timer tests advance the main looper second by second to
 * count listening time against the daily limit and the sleep timer.
 */
package com.sylera.her.audio;

import com.sylera.her.audio.AudioTestSupport.Events;
import com.sylera.her.audio.AudioTestSupport.FakePlayer;
import com.sylera.her.audio.controller.AudioPlayerController;
import com.sylera.her.audio.event.AudioInfoEvent;
import com.sylera.her.audio.event.AudioPauseEvent;
import com.sylera.her.audio.manager.SleepAudioTimeManager;
import com.sylera.her.audio.manager.VipAudioTimeManager;
import com.sylera.her.audio.player.data.model.AudioEntity;
import com.sylera.her.audio.player.data.model.PlayListDataSource;
import com.ixrotec.common.event.AudioEvent;
import com.ixrotec.common.event.AudioStateEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.JsonServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The player core: play / pause / next / previous / completion, the daily limit and the sleep timer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AudioPlayerControllerTest {

    private FakePlayer player;
    private final Events events = new Events();
    /**
     * The controller is process-wide, so without setUp's reset and tearDown's stop, playback and
     * its timers from one test would carry into the next.
     */
    private final AudioPlayerController controller = AudioPlayerController.getInstance();
    private List<AudioEntity> list;

    @Before
    public void setUp() {
        // The returned FakePlayer records each loaded URL in sources and exposes started, position
        // and seekedTo for the asserts.
        player = AudioTestSupport.reset();
        AudioTestSupport.login();
        list = new ArrayList<>(Arrays.asList(AudioTestSupport.song("a", 3), AudioTestSupport.song("b", 3), AudioTestSupport.song("c", 3)));
        PlayListDataSource.getInstance().setNewData(list);
        // Events keeps every posted event, so of(Class) can filter them by type afterwards.
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
        controller.requestStopPlayer();
    }

    @Test
    public void playPauseResumeNextPreviousAndCompletion() {
        controller.requestPlay(list.get(0));
        assertTrue(controller.isPlaying());
        assertEquals(Arrays.asList(list.get(0).getPlayUrl()), player.sources);
        assertEquals("song a", events.of(AudioInfoEvent.class).get(0).getName());
        assertEquals(3, events.of(AudioStateEvent.class).get(0).index);

        // prepared() marks loading as finished. The position set next is what pause reads and
        // stores in the song as its progress.
        player.prepared();
        player.position = 42_000;
        controller.requestPause();
        assertFalse(controller.isPlaying());
        assertEquals(1, events.of(AudioPauseEvent.class).size());
        assertEquals(42_000, list.get(0).getProgress());

        // continuing the same song does not load it again
        controller.requestPlay(controller.getCurSongInfo(), false);
        assertTrue(controller.isPlaying() && player.started);
        assertEquals(1, player.sources.size());

        // Next moves to list[1]. The two previous steps then go to list[0] and wrap from the first
        // song to the last.
        controller.requestNextPlay();
        assertEquals(list.get(1), PlayListDataSource.getInstance().getPlaySong());
        controller.requestPrePlay();
        controller.requestPrePlay();
        assertEquals("wraps round to the last song", list.get(2), controller.getCurSongInfo());

        player.prepared();
        player.complete();
        assertEquals("completion plays the next one", list.get(0), controller.getCurSongInfo());
        // Five loads in total: a, then b by next, a and c by the two previous steps, and a again
        // on completion after c.
        assertEquals(5, player.sources.size());
    }

    @Test
    public void aSongChosenWhileAnotherResolvesKeepsPlaying() throws Exception {
        JsonServer server = AudioTestSupport.server(Collections.singletonMap("cms/music/contentDetail",
                "{\"c\":0,\"d\":{\"sourceId\":\"m7\",\"sourceType\":4,\"typeId\":1,\"title\":\"m7\",\"sourceText\":\"http://127.0.0.1:9/m7.mp3\"}}"));
        try {
            // An empty play URL makes the controller fetch the address from contentDetail before
            // it can play.
            AudioEntity unresolved = AudioTestSupport.song("m7", 1);
            unresolved.setPlayUrl("");
            controller.requestPlay(unresolved);
            // list[1] is chosen before the m7 reply arrives, and the late reply must load nothing.
            // So list[1]'s URL stays the only source.
            controller.requestPlay(list.get(1));
            AudioTestSupport.idleUntil(() -> player.sources.size() > 1);
            assertEquals(Arrays.asList(list.get(1).getPlayUrl()), player.sources);
            assertEquals(list.get(1), controller.getCurSongInfo());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aSongWhoseAddressFailsStopsTheOldAudio() throws Exception {
        // With no canned replies, resolving m8's address fails.
        JsonServer server = AudioTestSupport.server(Collections.emptyMap());
        try {
            controller.requestPlay(list.get(0));
            AudioEntity unresolved = AudioTestSupport.song("m8", 1);
            unresolved.setPlayUrl("");
            controller.requestPlay(unresolved);
            AudioTestSupport.idleUntil(() -> !controller.isPlaying());
            assertFalse(controller.isPlaying());
            // The failed lookup must also halt the song that was already playing, not only refuse
            // the new one.
            assertFalse("the old song is paused too", player.started);
        } finally {
            server.stop();
        }
    }

    @Test
    public void savedProgressIsResumedOnPrepare() {
        AudioEntity e = list.get(1);
        e.setProgress(30_000);
        controller.requestPlay(e);
        player.prepared();
        // Preparing must seek to the 30 000 ms progress that was stored on the entity.
        assertEquals(30_000, player.seekedTo);
    }

    @Test
    public void dailyLimitRefusesPlaybackAndStopsARunningOne() {
        // The count is in seconds, and at 1200 playback is refused before any source is loaded.
        VipAudioTimeManager.getInstance().setListenAudioTime(1200);
        controller.requestPlay(list.get(0));
        assertFalse(controller.isPlaying());
        assertTrue(player.sources.isEmpty());

        VipAudioTimeManager.getInstance().setListenAudioTime(1198);
        controller.requestPlay(list.get(0));
        assertTrue(controller.isPlaying());
        // Starting from 1198, the first second brings the count to 1199, still allowed. The next
        // second reaches 1200, stops playback and ends with state index 10.
        AudioTestSupport.idleFor(1000);
        assertTrue(controller.isPlaying());
        AudioTestSupport.idleFor(1000);
        assertFalse("the limit is reached after the second listened second", controller.isPlaying());
        assertEquals(1200, VipAudioTimeManager.getInstance().getListenAudioTimeCommon());
        List<AudioStateEvent> states = events.of(AudioStateEvent.class);
        assertEquals(10, states.get(states.size() - 1).index);
    }

    @Test
    public void listeningSecondsAreCountedOnlyWhilePlaying() {
        controller.requestPlay(list.get(0));
        AudioTestSupport.idleFor(3000);
        controller.requestPause();
        AudioTestSupport.idleFor(5000);
        // Three playing seconds add 3, and the five paused seconds add nothing.
        assertEquals(3, VipAudioTimeManager.getInstance().getListenAudioTimeCommon());
    }

    @Test
    public void sleepTimerEndsSleepAudioAfterTheSetTime() {
        SleepAudioTimeManager.getInstance().setSettingSleepTSeconds(3);
        SleepAudioTimeManager.getInstance().setIsOpenStime(true);
        controller.requestPlay(AudioTestSupport.song("s", 10));
        // With a 3-second timer, no AudioEvent appears after 2 s. Exactly one appears after the
        // third second, and its isRefresh is false.
        AudioTestSupport.idleFor(2000);
        assertTrue(events.of(AudioEvent.class).isEmpty());
        AudioTestSupport.idleFor(1000);
        assertEquals(1, events.of(AudioEvent.class).size());
        assertFalse(events.of(AudioEvent.class).get(0).isRefresh());
    }
}
