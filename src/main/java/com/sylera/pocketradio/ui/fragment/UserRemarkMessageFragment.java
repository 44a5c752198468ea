/*
 * Shows and edits a contact's profile card (remark name, tag, gender, birthday, blood type) for
 * the friend whose id arrives in the arguments, and offers calling, VoIP, VIP gifting and removal
 * from contacts. On view creation it wires every click handler and asks a ContactsPresenter for
 * the pending contacts list and the info card; answers come back through the ContactsContract.View
 * callbacks. The fetched card is kept in userInfoCardBean, which updateView renders and every edit
 * reads for its id. Each edit goes through editInfoCard with a numeric type code, and a successful
 * edit refetches the card so the screen reloads from the server, while a failed fetch closes the
 * activity.
 */
package com.sylera.pocketradio.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.FragmentUserremarkmessageBinding;
import com.sylera.pocketradio.manage.ToCameraCustomDataManager;
import com.sylera.pocketradio.model.bean.Anniversary;
import com.sylera.pocketradio.model.bean.UserInfoCardBean;
import com.sylera.pocketradio.presenter.ContactsContract;
import com.sylera.pocketradio.presenter.ContactsPresenter;
import com.sylera.pocketradio.ui.activity.EditMemorialDayActivity;
import com.sylera.pocketradio.ui.activity.VipGiftActivity;
import com.sylera.pocketradio.ui.dialog.InputTextDialog;
import com.sylera.pocketradio.ui.dialog.ProfileSelectorDialogFragment;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.Constants;
import com.ixrotec.common.bean.ContactResult;
import com.ixrotec.common.event.UserInfoUpdateEvent;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.mvp.BaseFragment;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.util.DialogUtils;
import com.ixrotec.common.util.GlideUtils;
import com.ixrotec.tencent.utils.TencentUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view side of ContactsContract, so the presenter's result methods below are its only
 * inputs after the initial requests.
 */
public class UserRemarkMessageFragment extends BaseFragment<ContactsContract.Presenter> implements ContactsContract.View {
    private FragmentUserremarkmessageBinding binding;
    private String friendId;
    Context mContext;
    UserInfoCardBean userInfoCardBean;
    private int gender;
    private long birthday;
    private InputTextDialog inputTextDialog;
    private List<Anniversary> anniversaries = new ArrayList<>();
    /**
     * Appended to values such as userInfoCardBean.id so the concatenation yields a String for the
     * presenter.
     */
    private String emptyStr = "";

    public static UserRemarkMessageFragment newInstance(String friendId) {
        UserRemarkMessageFragment fragment = new UserRemarkMessageFragment();
        Bundle bundle = new Bundle();
        // Read back under the same key in onViewCreated; a missing key leaves friendId as an empty
        // string there.
        bundle.putString("friendId", friendId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_userremarkmessage;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens here rather than in initView, so binding is null until the view exists
        // and every handler below relies on this order.
        binding = FragmentUserremarkmessageBinding.bind(view);
        binding.relVipTime.setOnClickListener(this::onClick);
        binding.tvSendVip.setOnClickListener(this::onClick);
        binding.linVoip.setOnClickListener(this::onClick);
        binding.linCall.setOnClickListener(this::onClick);
        binding.tvRight.setOnClickListener(this::onClick);
        binding.relTag.setOnClickListener(this::onClick);
        binding.tvLeft.setOnClickListener(this::onClick);
        binding.relEditName.setOnClickListener(this::onClick);
        binding.tvUserName.setOnClickListener(this::onClick);
        binding.relBir.setOnClickListener(this::onClick);
        binding.relGener.setOnClickListener(this::onClick);
        binding.relXx.setOnClickListener(this::onClick);
        binding.ivAvatar.setOnClickListener(this::onClick);

        if (getArguments() != null) {
            friendId = getArguments().getString("friendId", "");
        }
        // Resets the camera manager's source type to none each time this screen's view is created.
        ToCameraCustomDataManager.getInstance().setFromData(ToCameraCustomDataManager.FROMTYPE_NONE);
        mContext = getContext();
        // Cleared before the contacts request so the value only reflects the result that
        // contactsListPending1Result delivers.
        isTipsPeiou = false;
        getPresenter().contactsListPending1();
        // Both requests run in parallel; nothing can be edited until getInfoCardResult fills
        // userInfoCardBean.
        getPresenter().getInfoCard(friendId);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initImmersionBar() {
        // Pads the title bar by the status bar height and uses dark status icons over the light
        // header.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBarMarginTop(R.id.relTitle)
                .init();
    }

    @Override
    public ContactsContract.Presenter createPresenter() {
        return new ContactsPresenter();
    }

    private void updateView() {
        if (userInfoCardBean != null) {
            GlideUtils.setImage(getActivity(), binding.ivAvatar, userInfoCardBean.friendAvatar, R.drawable.transparent);
            // Empty nick or remark shows as blank text rather than as the string "null".
            binding.tvUserName.setText(StringUtils.isEmpty(userInfoCardBean.friendNick) ? "" : "" + userInfoCardBean.friendNick);
            binding.tvNickName.setText(StringUtils.isEmpty(userInfoCardBean.remark) ? "" : "" + userInfoCardBean.remark);
            // A negative sex shows the unfilled label and leaves gender untouched; only 1 picks
            // the first label, so 0 and 2 both show the second.
            if (userInfoCardBean.getSex() < 0) {
                binding.tvSex.setText("未填写");
            } else {
                gender = userInfoCardBean.getSex();
                binding.tvSex.setText(userInfoCardBean.getSex() == 1 ? "男" : "女");
            }
            // The birthday string is parsed as epoch milliseconds; a non-numeric value would make
            // Long.parseLong throw.
            binding.tvBir.setText(StringUtils.isEmpty(userInfoCardBean.birthday) ? "未填写" : "" + TimeUtils.millis2String(Long.parseLong(userInfoCardBean.birthday), " yyyy年MM月dd日"));
            binding.tvXx.setText(!StringUtils.isEmpty(userInfoCardBean.bloodType) ? "" + userInfoCardBean.bloodType : "未填写");

            binding.tvTag.setText(userInfoCardBean.roleName + emptyStr);

            // Anniversaries come from the signed-in user's info, not the friend's card, and the
            // list is replaced only when that JSON is non-empty.
            String json = UserManager.getInstance().getUserInfo().anniversaryDay;
            if (!TextUtils.isEmpty(json)) {
                anniversaries = GsonUtils.fromJson(json,
                        new TypeToken<ArrayList<Anniversary>>() {
                        }.getType());
            }
        }
    }

    /**
     * 1-改名   2-标签   3-性别    4-生日    5-血型
     */
    public void onClick(View v) {
        // A tap that CommonUtils.checkClick rejects is dropped before any branch runs.
        if (!CommonUtils.checkClick()) return;
        int id = v.getId();
        if (id == R.id.tvLeft) {
            getActivity().finish();
        } else if ((id == R.id.relEditName || id == R.id.tvUserName) && userInfoCardBean != null) {
            // The current remark pre-fills the dialog and type 1 makes the confirm call edit the
            // remark.
            showInputMsgDialog(userInfoCardBean.remark, 1);
        } else if (id == R.id.relXx) {
            //血型
            ProfileSelectorDialogFragment.newInstance().setType(ProfileSelectorDialogFragment.TYPE_BLOOD_TYPE).setOnItemSelectedListener((position, entity) -> {
                // The local card and label change before the server confirms, and an update event
                // is posted; a later successful edit refetches and overwrites them.
                userInfoCardBean.bloodType = entity.getText();
                updateUserInfo();
                binding.tvXx.setText(entity.getText());
                getPresenter().editInfoCard(5, "" + entity.getText() + emptyStr, userInfoCardBean.id + emptyStr);
            }).show(getChildFragmentManager());
        } else if (id == R.id.relGener) {
            //性别
            ProfileSelectorDialogFragment.newInstance().setType(ProfileSelectorDialogFragment.TYPE_GENDER).setOnItemSelectedListener((position, entity) -> {
                // The selector's value is cast to int and sent as text under type code 3.
                gender = (int) entity.getValue();
                binding.tvSex.setText(entity.getText());
                getPresenter().editInfoCard(3, "" + entity.getValue() + emptyStr, userInfoCardBean.id + emptyStr);
            }).show(getChildFragmentManager());
        } else if (id == R.id.relTag) {
            //标签
            ProfileSelectorDialogFragment.newInstance().setType(ProfileSelectorDialogFragment.TYPE_USERTAG).setOnItemSelectedListener((position, model) -> {
                // No tag is reported while the role list has not loaded; then nothing is sent.
                if (model == null) {
                    return;
                }
                // Role value 3 needs a confirmation first, since the prompt says only one contact
                // may hold that tag; any other value is sent at once.
                if ((int) model.getValue() == 3) {
                    DialogUtils.generalDialogCommon(mContext, "配偶标签仅能设置一个，确认要更改吗？", "提示", "确认", "取消",
                            new DialogUtils.OnCancleOrOkClickListener() {
                                @Override
                                public void onOkClick(String valve) {
                                    getPresenter().editInfoCard(2, "" + model.getValue() + emptyStr, userInfoCardBean.id + emptyStr);
                                }
                            });
                } else {
                    getPresenter().editInfoCard(2, "" + model.getValue() + emptyStr, userInfoCardBean.id + emptyStr);
                }
            }).show(getChildFragmentManager());
        } else if (id == R.id.relBir) {
            //生日
            ProfileSelectorDialogFragment.newInstance().setType(ProfileSelectorDialogFragment.TYPE_BIRTHDAY).setOnItemSelectedListener((position, entity) -> {
                // The birthday entity carries a long value, sent as text under type code 4,
                // matching the millisecond form updateView parses.
                birthday = (long) entity.getValue();
                binding.tvBir.setText(entity.getText());
                getPresenter().editInfoCard(4, "" + entity.getValue() + emptyStr, userInfoCardBean.id + emptyStr);
            }).show(getChildFragmentManager());
        } else if (id == R.id.tvCreateJn) {
            EditMemorialDayActivity.launch(getActivity(), -1);
        } else if (id == R.id.ivEditAvatar || id == R.id.ivAvatar) {
        } else if (id == R.id.tvRight) {
            if (userInfoCardBean != null) {
                DialogUtils.generalDialogCommon(mContext, "确认要将Ta移出通讯录吗？", "提示", "确定", "取消",
                        new DialogUtils.OnCancleOrOkClickListener() {
                            @Override
                            public void onOkClick(String valve) {
                                // Removal is reported through onDelContactsResult, which closes
                                // the screen on success.
                                getPresenter().delContacts(userInfoCardBean.friendId);
                            }
                        });
            }
        } else if (id == R.id.linVoip && userInfoCardBean != null) {
            TencentUtils.callVoip(String.valueOf(userInfoCardBean.friendId));
        } else if (id == R.id.linCall && userInfoCardBean != null) {
            callPhone(userInfoCardBean);
        } else if ((id == R.id.relVipTime || id == R.id.tvSendVip) && userInfoCardBean != null) {
            // friendId is turned into a String for the VIP gift screen together with the contact's
            // mobile.
            VipGiftActivity.jumpTo(getActivity(), userInfoCardBean.mobile, userInfoCardBean.friendId + "");
        }
    }

    /**
     * type is the edit code sent with the entered text; the dialog itself is always built with 1.
     */
    private void showInputMsgDialog(String content, int type) {
        inputTextDialog = new InputTextDialog(getActivity(), 1);
        inputTextDialog.setEditContent(content);
        inputTextDialog.setSendMessageListener(new InputTextDialog.SendMessageListener() {
            @Override
            public void onCancle() {
            }

            @Override
            public void onMessageConfirm(String content) {
                // Empty input only shows a toast and sends nothing.
                if (StringUtils.isEmpty(content)) {
                    ToastUtils.showShortToast("请输入名称");
                    return;
                }
                getPresenter().editInfoCard(type, content, userInfoCardBean.id + emptyStr);
            }
        });
        inputTextDialog.show();
    }

    @Override
    public void editInfoCardResult(boolean success) {
        if (success) {
            ToastUtils.showShortToast("修改成功");
            // Reloading the card makes getInfoCardResult redraw the view from the server's stored
            // values.
            getPresenter().getInfoCard(friendId);
        } else {
            ToastUtils.showShortToast("修改失败，请重新修改");
        }
    }

    private void updateUserInfo() {
        EventBus.getDefault().post(UserInfoUpdateEvent.MSGUPDATE);
    }

    @Override
    public void updateUserMsgResult(boolean success) {
        if (success) {
            // Notifies other screens before redrawing from the current userInfoCardBean.
            EventBus.getDefault().post(UserInfoUpdateEvent.MSGUPDATE);
            updateView();
        }
    }

    @Override
    public void getInfoCardResult(boolean success, UserInfoCardBean bean, String message) {
        // A failed or empty response shows the server message, or a default when it is empty, then
        // closes the activity; this also applies to refetches after edits.
        if (success && bean != null) {
            userInfoCardBean = bean;
            updateView();
        } else {
            showToast(StringUtils.isEmpty(message) ? "你还不是Ta的亲友" : "" + message);
            getActivity().finish();
        }
    }

    private void callPhone(final UserInfoCardBean userInfo) {
        // Without a ready SIM card only a toast appears; otherwise the call runs only after the
        // phone permission is granted.
        if (PhoneUtils.isSimCardReady()) {
            CommonUtils.checkPermission(Constants.PREMISSIONS_CALL_PHONE, "电话权限使用说明：",
                    "用于拨打客服电话,给好友拨打电话等场景",
                    new CommonCallBack() {
                        @Override
                        public void onSuccess(Object o) {
                            PhoneUtils.call(userInfo.mobile);
                        }

                        @Override
                        public void onError(int code, String message) {

                        }
                    });
        } else {
            ToastUtils.showShortToast(getString(R.string.sim_err_tips));
            return;
        }
    }

    @Override
    public void onDelContactsResult(boolean success, long id) {
        if (success) {
            // Posting CONTACTS_UPDATE lets other screens refresh their contact lists before this
            // one closes.
            EventBus.getDefault().post(UserInfoUpdateEvent.CONTACTS_UPDATE);
            showToast("删除成功");
            getActivity().finish();
        } else {
            showToast("删除失败");
        }
    }

    boolean isTipsPeiou = false;//已有联系人的标签为配偶

    @Override
    public void contactsListPending1Result(boolean success, ContactResult result, ContactResult result1) {
        // Reset first so a previous true does not survive a failed or empty response.
        isTipsPeiou = false;
        if (success && result != null && !CollectionUtils.isEmpty(result.list)) {
            // Scans the whole list; any contact with role id 3 sets the flag, so roles 1, 3, 2
            // give true and 1, 2 give false.
            for (int i = 0; i < result.list.size(); i++) {
                if (result.list.get(i).getRoleId() == 3) {
                    isTipsPeiou = true;
                }
            }
        }
    }
}
