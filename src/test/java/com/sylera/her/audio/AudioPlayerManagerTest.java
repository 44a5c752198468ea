/*
 * Exercises AudioPlayerManager, the on-demand service, AudioPresenter and FmCollectManager against
 * a local JsonServer that answers fixed request paths with canned JSON. setUp registers those
 * replies and an event recorder, and tearDown stops playback and the server. Each test starts an
 * asynchronous request, idles the looper until a visible effect appears, then checks the play
 * list, the loaded URLs, sticky events or the requests the server received.
 */
package com.sylera.her.audio;

import com.sylera.her.audio.AudioTestSupport.Events;
import com.sylera.her.audio.AudioTestSupport.FakePlayer;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.sylera.her.audio.model.AudioButtonInfoBean;
import com.sylera.her.audio.presenter.AudioContract;
import com.sylera.her.audio.presenter.AudioPresenter;
import java.util.ArrayList;
import java.util.List;
import android.widget.TextView;

import com.sylera.her.audio.service.AudioOnDemandService;
import org.robolectric.Robolectric;

import com.sylera.her.audio.controller.AudioPlayerController;
import com.sylera.her.audio.ui.view.AudioFmCustomView;
import org.robolectric.RuntimeEnvironment;
import com.sylera.her.audio.event.AudioFmBillEvent;
import com.sylera.her.audio.event.AudioFmSearchEvent;
import com.sylera.her.audio.event.AudioTypeSelectedEvent;
import com.sylera.her.audio.manager.AudioPlayerManager;
import com.sylera.her.audio.manager.FmCollectManager;
import com.sylera.her.audio.manager.FmPlayBillListManager;
import com.sylera.her.audio.model.AudioAlbumContentInfoBean;
import com.sylera.her.audio.model.AudioAlbumContentResult;
import com.sylera.her.audio.player.data.model.PlayListDataSource;
import com.ixrotec.common.event.AudioStateEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import standin.server.JsonServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The playback facade against the server stand-in: search lists, FM stations, collecting, stop. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AudioPlayerManagerTest {

    /**
     * Two type-3 results in the reply envelope, with c 0 and the payload under d. Both belong to
     * album a3 and carry playable URLs.
     */
    private static final String SEARCH = "{\"c\":0,\"d\":{\"list\":["
            + "{\"sourceId\":\"n1\",\"sourceType\":1,\"typeId\":3,\"typeName\":\"资讯\",\"title\":\"news one\",\"sourceText\":\"http://127.0.0.1:9/n1.mp3\",\"albumId\":\"a3\"},"
            + "{\"sourceId\":\"n2\",\"sourceType\":1,\"typeId\":3,\"typeName\":\"资讯\",\"title\":\"news two\",\"sourceText\":\"http://127.0.0.1:9/n2.mp3\",\"albumId\":\"a3\"}]}}";

    private FakePlayer player;
    private JsonServer server;
    private final Events events = new Events();

    @Before
    public void setUp() throws Exception {
        player = AudioTestSupport.reset();
        AudioTestSupport.login();
        // Each key is a request path, and its value is the JSON body the server returns for that
        // path.
        Map<String, String> files = new HashMap<>();
        files.put("cms/music/musicSearchForApp", SEARCH);
        // The single programme runs from 00:00 to 23:59, so it counts as on air whatever the clock
        // shows.
        files.put("cms/music/radioDetails", "{\"c\":0,\"d\":{\"name\":\"FM 1\",\"playBillList\":[{\"programName\":\"晨间\",\"startTime\":\"00:00\",\"endTime\":\"23:59\"}]}}");
        files.put("cms/music/collectRadio", "{\"c\":0}");
        // Button types 1 and 6 form the server list that replaces the cached buttons in the
        // channel test.
        files.put("cms/albumButton/buttonList", "{\"c\":0,\"d\":[{\"type\":1},{\"type\":6}]}");
        files.put("cms/music/contentDetail", "{\"c\":0,\"d\":{\"sourceId\":\"m7\",\"sourceType\":4,\"typeId\":1,\"title\":\"a song\",\"sourceText\":\"http://127.0.0.1:9/m7.mp3\"}}");
        // Listing fm9 here lets the collect test see the station as collected once this list is
        // fetched again.
        files.put("cms/music/radioCollectList", "{\"c\":0,\"d\":{\"list\":[{\"sourceId\":\"fm9\",\"typeId\":6,\"title\":\"FM 9\"}]}}");
        server = AudioTestSupport.server(files);
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
        AudioPlayerController.getInstance().requestStopPlayer();
        server.stop();
    }

    @Test
    public void searchForATypeFillsThePlayListAndPlaysTheFirst() throws Exception {
        // Type 3 with empty remaining arguments: the search reply becomes the play list, and its
        // first entry plays.
        AudioPlayerManager.getInstance().preparePlay4YuntingSearch(3, "", "", "");
        AudioTestSupport.idleUntil(() -> !player.sources.isEmpty());
        assertEquals(2, PlayListDataSource.getInstance().getPlayList().size());
        assertEquals("http://127.0.0.1:9/n1.mp3", player.sources.get(0));
        AudioTypeSelectedEvent selected = EventBus.getDefault().getStickyEvent(AudioTypeSelectedEvent.class);
        assertEquals(3, selected.typeId);
        // The search is the first request the server sees.
        assertTrue(server.requests.get(0).startsWith("GET /cms/music/musicSearchForApp"));
    }

    @Test
    public void fmSearchResultGoesToTheFmScreenInsteadOfPlaying() {
        AudioAlbumContentResult result = new AudioAlbumContentResult();
        AudioAlbumContentInfoBean fm = new AudioAlbumContentInfoBean();
        fm.typeId = 6;
        fm.typeName = "FM";
        result.list = java.util.Collections.singletonList(fm);
        // A typeId 6 result is routed to the FM screen as a sticky AudioFmSearchEvent, and no
        // source is loaded.
        AudioPlayerManager.getInstance().playResounce(6, result);
        assertNotNull(EventBus.getDefault().getStickyEvent(AudioFmSearchEvent.class));
        assertTrue(player.sources.isEmpty());
    }

    @Test
    public void fmStationPlaysLiveAndLoadsItsProgrammeBill() throws Exception {
        AudioAlbumContentInfoBean fm = new AudioAlbumContentInfoBean();
        fm.sourceId = "fm1";
        fm.typeId = 6;
        fm.title = "FM 1";
        fm.sourceText = "http://127.0.0.1:9/live/fm1";
        AudioPlayerManager.getInstance().preparePlay4Fm(fm);
        // The bill event arrives only after the radioDetails reply has been parsed into
        // FmPlayBillListManager.
        AudioTestSupport.idleUntil(() -> !events.of(AudioFmBillEvent.class).isEmpty());
        assertTrue(AudioPlayerController.getInstance().getCurSongInfo().isLive());
        assertEquals("晨间", FmPlayBillListManager.getInstance().getFmBillList().get(0).programName);
        // The view picks the programme on air from the bill. With a 00:00 to 23:59 span, that is
        // the single entry.
        AudioFmCustomView view = new AudioFmCustomView(RuntimeEnvironment.getApplication());
        view.syncData(FmPlayBillListManager.getInstance().getFmBillList());
        assertEquals("the programme on air", "晨间", ((TextView) view.findViewById(R.id.tv_fm_des)).getText().toString());

        AudioPlayerManager.getInstance().stopPlay();
        assertFalse(AudioPlayerController.getInstance().isPlaying());
        AudioStateEvent last = events.of(AudioStateEvent.class).get(events.of(AudioStateEvent.class).size() - 1);
        // Stopping ends with state index 10, the same index the daily-limit stop posts.
        assertEquals(10, last.index);
    }

    @Test
    public void onDemandServicePlaysASongByIdResolvingItsAddress() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioOnDemandService.class).putExtra("sourceId", "m7");
        // The service receives only an id. The URL, the name "a song" and typeId 1 all come from
        // the contentDetail reply.
        Robolectric.buildIntentService(AudioOnDemandService.class, intent).create().startCommand(0, 1);
        AudioTestSupport.idleUntil(() -> !player.sources.isEmpty());
        assertEquals("http://127.0.0.1:9/m7.mp3", player.sources.get(0));
        assertEquals("a song", AudioPlayerController.getInstance().getCurSongInfo().getName());
        assertEquals(1, EventBus.getDefault().getStickyEvent(AudioTypeSelectedEvent.class).typeId);
    }

    @Test
    public void channelButtonsComeFromTheCacheFirstThenFromTheServer() throws Exception {
        // Seeds the cache with a single type-3 button so the presenter has something to report
        // before the server answers.
        SPUtils.getInstance("audiobutton").put("audioButtonList", "[{\"type\":3}]");
        List<List<AudioButtonInfoBean>> replies = new ArrayList<>();
        AudioPresenter presenter = new AudioPresenter(new AudioContract.View() {
            @Override
            public void buttonListResult(List<AudioButtonInfoBean> list) {
                replies.add(list);
            }
        });
        assertTrue(AudioPresenter.hasButtonListCache());
        // The first reply comes synchronously from the cache, with no idling. The second comes
        // once the server list is processed.
        presenter.buttonList();
        assertEquals(Integer.valueOf(3), replies.get(0).get(0).getType());
        AudioTestSupport.idleUntil(() -> replies.size() == 2);
        assertEquals(Integer.valueOf(6), replies.get(1).get(1).getType());
        // The server list overwrites the cached string under the same key.
        assertTrue("the reply is cached", SPUtils.getInstance("audiobutton").getString("audioButtonList").contains("6"));
    }

    @Test
    public void collectingAStationRefreshesTheCollectList() throws Exception {
        // A one-slot array carries the callback's answer out of the lambda, and null means no
        // answer yet.
        Boolean[] result = new Boolean[1];
        AudioAlbumContentInfoBean bean = new AudioAlbumContentInfoBean();
        bean.sourceId = "fm9";
        FmCollectManager.getInstance().collectRadio("fm9", ok -> result[0] = ok);
        // Waits for both the answer and the collected state, since the collect list is fetched
        // only after the collectRadio reply.
        AudioTestSupport.idleUntil(() -> result[0] != null && FmCollectManager.getInstance().isFmCollectToBean(bean));
        assertTrue(result[0]);
        assertTrue(FmCollectManager.getInstance().isFmCollectToBean(bean));
        // collectRadio is the first request, so the list fetch that marks fm9 as collected comes
        // after it.
        assertTrue(server.requests.get(0).startsWith("GET /cms/music/collectRadio"));
    }
}
