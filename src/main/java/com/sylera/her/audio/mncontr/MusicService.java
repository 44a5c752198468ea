/*
 * Keeps a custom ongoing notification with previous, play/pause, next and close buttons, and
 * mirrors playback state into a MediaSessionCompat. Commands arrive from three sources: button
 * broadcasts caught by MusicReceiver, "notification_control" LiveData values, and media session
 * callbacks. The first two go through UIControl, and all three end in the same methods that drive
 * AudioPlayerController, PlayListDataSource and EventBus. remoteViews, notification and manager
 * are static and shared with getNotification. appCheckPlay starts a one-second Handler loop that
 * posts "progress" on "activity_control" until onDestroy clears it.
 */
package com.sylera.her.audio.mncontr;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Icon;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.lifecycle.LifecycleService;
import androidx.lifecycle.Observer;

import com.sylera.her.audio.R;
import com.sylera.her.audio.controller.AudioPlayerController;
import com.sylera.her.audio.event.ClearTabSelectAnimEvent;
import com.sylera.her.audio.mncontr.livedata.LiveDataBus;
import com.sylera.her.audio.mncontr.receiver.NotificationClickReceiver;
import com.sylera.her.audio.player.data.model.AudioEntity;
import com.sylera.her.audio.player.data.model.PlayListDataSource;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.ixrotec.common.event.AudioEvent;
import com.ixrotec.common.event.MuicServiceEvent;
import com.ixrotec.common.logger.QLogUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 音乐通知
 */
public class MusicService extends LifecycleService implements MediaPlayer.OnCompletionListener {



    private static final String TAG = "MusicService";
    AudioEntity cAudioEntity;
    //渠道id，用于创建渠道用的
    public static String channelId = AppUtils.getAppPackageName();
    public static String channelName = "口袋收音机";
    public static int importance = NotificationManager.IMPORTANCE_HIGH;
    /**
     * remoteViews must exist before initNotification runs, because the built notification captures
     * it as its custom content view; later changes to it appear only when manager.notify is called
     * again.
     */
    private static RemoteViews remoteViews;//通知消息
    private static Notification notification;//通知
    /**
     * Assigned only in createNotificationChannel, which does nothing below API 26. On older
     * devices it stays null, and every update and closeNotification returns early.
     */
    private static NotificationManager manager;//通知管理器
    /**
     * Time of the last isFastClick call; it is static, so all instances share one throttle.
     */
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * The same id is used for every notify and the cancel, so each update replaces the one
     * notification.
     */
    private int NOTIFICATION_ID = 10093;
    private MusicReceiver musicReceiver;
    /**
     * notificationLiveData carries commands into this service; activityLiveData carries commands
     * and "progress" ticks out to the "activity_control" channel.
     */
    private LiveDataBus.BusMutableLiveData<String> notificationLiveData, activityLiveData;

    /**
     * A single builder is shared, so keys written by buildMediaMetadata persist into later builds
     * unless they are overwritten.
     */
    MediaMetadataCompat.Builder mMediaMetadataBuilder;
    MediaSessionCompat mMediaSession;

    @Override
    public IBinder onBind(Intent intent) {
        // LifecycleService needs super.onBind to dispatch its lifecycle events, and the LiveData
        // observer registered in activityObserver depends on those events.
        super.onBind(intent);
        return new MusicBinder();
    }

    public class MusicBinder extends Binder {

        /**
         * Gives a bound client the service instance itself, so it can call public methods such as
         * appCheckPlay and updatePlayState.
         */
        public MusicService getService() {
            return MusicService.this;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }

    /*
     * 接收通知栏按钮发出的广播
     * */
    public class MusicReceiver extends BroadcastReceiver {
        public static final String TAG = "MusicReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            // Written before dispatch, for every broadcast that matches the filter, including
            // "close".
            SPUtils.getInstance().put("isChange",true);
            UIControl(intent.getAction(), TAG);
        }
    }

    /**
     * Unknown actions are ignored. A null action throws NullPointerException in the switch, so
     * posted LiveData values must not be null.
     */
    private void UIControl(String action, String tag) {
        switch (action) {
            case "play":
                pauseOrContinueMusic();
                LogUtils.d(tag, "play or pause");
                break;
            case "prev":
                previousMusic();
                LogUtils.d(tag, "prev");
                break;
            case "next":
                nextMusic();
                LogUtils.d(tag, "next");
                break;
            case "close":
                closeNotification();
                LogUtils.d(tag, "close");
                break;
        }
    }

    /**
     * 初始化通知消息
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // initRemoteViews must run before initNotification, which embeds the static remoteViews;
        // initNotification also creates the channel that sets manager.
        initRemoteViews();
        initNotification(this);
        initMediaSession();
        activityObserver();
        registerMusicReceiver();
        // Assigned after the observer is registered; nextMusic, previousMusic and the progress
        // handler all post through it.
        activityLiveData = LiveDataBus.getInstance().with("activity_control", String.class);

        LogUtils.d(TAG, "onCreate");
    }



    /**
     * Only builds the notification; nothing is shown until manager.notify is called. Tapping the
     * body sends an explicit broadcast to NotificationClickReceiver, while the buttons use the
     * implicit actions set in initRemoteViews.
     */
    public static void initNotification(Context context) {
        createNotificationChannel(context, channelId, channelName, importance);
        Intent notificationIntent = new Intent(context.getApplicationContext(), NotificationClickReceiver.class);
        PendingIntent notificationClickIntent = PendingIntent.getBroadcast(context.getApplicationContext(),
                0,
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        //实例化Notification
        notification = new NotificationCompat.Builder(context, channelId)
                .setContentIntent(notificationClickIntent)     //通知栏消息的点击事件
                .setWhen(System.currentTimeMillis())       //消息时间
                .setSmallIcon(R.mipmap.music_place)                  //小图标
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.music_place))   //大图标
                .setCustomContentView(remoteViews)                //通知栏内容定制
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)                   //锁屏模式
                .setAutoCancel(false)                            //点击后不会自动取消
                .setOnlyAlertOnce(true)      //设置通知只提醒一次
                .setOngoing(true)     //设置为一个正在进行的通知
                .build();
    }

    private void initMediaSession() {
        mMediaSession = new MediaSessionCompat(this, this.getClass().getName());
        mMediaMetadataBuilder = new MediaMetadataCompat.Builder();
        // Placeholder metadata (empty strings, duration 100) gives the session valid metadata
        // before any song is known.
        mMediaMetadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, "")
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, "")
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, "")
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, 100);
        MediaMetadataCompat metadata = mMediaMetadataBuilder.build();
        mMediaSession.setMetadata(metadata);
        mMediaSession.setMetadata(mMediaMetadataBuilder.build());
        // Media-button and system transport commands arrive through MediaPlaybackSessionCallback.
        mMediaSession.setCallback(new MediaPlaybackSessionCallback());
        mMediaSession.setActive(true);
    }

    private void updateMediaSession(AudioEntity music) {
        QLogUtil.logD(TAG,"updateMediaSession");
        if (music == null) {
            return;
        }
        // Playing publishes STATE_PLAYING at position 0 and speed 1, together with the song's
        // metadata. Any other state publishes STATE_PAUSED and clears the metadata.
        if (AudioPlayerController.getInstance().isPlaying()) {
            PlaybackStateCompat.Builder playBackStateBuilder = new PlaybackStateCompat.Builder().setBufferedPosition(0)
                    .setState(PlaybackStateCompat.STATE_PLAYING, 0, 1);
            mMediaSession.setPlaybackState(playBackStateBuilder.build());
            mMediaSession.setMetadata(buildMediaMetadata(music));
        } else {
            PlaybackStateCompat.Builder playBackStateBuilder = new PlaybackStateCompat.Builder().setBufferedPosition(0)
                    .setState(PlaybackStateCompat.STATE_PAUSED, 0, 1);
            mMediaSession.setPlaybackState(playBackStateBuilder.build());
            mMediaSession.setMetadata(null);
        }

    }

    private MediaMetadataCompat buildMediaMetadata(AudioEntity music) {
        if (music != null) {
            // Reuses the shared builder; for every song the icon URI is empty, the duration is 0
            // and the album art is null.
            return mMediaMetadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, music.getName())
                    .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, music.getSinger())
                    .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, music.getAlbumName())
                    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, "")
                    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, 0L)
                    .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, null).build();
        } else {
            return new MediaMetadataCompat.Builder().build();
        }
    }

    /**
     * Builds the static notification lazily, so callers can get it even when the service's
     * onCreate has not run.
     */
    public static Notification getNotification(Context context) {
        if (notification == null) {
            initNotification(context);
        }
        return notification;
    }



    /**
     * 按当前歌曲刷新通知并开始定时更新进度
     */
    public void appCheckPlay() {
        QLogUtil.logD(TAG,"appCheckPlay");
        // Takes the current song from the play list; with no song, neither the notification
        // refresh nor the progress loop starts.
        cAudioEntity = PlayListDataSource.getInstance().getPlaySong();
        if (cAudioEntity != null) {
            updateNotificationShow();
            // Each call queues another progress message, so calling appCheckPlay again while a
            // loop is running adds a second chain of one-second ticks.
            updateProgress();
        }
    }
    private void pauseOrContinueMusic() {
        if (AudioPlayerController.getInstance().isPlaying()) {
            // Pausing is requested only by posting these three EventBus events, whereas resuming
            // calls the controller directly with its current song.
            EventBus.getDefault().post(new AudioEvent(false));
            EventBus.getDefault().post(new ClearTabSelectAnimEvent(-1,"-1"));
            EventBus.getDefault().post(MuicServiceEvent.CLICK_STOP);
        } else {
            AudioPlayerController.getInstance().requestPlay(AudioPlayerController.getInstance().getCurSongInfo(),false);
        }
    }
    public void closeNotification() {
        //关闭通知
        if (manager == null) {
            return;
        }
        // Only removes the notification; the service, the media session and the progress loop keep
        // running.
        manager.cancel(NOTIFICATION_ID);
    }


    public void nextMusic() {
        // Posted before the guards, so the activity receives "next" even when no song is loaded or
        // the song's display type is 6 and no skip happens.
        activityLiveData.postValue("next");
        LogUtils.d(TAG, "下一曲");
        if (PlayListDataSource.getInstance().getPlaySong()==null)return;
        if (PlayListDataSource.getInstance().getPlaySong().getDisplayType()==6)return;
        AudioPlayerController.getInstance().requestNextPlay();
    }

    public void previousMusic() {
        activityLiveData.postValue("prev");
        if (PlayListDataSource.getInstance().getPlaySong()==null)return;
        if (PlayListDataSource.getInstance().getPlaySong().getDisplayType()==6)return;
        AudioPlayerController.getInstance().requestPrePlay();
    }

    private void initRemoteViews() {
        // Each button fires an implicit broadcast whose action is one of the four strings
        // MusicReceiver filters on. All four use request code 0, but their different actions keep
        // the PendingIntents distinct, so FLAG_UPDATE_CURRENT does not merge them.
        remoteViews = new RemoteViews(getPackageName(), R.layout.notification);
        //上一首
        Intent prevIntent = new Intent("prev");
        PendingIntent prevPendingIntent = PendingIntent.getBroadcast(this,
                0,
                prevIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.btn_notification_previous, prevPendingIntent);
        //播放暂停
        Intent playIntent = new Intent("play");
        PendingIntent playPendingIntent = PendingIntent.getBroadcast(this,
                0,
                playIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.btn_notification_play, playPendingIntent);

        //下一首
        Intent nextIntent = new Intent("next");
        PendingIntent nextPendingIntent = PendingIntent.getBroadcast(this,
                0,
                nextIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.btn_notification_next, nextPendingIntent);

        //关闭通知
        Intent closeIntent = new Intent("close");
        PendingIntent closePendingIntent = PendingIntent.getBroadcast(this,
                0,
                closeIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.btn_notification_close, closePendingIntent);

    }

    private void updateNotificationShow() {
        // Refreshes that come less than one second after the previous isFastClick call are dropped
        // entirely, including the media session update at the end.
        if (!isFastClick()) {
            return;
        }
        if (manager == null) {//没有初始化管理器
            return;
        }
        QLogUtil.logD(TAG,"updateNotificationShow");
        if (cAudioEntity == null) {//当前没有音乐
            //清空歌名和歌手后刷新通知
            remoteViews.setTextViewText(R.id.tv_notification_song_name, "");
            remoteViews.setTextViewText(R.id.tv_notification_singer, "");
            manager.notify(NOTIFICATION_ID, notification);
            return;
        }

        //更改通知的中心view
        if (AudioPlayerController.getInstance().isPlaying()) {//播放中显示停止图标
            remoteViews.setImageViewResource(R.id.btn_notification_play, R.drawable.stop_black);
        } else {
            remoteViews.setImageViewResource(R.id.btn_notification_play, R.drawable.play_black);
        }
        try {
            //设置封面图片
            ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Bitmap>() {
                @Override
                public Bitmap doInBackground() throws Throwable {
                    Bitmap bitmap = null;
                    try {
                        if (cAudioEntity != null) {
                            // cAudioEntity is read when the task runs, so if appCheckPlay set a
                            // newer song in the meantime, that song's cover is loaded.
                            bitmap = ImageUtils.getBitMBitmap(MusicService.this.cAudioEntity.getCover());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return bitmap;
                }
                @Override
                public void onSuccess(Bitmap result) {
                    try {
                        Bitmap bitmap=result;
                        if (bitmap==null){
                            // A failed or empty download falls back to the bundled placeholder
                            // image.
                            bitmap=BitmapFactory.decodeResource(getResources(), R.mipmap.music_place);
                        }
                        if (bitmap != null) {
                            // API 26 and above wrap the bitmap as an adaptive icon, API 23 to 25
                            // as a plain Icon, and older versions pass the bitmap itself.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    remoteViews.setImageViewIcon(R.id.iv_album_cover,
                                            Icon.createWithAdaptiveBitmap(bitmap));
                                } else {
                                    remoteViews.setImageViewIcon(R.id.iv_album_cover,
                                            Icon.createWithBitmap(bitmap));
                                }
                            } else {
                                remoteViews.setImageViewBitmap(R.id.iv_album_cover, bitmap);
                            }
                            //更改通知显示
                            manager.notify(NOTIFICATION_ID, notification);
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

        //设置歌名
        String songName = cAudioEntity.getName();
        // A null or empty song name skips both text fields and this notify, leaving the previous
        // song's text in place.
        if (!StringUtils.isEmpty(songName)) {
            remoteViews.setTextViewText(R.id.tv_notification_song_name, songName);
            //设置歌手
            String singer = cAudioEntity.getSinger();
            remoteViews.setTextViewText(R.id.tv_notification_singer, singer);
            //更改通知显示
            manager.notify(NOTIFICATION_ID, notification);
        }
        updateMediaSession(cAudioEntity);
    }

    public static void createNotificationChannel(Context context, String channelId, String channelName, int importance) {
        // Channels exist only on API 26 and above. This one disables lights, vibration and sound
        // so updates stay silent despite IMPORTANCE_HIGH.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            channel.enableLights(false);//如果使用中的设备支持通知灯，则说明此通知通道是否应显示灯
            channel.enableVibration(false);//是否应该为此渠道的通知启动震动
            channel.setVibrationPattern(new long[]{0});//设置震动模式
            channel.setSound(null, null);
            // This is the only place manager is set.
            manager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
        }
    }

    private void registerMusicReceiver() {
        musicReceiver = new MusicReceiver();
        // The four actions match the implicit intents built in initRemoteViews.
        IntentFilter filter = new IntentFilter();
        filter.addAction("play");
        filter.addAction("prev");
        filter.addAction("next");
        filter.addAction("close");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // from Android 14 (target 34) a runtime receiver must say whether it is exported
            registerReceiver(musicReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(musicReceiver, filter);//注册广播
        }
    }

    /**
     * 接收activity控制后的通知
     */
    private void activityObserver() {
        notificationLiveData = LiveDataBus.getInstance().with("notification_control", String.class);
        // With the service as lifecycle owner, values are delivered only while it is started, and
        // the observer is removed on destroy.
        notificationLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String action) {
                UIControl(action, TAG);
            }
        });
    }
    /**
     * 更新通知中的播放状态
     */
    public void updatePlayState() {
        // Unlike updateNotificationShow, this is not throttled by isFastClick and does not touch
        // the song text or cover.
        if (manager == null) {//没有初始化管理器
            return;
        }
        QLogUtil.logD(TAG,"updatePlayState");
        //更改通知的中心view
        if (AudioPlayerController.getInstance().isPlaying()) {
            if (remoteViews != null)
                remoteViews.setImageViewResource(R.id.btn_notification_play, R.drawable.stop_black);
        } else {
            if (remoteViews != null)
                remoteViews.setImageViewResource(R.id.btn_notification_play, R.drawable.play_black);
        }

        //更改通知显示
        if (manager != null) {
            manager.notify(NOTIFICATION_ID, notification);
        }
        // Reads the current song from the play list rather than using cAudioEntity.
        updateMediaSession(PlayListDataSource.getInstance().getPlaySong());
    }

    /**
     * Each message posts "progress" to the activity and queues the next one, giving a tick about
     * every INTERNAL_TIME ms until onDestroy clears the queue; arg1 is never read.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            activityLiveData.postValue("progress");
            updateProgress();
            return true;
        }
    });

    private static final int INTERNAL_TIME = 1000;

    private void updateProgress() {
        Message msg = Message.obtain();
        msg.arg1 = 50;
        mHandler.sendMessageDelayed(msg, INTERNAL_TIME);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing all messages ends the progress loop, which otherwise re-queues itself
        // indefinitely.
        mHandler.removeCallbacksAndMessages(null);
        if (musicReceiver != null) {
            unregisterReceiver(musicReceiver);//注销广播
        }
        if (mMediaSession != null) {
            mMediaSession.release();
        }
    }


    /**
     * Returns true when at least MIN_CLICK_DELAY_TIME ms have passed since the previous call, and
     * records every call whether or not it passes. Example: calls at 0, 500 and 1200 ms after a
     * long gap give true, false and false, since 1200 - 500 = 700.
     */
    public static boolean isFastClick() {
        long currentClickTime = System.currentTimeMillis();//获取系统当前时间
        boolean flag = (currentClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME;
        lastClickTime = currentClickTime;//记录一次点击的时间
        return flag;
    }

    /**
     * Play and pause both call the same toggle, which acts on the controller's current state
     * rather than on the command sent. Fast-forward, rewind, stop and seek are only logged.
     */
    private class MediaPlaybackSessionCallback extends MediaSessionCompat.Callback {
        public String TAG = "MediaPlaybackSessionCallback";

        @Override
        public void onPlay() {
            QLogUtil.logD(TAG,"onPlay");
            pauseOrContinueMusic();
        }

        @Override
        public void onPause() {
            QLogUtil.logD(TAG,"onPause");
            pauseOrContinueMusic();
        }

        @Override
        public void onSkipToNext() {
            QLogUtil.logD(TAG,"onSkipToNext");
            nextMusic();
        }

        @Override
        public void onSkipToPrevious() {
            QLogUtil.logD(TAG,"onSkipToPrevious");
            previousMusic();
        }

        @Override
        public void onFastForward() {
            QLogUtil.logD(TAG,"onFastForward");
        }

        @Override
        public void onRewind() {
            QLogUtil.logD(TAG,"onRewind");
        }

        @Override
        public void onStop() {
            QLogUtil.logD(TAG,"onStop");
        }

        @Override
        public void onSeekTo(long pos) {
            QLogUtil.logD(TAG,"onSeekTo pos="+pos);
        }
    }
}
