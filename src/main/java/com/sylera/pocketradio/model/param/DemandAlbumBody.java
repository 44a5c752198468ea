package com.sylera.pocketradio.model.param;

/**
 * sourceType and typeId use the numeric codes noted beside each field.
 */
public class DemandAlbumBody {
    public int sourceType; // 来源 1:喜马拉雅云听 8:本地数据源提供
    public int typeId; // 专辑类型 1:专辑
    public String title; // 专辑名称
    public long toId; // 专辑id
    public String sourceId; // 第三方专辑id
    public String imgUrl; // 专辑图片
    public long demandTime; // 需求时间，时间戳
}
