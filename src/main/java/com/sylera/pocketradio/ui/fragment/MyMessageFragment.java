/*
 * Shows the signed-in user's profile and edits it in place: name, gender, birthday, blood type,
 * real-name status, avatar, and a swipeable list of anniversaries kept as JSON in the user record.
 * Most edits follow one path. The shared userInfo copy is changed, saved through updateUserInfo
 * (UserManager plus an EventBus MSGUPDATE post), and then every profile field is sent to the
 * presenter's updateUserMsg. A true result in updateUserMsgResult redraws the screen through
 * updateView. A separate image path starts at toGallery, which opens a one-image picker with crop,
 * compress and sandbox engines; its result goes through updateHeaderBg, upload and
 * uploadFilesEntity, whose onAllSuccess stores the uploaded URL as the avatar. View access depends
 * on the binding set in onViewCreated, and the picker and crop setup depend on the selectorStyle
 * and imageEngine built in initData.
 */
package com.sylera.pocketradio.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.FragmentMymessageBinding;
import com.sylera.pocketradio.manage.LoginHelper;
import com.sylera.pocketradio.manage.ToCameraCustomDataManager;
import com.sylera.pocketradio.model.bean.Anniversary;
import com.sylera.pocketradio.presenter.MainContract;
import com.sylera.pocketradio.presenter.MainPresenter;
import com.sylera.pocketradio.ui.activity.EditMemorialDayActivity;
import com.sylera.pocketradio.ui.activity.SelectAvatarActivity;
import com.sylera.pocketradio.ui.adapter.EditDeviceDataMemorialDayAdapter;
import com.sylera.pocketradio.ui.dialog.InputTextDialog;
import com.sylera.pocketradio.ui.dialog.NameAndIdCardDialog;
import com.sylera.pocketradio.ui.dialog.ProfileSelectorDialogFragment;
import com.sylera.pocketradio.ui.view.slides.WeSwipe;
import com.sylera.pocketradio.util.PictureSelectorUtilsKt;
import com.sylera.pocketradio.util.Utils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.lib.camerax.CameraImageEngine;
import com.luck.lib.camerax.SimpleCameraX;
import com.luck.lib.camerax.listener.OnSimpleXPermissionDeniedListener;
import com.luck.lib.camerax.listener.OnSimpleXPermissionDescriptionListener;
import com.luck.lib.camerax.permissions.SimpleXPermissionUtil;
import com.luck.picture.lib.basic.FragmentInjectManager;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.dialog.RemindDialog;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.engine.VideoPlayerEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnBitmapWatermarkEventListener;
import com.luck.picture.lib.interfaces.OnCameraInterceptListener;
import com.luck.picture.lib.interfaces.OnCustomLoadingListener;
import com.luck.picture.lib.interfaces.OnInjectLayoutResourceListener;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnMediaEditInterceptListener;
import com.luck.picture.lib.interfaces.OnPermissionDeniedListener;
import com.luck.picture.lib.interfaces.OnPermissionDescriptionListener;
import com.luck.picture.lib.interfaces.OnPreviewInterceptListener;
import com.luck.picture.lib.interfaces.OnQueryFilterListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.interfaces.OnSelectLimitTipsListener;
import com.luck.picture.lib.interfaces.OnVideoThumbnailEventListener;
import com.luck.picture.lib.permissions.PermissionConfig;
import com.luck.picture.lib.permissions.PermissionUtil;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.utils.DateUtils;
import com.luck.picture.lib.utils.DensityUtil;
import com.luck.picture.lib.utils.PictureFileUtils;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.luck.picture.lib.utils.StyleUtils;
import com.luck.picture.lib.widget.MediumBoldTextView;
import com.luck.pictureselector.CustomPreviewFragment;
import com.luck.pictureselector.GlideEngine;
import com.luck.pictureselector.ImageLoaderUtils;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.TransferState;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.Constants;
import com.ixrotec.common.bean.ImageParam;
import com.ixrotec.common.bean.UserInfo;
import com.ixrotec.common.cos.MediaStoreData;
import com.ixrotec.common.cos.UploadManager;
import com.ixrotec.common.event.UserInfoUpdateEvent;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.manager.ActivityManager;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.mvp.BaseFragment;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.util.DialogUtils;
import com.ixrotec.common.util.GlideUtils;
import com.ixrotec.common.widget.dialog.BottomSelectDialog;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;
import com.yanzhenjie.permission.AndPermission;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.OnRenameListener;

/**
 * <p>
 * 我的主页
 *
 */
public class MyMessageFragment extends BaseFragment<MainContract.Presenter> implements MainContract.View {

    /**
     * Log tag for the picker's cancel message in MeOnResultCallbackListener and for the fallback
     * branch of forSelectResult.
     */
    private static final String TAG = "PictureSelectorTag";
    /**
     * Assigned in onViewCreated from the inflated root. Every view read or write below goes
     * through it, so initView, updateView and the dialog callbacks all need onViewCreated to have
     * run first.
     */
    private FragmentMymessageBinding binding;
    /**
     * The tag that addPermissionDescription puts on its explanation view and that
     * removePermissionDescription looks up. Both static helpers must use this same value, or the
     * banner added on request would never be found and removed on dismiss.
     */
    private static final String TAG_EXPLAIN_VIEW = "TAG_EXPLAIN_VIEW";
    /**
     * Captured in initData. updateHeaderBg uses it to load the chosen image into the avatar view
     * before the upload finishes.
     */
    Context mContext;

    /**
     * The working copy of the user record. Dialog callbacks change its fields in place, and
     * updateUserInfo writes it back. updateView, uploadFilesEntity and the real-name success
     * callback reload it from UserManager. showInputMsgDialog reloads it only when it is null.
     */
    UserInfo userInfo;

    /**
     * Replaced with a new dialog on each showInputMsgDialog call, so it only ever refers to the
     * most recent name or blood-type dialog.
     */
    private InputTextDialog inputTextDialog;

    /**
     * Created in initView. updateView checks it for null before handing it a list.
     */
    private EditDeviceDataMemorialDayAdapter memorialDayAdapter;//纪念日adapter

    /**
     * Parsed from userInfo.anniversaryDay by updateView and by the adapter's delete callback. It
     * is reassigned only when that JSON string is non-empty; otherwise it keeps whatever list it
     * last held.
     */
    private List<Anniversary> anniversaries =new ArrayList<>();

    private boolean noLogout=false;

    private String emptyStr = "";

    /**
     * 视频播放
     */
    private VideoPlayerEngine videoPlayerEngine;
    /**
     * 样式风格
     */
    private PictureSelectorStyle selectorStyle;
    /**
     * 图片加载引擎
     */
    private ImageEngine imageEngine;

    /**
     * Attaches an empty argument Bundle. onViewCreated then finds arguments but no noLogout entry,
     * and Boolean.TRUE.equals(null) leaves that flag false.
     */
    public static MyMessageFragment newInstance() {
        MyMessageFragment fragment = new MyMessageFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns a new MainPresenter, typed as MainContract.Presenter to match BaseFragment's type
     * parameter. The getPresenter().updateUserMsg calls below are made on this presenter type.
     */
    @Override
    public MainContract.Presenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must happen before the listeners below and before any method that touches
        // binding.
        binding = FragmentMymessageBinding.bind(view);
        // Every clickable row and label is sent to the single onClick method, which dispatches on
        // the view id. A new clickable view needs both a line here and a branch there.
        binding.tvLeft.setOnClickListener(this::onClick);
        binding.relEditName.setOnClickListener(this::onClick);
        binding.tvUserName.setOnClickListener(this::onClick);
        binding.relBir.setOnClickListener(this::onClick);
        binding.relGener.setOnClickListener(this::onClick);
        binding.relXx.setOnClickListener(this::onClick);
        binding.tvCreateJn.setOnClickListener(this::onClick);
        binding.ivEditAvatar.setOnClickListener(this::onClick);
        binding.ivAvatar.setOnClickListener(this::onClick);
        binding.loginOutRl.setOnClickListener(this::onClick);
        binding.relSmrz.setOnClickListener(this::onClick);

        if (getArguments() != null) {
            // getSerializable returns null when the key is absent and may return a non-Boolean.
            // Boolean.TRUE.equals maps both cases to false, so only a stored Boolean true sets the
            // flag.
            noLogout = Boolean.TRUE.equals(getArguments().getSerializable("noLogout"));
        }

    }

    @Override
    public void initView() {
        // The anniversary list is built in code rather than declared in the layout. It is then
        // added to the memorialDayLy container, so that container must exist in
        // fragment_mymessage. getActivity() must be non-null at this point.
        RecyclerView recyclerView=new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        memorialDayAdapter = new EditDeviceDataMemorialDayAdapter();
        memorialDayAdapter.setItemClickListner(new EditDeviceDataMemorialDayAdapter.ItemClickListner() {
            @Override
            public void click(int position) {
                // Passes the row index as the anniversary to edit. The create button passes -1 to
                // the same launcher instead.
                EditMemorialDayActivity.launch(getActivity(), position);
            }

            @Override
            public void delete(int position) {
                // The JSON is re-read from UserManager at the moment of deletion, so position
                // indexes the stored list rather than a possibly older adapter copy. position must
                // be a valid index into that stored list.
                String anniversaryDay = UserManager.getInstance().getUserInfo().anniversaryDay;
                if (!TextUtils.isEmpty(anniversaryDay)) {
                    anniversaries = GsonUtils.fromJson(anniversaryDay, new TypeToken<ArrayList<Anniversary>>() {}.getType());
                }
                if (!CollectionUtils.isEmpty(anniversaries)){
                    // Example: stored JSON holds three entries and the user swipes away row 1. The
                    // middle entry is removed, the two remaining entries are serialised back into
                    // userInfo.anniversaryDay, saved locally, and sent with all other fields to
                    // the presenter.
                    anniversaries.remove(position);
                    userInfo.anniversaryDay = GsonUtils.toJson(anniversaries);
                    updateUserInfo();
                    getPresenter().updateUserMsg(userInfo.name, userInfo.avatar, userInfo.gender, userInfo.birthday, userInfo.bloodType, userInfo.anniversaryDay);
                }
                // Runs even when the stored list was empty and nothing was removed. The list
                // therefore always redraws from the current stored data after a swipe delete.
                updateView();
            }
        });
        // The swipe helper is attached to this RecyclerView and also handed to the adapter through
        // setWeSwipe, so the rows and the list share the same instance.
        WeSwipe swipe = WeSwipe.attach(recyclerView).setType(2);
        memorialDayAdapter.setWeSwipe(swipe);
        recyclerView.setAdapter(memorialDayAdapter);
        binding.memorialDayLy.addView(recyclerView);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ToCameraCustomDataManager.getInstance().setFromData(ToCameraCustomDataManager.FROMTYPE_NONE);
        // initStyle reads colours through getActivity(), so the fragment must be attached when
        // this runs.
        mContext=getContext();
        userInfo= UserManager.getInstance().getUserInfo();
        selectorStyle = new PictureSelectorStyle();
        imageEngine = GlideEngine.createGlideEngine();
        initStyle();
    }

    @Override
    public void initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBarMarginTop(R.id.relTitle)
                .init();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateView();
    }

    /**
     * Rebuilds every profile label from UserManager's current record. Nothing is drawn when that
     * record is null. Each field shows the placeholder text for "not filled" when it is empty.
     */
    private void updateView() {
        userInfo=UserManager.getInstance().getUserInfo();
        if (userInfo!=null){
            GlideUtils.setImage(getActivity(),binding.ivAvatar,userInfo.avatar,R.drawable.transparent);
            binding.tvUserName.setText(""+userInfo.name);
            binding.tvNickName.setText(""+userInfo.name);
            // Verification status depends on whether idCard is filled. The label itself shows
            // realName after passing it through Utils.maskName.
            if (!TextUtils.isEmpty(userInfo.idCard)){
                binding.smrzTv.setText("已认证("+ Utils.maskName(userInfo.realName)+")");
            }else{
                binding.smrzTv.setText("未认证");
            }
            // A null gender shows "not filled", 1 shows male, and any other integer shows female.
            if (userInfo.gender==null){
                binding.tvSex.setText("未填写");
            }else{
                binding.tvSex.setText(userInfo.gender ==1?"男":"女");
            }
            // birthday must be epoch milliseconds written as digits, because Long.parseLong throws
            // NumberFormatException on any other non-empty text. The pattern begins with a space,
            // which ends up in the label.
            binding.tvBir.setText(StringUtils.isEmpty(userInfo.birthday)?"未填写":""+ TimeUtils.millis2String(Long.parseLong(userInfo.birthday), " yyyy年MM月dd日"));
            binding.tvXx.setText(StringUtils.isEmpty(userInfo.bloodType)?"未填写":""+userInfo.bloodType);
            //如果纪念日为空就隐藏，否则显示
            String anniversaryDay = UserManager.getInstance().getUserInfo().anniversaryDay;
            if (!TextUtils.isEmpty(anniversaryDay)) {
                anniversaries = GsonUtils.fromJson(anniversaryDay, new TypeToken<ArrayList<Anniversary>>() {}.getType());
            }
            // The anniversary section is shown only when the parsed list has entries. When it is
            // empty, the section is hidden and the adapter is given null rather than an empty
            // list.
            if (!CollectionUtils.isEmpty(anniversaries)) {
                binding.rcyShowView.setVisibility(View.VISIBLE);
                if (memorialDayAdapter!=null){
                    memorialDayAdapter.setList(anniversaries);
                    memorialDayAdapter.notifyDataSetChanged();
                }
            } else {
                binding.rcyShowView.setVisibility(View.GONE);
                if (memorialDayAdapter!=null){
                    memorialDayAdapter.setList(null);
                    memorialDayAdapter.notifyDataSetChanged();
                }
            }

            // The user code row is hidden when the code is empty. Formatting "%s%s" with an empty
            // first argument yields the code unchanged; for example, "A1" becomes "A1".
            binding.tvUserCode.setVisibility(StringUtils.isEmpty(userInfo.userCode) ? View.GONE : View.VISIBLE);
            binding.tvUserCode.setText(StringUtils.isEmpty(userInfo.userCode) ? "": String.format("%s%s", "", userInfo.userCode));
        }
    }


    /**
     * Dispatches a click by view id. Nothing happens when CommonUtils.checkClick() returns false.
     * The profile-field branches open a selector and, on a pick, save locally and send all fields
     * to the presenter.
     */
    @SuppressWarnings("all")
    public void onClick(View view) {

        if (!CommonUtils.checkClick())return;
        int id=view.getId();
        if (id==R.id.tvLeft){
            // The back label closes the whole host activity rather than popping this fragment.
            getActivity().finish();
        }else if(id==R.id.relEditName||id==R.id.tvUserName){
            // Update type 1 tells showInputMsgDialog to treat the confirmed text as the display
            // name.
            showInputMsgDialog(userInfo.name,1);
        }else if(id==R.id.relXx){
            // For blood type, the selected entity's text is the stored value. userInfo is changed
            // and saved locally first, then the label is set, and then the server update is sent
            // using that same text.
            ProfileSelectorDialogFragment.newInstance().setType(ProfileSelectorDialogFragment.TYPE_BLOOD_TYPE).setOnItemSelectedListener((position, entity) -> {
                userInfo.bloodType=entity.getText();
                updateUserInfo();
                binding.tvXx.setText(entity.getText());
                getPresenter().updateUserMsg(userInfo.name, userInfo.avatar, userInfo.gender, userInfo.birthday, entity.getText(), userInfo.anniversaryDay);

            }).show(getChildFragmentManager());
        }else if(id==R.id.relGener){
            // For gender, entity.getValue() must be an Integer, because it is cast twice here. The
            // server call is sent before userInfo.gender is updated, but both use the same value.
            ProfileSelectorDialogFragment.newInstance().setType(ProfileSelectorDialogFragment.TYPE_GENDER).setOnItemSelectedListener((position, entity) -> {

                binding.tvSex.setText(entity.getText());
                getPresenter().updateUserMsg(userInfo.name, userInfo.avatar, (Integer) entity.getValue(), userInfo.birthday, userInfo.bloodType, userInfo.anniversaryDay);
                userInfo.gender = (Integer) entity.getValue();
                updateUserInfo();

            }).show(getChildFragmentManager());
        }else if(id==R.id.relBir){
            // For birthday, the selected value is turned into a string with + "". The label then
            // parses it back with Long.parseLong, so this selector must return a numeric
            // millisecond value.
            ProfileSelectorDialogFragment.newInstance().setType(ProfileSelectorDialogFragment.TYPE_BIRTHDAY).setOnItemSelectedListener((position, entity) -> {

                getPresenter().updateUserMsg(userInfo.name, userInfo.avatar, userInfo.gender, entity.getValue() + "", userInfo.bloodType, userInfo.anniversaryDay);

                userInfo.birthday = entity.getValue()+"";
                updateUserInfo();
                binding.tvBir.setText(StringUtils.isEmpty(userInfo.birthday)?"未填写":""+ TimeUtils.millis2String(Long.parseLong(userInfo.birthday), " yyyy年MM月dd日"));

            }).show(getChildFragmentManager());
        }else if(id==R.id.tvCreateJn){
            //创建纪念日
            EditMemorialDayActivity.launch(getActivity(), -1);
        }else if (id==R.id.ivEditAvatar||id==R.id.ivAvatar){
            // The storage permission request is nested inside the camera success callback, so it
            // is asked for only after the camera permission is granted. SelectAvatarActivity opens
            // only when both are granted; a refusal at either step shows the settings prompt.
            CommonUtils.checkPermission(Constants.PREMISSIONS_CAMERA_NEW, "相机权限使用说明", "用于录制视频、录制声音、视频通话场景", new CommonCallBack() {
                @Override
                public void onSuccess(Object obj) {
                    CommonUtils.checkPermission(Constants.getWRPermissionsArr(), "存储和读写权限使用说明", "用于录制视频、上传照片/视频等场景", new CommonCallBack() {
                        @Override
                        public void onSuccess(Object obj) {
                            SelectAvatarActivity.actionStart(getActivity());
                        }

                        @Override
                        public void onError(int code, String msg) {
                            toSettingPer();
                        }
                    });
                }

                @Override
                public void onError(int code, String msg) {
                    toSettingPer();
                }
            });
        }else if (id==R.id.login_out_rl){
            // Only the OK button triggers logout. The dialog has no cancel handler, so cancelling
            // just closes it.
            DialogUtils.generalDialogCommon(getActivity(), "退出后不会删除任何历史数据，下次登录依然可以使用本账号.", "", "确定", "取消", new DialogUtils.OnCancleOrOkClickListener() {
                @Override
                public void onOkClick(String msg) {
                    LoginHelper.getInstance().pageClickLogout();
                }
            });
        }else if(id==R.id.relSmrz){
            // An already-verified user gets an information dialog and an early return, so
            // NameAndIdCardDialog is never shown twice for the same account.
            if (userInfo!=null&&!TextUtils.isEmpty(userInfo.idCard)){
                DialogUtils.generalDialogCommonStyle(view.getContext(), "您已进行过实名认证，如需更换实\n" +
                        "名请联系 400-000-0000", "提示",
                        "知道了", "", "", false, true, null
                );
                    return;
            }
            NameAndIdCardDialog.showDialog(getActivity(), new NameAndIdCardDialog.OnDialogEventListener() {
                @Override
                public void onSuccess() {
                    // After verification succeeds, the record is reloaded from UserManager. Only
                    // the verification, gender and birthday labels are redrawn, not the full
                    // updateView set.
                    userInfo=UserManager.getInstance().getUserInfo();
                    if (!TextUtils.isEmpty(userInfo.idCard)){
                        binding.smrzTv.setText("已认证("+Utils.maskName(userInfo.realName)+")");
                    }else{
                        binding.smrzTv.setText("未认证");
                    }
                    if (userInfo.gender==null){
                        binding.tvSex.setText("未填写");
                    }else{
                        binding.tvSex.setText(userInfo.gender ==1?"男":"女");
                    }
                    binding.tvBir.setText(StringUtils.isEmpty(userInfo.birthday)?"未填写":""+ TimeUtils.millis2String(Long.parseLong(userInfo.birthday), " yyyy年MM月dd日"));
                }

                @Override
                public void onCancle() {

                }
            });
        }
    }

    /**
     * Shown when either avatar permission is refused. The positive button opens the system
     * app-settings page through AndPermission on ActivityManager's forward activity, using
     * REQ_SYSTEM_SETTING.
     */
    private void toSettingPer() {
        new AlertDialog.Builder(getActivity()).setMessage(getString(R.string.live_premission_title1))
                .setNegativeButton(getString(R.string.live_premission_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(getString(R.string.live_premission_setting), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AndPermission.with(ActivityManager.getInstance().getForwardActivity()).runtime().setting().start(REQ_SYSTEM_SETTING);
                    }
                }).show();
    }

    /**
     * Request code passed by toSettingPer when it opens the system settings page.
     */
    private final int REQ_SYSTEM_SETTING = 0;


    /**
     * Opens a text dialog pre-filled with message. Update type 1 writes the text to name and also
     * updates the nickname label; type 2 writes it to bloodType. Any other type saves nothing.
     */
    private void showInputMsgDialog(final String message, final int updateType) {
        inputTextDialog = new InputTextDialog(getActivity(), 1);

        inputTextDialog.setEditContent(message);
        inputTextDialog.setSendMessageListener(new InputTextDialog.SendMessageListener() {
            @Override
            public void onMessageConfirm(final String content) {
                // An empty entry produces a toast and an early return, so a blank value never
                // reaches userInfo or the server.
                if (StringUtils.isEmpty(content)) {
                    ToastUtils.showShortToast("请输入名称");
                    return;
                }
                if (userInfo==null)userInfo=UserManager.getInstance().getUserInfo();
                if (updateType == 1) {
                    // The order is local save, then labels, then server. Other screens listening
                    // for MSGUPDATE see the new name before the server has replied.
                    userInfo.name = content;
                    updateUserInfo();
                    binding.tvUserName.setText(content);
                    binding.tvNickName.setText(content);
                    getPresenter().updateUserMsg(content, userInfo.avatar, userInfo.gender, userInfo.birthday, userInfo.bloodType, userInfo.anniversaryDay);

                } else if (updateType == 2) {
                    userInfo.bloodType = content;
                    updateUserInfo();
                    binding.tvXx.setText(content);
                    getPresenter().updateUserMsg(userInfo.name, userInfo.avatar, userInfo.gender, userInfo.birthday, content, userInfo.anniversaryDay);

                }

            }

            @Override
            public void onCancle() {
            }
        });
        inputTextDialog.show();
    }

    /**
     * Writes the working copy into UserManager and posts MSGUPDATE on the default EventBus. Each
     * profile edit calls this before or after its updateUserMsg call, so the local record and
     * listeners never wait for the server.
     */
    private void updateUserInfo() {
        UserManager.getInstance().setUserInfo(userInfo);
        EventBus.getDefault().post(UserInfoUpdateEvent.MSGUPDATE);
    }


    @Override
    public void updateUserMsgResult(boolean result) {
        if (result) {
            EventBus.getDefault().post(UserInfoUpdateEvent.MSGUPDATE);
            updateView();
        }
    }

    /**
     * 打开摄像头
     */
    private void captureImage() {
        final ArrayList<String> valueList = new ArrayList<>();
        valueList.add("拍照");
        valueList.add("从手机相册选择");
        final BottomSelectDialog sexDialog = new BottomSelectDialog(getActivity(), valueList);
        sexDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                sexDialog.dismiss();
                if (position == 1) {//选择相册
                    String[] permissions;
                    if (Build.VERSION.SDK_INT > 30) {
                        permissions = Constants.PREMISSIONS_ALBUM12;
                    } else {
                        permissions = Constants.PREMISSIONS_ALBUM;
                    }
                    if (!PermissionUtils.isGranted(permissions)) {
                        AndPermission.with(MyMessageFragment.this).runtime().permission(permissions)
                                .onGranted(granted -> ThreadUtils.getMainHandler().postDelayed(() -> toGallery(), 200L))
                                .onDenied(denied -> new AlertDialog.Builder(getActivity())
                                        .setMessage(getString(R.string.live_premission_title4))
                                        .setNegativeButton(getString(R.string.live_premission_cancel), (dialog, which) -> dialog.dismiss())
                                        .setPositiveButton(getString(R.string.live_premission_setting), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                AndPermission.with(ActivityManager.getInstance().getForwardActivity()).runtime().setting().start(0);
                                            }
                                        }).show())
                                .start();
                    } else {
                        toGallery();
                    }
                }
            }
        });
        sexDialog.show();
    }

    private OnResultCallbackListener resultCallback = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            ThreadUtils.getMainHandler().post(() -> {
                PictureSelectorUtilsKt.logLocalMedia(result);
                if (result != null && result.size() > 0) {
                    photoPath = result.get(0).getCompressPath();
                    updateHeaderBg();
                }
            });
        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * Set by MeOnResultCallbackListener to the compressed path of the first picked image, and read
     * by updateHeaderBg to preview, measure and upload it.
     */
    private String photoPath;

    /**
     * 设置头像
     */
    private void updateHeaderBg() {

        // Skips all work once the host activity is gone or closing. This keeps the loading dialog
        // and the Glide load off a dead activity.
        if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) return;
        LogUtils.d("图片地址：" + photoPath);
        // The loading dialog opened here is closed either by sendFeedsError, on an empty list or a
        // failed upload, or by onAllSuccess once a URL is stored.
        showLoading("更新中...");
        GlideUtils.setImage(mContext, binding.ivAvatar, photoPath, R.drawable.transparent);
        //将图片上传至cos
        List<ImageParam> files = new ArrayList<>();
        // ImageUtils.getSize gives {width, height}. For example, 1080 and 1920 build the size
        // string "1080*1920", which is sent along with the path.
        int[] imgMsg = ImageUtils.getSize(photoPath);
        String chartlet = String.valueOf(imgMsg[0]);
        chartlet += ("*");
        chartlet += (String.valueOf(imgMsg[1]));
        files.add(new ImageParam(photoPath, chartlet));
        upload(files);
    }

    /**
     * An empty list reports an error through sendFeedsError, which also closes the loading dialog.
     * Otherwise the list goes to uploadFilesEntity unchanged.
     */
    public void upload(List<ImageParam> files) {
        if (files.isEmpty()) {
            sendFeedsError("请选择文件再上传");
            return;
        }
        uploadFilesEntity(files);
    }


    private void uploadFilesEntity(List<ImageParam> files) {
        // Each ImageParam is wrapped in a MediaStoreData built from its local path, keeping the
        // same order. The listener's index values and mediaSize rely on that order.
        ArrayList<MediaStoreData> localFiles = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            MediaStoreData mediaStoreData = new MediaStoreData(files.get(i).getImgUrl());
            localFiles.add(mediaStoreData);
        }
        // A fresh upload manager is created and initialised for every call, so uploads from
        // separate calls do not share listeners.
        UploadManager uploadManager_mic = UploadManager.createUploadManage();
        uploadManager_mic.initUpload(getContext());
        // The listener is registered before commitsFils starts the transfer, so no progress or
        // result callback can arrive before it is in place.
        uploadManager_mic.setUpLoadListener(new UploadManager.UpLoadListener() {
            @Override
            public void onProgress(int index, long complete, long target) {
                d("onProgress = " + index + " " + complete + " " + target);
            }

            @Override
            public void onStateChanged(int index, TransferState transferState) {
                d("onStateChanged = " + index);
            }

            @Override
            public void onSuccess(int index, CosXmlRequest request, CosXmlResult result, MediaStoreData fileEntity) {
                d("onSuccess = " + index + "   url==" + result.accessUrl);
            }

            @Override
            public void onFail(int index, CosXmlRequest cosXmlRequest, CosXmlClientException e, CosXmlServiceException e1) {
                d("onFail = " + index);
                // The error toast and loading dismissal are posted to the main handler because
                // sendFeedsError touches UI.
                ThreadUtils.getMainHandler().post(() -> sendFeedsError("上传失败"));
            }

            // Maps an uploaded local path back to the "w*h" size string recorded in
            // updateHeaderBg. It first checks the entry at the same index, then scans the whole
            // list, and returns "0*0" when no path matches.
            private String mediaSize(String url, int index) {
                if (TextUtils.equals(files.get(index).getImgUrl(), url)) {
                    return files.get(index).getImgSize();
                }
                for (int i = 0; i < files.size(); i++) {
                    if (TextUtils.equals(files.get(i).getImgUrl(), url)) {
                        return files.get(i).getImgSize();
                    }
                }
                return "0*0";
            }

            @Override
            public void onAllSuccess(List<MediaStoreData> dataList) {
                d("onAllSuccess");
                String headerUrl;
                List<ImageParam> imageInfoEntityList = new ArrayList<>();
                headerUrl = "";
                for (int i = 0; i < dataList.size(); i++) {
                    d(i + " : fileEntity:" + dataList.get(i));
                    MediaStoreData mediaStoreData = dataList.get(i);
                    // Each pass overwrites headerUrl, so with several uploads only the final
                    // item's URL is stored as the avatar.
                    headerUrl = dataList.get(i).url;
                    ImageParam imageInfoEntity = new ImageParam(dataList.get(i).url, mediaSize(dataList.get(i).data, i));
                    imageInfoEntityList.add(imageInfoEntity);
                }
                ThreadUtils.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            for (int i = 0; i < dataList.size(); i++) {
                                File file = new File(dataList.get(i).data);
                                if (file.exists()) {
                                    file.deleteOnExit();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // A failed upload still ends here with no url; onFail has reported it, so the old
                // avatar stays.
                if (TextUtils.isEmpty(headerUrl)) return;
                //本地化头像
                userInfo.avatar = headerUrl;
                // The new avatar URL is saved locally before the loading dialog closes and before
                // the server update is sent.
                updateUserInfo();
                dismissLoading();
                getPresenter().updateUserMsg(userInfo.name, headerUrl, userInfo.gender, userInfo.birthday, userInfo.bloodType, userInfo.anniversaryDay);
            }
        });
        // The record is reloaded just before the upload so that the uid used as the upload key
        // comes from UserManager's current user.
        userInfo = UserManager.getInstance().getUserInfo();
        uploadManager_mic.commitsFils(String.valueOf(userInfo.uid), localFiles);

    }

    /**
     * 发布失败
     */
    private void sendFeedsError(String errorMsg) {
        ToastUtils.showShortToast(errorMsg);
        dismissLoading();
    }


    // Media存储路径
    private String getSandboxCameraOutputPath() {
        return "";
    }


    /**
     * Clears the stored feed-banner result, then builds a picker for images only with a limit of
     * one item. It uses the crop, compress, sandbox, camera and edit engines defined below, and
     * hands the model to forSelectResult.
     */
    private void toGallery() {

        ToCameraCustomDataManager.getInstance().cleanFeedImgBannerResult();
        ArrayList<LocalMedia> selectedTemp = new ArrayList<>();
        // chooseMode records the same image-only type that the picker is opened with.
        int selectType = SelectMimeType.ofImage();
        chooseMode = selectType; // 媒体类型选择
        // 先初始化构建
        PictureSelectionModel selectionModel = PictureSelector.create(this)
                .openGallery(selectType)
                .setSelectorUIStyle(selectorStyle)
                .setImageEngine(imageEngine)
                .setVideoPlayerEngine(videoPlayerEngine)
                .setCropEngine(getCropFileEngine())
                .setCompressEngine(getCompressFileEngine())
                .setSandboxFileEngine(new MeSandboxFileEngine())
                .setCameraInterceptListener(getCustomCameraEvent())
                // 文件大小，视频时长一类的提示操作
                .setSelectLimitTipsListener(new MeOnSelectLimitTipsListener())
                // 设置自定义裁剪
                .setEditMediaInterceptListener(getCustomEditMediaEvent())
                .setPermissionDescriptionListener(getPermissionDescriptionListener())
                .setPreviewInterceptListener(getPreviewInterceptListener())
                .setPermissionDeniedListener(getPermissionDeniedListener())
                .setAddBitmapWatermarkListener(getAddBitmapWatermarkListener())
                .setVideoThumbnailListener(getVideoThumbnailEventListener())
                .isAutoVideoPlay(true)
                .isLoopAutoVideoPlay(true)
                .isPageSyncAlbumCount(true)
                .setCustomLoadingListener(getCustomLoadingListener())
                .setFilterVideoMinSecond(1) // 过滤视频时长,最小1秒
                .setFilterVideoMaxSecond(300) // 最大音视频时长 5分钟
                .setFilterMaxFileSize(100 * 1024 * 1024L) // 最大音视频文件大小 100M
                .setSelectMaxFileSize(100 * 1024 * 1024L) // 最大选择文件大小 100M
                .setQueryFilterListener(new OnQueryFilterListener() {
                    @Override
                    public boolean onFilter(LocalMedia media) {
                        return false;
                    }
                })
                .setInjectLayoutResourceListener(getInjectLayoutResource())
                .setSelectionMode(2)  //多选
                .setLanguage(language)
                .setOutputCameraDir(getSandboxCameraOutputPath())
                .setOutputAudioDir(getSandboxCameraOutputPath())
                .isDisplayTimeAxis(false) // 是否显示时光轴
                .isOnlyObtainSandboxDir(false) // 仅获取Sandbox目录下资源
                .isPageStrategy(false) // 分页模式
                .isOriginalControl(false) // 是否开启原图功能
                .isDisplayCamera(false) // 是否显示拍照入口
                .isOpenClickSound(false)
                .setSkipCropMimeType(getNotSupportCrop())
                .isFastSlidingSelect(true)
                .isWithSelectVideoImage(false) // 图片和视频是否可以同选
                .isPreviewFullScreenMode(true)
                .isVideoPauseResumePlay(true)
                .isPreviewZoomEffect(true)
                .isPreviewImage(true) // 是否可预览图片
                .isPreviewVideo(true) // 是否可预览视频
                .isPreviewAudio(false)
                .setImageSpanCount(3)
                .isMaxSelectEnabledMask(true)
                .isDirectReturnSingle(false)
                .setMaxSelectNum(1)
                .setMaxVideoSelectNum(0)
                .setRecyclerAnimationMode(animationMode)
                .isGif(false)
                .setSelectedData(selectedTemp);

        // How the result is delivered depends on resultMode, which is read inside forSelectResult.
        forSelectResult(selectionModel);
    }

    /**
     * 选择回调方式
     */
    private void forSelectResult(PictureSelectionModel model) {
        // resultMode is CALLBACK_RESULT, so the picker result goes to a new
        // MeOnResultCallbackListener. The activity-result branch uses request code 188. Any other
        // mode only logs and never opens the picker.
        switch (resultMode) {
            case ACTIVITY_RESULT:
                model.forResult(188);
                break;
            case CALLBACK_RESULT:
                // 结果回调onResult实现
                model.forResult(new MeOnResultCallbackListener());
                break;
            default:
                Log.e(TAG, " model.forResult(launcherResult);");
                break;
        }
    }

    private static final int CALLBACK_RESULT = 2;

    private int resultMode = CALLBACK_RESULT;

    private static final int ACTIVITY_RESULT = 1;
    private static final int LAUNCHER_RESULT = 3;
    // 使用相机类型
    private int chooseMode = SelectMimeType.ofImage();
    private int language = -2;
    private int animationMode = -1;

    /**
     * Picker result handler. Only the first item is used, which matches the one-item limit set in
     * toGallery. Its compressed path is the one that ImageFileCompressEngine reported for that
     * item.
     */
    private class MeOnResultCallbackListener implements OnResultCallbackListener<LocalMedia> {

        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            PictureSelectorUtilsKt.logLocalMedia(result);
            if (result != null && result.size() > 0) {
                // The compressed path is chosen over the original, so the uploaded avatar is the
                // Luban output when compression ran.
                photoPath = result.get(0).getCompressPath();
                updateHeaderBg();
            }
        }

        @Override
        public void onCancel() {
            Log.d(TAG, "PictureSelector Cancel");
        }
    }

    private OnVideoThumbnailEventListener getVideoThumbnailEventListener() {
        return new MeOnVideoThumbnailEventListener(getVideoThumbnailDir());
    }

    /**
     * Returns the app's external files directory plus "Thumbnail", with a trailing separator,
     * creating the folder if needed. getExternalFilesDir returns null when shared storage is
     * unavailable, and getActivity() must be non-null.
     */
    private String getVideoThumbnailDir() {
        File externalFilesDir = getActivity().getExternalFilesDir("");
        File customFile = new File(externalFilesDir.getAbsolutePath(), "Thumbnail");
        if (!customFile.exists()) {
            customFile.mkdirs();
        }
        return customFile.getAbsolutePath() + File.separator;
    }

    /**
     * Builds video thumbnails for the picker. It loads a frame through Glide at 0.6 of full size,
     * compresses it to JPEG at quality 60, writes it to targetPath, and reports videoPath with the
     * new file path to the picker's callback.
     */
    private static class MeOnVideoThumbnailEventListener implements OnVideoThumbnailEventListener {

        private final String targetPath;

        public MeOnVideoThumbnailEventListener(String targetPath) {
            this.targetPath = targetPath;
        }

        @Override
        public void onVideoThumbnail(Context context, String videoPath, OnKeyValueResultCallbackListener call) {
            Glide.with(context).asBitmap().sizeMultiplier(0.6F).load(videoPath).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    resource.compress(Bitmap.CompressFormat.JPEG, 60, stream);
                    FileOutputStream fos = null;
                    String targetFilePath = null;
                    try {
                        // The file name includes the current time in milliseconds, so each
                        // thumbnail gets a separate name, for example thumbnails_<millis>.jpg.
                        File targetFile = new File(targetPath, "thumbnails_" + System.currentTimeMillis() + ".jpg");
                        fos = new FileOutputStream(targetFile);
                        fos.write(stream.toByteArray());
                        fos.flush();
                        targetFilePath = targetFile.getAbsolutePath();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        PictureFileUtils.close(fos);
                        PictureFileUtils.close(stream);
                    }
                    // When the write fails, targetFilePath is still null, and the callback
                    // receives null for this video.
                    if (call != null) {
                        call.onCallback(videoPath, targetFilePath);
                    }
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    // A failed or cleared load reports an empty path rather than null, so the
                    // caller still gets exactly one answer per video.
                    if (call != null) {
                        call.onCallback(videoPath, "");
                    }
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                    if (call != null) {
                        call.onCallback(videoPath, "");
                    }
                }
            });
        }
    }

    private OnPreviewInterceptListener getPreviewInterceptListener() {
        return new MeOnPreviewInterceptListener();
    }

    /**
     * Replaces the picker's built-in preview with CustomPreviewFragment. It copies the preview
     * state into that fragment and injects it into the host. context must be a FragmentActivity,
     * because it is cast.
     */
    private static class MeOnPreviewInterceptListener implements OnPreviewInterceptListener {

        @Override
        public void onPreview(Context context, int position, int totalNum, int page, long bucket_id, String displayBucket, boolean displayCamera, ArrayList<LocalMedia> data, boolean displayDelete) {
            final CustomPreviewFragment fragment = CustomPreviewFragment.newInstance();
            fragment.setInternalPreviewData(displayDelete, displayBucket, displayCamera, position, totalNum, page, bucket_id, data);
            FragmentInjectManager.injectFragment((FragmentActivity) context, CustomPreviewFragment.TAG, fragment);
        }
    }

    /**
     * Opens SimpleCameraX in place of the picker's own camera. It applies the mode and request
     * code given by the picker and routes permission prompts to the SimpleX listeners below.
     * Thumbnails in the camera screen are loaded through Glide.
     */
    private class MeOnCameraInterceptListener implements OnCameraInterceptListener {

        @Override
        public void openCamera(Fragment fragment, int cameraMode, int requestCode) {
            SimpleCameraX camera = SimpleCameraX.of();
            camera.isAutoRotation(true);
            camera.setCameraMode(cameraMode);
            camera.setIsShowRightIcon(false);
            camera.setVideoFrameRate(25);
            camera.setVideoBitRate(1638400);
            camera.isDisplayRecordChangeTime(true);
            camera.isManualFocusCameraPreview(true);
            camera.isZoomCameraPreview(true);
            camera.setOutputPathDir(getSandboxCameraOutputPath());
            camera.setPermissionDeniedListener(getSimpleXPermissionDeniedListener());
            camera.setPermissionDescriptionListener(getSimpleXPermissionDescriptionListener());
            // 自定义图片加载引擎
            camera.setImageEngine(new CameraImageEngine() {
                @Override
                public void loadImage(Context context, String url, ImageView imageView) {
                    Glide.with(context).load(url).into(imageView);
                }
            });
            camera.start(fragment.requireActivity(), fragment, requestCode);
        }
    }

    private OnSimpleXPermissionDeniedListener getSimpleXPermissionDeniedListener() {
        return new MeOnSimpleXPermissionDeniedListener();
    }

    /**
     * Camera-screen refusal dialog. RECORD_AUDIO gets the microphone message and any other
     * permission gets the camera message. The button opens system settings with the given error
     * code and then closes the dialog.
     */
    private static class MeOnSimpleXPermissionDeniedListener implements OnSimpleXPermissionDeniedListener {
        @Override
        public void onDenied(Context context, String permission, int errorCode) {
            boolean isRecordAudio = TextUtils.equals(permission, Manifest.permission.RECORD_AUDIO);
            RemindDialog dialog = RemindDialog.buildDialog(context,
                    isRecordAudio ? "缺少麦克风权限\n可能会导致录视频无法采集声音" : "缺少相机权限\n可能会导致不能使用摄像头功能");
            dialog.setButtonText("去设置");
            dialog.setButtonTextColor(0xff7D7DFF);
            dialog.setContentTextColor(0xff333333);
            dialog.setOnDialogClickListener(new RemindDialog.OnDialogClickListener() {
                @Override
                public void onClick(View view) {
                    // context is cast to Activity, so this listener must be given an Activity
                    // context.
                    SimpleXPermissionUtil.goIntentSetting((Activity) context, errorCode);
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    private OnSimpleXPermissionDescriptionListener getSimpleXPermissionDescriptionListener() {
        return new MeOnSimpleXPermissionDescriptionListener();
    }

    /**
     * Adds and removes the permission banner on the camera screen. isDark is true, which selects
     * the RelativeLayout placement and the microphone wording in addPermissionDescription.
     */
    private static class MeOnSimpleXPermissionDescriptionListener implements OnSimpleXPermissionDescriptionListener {
        @Override
        public void onPermissionDescription(Context context, ViewGroup rootView, String permission) {
            addPermissionDescription(true, rootView, new String[]{permission});
        }

        @Override
        public void onDismiss(ViewGroup rootView) {
            removePermissionDescription(rootView);
        }
    }


    private OnPermissionDeniedListener getPermissionDeniedListener() {
        return new MeOnPermissionDeniedListener();
    }

    /**
     * Picker refusal dialog. The message depends only on the first entry of permissionArray:
     * camera, then record-audio, then storage for anything else. An empty array throws
     * ArrayIndexOutOfBoundsException.
     */
    private static class MeOnPermissionDeniedListener implements OnPermissionDeniedListener {
        @Override
        public void onDenied(final Fragment fragment, String[] permissionArray, int requestCode, final com.luck.picture.lib.interfaces.OnCallbackListener<Boolean> call) {
            String content = "";
            if (TextUtils.equals(permissionArray[0], PermissionConfig.CAMERA[0])) {
                content = "缺少相机权限\n可能会导致不能使用摄像头功能";
            } else if (TextUtils.equals(permissionArray[0], Manifest.permission.RECORD_AUDIO)) {
                content = "缺少录音权限\n访问您设备上的音频、媒体内容和文件";
            } else {
                content = "缺少存储权限\n访问您设备上的照片、媒体内容和文件";
            }
            RemindDialog dialog = RemindDialog.buildDialog(fragment.getContext(), content);
            dialog.setButtonText("去设置");
            dialog.setButtonTextColor(0xff7D7DFF);
            dialog.setContentTextColor(0xff333333);
            dialog.setOnDialogClickListener(new RemindDialog.OnDialogClickListener() {
                @Override
                public void onClick(View view) {
                    // Opening settings goes through the picker's own PermissionUtil with the
                    // original requestCode. The call callback passed in is not invoked here.
                    PermissionUtil.goIntentSetting(fragment, requestCode);
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * For limit types 5, 7 and 12, it shows a minimum-count toast (images, videos, audio) using
     * the matching minimum from config and returns true. Any other type returns false.
     */
    private static class MeOnSelectLimitTipsListener implements OnSelectLimitTipsListener {

        @Override
        public boolean onSelectLimitTips(Context context, LocalMedia media, PictureSelectionConfig config, int limitType) {
            if (limitType == 5) {
                com.luck.picture.lib.utils.ToastUtils.showToast(context, "图片最少不能低于" + config.minSelectNum + "张");
                return true;
            } else if (limitType == 7) {
                com.luck.picture.lib.utils.ToastUtils.showToast(context, "视频最少不能低于" + config.minVideoSelectNum + "个");
                return true;
            } else if (limitType == 12) {
                com.luck.picture.lib.utils.ToastUtils.showToast(context, "音频最少不能低于" + config.minAudioSelectNum + "个");
                return true;
            }
            return false;
        }
    }

    /**
     * Builds a banner with a title line and a description. The title is drawn at 16dp and in dark
     * grey. The banner is tagged so removePermissionDescription can find it, and is placed either
     * under the status bar in a RelativeLayout or under R.id.title_bar in a ConstraintLayout.
     */
    public static void addPermissionDescription(boolean isDark, ViewGroup rootView, String[] permissionArray) {
        int padding10 = DensityUtil.dip2px(rootView.getContext(), 10);
        int padding15 = DensityUtil.dip2px(rootView.getContext(), 15);

        MediumBoldTextView descriptionText = new MediumBoldTextView(rootView.getContext());
        descriptionText.setTag(TAG_EXPLAIN_VIEW);
        descriptionText.setTextSize(14); // sp
        descriptionText.setTextColor(Color.parseColor("#333333"));
        descriptionText.setPadding(padding10, padding15, padding10, padding15);
        String title = "", description = "";
        // Only permissionArray[0] decides the text. For a camera permission, the title "相机权限使用说明"
        // is eight characters long, so both spans cover characters 0 to 8 of the description.
        if (TextUtils.equals(permissionArray[0], PermissionConfig.CAMERA[0])) {
            title = "相机权限使用说明";
            description = title + "\n用户app用于拍照/录视频";
        } else if (TextUtils.equals(permissionArray[0], Manifest.permission.RECORD_AUDIO)) {
            if (isDark) {
                title = "麦克风权限使用说明";
                description = title + "\n用户app用于录视频时采集声音";
            } else {
                title = "录音权限使用说明";
                description = title + "\n用户app用于采集声音";
            }
        } else {
            title = "存储权限使用说明";
            description = title + "\n用户app写入/下载/保存/读取/修改/删除图片、视频、文件等信息";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(description);
        // AbsoluteSizeSpan with a single int takes pixels, which is why 16dp is converted with
        // dip2px first.
        builder.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(rootView.getContext(), 16)), 0, title.length() + 0, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(0xff333333), 0, title.length() + 0, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        descriptionText.setText(builder);
        descriptionText.setBackground(ContextCompat.getDrawable(rootView.getContext(), R.drawable.ps_demo_permission_desc_bg));
        // isDark selects the layout parameters, so the caller must pass true only for a
        // RelativeLayout-compatible root and false only for a ConstraintLayout that contains
        // R.id.title_bar.
        if (isDark) {
            //RelativeLayout, FrameLayout, LinearLayout
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = DensityUtil.getStatusBarHeight(rootView.getContext());
            layoutParams.leftMargin = padding10;
            layoutParams.rightMargin = padding10;
            rootView.addView(descriptionText, layoutParams);
        } else {
            // ConstraintLayout
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.topToBottom = R.id.title_bar;
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.leftMargin = padding10;
            layoutParams.rightMargin = padding10;
            rootView.addView(descriptionText, layoutParams);
        }
    }

    public static void removePermissionDescription(ViewGroup rootView) {
        // Removes the child tagged TAG_EXPLAIN_VIEW, which is the banner that
        // addPermissionDescription added to the same root.
        View explainView = rootView.findViewWithTag(TAG_EXPLAIN_VIEW);
        rootView.removeView(explainView);
    }

    private OnPermissionDescriptionListener getPermissionDescriptionListener() {
        return new MeOnPermissionDescriptionListener();
    }


    /**
     * Picker-screen banner listener. It passes isDark false, so the banner sits under the picker's
     * title bar. onPermissionDescription adds it only when the fragment root is a ViewGroup, while
     * onDismiss casts the root to ViewGroup without that check.
     */
    private static class MeOnPermissionDescriptionListener implements OnPermissionDescriptionListener {
        @Override
        public void onPermissionDescription(Fragment fragment, String[] permissionArray) {
            View rootView = fragment.requireView();
            if (rootView instanceof ViewGroup) {
                addPermissionDescription(false, (ViewGroup) rootView, permissionArray);
            }
        }

        @Override
        public void onDismiss(Fragment fragment) {
            ViewGroup rootView = ((ViewGroup) fragment.requireView());
            removePermissionDescription(rootView);
        }
    }

    private OnInjectLayoutResourceListener getInjectLayoutResource() {
        return null;
    }

    /**
     * Builds a fresh UCrop.Options for the edit listener. The listener later switches bottom
     * controls on, and that change affects only this copy.
     */
    private OnMediaEditInterceptListener getCustomEditMediaEvent() {
        return new MeOnMediaEditInterceptListener(getSandboxPath(), buildOptions());
    }

    /**
     * 裁剪路径
     *
     * @return
     */
    private String getSandboxPath() {
        File externalFilesDir = getActivity().getExternalFilesDir("");

        File customFile = new File(externalFilesDir.getAbsolutePath(), "Sandbox");

        if (!customFile.exists()) {

            customFile.mkdirs();

        }

        return customFile.getAbsolutePath() + File.separator;

    }

    /**
     * The initial crop ratio is 1:1. buildOptions passes these two fields to withAspectRatio.
     */
    private int aspect_ratio_x = 1;
    private int aspect_ratio_y = 1;
    /**
     * Builds the crop options used by both crop engines. Free-style crop is enabled, the grid is
     * hidden, output goes to the sandbox folder, and GIF/WebP cropping is blocked. Toolbar and
     * status-bar colours come from selectorStyle when its status-bar colour is non-zero, and fall
     * back to grey with white widgets otherwise.
     */
    private UCrop.Options buildOptions() {

        UCrop.Options options = new UCrop.Options();

        // Bottom controls are hidden for normal cropping. MeOnMediaEditInterceptListener turns
        // them back on for its own copy.
        options.setHideBottomControls(true);

        options.setFreeStyleCropEnabled(true);

        options.setShowCropFrame(true);

        options.setShowCropGrid(false);

        options.setCircleDimmedLayer(false);

        options.withAspectRatio(aspect_ratio_x, aspect_ratio_y);


        options.setCropOutputPathDir(getSandboxPath());

        options.isCropDragSmoothToCenter(false);

        options.setSkipCropMimeType(getNotSupportCrop());

        options.isForbidCropGifWebp(true);

        options.isForbidSkipMultipleCrop(true);

        options.setMaxScaleMultiplier(100);
        // initStyle sets the status-bar colour to ps_color_bg, so this branch is taken when that
        // colour is non-zero and initData has already run. A null selectorStyle falls to the grey
        // defaults.
        if (selectorStyle != null && selectorStyle.getSelectMainStyle().getStatusBarColor() != 0) {

            SelectMainStyle mainStyle = selectorStyle.getSelectMainStyle();

            boolean isDarkStatusBarBlack = mainStyle.isDarkStatusBarBlack();

            int statusBarColor = mainStyle.getStatusBarColor();

            options.isDarkStatusBarBlack(isDarkStatusBarBlack);

            if (StyleUtils.checkStyleValidity(statusBarColor)) {

                options.setStatusBarColor(statusBarColor);

                options.setToolbarColor(statusBarColor);

            } else {

                options.setStatusBarColor(ContextCompat.getColor(getContext(), R.color.ps_color_grey));

                options.setToolbarColor(ContextCompat.getColor(getContext(), R.color.ps_color_grey));

            }

            TitleBarStyle titleBarStyle = selectorStyle.getTitleBarStyle();

            if (StyleUtils.checkStyleValidity(titleBarStyle.getTitleTextColor())) {

                options.setToolbarWidgetColor(titleBarStyle.getTitleTextColor());

            } else {

                options.setToolbarWidgetColor(ContextCompat.getColor(getContext(), R.color.ps_color_white));

            }
        } else {

            options.setStatusBarColor(ContextCompat.getColor(getContext(), R.color.ps_color_grey));

            options.setToolbarColor(ContextCompat.getColor(getContext(), R.color.ps_color_grey));

            options.setToolbarWidgetColor(ContextCompat.getColor(getContext(), R.color.ps_color_white));

        }

        return options;

    }


    /**
     * 获取不需要裁剪的类型
     *
     * @return [mime, mime, ... ]
     */
    private String[] getNotSupportCrop() {
        return null;
    }


    /**
     * 单图或多图裁剪
     */
    private class ImageFileCropEngine implements CropFileEngine {

        @Override
        public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {

            UCrop.Options options = buildOptions();

            UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);

            uCrop.withOptions(options);

            uCrop.setImageEngine(new UCropImageEngine() {
                @Override
                public void loadImage(Context context, String url, ImageView imageView) {
                    // Returns without loading whenever ImageLoaderUtils.assertValidRequest rejects
                    // the context.
                    if (!ImageLoaderUtils.assertValidRequest(context)) {
                        return;
                    }
                    Glide.with(context).load(url).override(180, 180).into(imageView);
                }

                @Override
                public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, UCropImageEngine.OnCallbackListener<Bitmap> call) {
                    // The bitmap is limited to maxWidth by maxHeight as given by UCrop. A cleared
                    // load reports null so UCrop is not left waiting.
                    Glide.with(context).asBitmap().load(url).override(maxWidth, maxHeight).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            if (call != null) {
                                call.onCall(resource);
                            }
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                            if (call != null) {
                                call.onCall(null);
                            }
                        }
                    });

                }
            });

            uCrop.start(fragment.requireActivity(), fragment, requestCode);

        }

    }

    private OnBitmapWatermarkEventListener getAddBitmapWatermarkListener() {
        return null;
    }

    private OnCustomLoadingListener getCustomLoadingListener() {
        return null;
    }

    /**
     * Copies each picked file into the app sandbox with SandboxTransformUtils and reports the
     * source path together with the copied path. The copy runs inside this call before the
     * callback fires.
     */
    private static class MeSandboxFileEngine implements UriToFileTransformEngine {

        @Override
        public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
            if (call != null) {
                call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
            }
        }

    }

    /**
     * Edit listener. It opens UCrop's edit screen on the current media, writing a CROP_ named
     * .jpeg file into outputCropPath. The options object is stored once and changed in
     * onStartMediaEdit.
     */
    private static class MeOnMediaEditInterceptListener implements OnMediaEditInterceptListener {

        private final String outputCropPath;

        private final UCrop.Options options;

        public MeOnMediaEditInterceptListener(String outputCropPath, UCrop.Options options) {
            this.outputCropPath = outputCropPath;
            this.options = options;
        }

        @Override
        public void onStartMediaEdit(Fragment fragment, LocalMedia currentLocalMedia, int requestCode) {
            String currentEditPath = currentLocalMedia.getAvailablePath();
            // Content URIs are parsed as they are, and plain file paths are wrapped with
            // Uri.fromFile, so UCrop always gets a valid Uri.
            Uri inputUri = PictureMimeType.isContent(currentEditPath) ? Uri.parse(currentEditPath) : Uri.fromFile(new File(currentEditPath));
            Uri destinationUri = Uri.fromFile(new File(outputCropPath, DateUtils.getCreateFileName("CROP_") + ".jpeg"));
            UCrop uCrop = UCrop.of(inputUri, destinationUri);

            options.setHideBottomControls(false);

            uCrop.withOptions(options);

            uCrop.setImageEngine(new UCropImageEngine() {
                @Override
                public void loadImage(Context context, String url, ImageView imageView) {
                    if (!ImageLoaderUtils.assertValidRequest(context)) {
                        return;
                    }
                    Glide.with(context).load(url).override(180, 180).into(imageView);
                }

                @Override
                public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, UCropImageEngine.OnCallbackListener<Bitmap> call) {
                    Glide.with(context).asBitmap().load(url).override(maxWidth, maxHeight).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            if (call != null) {
                                call.onCall(resource);
                            }
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                            if (call != null) {
                                call.onCall(null);
                            }
                        }
                    });
                }
            });
            uCrop.startEdit(fragment.requireActivity(), fragment, requestCode);
        }
    }

    /**
     * Compresses picked images with Luban. Files at or below 100 KB are skipped by ignoreBy.
     * Output names use the CMP_ prefix, and each source is reported with its compressed path, or
     * with null when compression failed.
     */
    private static class ImageFileCompressEngine implements CompressFileEngine {

        @Override
        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
            Luban.with(context)
                    .load(source)
                    .ignoreBy(100)
                    .setRenameListener(new OnRenameListener() {
                        @Override
                        public String rename(String filePath) {
                            // The extension is taken from the last dot in the path, with .jpg as
                            // the fallback. For example, "shot.png" becomes CMP_<name>.png, and
                            // "shot" becomes CMP_<name>.jpg.
                            int indexOf = filePath.lastIndexOf(".");
                            String postfix = indexOf != -1 ? filePath.substring(indexOf) : ".jpg";
                            return DateUtils.getCreateFileName("CMP_") + postfix;
                        }
                    })
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // Local image paths always pass the filter. Other paths pass unless
                            // they point to a GIF, so GIFs are never compressed.
                            if (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path)) {
                                return true;
                            }
                            return !PictureMimeType.isUrlHasGif(path);
                        }
                    })
                    .setCompressListener(new OnNewCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(String source, File compressFile) {
                            if (call != null) {
                                call.onCallback(source, compressFile.getAbsolutePath());
                            }
                        }

                        @Override
                        public void onError(String source, Throwable e) {
                            if (call != null) {
                                // A failed compression still reports the source, with a null path,
                                // so the picker gets an answer for every input.
                                call.onCallback(source, null);
                            }
                        }
                    }).launch();

        }
    }

    private CompressFileEngine getCompressFileEngine() {
        return new ImageFileCompressEngine();
    }

    private CropFileEngine getCropFileEngine() {

        return new ImageFileCropEngine();

    }

    private OnCameraInterceptListener getCustomCameraEvent() {

        return new MeOnCameraInterceptListener();

    }

    /**
     * Fills selectorStyle with title-bar, bottom-bar and main-list styles built from app colour
     * resources. The status-bar colour equals the title background, and buildOptions reuses that
     * colour for the crop toolbar.
     */
    private void initStyle() {

        TitleBarStyle titleBarStyle = new TitleBarStyle(); //标题栏。

        int bg = ContextCompat.getColor(getActivity(), R.color.ps_color_bg);

        int black = ContextCompat.getColor(getActivity(), R.color.ps_color_black);

        int white = ContextCompat.getColor(getActivity(), R.color.ps_color_white);

        int brown = ContextCompat.getColor(getActivity(), R.color.ps_color_brown);

        titleBarStyle.setTitleBackgroundColor(bg); //标题栏背景色

        titleBarStyle.setTitleTextColor(black);//标题颜色

        titleBarStyle.setHideCancelButton(false);//是否隐藏取消按钮

        titleBarStyle.setTitleCancelTextColor(black);//返回颜色

        titleBarStyle.setTitleLeftBackResource(R.drawable.adb_iv_back); //返回左箭头图标

        titleBarStyle.setPreviewTitleLeftBackResource(R.drawable.adb_iv_back);//预览返回图标

        titleBarStyle.setPreviewDeleteBackgroundResource(R.drawable.adb_iv_del);//预览删除图标样式

        //底部导航。

        BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();

        bottomNavBarStyle.setBottomPreviewNormalTextColor(white);//预览颜色

        bottomNavBarStyle.setBottomPreviewSelectTextColor(white);//预览选中颜色

        bottomNavBarStyle.setBottomNarBarBackgroundColor(brown);//背景颜色

        bottomNavBarStyle.setBottomSelectNumResources(R.drawable.ps_demo_blue_num_selected);//选择图标样式

        bottomNavBarStyle.setBottomEditorTextColor(white);// 编辑颜色

        bottomNavBarStyle.setBottomOriginalTextColor(white);//原图颜色

        bottomNavBarStyle.setCompleteCountTips(false);//数字完成

        //主体内容。

        SelectMainStyle selectMainStyle = new SelectMainStyle();

        // buildOptions checks this value for non-zero before copying the picker's colours to the
        // crop screen.
        selectMainStyle.setStatusBarColor(bg); // 状态栏颜色 和标题栏一致沉浸式

        selectMainStyle.setNavigationBarColor(brown);//移动底部导航背景

        selectMainStyle.setSelectNumberStyle(true);// 数字样式

        selectMainStyle.setPreviewSelectNumberStyle(true);// 预览数字图标

        selectMainStyle.setAdapterItemSpacingSize(SizeUtils.dp2px(8f));// 间距

        selectMainStyle.setAdapterItemIncludeEdge(false);

        selectMainStyle.setDarkStatusBarBlack(true);

        selectMainStyle.setSelectBackground(R.drawable.ps_demo_blue_num_selector);//选中

        selectMainStyle.setMainListBackgroundColor(white);

        selectMainStyle.setPreviewSelectBackground(R.drawable.ps_demo_preview_blue_num_selector);//预览选中底色

        selectMainStyle.setSelectNormalBackgroundResources(R.drawable.ps_select_complete_normal_bg);

        selectMainStyle.setSelectNormalTextColor(white);

        selectMainStyle.setSelectNormalText(getString(R.string.ps_send));

        selectMainStyle.setSelectNormalTextColor(white);

        selectMainStyle.setSelectTextColor(white);

        selectMainStyle.setSelectBackgroundResources(R.drawable.ps_select_complete_bg);

        selectMainStyle.setSelectText(getString(R.string.ps_send_num));

        selectMainStyle.setCompleteSelectRelativeTop(true);

        selectMainStyle.setPreviewSelectRelativeBottom(true);

        selectorStyle.setTitleBarStyle(titleBarStyle);

        selectorStyle.setBottomBarStyle(bottomNavBarStyle);

        selectorStyle.setSelectMainStyle(selectMainStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mymessage;
    }
}
