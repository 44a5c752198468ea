/*
 * Checks that pausing a song records its position in the listening history for its display type.
 * It also checks that starting that type again reloads the album over the network and seeks to the
 * saved point. A last test checks that news keeps its position in a separate news cache. Each test
 * starts from reset() and login(), with the history emptied and a local server answering the
 * album-list path with ALBUM.
 */
package com.sylera.her.audio;

import com.sylera.her.audio.AudioTestSupport.FakePlayer;
import com.sylera.her.audio.controller.AudioPlayerController;
import com.sylera.her.audio.manager.AudioHistoryManager;
import com.sylera.her.audio.manager.AudioPlayerManager;
import com.sylera.her.audio.manager.NewsCacheDataManager;
import com.sylera.her.audio.player.data.model.AudioEntity;
import com.sylera.her.audio.player.data.model.PlayListDataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

import standin.server.JsonServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Listening history, resuming where it stopped (with the album's play list), and the news cache. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HistoryResumeTest {

    /**
     * Two tracks, a then b, both type 8 in album al1. lastPage is true, so one request returns the
     * whole album, and the URLs match those that AudioTestSupport.song builds.
     */
    private static final String ALBUM = "{\"c\":0,\"d\":{\"list\":{\"currentPage\":1,\"lastPage\":true,\"result\":["
            + "{\"sourceId\":\"a\",\"sourceType\":1,\"typeId\":8,\"title\":\"song a\",\"sourceText\":\"http://127.0.0.1:9/a.mp3\",\"albumId\":\"al1\"},"
            + "{\"sourceId\":\"b\",\"sourceType\":1,\"typeId\":8,\"title\":\"song b\",\"sourceText\":\"http://127.0.0.1:9/b.mp3\",\"albumId\":\"al1\"}]}}}";

    private FakePlayer player;
    private JsonServer server;
    private final AudioPlayerController controller = AudioPlayerController.getInstance();

    @Before
    public void setUp() throws Exception {
        player = AudioTestSupport.reset();
        AudioTestSupport.login();
        // History persists between tests, so every entry an earlier test left behind is deleted
        // first.
        AudioHistoryManager.getInstance().deleteByList(AudioHistoryManager.getInstance().getHistoryList());
        server = AudioTestSupport.server(Collections.singletonMap("cms/music/albumContentList", ALBUM));
    }

    @After
    public void tearDown() {
        controller.requestStopPlayer();
        server.stop();
    }

    @Test
    public void pausedSongIsInHistoryAndItsTypeResumesAtTheSavedPosition() throws Exception {
        AudioEntity a = AudioTestSupport.song("a", 8);
        controller.requestPlay(a);
        player.prepared();
        // The position is set after prepared, so the pause reads 50 000 ms from getCurrentPosition
        // and stores it as the progress.
        player.position = 50_000;
        controller.requestPause();
        AudioEntity last = AudioHistoryManager.getInstance().getLastAudioEntity(8);
        assertEquals("a", last.getPlayId());
        assertEquals(50_000, last.getProgress());
        // Only type 8 was played, so type 3 has no last entry.
        assertNull(AudioHistoryManager.getInstance().getLastAudioEntity(3));

        controller.requestStopPlayer();
        PlayListDataSource.getInstance().clearPlayList();
        // Clearing the recorded sources lets the wait below detect the new load.
        player.sources.clear();
        AudioPlayerManager.getInstance().typeClickPlayer(8);
        // The album list is fetched off the main thread, so the looper is pumped until the engine
        // receives a source.
        AudioTestSupport.idleUntil(() -> !player.sources.isEmpty());
        assertEquals(2, PlayListDataSource.getInstance().getPlayList().size());
        assertEquals("http://127.0.0.1:9/a.mp3", player.sources.get(0));
        player.prepared();
        // The saved 50 000 ms reaches the engine only after prepared fires.
        assertEquals(50_000, player.seekedTo);

        AudioHistoryManager.getInstance().deleteByList(AudioHistoryManager.getInstance().getHistoryList());
        assertTrue(AudioHistoryManager.getInstance().getHistoryList().isEmpty());
    }

    @Test
    public void newsKeepsItsPositionInTheNewsCache() {
        AudioEntity news = AudioTestSupport.song("n1", 3);
        controller.requestPlay(news);
        player.prepared();
        player.position = 20_000;
        // The type 3 progress is read back from the news cache by entity, not from the history.
        controller.requestPause();
        assertEquals(20_000, NewsCacheDataManager.getInstance().getCacheNewsByAudioEntity(news).getProgress());

        controller.requestStopPlayer();
        controller.requestPlay(AudioTestSupport.song("n1", 3));
        player.prepared();
        assertEquals("a fresh copy of the same news starts where it stopped", 20_000, player.seekedTo);
    }
}
