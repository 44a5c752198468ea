/*
 * Fetches audio catalogue data over the network with RxJava and hands it to an AudioContract.View
 * or a callback. Requests run on the io scheduler and deliver on the main thread; a null response
 * or an error becomes a failure result rather than an exception. buttonList serves a cached copy
 * from SharedPreferences before the network answers and refreshes that cache. handleYuntingAlbum
 * pages through an album with recursiveApiCall and, on completion, replaces the shared play list
 * if the collected entries still match the album now playing.
 */
package com.sylera.her.audio.presenter;

import android.text.TextUtils;

import com.sylera.her.audio.controller.AudioEntityConverter;
import com.sylera.her.audio.http.ApiUtil;
import com.sylera.her.audio.model.AudioAlbumContentPageResult;
import com.sylera.her.audio.model.AudioAlbumContentResult;
import com.sylera.her.audio.model.AudioButtonInfoBean;
import com.sylera.her.audio.player.data.model.AudioEntity;
import com.sylera.her.audio.player.data.model.PlayListDataSource;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.reflect.TypeToken;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.http.BaseResult;
import com.ixrotec.common.logger.QLogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AudioPresenter implements AudioContract.Presenter {

    public static final String TAG = "AudioPresenter";

    /**
     * Receiver of every view-bound result; those requests return at once when it is null, while
     * yuntingSearch does not use it.
     */
    private AudioContract.View mView;


    /**
     * 标记专辑内容是否正在拉取
     */
    private AtomicBoolean processing = new AtomicBoolean(false);

    public AudioPresenter(AudioContract.View view) {
        mView = view;
    }




    @Override
    public void listenList(String id) {
        if (mView == null) {
            return;
        }
        // Both the result and the error handler run after observeOn, so view methods are invoked
        // on the main thread.
        ApiUtil.getApiInstance().listenList(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(audioMediaResult -> {
                    if (audioMediaResult != null) {
                        // Only the wrapper is checked, so success is reported even when getD() is
                        // null; the view must handle a true flag with a null payload.
                        mView.onListenListResult(true, audioMediaResult.getD());
                    } else {
                        mView.onListenListResult(false, null);
                    }
                }, e -> mView.onListenListResult(false, null));
    }

    @Override
    public void getAlbumInfoList(int songListId) {
        if (mView == null) {
            return;
        }
        ApiUtil.getApiInstance().getAlbumInfoList(songListId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(audioAlbumListResult -> {
                    if (audioAlbumListResult != null) {
                        mView.musicTemplateListResult(true, audioAlbumListResult.getD());
                    } else {
                        mView.musicTemplateListResult(false, null);
                    }
                }, e -> mView.musicTemplateListResult(false, null));
    }

    @Override
    public void getAlbumContentList(int albumId) {
        if (mView == null) {
            return;
        }
        ApiUtil.getApiInstance().getAlbumContentList(albumId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Stricter than listenList: success needs a payload with a non-empty list, so
                    // an album whose list has zero entries yields (false, null).
                    if (result != null && result.getD() != null && CollectionUtils.isNotEmpty(result.getD().list)) {
                        mView.onAlbumContentListResult(true, result.getD());
                    } else {
                        mView.onAlbumContentListResult(false, null);
                    }
                }, e -> mView.onAlbumContentListResult(false, null));
    }

    /**
     * Reports through the supplied callback instead of the view; without a callback nothing is
     * requested.
     */
    public void yuntingSearch(int type, String keyword, String city, String mhz, CommonCallBack<AudioAlbumContentResult> back) {
        if (back == null) {
            return;
        }
        ApiUtil.getApiInstance().yuntingSearch(type, keyword, city, mhz)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result != null && result.getD() != null) {
                        back.onSuccess(result.getD());
                    } else {
                        // A missing payload is still a success with null, so only a thrown error
                        // reaches onError, always with code -1.
                        back.onSuccess(null);
                    }
                }, e -> back.onError(-1, "没有找到你需要的内容"));
    }

    @Override
    public void getYunTingRadioList(String id) {
        if (mView == null) {
            return;
        }
        ApiUtil.getApiInstance().getYunTingRadioList(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result != null && result.getD() != null && CollectionUtils.isNotEmpty(result.getD().list)) {
                        mView.onYunTingRadioLisResult(true, result.getD(), 0);
                    } else {
                        mView.onYunTingRadioLisResult(false, null, 0);
                    }
                }, e -> mView.onYunTingRadioLisResult(false, null, 0));
    }

    @Override
    public void getAlbumContentList(int displayType, int sourceType, String albumId, int page) {
        if (mView == null) {
            return;
        }
        ApiUtil.getApiInstance().getAlbumContentList(displayType, sourceType, albumId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // This overload has no success flag: the page, possibly null, is passed
                    // straight through, and null also stands for a failed request.
                    if (result != null) {
                        mView.onAlbumContentListResult(result.getD());
                    } else {
                        mView.onAlbumContentListResult(null);
                    }
                }, e -> mView.onAlbumContentListResult(null));
    }

    public static boolean hasButtonListCache() {
        // True once buttonList has stored a list under the audioButtonList key of the audiobutton
        // preferences.
        return !TextUtils.isEmpty(SPUtils.getInstance("audiobutton").getString("audioButtonList"));
    }

    @Override
    public void buttonList() {
        if (mView == null) {
            return;
        }
        //请求网络数据之前 先请求sp 立即更新UI 提升配置获取速度
        List<AudioButtonInfoBean> buttonInfoBeanList = GsonUtils.fromJson(SPUtils.getInstance("audiobutton")
                        .getString("audioButtonList"),
                new TypeToken<ArrayList<AudioButtonInfoBean>>() {
                }.getType());
        // The view is updated from the cache before the network answers, so it may receive
        // buttonListResult twice per request.
        mView.buttonListResult(buttonInfoBeanList);

        ApiUtil.getApiInstance().buttonList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Only a non-empty list overwrites the cache, so an empty answer never erases
                    // previously stored buttons.
                    if (result != null && !CollectionUtils.isEmpty(result.getD())) {
                        // 保存SP
                        SPUtils.getInstance("audiobutton")
                                .put("audioButtonList", GsonUtils.toJson(result.getD()));
                        mView.buttonListResult(result.getD());
                    } else {
                        // An empty or missing answer falls back to the cached list, so the view
                        // gets the same list it already received.
                        List<AudioButtonInfoBean> beanList = GsonUtils.fromJson(SPUtils.getInstance("audiobutton")
                                        .getString("audioButtonList"),
                                new TypeToken<ArrayList<AudioButtonInfoBean>>() {
                                }.getType());
                        mView.buttonListResult(beanList);
                    }
                }, e -> {
                    // Errors are answered from the cache as well, posted to the UI thread.
                    ThreadUtils.runOnUiThread(()->{
                        // 刷新UI
                        List<AudioButtonInfoBean> beanList = GsonUtils.fromJson(SPUtils.getInstance("audiobutton")
                                        .getString("audioButtonList"),
                                new TypeToken<ArrayList<AudioButtonInfoBean>>() {
                                }.getType());
                        mView.buttonListResult(beanList);
                    });
                });
    }

    /**
     * 处理云听消息(获取全部内容数据)
     */
    public void handleYuntingAlbum(AudioEntity audioEntity, CommonCallBack callBack) {
        // The callback gets the requested entity before any page is fetched, so it never waits for
        // the album to load.
        if(callBack!=null){
            callBack.onSuccess(audioEntity);
        }
        // processing stays true while pages are fetched and is reset only in the completion action
        // below.
        processing.set(true);
        QLogUtil.logD(TAG, "getAlbumContentList...start");
        List<AudioEntity> dataList = new ArrayList<>();

        // Paging starts at page 1; audioEntity must be non-null because its fields seed every
        // request and it is the stop marker for the recursion.
        recursiveApiCall(audioEntity, audioEntity.getDisplayType(), audioEntity.getSourceType(), audioEntity.getAlbumId(), 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResult<AudioAlbumContentPageResult>>() {
                               @Override
                               public void call(BaseResult<AudioAlbumContentPageResult> audioAlbumContentResultBaseResult) {
                                   QLogUtil.logD(TAG, "getAlbumContentList...page=" + (audioAlbumContentResultBaseResult != null
                                           && audioAlbumContentResultBaseResult.getD() != null
                                           && audioAlbumContentResultBaseResult.getD().list != null
                                           ? audioAlbumContentResultBaseResult.getD().list.currentPage : null));
                                   // Pages without converted entries, including responses lacking
                                   // a list, are logged but neither collected nor shown.
                                   if (audioAlbumContentResultBaseResult != null
                                           && audioAlbumContentResultBaseResult.getD() != null
                                           && CollectionUtils.isNotEmpty(audioAlbumContentResultBaseResult.getD().audioList)) {
                                       dataList.addAll(audioAlbumContentResultBaseResult.getD().audioList);
                                       if (mView != null) {
                                           mView.onAlbumContentListResult(audioAlbumContentResultBaseResult.getD());
                                       }
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {

                               }
                           },

                        new Action0() {
                            @Override
                            public void call() {
                                QLogUtil.logD(TAG, "getAlbumContentList...finish");
                                // Request failures inside recursiveApiCall end the sequence with
                                // normal completion, so this step still runs after a failed page.
                                processing.set(false);

                                if (StringUtils.isEmpty(audioEntity.getPlayUrl())) {

                                } else {

                                }
                                AudioEntity currentEntity = PlayListDataSource.getInstance().getPlaySong();
                                if (currentEntity == null) {
                                    QLogUtil.logD(TAG, "getAlbumContentList...当前播放专辑id为空，忽略数据整合...");
                                    return;
                                }

                                if (CollectionUtils.isNotEmpty(dataList)) {
                                    // Only the first entry's album id is compared with the song
                                    // playing now; for example, pages collected for album A while
                                    // album B plays are dropped.
                                    if (!TextUtils.equals(dataList.get(0).getAlbumId(), currentEntity.getAlbumId())) {
                                        QLogUtil.logD(TAG, "getAlbumContentList...数据专辑id和当前播放专辑id不一致，忽略数据整合...");
                                        return;
                                    }
                                    // The play list becomes the whole collected list, up to and
                                    // including the page that held audioEntity.
                                    PlayListDataSource.getInstance().setNewData(dataList);
                                }
                            }
                        });
    }

    /**
     * Emits the current page, then the results for page + 1 when fetchNext stays true. Example:
     * audioEntity sits on page 2 of a three-page album; page 1 has no match and is not last, so it
     * is emitted and page 2 requested; page 2 holds the match, so it is emitted alone and page 3
     * is never requested. defer creates each request only when the previous page has decided to
     * continue.
     */
    private Observable<BaseResult<AudioAlbumContentPageResult>> recursiveApiCall(AudioEntity audioEntity, int displayType, int sourceType, String albumId, int page) {
        return Observable.defer(() -> ApiUtil.getApiInstance().getAlbumContentList(displayType, sourceType, albumId, page)
                .subscribeOn(Schedulers.io()))
                .flatMap(result -> {
                    QLogUtil.logD(TAG, "recursiveApiCall..." + page + " | result=true");
                    boolean fetchNext = false;
                    if (result != null && result.getD() != null && result.getD().list != null) {

                        AudioAlbumContentPageResult pageResultWrapper = result.getD();
                        List<AudioEntity> audioEntityList = AudioEntityConverter.getInstance()
                                .convert4PlatformCustom(pageResultWrapper.list.result);
                        pageResultWrapper.audioList = audioEntityList;

                        // Continuing is the default once a page has a list; with no result or no
                        // list, this page is the last emission.
                        fetchNext = true;
                        // With nothing playing, neither stop check applies and paging runs until
                        // the last page or a page without a list.
                        if (CollectionUtils.isNotEmpty(audioEntityList)
                                && PlayListDataSource.getInstance().getPlaySong() != null) {
                            for (AudioEntity entity : audioEntityList) {
                                // This compares the first entry rather than entity, so the first
                                // pass decides for the whole page: a page of another album stops
                                // paging immediately.
                                if (!TextUtils.equals(audioEntityList.get(0).getAlbumId(), PlayListDataSource.getInstance().getPlaySong().getAlbumId())) {
                                    QLogUtil.logD(TAG, "recursiveApiCall..." + page + " | 当前专辑id和正在播放专辑id不一致，跳出递归拉取...");
                                    fetchNext = false;
                                    break;
                                }
                                // Relies on AudioEntity.equals to recognise the entry being
                                // played; once found, later pages are not requested.
                                if (entity.equals(audioEntity)) {
                                    QLogUtil.logD(TAG, "recursiveApiCall..." + page + " | 找到当前播放音频文件，跳出递归拉取...");
                                    fetchNext = false;
                                    break;
                                }
                            }
                        }

                        // lastPage ends the recursion even when the played entry was never found.
                        if (pageResultWrapper.list.lastPage) {
                            fetchNext = false;
                        }
                    }
                    if (fetchNext) {
                        // startWith places this page ahead of the later ones, so pages reach the
                        // subscriber in order.
                        return recursiveApiCall(audioEntity, displayType, sourceType, albumId, page + 1).startWith(Observable.just(result));
                    } else {
                        return Observable.just(result);
                    }
                })
                .onErrorResumeNext(throwable -> {
                    // Each level absorbs its own failure: a failed page ends the sequence there,
                    // earlier pages are kept, and the subscriber sees normal completion.
                    QLogUtil.logD(TAG, "recursiveApiCall..." + page + " | result=false | " + throwable.getMessage());
                    return Observable.empty();
                });
    }

}
