/*
 * Drives MusicService under Robolectric with a two-song list whose first song is already playing.
 * The service posts the playback notification and mirrors play and pause into its media session. A
 * "next" broadcast and the "notification_control" live-data channel move the controller between
 * songs. The session is a private field, so sessionState reads it by reflection, and a separate
 * test calls NotificationClickReceiver directly and checks the action of the activity it starts.
 */
package com.sylera.her.audio;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import java.lang.reflect.Field;

import com.sylera.her.audio.AudioTestSupport.FakePlayer;
import com.sylera.her.audio.controller.AudioPlayerController;
import com.sylera.her.audio.mncontr.MusicService;
import com.sylera.her.audio.mncontr.livedata.LiveDataBus;
import com.sylera.her.audio.mncontr.receiver.NotificationClickReceiver;
import com.sylera.her.audio.player.data.model.AudioEntity;
import com.sylera.her.audio.player.data.model.PlayListDataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The playback notification, its buttons, the live-data control channel and the notification tap. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MusicServiceTest {

    private ServiceController<MusicService> service;
    private List<AudioEntity> list;

    @Before
    public void setUp() {
        FakePlayer player = AudioTestSupport.reset();
        // The play list and current song are in place before the service is created and bound.
        list = new ArrayList<>(Arrays.asList(AudioTestSupport.song("a", 3), AudioTestSupport.song("b", 3)));
        PlayListDataSource.getInstance().setNewData(list);
        AudioPlayerController.getInstance().requestPlay(list.get(0));
        service = Robolectric.buildService(MusicService.class).create().bind();
    }

    @After
    public void tearDown() {
        // The service is unbound first, then destroyed.
        service.unbind().destroy();
        AudioPlayerController.getInstance().requestStopPlayer();
    }

    @Test
    public void notificationShowsTheSongAndButtonsAndLiveDataDriveThePlayer() throws Exception {
        service.get().appCheckPlay();
        // Gives the main looper 100 ms so posted work runs before the notification is read.
        AudioTestSupport.idleFor(100);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(10093);
        assertNotNull(n);
        // The channel id must equal the package name, and the next line checks the channel's
        // display name against its expected text.
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), n.getChannelId());
        assertEquals("口袋收音机", nm.getNotificationChannel(n.getChannelId()).getName());
        assertEquals(PlaybackStateCompat.STATE_PLAYING, sessionState());
        AudioPlayerController.getInstance().requestPause();
        // updatePlayState pushes the paused state into the session before it is read.
        service.get().updatePlayState();
        assertEquals(PlaybackStateCompat.STATE_PAUSED, sessionState());
        // Playback resumes on the first song, so "next" moves from index 0 to index 1.
        AudioPlayerController.getInstance().requestPlay(list.get(0), false);

        // the "next" button broadcast
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("next").setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        AudioTestSupport.idleFor(100);
        assertEquals(list.get(1), AudioPlayerController.getInstance().getCurSongInfo());

        // the screens' control channel
        LiveDataBus.getInstance().with("notification_control", String.class).postValue("prev");
        // postValue hands the value to the main thread, so the looper must run before the
        // controller sees "prev".
        AudioTestSupport.idleFor(100);
        assertEquals(list.get(0), AudioPlayerController.getInstance().getCurSongInfo());

        service.get().closeNotification();
        // closeNotification leaves no notification posted at all.
        assertEquals(0, shadowOf(nm).size());
    }

    private int sessionState() throws Exception {
        // mMediaSession is private, so the field is opened by reflection, and renaming it breaks
        // this helper.
        Field f = MusicService.class.getDeclaredField("mMediaSession");
        f.setAccessible(true);
        return ((MediaSessionCompat) f.get(service.get())).getController().getPlaybackState().getState();
    }

    @Test
    public void tappingTheNotificationOpensTheMainScreen() {
        // An empty intent is enough for the receiver, and the started screen is checked by its
        // action, not its class.
        new NotificationClickReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.sylera.pocketradio.main", started.getAction());
    }
}
