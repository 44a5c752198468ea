/*
 * Opens the audio activities under Robolectric and checks what they show and do: the play list
 * screen, album Play All behind the daily listening limit, the sleep timer dialog and the FM
 * browser. setUp points a local JsonServer at canned album, chapter, province and
 * collected-station replies. Most tests then idle until the asynchronous loads fill a view before
 * clicking. Play results are read from the FakePlayer's loaded sources and from the controller
 * singleton, which tearDown stops.
 */
package com.sylera.her.audio;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sylera.her.audio.AudioTestSupport.FakePlayer;
import com.sylera.her.audio.controller.AudioPlayerController;
import com.sylera.her.audio.event.AudioFmEvent;
import com.sylera.her.audio.event.SleepTimeSettingEvent;
import com.sylera.her.audio.manager.SleepAudioTimeManager;
import com.sylera.her.audio.manager.VipAudioTimeManager;
import com.sylera.her.audio.model.AudioAlbumInfoBean;
import com.sylera.her.audio.player.data.model.AudioEntity;
import com.sylera.her.audio.player.data.model.PlayListDataSource;
import com.sylera.her.audio.ui.activity.AudioAlbumDetailActivity;
import com.sylera.her.audio.ui.activity.AudioPlayDetailActivity;
import com.sylera.her.audio.ui.activity.AudioSleepDetailActivity;
import com.sylera.her.audio.ui.activity.FmMoreActivity;
import com.sylera.her.audio.ui.adapter.AudioPlaylistAdapter;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.server.JsonServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The audio screens: play list, album detail behind the daily limit, sleep timer, FM browser. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AudioScreensTest {

    /**
     * Template for one chapter item. The three format arguments fill the sourceId, the title
     * suffix and the file name, and every item is type 8 in album al1.
     */
    private static final String ITEM = "{\"sourceId\":\"%s\",\"sourceType\":1,\"typeId\":8,\"typeName\":\"听书\",\"title\":\"chapter %s\",\"sourceText\":\"http://127.0.0.1:9/%s.mp3\",\"albumId\":\"al1\"}";

    private FakePlayer player;
    private JsonServer server;
    private final AudioTestSupport.Events events = new AudioTestSupport.Events();

    @Before
    public void setUp() throws Exception {
        player = AudioTestSupport.reset();
        AudioTestSupport.login();
        Map<String, String> files = new HashMap<>();
        // episodeCount 12 is the total the play screen displays.
        files.put("cms/music/yunTingAlbumDetail", "{\"c\":0,\"d\":{\"content\":\"an album\",\"episodeCount\":12}}");
        // One last page holding chapters c1 and c2, so the album list ends at exactly two rows.
        files.put("cms/music/albumContentList", "{\"c\":0,\"d\":{\"list\":{\"currentPage\":1,\"lastPage\":true,\"result\":["
                + String.format(ITEM, "c1", "c1", "c1") + "," + String.format(ITEM, "c2", "c2", "c2") + "]}}}");
        files.put("cms/music/radioProvinceList", "{\"c\":0,\"d\":{\"list\":[{\"id\":\"11\",\"province\":\"北京\"}]}}");
        // fm5 is the only collected station, and the FM browser test expects it as the first
        // station row.
        files.put("cms/music/radioCollectList", "{\"c\":0,\"d\":{\"list\":[{\"id\":5,\"sourceId\":\"fm5\",\"typeId\":6,\"title\":\"FM 5\",\"isCollect\":true}]}}");
        server = AudioTestSupport.server(files);
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
        AudioPlayerController.getInstance().requestStopPlayer();
        server.stop();
    }

    private List<AudioEntity> album() {
        AudioEntity a = AudioTestSupport.song("c1", 8);
        AudioEntity b = AudioTestSupport.song("c2", 8);
        return new ArrayList<>(Arrays.asList(a, b));
    }

    @Test
    public void playDetailListsThePlayListWithThePlayingRowAndTheAlbumCount() throws Exception {
        List<AudioEntity> list = album();
        PlayListDataSource.getInstance().setNewData(list);
        AudioPlayerController.getInstance().requestPlay(list.get(0));
        AudioPlayDetailActivity activity = Robolectric.buildActivity(AudioPlayDetailActivity.class).setup().get();
        TextView count = activity.findViewById(R.id.tvAllCount);
        AudioTestSupport.idleUntil(() -> count.getText().length() > 0);
        // "共12集" is built from the episodeCount of 12 in the album detail reply.
        assertEquals("共12集", count.getText().toString());
        RecyclerView rv = activity.findViewById(R.id.recyclerview);
        AudioPlaylistAdapter adapter = (AudioPlaylistAdapter) rv.getAdapter();
        assertEquals(2, adapter.getData().size());
        assertEquals(list.get(0), adapter.getPlayAudio());
        // While list[0] plays, the adapter marks it as the playing row and the state label reads
        // 暂停播放.
        assertEquals("暂停播放", ((TextView) activity.findViewById(R.id.tvPlayState)).getText().toString());

        // tapping the second row plays it
        adapter.getOnItemClickListener().onItemClick(adapter, rv, 1);
        assertEquals(list.get(1), AudioPlayerController.getInstance().getCurSongInfo());
        // The last loaded source must be list[1]'s URL, which shows the tap replaced the playing
        // song.
        assertEquals(list.get(1).getPlayUrl(), player.sources.get(player.sources.size() - 1));
    }

    @Test
    public void playDetailPlayAllBeforeAnySongIsChosenDoesNotCrash() {
        AudioPlayDetailActivity activity = Robolectric.buildActivity(AudioPlayDetailActivity.class).setup().get();
        activity.findViewById(R.id.tvPlayAll).performClick();
        // With an empty play list and no current song, Play All must return without loading
        // anything.
        assertTrue(player.sources.isEmpty());
    }

    private AudioAlbumDetailActivity openAlbum() throws Exception {
        AudioAlbumInfoBean bean = new AudioAlbumInfoBean();
        bean.id = 77;
        bean.sourceId = "al1";
        bean.sourceType = 6;
        bean.typeId = 8;
        bean.title = "an album";
        // The activity reads the album from the "albumInfoBean" extra and loads its detail and
        // chapters from the server.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioAlbumDetailActivity.class).putExtra("albumInfoBean", bean);
        AudioAlbumDetailActivity activity = Robolectric.buildActivity(AudioAlbumDetailActivity.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.recyclerview);
        // Returns only once both chapters are rows in the adapter, so later clicks act on loaded
        // data.
        AudioTestSupport.idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 2);
        return activity;
    }

    @Test
    public void albumPlayAllIsRefusedOverTheDailyLimitAndPlaysUnderIt() throws Exception {
        AudioAlbumDetailActivity activity = openAlbum();
        // 1200 listened seconds is at the limit, so Play All must be refused and must show a
        // dialog instead.
        VipAudioTimeManager.getInstance().setListenAudioTime(1200);
        activity.findViewById(R.id.tvPlayAll).performClick();
        assertTrue(player.sources.isEmpty());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("the VIP dialog is shown", dialog);
        // Dismissing the dialog leaves the activity in front for the second click.
        dialog.dismiss();

        VipAudioTimeManager.getInstance().setListenAudioTime(0);
        activity.findViewById(R.id.tvPlayAll).performClick();
        AudioTestSupport.idleUntil(() -> !player.sources.isEmpty());
        // Under the limit, the first chapter's URL from the server listing is loaded first.
        assertEquals("http://127.0.0.1:9/c1.mp3", player.sources.get(0));
        assertTrue(AudioPlayerController.getInstance().isPlaying());
    }

    @Test
    public void sleepScreenSetsTheSleepTimer() {
        AudioEntity sleep = AudioTestSupport.song("s1", 10);
        PlayListDataSource.getInstance().setNewData(new ArrayList<>(Arrays.asList(sleep)));
        AudioPlayerController.getInstance().requestPlay(sleep);
        AudioSleepDetailActivity activity = Robolectric.buildActivity(AudioSleepDetailActivity.class).setup().get();
        activity.findViewById(R.id.linSleepView).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView options = dialog.findViewById(R.id.recyclerView);
        // A RecyclerView creates view holders only after measure and layout. Without them,
        // findViewHolderForAdapterPosition returns null.
        options.measure(0, 0);
        options.layout(0, 0, 480, 800);
        // The option at position 1 enables the timer with 30 minutes (1800 s) and posts
        // STATUS_CHANGE.
        options.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(SleepAudioTimeManager.getInstance().getIsOpenStime());
        assertEquals(30 * 60, SleepAudioTimeManager.getInstance().getSettingSleepTSeconds());
        assertTrue(events.all.contains(SleepTimeSettingEvent.STATUS_CHANGE));

        // The song is still playing, so this toggle pauses it.
        activity.findViewById(R.id.ivAState).performClick();
        assertFalse("the play / pause toggle pauses", AudioPlayerController.getInstance().isPlaying());
    }

    @Test
    public void fmBrowserShowsCollectionsAndProvincesAndATapPlaysTheStation() throws Exception {
        FmMoreActivity activity = Robolectric.buildActivity(FmMoreActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.mViewPager);
        AudioTestSupport.idleUntil(() -> pager.getAdapter() != null);
        assertEquals(2, pager.getAdapter().getCount());
        RecyclerView[] rv = new RecyclerView[1];
        // Pages are filled asynchronously, so this polls until the first page's list exists and
        // has rows.
        AudioTestSupport.idleUntil(() -> {
            View page = pager.getChildAt(0);
            rv[0] = page == null ? null : page.findViewById(R.id.recyclerview);
            return rv[0] != null && rv[0].getAdapter() != null && rv[0].getAdapter().getItemCount() > 0;
        });
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv[0].getAdapter();
        int station = 0;
        while (((com.sylera.her.audio.model.FmSectionEntity) adapter.getItem(station)).isHeader) station++;
        adapter.getOnItemClickListener().onItemClick(adapter, rv[0], station);
        AudioFmEvent event = EventBus.getDefault().getStickyEvent(AudioFmEvent.class);
        // The click posts a sticky AudioFmEvent holding the station list and the tapped index, and
        // the bean at that index must be fm5.
        assertEquals("fm5", event.getAlbumInfoBeans().get(event.getBeanPosition()).sourceId);
    }
}
