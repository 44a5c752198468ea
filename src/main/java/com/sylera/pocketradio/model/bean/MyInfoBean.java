/*
 * Describes one row of a settings-style list, where vType selects the row layout through
 * getItemType for a multi-type adapter. The two constructors set id, title and vType, and
 * optionally content. Every other field is public and filled in afterwards, for example activity
 * lists, album entrance data, flags and image URLs.
 */
package com.sylera.pocketradio.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixrotec.common.bean.ActivityInfoBean;

import java.io.Serializable;
import java.util.List;

/**
 * 设置页面的配置信息
 */
public class MyInfoBean implements Serializable, MultiItemEntity {

    public static final int VTYPE_CONTENT = 0;// 其他数据类型
    public static final int VTYPE_USERMSG = 2;// 个人信息
    public static final int VTYPE_VIP = 3;// 是不是vip 会员
    public static final int VTYPE_ACTIVITY = 4;// 我的活动

    //是否能隐藏
    public static final int VTYPE_CANHIDE = 5;
    public boolean isShowPhoe = false;

    //展示某些内容的
    public static final int VTYPE_SERVICE = 6;

    //选择收藏的相册
    public static final int VTYPE_ALBUMENTRANCE = 7;

    public static final int VTYPE_COURSE = 8;

    public int vType;
    public int id;
    public String content;
    public String title;
    public int numContent;
    public List<ActivityInfoBean> activitys;
    public AlbumEntranceBean mAlbumEntranceBean;
    /**
     * 是否是营养餐的小机器人(招募吧餐厅推广)
     */
    public int isCateringRobot;

    //0不显示招募吧餐厅属性 1显示招募吧餐厅属性
    public int isShow;

    //招募吧餐厅的管理员
    public String role;
    
    //招募吧餐厅的招募吧老师
    public int isTeacher;

    //数据类型
    @Override
    public int getItemType() {
        // Returns vType unchanged, so the constant passed to a constructor decides which layout
        // the list uses.
        return vType;
    }


    public MyInfoBean(int id, String title, int vtype) {
        this.id = id;
        this.title = title;
        this.vType = vtype;
    }

    public MyInfoBean(int id, String title, String content, int vType) {

        this.id = id;
        this.title = title;
        this.content = content;
        this.vType = vType;

    }

    public String activityUrl;

    //音乐租借封面
    public String coverUrl;

    public String imgUrl;
    
}
