/*
 * Coordinates starting and stopping playback. Entry points get a list of audio entities from
 * resume and history lookups, server album queries, a search presenter or the music data source.
 * They load it into PlayListDataSource and ask AudioPlayerController to play its first item, and
 * many of them stop the current playback first. Most paths also post a sticky
 * AudioTypeSelectedEvent for subscribers, then call syncPlayInfo and startPlayTimeCountly.
 * Play-time tracking shares a PlayInfo and an AtomicBoolean across those calls. stopPlay ends
 * tracking, clears both when tracking was active and sends a behavior end report. Network results
 * are handled on the Android main thread.
 */
package com.sylera.her.audio.manager;

import com.sylera.her.audio.controller.AudioEntityConverter;
import com.sylera.her.audio.controller.AudioPlayerController;
import com.sylera.her.audio.event.AudioFmSearchEvent;
import com.sylera.her.audio.event.AudioTypeSelectedEvent;
import com.sylera.her.audio.http.ApiUtil;
import com.sylera.her.audio.model.AudioAlbumContentInfoBean;
import com.sylera.her.audio.model.AudioAlbumContentResult;
import com.sylera.her.audio.model.AudioAlbumInfoBean;
import com.sylera.her.audio.model.PlayInfo;
import com.sylera.her.audio.player.data.model.AudioEntity;
import com.sylera.her.audio.player.data.model.PlayListDataSource;
import com.sylera.her.audio.presenter.AudioPresenter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.Constants;
import com.ixrotec.common.event.AudioStateEvent;
import com.ixrotec.common.logger.QLogUtil;
import com.ixrotec.common.manager.BehaviorManager;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/***
 *播放控制器
 */
public class AudioPlayerManager {
    private AudioPlayerManager() {
    }

    /**
     * The holder class is loaded only on the first getInstance call, so the JVM's class
     * initialization creates the single instance lazily and without extra locking.
     */
    private static class SingletonHolder {
        private static final AudioPlayerManager instance = new AudioPlayerManager();
    }

    public static AudioPlayerManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * @param audioEntity
     * 播放历史记录类型点击
     */
    public void preparePlay4History(AudioEntity audioEntity){
        AudioResumeManager.getInstance().historyPlay(audioEntity, restoredEntity -> {
            // stopPlay must run before syncPlayInfo: stopPlay ends tracking, which nulls playInfo
            // while counting is active, so the reverse order would wipe the PlayInfo just built
            // for the restored entity's display type.
            getInstance().stopPlay();
            EventBus.getDefault().postSticky(new AudioTypeSelectedEvent(restoredEntity.getDisplayType(), restoredEntity.getDisplayName()));
            syncPlayInfo(PlayInfo.buildPlayInfoByType(restoredEntity.getDisplayType()));
            startPlayTimeCountly();
        });
    }
    public void preparePlay4ResumeHistory(AudioEntity audioEntity){
        // Does the same as preparePlay4History but restores through resumeHistoryPlay. The
        // explicit cast fixes the lambda's target type as CommonCallBack of AudioEntity.
        AudioResumeManager.getInstance().resumeHistoryPlay(audioEntity, (CommonCallBack<AudioEntity>) restoredEntity -> {
            getInstance().stopPlay();
            EventBus.getDefault().postSticky(new AudioTypeSelectedEvent(restoredEntity.getDisplayType(), restoredEntity.getDisplayName()));
            syncPlayInfo(PlayInfo.buildPlayInfoByType(restoredEntity.getDisplayType()));
            startPlayTimeCountly();
        });
    }

    /**
     *没有播放列表/ 从外部进入的，重新恢复播放列表，播放
     */
    public void preparePlay4Resume() {
        // Only onSuccess is overridden, so a failed resume leaves the current playback and
        // tracking state untouched.
        AudioResumeManager.getInstance().resumePlay(new CommonCallBack<AudioEntity>() {
            @Override
            public void onSuccess(AudioEntity audioEntity) {
                getInstance().stopPlay();
                EventBus.getDefault().postSticky(new AudioTypeSelectedEvent(audioEntity.getDisplayType(), audioEntity.getDisplayName()));
                syncPlayInfo(PlayInfo.buildPlayInfoByType(audioEntity.getDisplayType()));
                startPlayTimeCountly();
            }
        });
    }
    /**
     * “我的”txt 播放列点击
     *
     * @param audioType 音频类型
     */
    public void typeClickPlayer(int audioType) {
        // With no history for this type, the play list is fetched by a search with empty keyword,
        // city and mhz.
        AudioEntity lastAudioEntity = AudioHistoryManager.getInstance().getLastAudioEntity(audioType);
        if(lastAudioEntity==null){
            getInstance().preparePlay4YuntingSearch(audioType, "", "", ""); //没有历史记录时，调接口设置播放列表
        }else {
            preparePlay4ResumeByEntity(lastAudioEntity);
        }
    }
    public void preparePlay4ResumeByEntity(AudioEntity audioEntity){
        // The callback parameter shadows the method's audioEntity, so the event and PlayInfo use
        // the entity returned by the resume, not the one passed in.
        AudioResumeManager.getInstance().resumePlayByEntity(audioEntity, new CommonCallBack<AudioEntity>() {
            @Override
            public void onSuccess(AudioEntity audioEntity) {
                getInstance().stopPlay();
                EventBus.getDefault().postSticky(new AudioTypeSelectedEvent(audioEntity.getDisplayType(), audioEntity.getDisplayName()));
                syncPlayInfo(PlayInfo.buildPlayInfoByType(audioEntity.getDisplayType()));
                startPlayTimeCountly();
            }
        });
    }

    /**
     * “我的”txt 播放列专辑
     *
     * @param albumInfoBean
     */
    public void preparePlay4ResumeByAlbum(AudioAlbumInfoBean albumInfoBean) {  //此方法是专用于从我的点专辑播放
        // The history key depends on sourceType. Types 1, 2 and 5 use the numeric album id, for
        // example id 12 gives "12". Types 3, 4 and 6 use sourceId as text. Any other type keeps
        // the empty string.
        String currentSrcId = "";
        switch (albumInfoBean.sourceType) {
            case 1:
            case 2:
            case 5:
                currentSrcId = albumInfoBean.id + "";
                break;
            case 3:
            case 4:
            case 6:
                currentSrcId = albumInfoBean.sourceId + "";
                break;
        }
        //当前/上次听的资源
        AudioEntity lastEntity = AudioHistoryManager.getInstance().getLastAudioEntity(albumInfoBean.typeId,
                currentSrcId, albumInfoBean.sourceType);
        QLogUtil.logD("lastEntity","lastEntity"+ lastEntity);
        if (lastEntity == null) {
            // With no history, types 1 and 5 fetch album content by id, type 2 hands the album
            // content text to preparePlay4WChat, and type 6 fetches by type, source type and
            // source id with playTimes 1. Types 3, 4 and others start nothing.
            switch (albumInfoBean.sourceType) {
                case 1:
                case 5:
                    getAlbumContentList(albumInfoBean.id);
                    break;
                case 2:
                    preparePlay4WChat(albumInfoBean.content);
                    break;
                case 6:
                    getAlbumContentList(albumInfoBean.typeId, albumInfoBean.sourceType, albumInfoBean.sourceId, 1);
                    break;
            }
        } else {
            preparePlay4ResumeByEntity(lastEntity);
        }
    }

    // 播放列表由接口返回
    public void getAlbumContentList(int albumType, int srcType, String srcId, int playTimes) {
        // Runs the request on the IO scheduler and delivers on the main thread. Errors and empty
        // results are silently ignored here, unlike the single-argument overload, which shows
        // empty tips.
        ApiUtil.getApiInstance().getAlbumContentList(albumType, srcType, srcId, playTimes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bd -> {
                    // Each level of the response is null-checked before the nested result list is
                    // read, so a partial response plays nothing.
                    if (bd != null && bd.getD() != null && bd.getD().list != null && !CollectionUtils.isEmpty(bd.getD().list.result)) {
                        getInstance().preparePlay4PlatformCustom(bd.getD().list.result);
                    }
                }, throwable -> {
                });
    }

    /**
     * Fetches an album's content by id and chooses how to play it from the first item. A missing
     * or empty list and any request error both fall through to emptyTips with tips shown.
     */
    public void getAlbumContentList(int albumId) {
        ApiUtil.getApiInstance().getAlbumContentList(albumId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bd -> {
                    if (bd != null && bd.getD() != null && CollectionUtils.isNotEmpty(bd.getD().list)) {
                        AudioAlbumContentResult result = bd.getD();
                        AudioAlbumContentInfoBean infoBean = bd.getD().list.get(0);

                        // A response whose first item's typeId differs from
                        // Constants.currentTypeId is dropped without playing or showing tips.
                        if (infoBean.typeId != Constants.currentTypeId) {
                            return;
                        }
                        // The first item's sourceType decides for the whole list: 1, 5 and 6 load
                        // the list as a platform play list, and 2 passes that item's sourceText to
                        // preparePlay4WChat.
                        switch (infoBean.sourceType) {
                            case 1:
                            case 5:
                                getInstance().preparePlay4PlatformCustom(result.list);
                                break;
                            case 2:
                                getInstance().preparePlay4WChat(infoBean.sourceText);
                                break;
                            case 6:
                                getInstance().preparePlay4PlatformCustom(result.list);
                                break;
                        }
                    } else {
                        getInstance().emptyTips();
                    }
                }, throwable -> {
                    getInstance().emptyTips();
                });
    }

    /**
     * 主动调接口返回播放列表
     *
     * @param audioType
     */
    public void preparePlay4YuntingSearch(int audioType, String keyword, String city, String mhz) {
        // The presenter is built with a null argument just for this call, and only onSuccess is
        // handled. A null or empty result reaches emptyTips without showing tips.
        new AudioPresenter(null).yuntingSearch(audioType, keyword, city, mhz, new CommonCallBack<AudioAlbumContentResult>() {
            @Override
            public void onSuccess(AudioAlbumContentResult result) {
                if (result != null&& !CollectionUtils.isEmpty(result.list)) {
                    playResounce(audioType,result);
                }else {
                    emptyTips(false);
                }
            }
        });
    }

    /**
     * Requires result.list to be non-empty, because the type name and the first track both come
     * from index 0. Playback is stopped before the type event and the new play list.
     */
    public void playResounce( int audioType,AudioAlbumContentResult result){
        getInstance().stopPlay();
        EventBus.getDefault().postSticky(new AudioTypeSelectedEvent(audioType, result.list.get(0).typeName));
        // Type 6 does not replace the play list here; it posts the whole search result as a sticky
        // AudioFmSearchEvent for subscribers to handle.
        if (audioType == 6) {
            EventBus.getDefault().postSticky(new AudioFmSearchEvent(result));
        } else {
            PlayListDataSource.getInstance().setNewData(AudioEntityConverter.getInstance().convert4PlatformCustom(result.list));
            AudioPlayerController.getInstance().requestChaekPlay(PlayListDataSource.getInstance().getPlayList().get(0));
        }
        syncPlayInfo(PlayInfo.buildPlayInfoByType(audioType));
        startPlayTimeCountly();
    }

    /**
     * 手机咪咕歌单播放列表，初始默认播放推荐歌曲列表
     */
    public void preparePlay4MiguSongRecommend() {
        MusicDataSource.getInstance().getSongList(new CommonCallBack<List<AudioEntity>>() {
            @Override
            public void onSuccess(List<AudioEntity> audioList) {
                if (CollectionUtils.isEmpty(audioList)) {
                    AudioPlayerManager.getInstance().emptyTips(false);
                    return;
                }
                // Shuffles the received list in place, so the recommended songs start at a random
                // track. The shuffled list itself becomes the play list.
                Collections.shuffle(audioList);
                AudioPlayerManager.getInstance().stopPlay();
                PlayListDataSource.getInstance().setNewData(audioList);
                // Playback is requested before the type event is posted, so subscribers see the
                // new type after the first song has been queued.
                AudioPlayerController.getInstance().requestPlay(PlayListDataSource.getInstance().getPlayList().get(0));

                //刷新、控制栏界面
                EventBus.getDefault().postSticky(new AudioTypeSelectedEvent(MusicDataSource.TYPE_MUSIC));
                syncPlayInfo(PlayInfo.buildPlayInfoByType(MusicDataSource.TYPE_MUSIC));
                startPlayTimeCountly();
            }

            @Override
            public void onError(int code, String msg) {
                AudioPlayerManager.getInstance().emptyTips(false);
            }
        });
    }

    /**
     * 播放平台返回列表/自定义结果列表
     *
     * @param contentInfoBeans
     */
    public void preparePlay4PlatformCustom(List<AudioAlbumContentInfoBean> contentInfoBeans) {
        // Unlike the resume paths, this does not stop playback, post a type event or sync a
        // PlayInfo; it relies on whatever PlayInfo is already set.
        if (CollectionUtils.isEmpty(contentInfoBeans)) {
            getInstance().emptyTips(false);
            return;
        }
        PlayListDataSource.getInstance().setNewData(AudioEntityConverter.getInstance().convert4PlatformCustom(contentInfoBeans));
        AudioPlayerController.getInstance().requestChaekPlay(PlayListDataSource.getInstance().getPlayList().get(0));
        startPlayTimeCountly();
    }

    /**
     * Wraps a single FM item in a one-element list and reuses the platform play-list path. A null
     * item does nothing.
     */
    public void preparePlay4Fm(AudioAlbumContentInfoBean contentInfoBean) {
        if (contentInfoBean == null) {
            return;
        }
        preparePlay4PlatformCustom(CollectionUtils.newArrayList(contentInfoBean));
    }

    /**
     * 咪咕单曲播放列表
     * @param sourceId
     * @param audioType
     *  @param append true 用新列表替换播放列表 false 清空播放列表
     */
    public void preparePlay4MiguSingle(String sourceId,int sourceType,int audioType,String displayName, boolean append) {
        // PlayInfo is set before the list is built so the following startPlayTimeCountly finds it.
        syncPlayInfo(PlayInfo.buildPlayInfoByType(audioType));

        List<AudioEntity> curSongList =
                AudioEntityConverter.getInstance().convert4MiguSongSingle(sourceId);

        // When append is true the converted songs become the new play list. When false the play
        // list is cleared, but the first converted song is still played, so conversion must yield
        // at least one entity.
        if (append) {
            PlayListDataSource.getInstance().setNewData(curSongList);//播放列表
        } else {
            PlayListDataSource.getInstance().clearPlayList();
        }
        AudioPlayerController.getInstance().requestPlay(curSongList.get(0));
        startPlayTimeCountly();
    }

    /**
     * 单个播放 音频实体
     * @param audioEntity
     */
    public void preparePlay4AudioEntity(AudioEntity audioEntity) {
        // The converter's list replaces the play list and its first element is played, so an empty
        // conversion would fail at get(0).
        List<AudioEntity> currentPlaylist =
                AudioEntityConverter.getInstance().convert4AudioEntity(audioEntity);
        PlayListDataSource.getInstance().setNewData(currentPlaylist);//播放列表
        AudioPlayerController.getInstance().requestPlay(currentPlaylist.get(0));
        syncPlayInfo(PlayInfo.buildPlayInfoByType(audioEntity.getDisplayType()));
        startPlayTimeCountly();
    }

    /**
     * 语音播放
     * @param text
     */
    public void preparePlay4WChat(String text) {
    }

    /**
     * 播放信息
     */
    private PlayInfo playInfo;

    /**
     * Marks that a play-time span is open. It is set only when a PlayInfo exists and is cleared
     * together with playInfo in endPlayTimeCountly.
     */
    private AtomicBoolean countlying = new AtomicBoolean(false);

    /**
     * Synchronized on the manager instance, the same lock startPlayTimeCountly takes, so a
     * PlayInfo set here is seen consistently when a span starts.
     */
    public synchronized void syncPlayInfo(PlayInfo info) {
        playInfo = info;
    }

    public synchronized void startPlayTimeCountly() {
        QLogUtil.logD("audio_countly", "startPlayTimeCountly...playinfo=" + playInfo);

        AudioEntity audioEntity = AudioPlayerController.getInstance().getCurSongInfo();
        if (audioEntity != null) {
            QLogUtil.logD("audio_countly", "startPlayTimeCountly...audioEntity=" + audioEntity.toString());
        }

        // Without a PlayInfo no span starts and the flag keeps its previous value.
        if (playInfo == null) {
            return;
        }
        countlying.set(true);
    }

    private void endPlayTimeCountly() {
        QLogUtil.logD("audio_countly", "endPlayTimeCountly... | countlying=" + countlying
                + " | playinfo=" + playInfo);

        AudioEntity audioEntity = AudioPlayerController.getInstance().getCurSongInfo();
        if (audioEntity != null) {
            QLogUtil.logD("audio_countly", "startPlayTimeCountly...audioEntity=" + audioEntity.toString());
        }

        //end countly
        if (playInfo != null && countlying.get()) {
            playInfo = null;
            countlying.set(false);
        }
        BehaviorManager.getInstance().behaviorReport(BehaviorManager.BEHAVIORTYPE_AUDIO, BehaviorManager.REPORTTYPE_END);
    }

    /**
     * Stops the player, posts a non-sticky stop-state event and then closes play-time tracking, in
     * that order.
     */
    public void stopPlay() {
        AudioPlayerController.getInstance().requestStopPlayer();
        EventBus.getDefault().post(new AudioStateEvent(false, AudioPlayerController.STATE_STOP));
        endPlayTimeCountly();
    }

    /**
     * Returns false when the top activity's class is one of the two listed names. With no top
     * activity the name stays empty, so playback is allowed.
     */
    public boolean isCanPlay() {
         List<String> classNameArr = CollectionUtils.newArrayList(
                 "com.ixrotec.tencent.calling.liteav.trtccalling.ui.base.BaseCallActivity",
                 "com.luck.lib.camerax.PictureCameraActivity");

        String topActivityName = "";
        if(ActivityUtils.getTopActivity() != null){
            topActivityName = ActivityUtils.getTopActivity().getClass().getName();
        }
        return !classNameArr.contains(topActivityName);
    }

    /**
     * The no-argument form shows tips. It is used for album-fetch failures, while search and list
     * paths call emptyTips(false).
     */
    public void emptyTips() {
        emptyTips(true);
    }

    public void emptyTips(boolean showTips){
    }
}
