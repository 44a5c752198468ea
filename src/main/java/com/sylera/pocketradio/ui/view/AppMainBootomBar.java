package com.sylera.pocketradio.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleObserver;

import com.sylera.her.audio.util.OnTouchScaleListener;
import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ViewBottombarBinding;
import com.sylera.pocketradio.util.FragmentHelper;
import com.blankj.utilcode.util.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.manager.VipInfoManager;

public class AppMainBootomBar extends FrameLayout implements LifecycleObserver {

    private boolean navLocked = false;//是否锁定导航栏

    private static String TAG = "AppMainBootomBar";
    /**
     * Starts at CALL, the same tag tvUniversity carries, and changes only through syncKey.
     */
    private String currentKey = "CALL";
    ViewBottombarBinding binding;

    public AppMainBootomBar(Context context) {
        super(context);
        initView(context);
    }

    public AppMainBootomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AppMainBootomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private NavigationBarListener navigationBarListener;

    /**
     * Tags set here are the keys that onClick and navigationChangeUI switch on; linCameraBg shares
     * CAMERA with tvAlbum.
     */
    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_bottombar, this, true);
        binding = ViewBottombarBinding.bind(rootView);
        binding.tvUniversity.setTag("CALL");
        binding.tvAlbum.setTag("CAMERA");
        binding.tvService.setTag("SERVICE");
        binding.tvAudio.setTag("CIRCLE");
        binding.tvMy.setTag("MY");
        binding.tvMigu.setTag("MIGU");
        binding.linCameraBg.setTag("CAMERA");
        // The long press fires even while navLocked, since only onClick and navigationChangeUI
        // check the lock.
        binding.linCameraBg.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                String tag = (String) view.getTag();
                navigationLongClickListener(tag);
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        binding.linCameraBg.setOnTouchListener(new OnTouchScaleListener(0.8f){
            @Override
            public boolean onTouchScale(View v, MotionEvent event) {
                return false;
            }
        });
        binding.tvUniversity.setOnClickListener(this::onClick);
        binding.tvAlbum.setOnClickListener(this::onClick);
        binding.tvService.setOnClickListener(this::onClick);
        binding.tvAudio.setOnClickListener(this::onClick);
        binding.tvMy.setOnClickListener(this::onClick);
        binding.tvMigu.setOnClickListener(this::onClick);

        // The camera root forwards to tvAlbum, so it follows the same tag and lock handling as a
        // tap on tvAlbum.
        binding.rlCameraRoot.setOnClickListener(v -> binding.tvAlbum.performClick());
    }

    public void setNavLocked(boolean locked) {
        this.navLocked = locked;
    }

    /**
     * Tab taps end here; while navLocked they are ignored entirely, with no analytics, restyling
     * or listener call.
     */
    public void onClick(View v) {
        if (navLocked)
            return;
        String tag = (String) v.getTag();
        // The page end is reported for FragmentHelper.currentKey before navigationChangeUI runs
        // syncKey with the new tag, so keep this call ahead of it.
        MobclickAgent.onPageEnd(FragmentHelper.currentKey);
        MobclickAgent.onPageStart(tag);
        navigationChangeUI(tag);
        // Taps always pass null as the second argument; only outside callers of
        // navigationChangeListener can supply one.
        navigationChangeListener(tag, null);
    }

    public void navigationChangeListener(String tagName, String tag) {
        if (navigationBarListener != null)
            navigationBarListener.onNavigationBarChange(tagName, tag);
    }

    public void navigationLongClickListener(String tagName) {
        if (navigationBarListener != null)
            navigationBarListener.onNavigationBarLongClick(tagName);
    }

    /**
     * Restyles the bar for one tab key; callers from outside can drive it as well as taps, and
     * navLocked blocks both.
     */
    public void navigationChangeUI(String tagName) {
        if (navLocked)
            return;
        // The camera tag leaves the styling and currentKey as they were, yet onClick still reports
        // it to analytics and the listener.
        if (TextUtils.equals(tagName, "CAMERA")) {
            //跳转相机，不处理
            Log.e(TAG, "navigationChangeUI: 跳转相机，不处理");
            return;
        }
        // Visibility of flMigu must be refreshed before the check below reads it.
        updataMiguView();
        // While the Migu frame replaces the University one, a CALL request is treated as MIGU, and
        // syncKey stores MIGU.
        if (binding.flMigu.getVisibility() == View.VISIBLE && TextUtils.equals(tagName, "CALL")){
            tagName = "MIGU";
        }
        this.syncKey(tagName);
        // Every tab is put back to normal, 18-size and unselected first, so each case below only
        // needs to style its own tab; an unmatched key leaves all tabs plain.
        resetUI();
        switch (tagName) {
            case "MIGU":
                binding.ivMiguBg.setSelected(true);
                binding.tvMigu.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.tvMigu.setTextSize(20);
                binding.tvMigu.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                binding.relBottomBar.setBackgroundColor(Color.parseColor("#FFF6E8"));
                // Colors are ARGB; the leading 0x99 is alpha 153 of 255, about 60% opacity, which
                // dims the tabs that are not chosen.
                binding.tvUniversity.setTextColor(Color.parseColor("#99361605"));
                binding.tvAudio.setTextColor(Color.parseColor("#99361605"));
                binding.tvMy.setTextColor(Color.parseColor("#99361605"));
                binding.tvService.setTextColor(Color.parseColor("#99361605"));
                binding.tvAlbum.setTextColor(Color.parseColor("#99FFF6E8"));

                binding.tvUniversity.setTextColor(Color.parseColor("#FFFFFF"));
                binding.tvMigu.setTextColor(Color.parseColor("#FFFFFF"));
                binding.ivAlbumBg.setSelected(false);
                binding.ivAlbumImg.setSelected(false);
                binding.linCameraBg.setSelected(false);
                binding.ivAlbumImg.setImageResource(R.drawable.icon_camera_mid);
                binding.tvMigu.setSelected(true);
                binding.tvUniversity.setSelected(false);
                binding.tvAudio.setSelected(false);
                binding.tvService.setSelected(false);
                binding.tvMy.setSelected(false);
                break;
            case "CALL":
                binding.ivUniversityBg.setSelected(true);
                binding.tvUniversity.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.tvUniversity.setTextSize(20);
                binding.tvUniversity.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                binding.relBottomBar.setBackgroundColor(Color.parseColor("#FFF6E8"));
                binding.tvAudio.setTextColor(Color.parseColor("#99361605"));
                binding.tvMy.setTextColor(Color.parseColor("#99361605"));
                binding.tvService.setTextColor(Color.parseColor("#99361605"));
                binding.tvAlbum.setTextColor(Color.parseColor("#99FFF6E8"));
                binding.tvUniversity.setTextColor(Color.parseColor("#FFFFFF"));
                binding.tvMigu.setTextColor(Color.parseColor("#FFFFFF"));
                binding.ivAlbumBg.setSelected(false);
                binding.ivAlbumImg.setSelected(false);
                binding.linCameraBg.setSelected(false);
                binding.ivAlbumImg.setImageResource(R.drawable.icon_camera_mid);
                binding.tvUniversity.setSelected(true);
                binding.tvAudio.setSelected(false);
                binding.tvService.setSelected(false);
                binding.tvMy.setSelected(false);
                binding.tvMigu.setSelected(false);
                break;
            case "AUDIO":
                binding.ivAudioBg.setSelected(true);
                binding.tvAudio.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.tvAudio.setTextSize(20);
                binding.tvAudio.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                // Only this case gives the bar a dark background, so the other labels switch to
                // dimmed white here.
                binding.relBottomBar.setBackgroundColor(Color.parseColor("#443426"));
                binding.tvAudio.setTextColor(Color.parseColor("#ffffff"));
                binding.tvMy.setTextColor(Color.parseColor("#99ffffff"));
                binding.tvService.setTextColor(Color.parseColor("#99ffffff"));
                binding.tvUniversity.setTextColor(Color.parseColor("#99ffffff"));
                binding.tvMigu.setTextColor(Color.parseColor("#99ffffff"));
                binding.tvAlbum.setTextColor(Color.parseColor("#99FFF6E8"));
                binding.ivAlbumBg.setSelected(false);
                binding.ivAlbumImg.setSelected(false);
                binding.linCameraBg.setSelected(false);
                binding.ivAlbumImg.setImageResource(R.drawable.icon_camera_mid);
                binding.tvUniversity.setSelected(false);
                binding.tvAudio.setSelected(true);
                binding.tvService.setSelected(false);
                binding.tvMy.setSelected(false);
                binding.tvMigu.setSelected(false);
                break;
            case "CIRCLE":
                binding.ivAlbumBg.setSelected(true);
                binding.tvAlbum.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.tvAlbum.setTextSize(20);
                binding.tvAlbum.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                binding.relBottomBar.setBackgroundColor(Color.parseColor("#FFF6E8"));
                binding.tvAudio.setTextColor(Color.parseColor("#ffffff"));
                binding.tvMy.setTextColor(Color.parseColor("#99361605"));
                binding.tvService.setTextColor(Color.parseColor("#99361605"));
                binding.tvUniversity.setTextColor(Color.parseColor("#99361605"));
                binding.tvMigu.setTextColor(Color.parseColor("#99361605"));
                binding.tvAlbum.setTextColor(Color.parseColor("#99361605"));
                binding.ivAlbumBg.setSelected(false);
                binding.ivAlbumImg.setSelected(false);
                binding.linCameraBg.setSelected(false);
                binding.ivAlbumImg.setImageResource(R.drawable.icon_camera_mid);
                binding.tvUniversity.setSelected(false);
                binding.tvAudio.setSelected(true);
                binding.tvService.setSelected(false);
                binding.tvMy.setSelected(false);
                binding.tvMigu.setSelected(false);
                break;
            case "SERVICE":
                binding.ivServiceBg.setSelected(true);
                binding.tvService.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.tvService.setTextSize(20);
                binding.tvService.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                binding.relBottomBar.setBackgroundColor(Color.parseColor("#FFF6E8"));
                binding.tvAudio.setTextColor(Color.parseColor("#99361605"));
                binding.tvMy.setTextColor(Color.parseColor("#99361605"));
                binding.tvUniversity.setTextColor(Color.parseColor("#99361605"));
                binding.tvMigu.setTextColor(Color.parseColor("#99361605"));
                binding.tvAlbum.setTextColor(Color.parseColor("#99FFF6E8"));

                binding.tvService.setTextColor(Color.parseColor("#FFFFFF"));
                binding.ivAlbumBg.setSelected(false);
                binding.ivAlbumImg.setSelected(false);
                binding.linCameraBg.setSelected(false);
                binding.ivAlbumImg.setImageResource(R.drawable.icon_camera_mid);
                binding.tvUniversity.setSelected(false);
                binding.tvAudio.setSelected(false);
                binding.tvService.setSelected(true);
                binding.tvMy.setSelected(false);
                binding.tvMigu.setSelected(false);
                break;
            case "MY":
                binding.ivMyBg.setSelected(true);
                binding.tvMy.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.tvMy.setTextSize(20);
                binding.tvMy.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                binding.relBottomBar.setBackgroundColor(Color.parseColor("#FFF6E8"));
                binding.tvMy.setTextColor(Color.parseColor("#FFFFFF"));
                binding.tvAudio.setTextColor(Color.parseColor("#99361605"));
                binding.tvService.setTextColor(Color.parseColor("#99361605"));
                binding.tvUniversity.setTextColor(Color.parseColor("#99361605"));
                binding.tvMigu.setTextColor(Color.parseColor("#99361605"));
                binding.tvAlbum.setTextColor(Color.parseColor("#99FFF6E8"));
                binding.ivAlbumBg.setSelected(false);
                binding.ivAlbumImg.setSelected(false);
                binding.linCameraBg.setSelected(false);
                binding.ivAlbumImg.setImageResource(R.drawable.icon_camera_mid);
                binding.tvUniversity.setSelected(false);
                binding.tvAudio.setSelected(false);
                binding.tvService.setSelected(false);
                binding.tvMy.setSelected(true);
                break;
        }
    }

    private void resetUI() {
        binding.ivMiguBg.setSelected(false);
        binding.tvMigu.setSelected(false);
        binding.tvMigu.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.tvMigu.setTextSize(18);
        binding.ivUniversityBg.setSelected(false);
        binding.tvUniversity.setSelected(false);
        binding.tvUniversity.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.tvUniversity.setTextSize(18);
        binding.ivAlbumBg.setSelected(false);
        binding.tvAlbum.setSelected(false);
        binding.tvAlbum.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.tvAlbum.setTextSize(18);
        binding.ivServiceBg.setSelected(false);
        binding.tvService.setSelected(false);
        binding.tvService.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.tvService.setTextSize(18);
        binding.ivAudioBg.setSelected(false);
        binding.tvAudio.setSelected(false);
        binding.tvAudio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.tvAudio.setTextSize(18);
        binding.ivMyBg.setSelected(false);
        binding.tvMy.setSelected(false);
        binding.tvMy.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.tvMy.setTextSize(18);
    }

    public void setNavigationBarListener(NavigationBarListener navigationBarListener) {
        this.navigationBarListener = navigationBarListener;
    }

    public interface NavigationBarListener {

        void onNavigationBarChange(String tagName, String tag);

        void onNavigationBarLongClick(String tagName);
    }

    /**
     * Keeps this bar's key and FragmentHelper's in step; callable without any restyling.
     */
    public void syncKey(String key) {
        this.currentKey = key;
        FragmentHelper.syncKey(key);
    }

    public String getCurrentKey() {
        return currentKey;
    }

    public void setUnreadVisibility(boolean visibility) {
        // INVISIBLE rather than GONE keeps the badge's space, so the layout does not move when it
        // toggles.
        binding.tvUnread.setVisibility(visibility ? VISIBLE : INVISIBLE);
    }

    public void setUnreadContactsVisibility(boolean visibility) {
        binding.tvCallUnread.setVisibility(visibility ? VISIBLE : INVISIBLE);
    }

    public void setMyUnreadVisibility(boolean visibility) {
        binding.tvMyUnread.setVisibility(visibility ? VISIBLE : INVISIBLE);
    }

    public void checkXuMon(){
        // Only a user whose mobile field equals this exact string has flAudio hidden; nothing in
        // this class shows it again.
        if (StringUtils.equals(UserManager.getInstance().getUserInfo().mobile,"10000000000")) {
            binding.flAudio.setVisibility(GONE);
        }
    }

    /**
     * Shows exactly one of the Migu and University frames, depending on the VIP check.
     */
    private void updataMiguView(){
        if (VipInfoManager.getInstance().checkIsMigu(VipInfoManager.getInstance().getVipInfo())){
            binding.flMigu.setVisibility(VISIBLE);
            binding.flUniversity.setVisibility(GONE);
        }else {
            binding.flMigu.setVisibility(GONE);
            binding.flUniversity.setVisibility(VISIBLE);
        }
    }
}
