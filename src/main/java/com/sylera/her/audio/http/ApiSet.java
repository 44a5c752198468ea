package com.sylera.her.audio.http;

import com.sylera.her.audio.model.AudioAlbumContentGroupResult;
import com.sylera.her.audio.model.AudioAlbumContentInfoBean;
import com.sylera.her.audio.model.AudioAlbumContentPageResult;
import com.sylera.her.audio.model.AudioAlbumContentResult;
import com.sylera.her.audio.model.AudioAlbumDetailBean;
import com.sylera.her.audio.model.AudioAlbumGroupResult;
import com.sylera.her.audio.model.AudioAlbumGroupTagResult;
import com.sylera.her.audio.model.AudioAlbumGroupTagSearchResult;
import com.sylera.her.audio.model.AudioAlbumListResult;
import com.sylera.her.audio.model.AudioAlbumRecommendResult;
import com.sylera.her.audio.model.AudioAlbumTabResult;
import com.sylera.her.audio.model.AudioButtonInfoBean;
import com.sylera.her.audio.model.AudioHotWordResult;
import com.sylera.her.audio.model.AudioMediaResult;
import com.sylera.her.audio.model.FmCityResult;
import com.sylera.her.audio.model.FmCollectResult;
import com.sylera.her.audio.model.YuntingRadioDetail;
import com.ixrotec.common.http.BaseResult;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * APi列表
 */
public interface ApiSet {


    /**
     * 获取媒体信息按钮列表
     */
    @GET("/cms/albumButton/buttonList")
    Observable<BaseResult<List<AudioButtonInfoBean>>> buttonList();

    /**
     * 获取听单内容列表
     */
    @GET("/cms/music/selfAlbumContentList")
    Observable<BaseResult<AudioAlbumContentResult>> getAlbumContentList(@Query("pId") int pId);

    /**
     * 获取听单内容Page列表
     */
    @GET("/cms/music/albumContentList")
    Observable<BaseResult<AudioAlbumContentPageResult>> getAlbumContentList(@Query("typeId") int typeId, @Query("sourceType") int sourceType, @Query("sourceId") String sourceId,
                                                                            @Query("currentPage") int currentPage);

    /**
     * 获取音乐模板列表
     *
     * @param groupId 专辑组ID
     */
    @GET("/cms/music/musicTemplateList")
    Observable<BaseResult<AudioAlbumListResult>> musicTemplateList(@Query("groupId") int groupId);

    /**
     * 获取分组列表
     */
    @GET("/cms/music/albumGroupList")
    Observable<BaseResult<AudioAlbumGroupResult>> getAlbumGroupList();


    /**
     * 获取分组下列表
     */
    @GET("/cms/music/albumTemplateList")
    Observable<BaseResult<AudioAlbumListResult>> getAlbumInfoList(@Query("groupId") int groupId);

    /**
     * 热搜词
     */
    @GET("/operation/opData/commendWorlds")
    Observable<BaseResult<AudioHotWordResult>> getAudioHotWord();

    /**
     * 获取云听搜索列表
     *
     * @param musicName 搜索关键字
     */
    @GET("/cms/music/musicSearchForApp")
    Observable<BaseResult<AudioAlbumContentResult>> yuntingSearch(@Query("type") int type, @Query("keyword") String musicName, @Query("city") String city, @Query("mhz") String mhz);

    /**
     * 获取云听专辑推荐列表
     */
    @GET("/cms/music/yunTingAlbumRecommend")
    Observable<BaseResult<AudioAlbumRecommendResult>> yunTingAlbumRecommend();

    /**
     * 专辑详情
     */
    @GET("/cms/music/yunTingAlbumDetail")
    Observable<BaseResult<AudioAlbumDetailBean>> getYunTingAlbumDetail(@Query("typeId") int typeId, @Query("sourceType") int sourceType, @Query("albumId") String albumId);

    /**
     * 内容详情
     */
    @GET("/cms/music/contentDetail")
    Observable<BaseResult<AudioAlbumContentInfoBean>> getYunTingContentDetail(@Query("sourceId") String sourceId, @Query("sourceType") int sourceType, @Query("typeId") int typeId);

    /**
     * 听单列表
     */
    @GET("/cms/V10/listenList")
    Observable<BaseResult<AudioMediaResult>> listenList(@Query("pId") String pId);

    /**
     * 根据类型查询专辑
     */
    @GET("/cms/V10/albumListByTypeId")
    Observable<BaseResult<AudioAlbumRecommendResult>> albumListByTypeId(@Query("typeId") int typeId);

    /**
     * 查询专辑tab列表
     */
    @GET("/cms/V10/albumSearchTabList")
    Observable<BaseResult<AudioAlbumTabResult>> albumSearchTabList();


    /**
     * 专辑搜索
     */
    @GET("/cms/music/yunTingAlbumSearch")
    Observable<BaseResult<AudioAlbumGroupTagSearchResult>> yunTingAlbumSearch(@Query("keyword") String keyword, @Query("currentPage") int currentPage, @Query("pageCount") int pageCount);

    /**
     * 按省份获取电台列表
     */
    @GET("/cms/music/radioList")
    Observable<BaseResult<AudioAlbumContentGroupResult>> radioList(@Query("province") String provinceCode);

    /**
     * 获取所有省份城市电台
     */
    @GET("/cms/music/radioProvinceList")
    Observable<BaseResult<FmCityResult>> getRadioProvinceList();

    /**
     * 获取电台详情
     */
    @GET("/cms/music/radioDetails")
    Observable<BaseResult<YuntingRadioDetail>> getYunTingRadioDetail(@Query("radioId") String radioId);

    /**
     * 获取云听电台列表
     */
    @GET("/cms/music/yunTingRadioList")
    Observable<BaseResult<AudioAlbumContentResult>> getYunTingRadioList(@Query("province") String provinceCode);

    /**
     * 收藏云听电台
     */
    @GET("/cms/music/collectRadio")
    Observable<BaseResult<Void>> collectRadio(@Query("sourceId") String sourceId);

    /**
     * 取消收藏云听电台
     */
    @GET("/cms/music/cancelCollectRadio")
    Observable<BaseResult<Void>> cancelCollectRadio(@Query("sourceId") String sourceId);

    /**
     * 收藏电台列表
     */
    @GET("/cms/music/radioCollectList")
    Observable<BaseResult<FmCollectResult>> radioCollectList();

    /**
     * 根据标签查询专辑
     */
    @GET("/cms/music/albumListByTag")
    Observable<BaseResult<AudioAlbumGroupTagSearchResult>> getAlbumListByTag(@Query("outTagId") int outTagId, @Query("typeId") int typeId, @Query("currentPage") int currentPage);

    /**
     * 专辑组下的标签列表
     */
    @GET("/cms/music/albumGroupTagList")
    Observable<BaseResult<AudioAlbumGroupTagResult>> getAlbumGroupTagList(@Query("groupId") String channelId);

    /**
     * 根据标签ID查询专辑
     */
    @GET("/cms/music/albumListByTagId")
    Observable<BaseResult<AudioAlbumGroupTagSearchResult>> albumListByTagId(@Query("tagId") int tagId, @Query("currentPage") int currentPage, @Query("pageCount") int pageCount);


}
