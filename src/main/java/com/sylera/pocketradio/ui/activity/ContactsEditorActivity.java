/*
 * Lets the user add, re-add, edit or approve a contact by entering a mobile number and a form of
 * address and picking an avatar image from a two-column grid of image categories. jumpTo passes
 * the contact and an operation type, and initData reads them, builds the grid, fills it from a
 * SharedPreferences cache and then asks the presenter for the current image list, which replaces
 * and re-caches it. The single submit button dispatches on opType to addOrDelAdd, editUserInfo or
 * approvalContactsV3, and the add, edit and approval result callbacks dismiss the loading view and
 * finish the screen on success. remarkName, mobileStr and the adapter's selection state are shared
 * between the input dialogs, the validation and the requests.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityAddfriendBinding;
import com.sylera.pocketradio.presenter.ContactsContract;
import com.sylera.pocketradio.presenter.ContactsPresenter;
import com.sylera.pocketradio.ui.adapter.ContactsEditorAdapter;
import com.sylera.pocketradio.ui.dialog.InputText1Dialog;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.bean.ContactInfoBean;
import com.ixrotec.common.bean.ContactUserImageBean;
import com.ixrotec.common.event.UserInfoUpdateEvent;
import com.ixrotec.common.http.ApiUtil;
import com.ixrotec.common.mvp.BaseActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ContactsEditorActivity extends BaseActivity<ContactsContract.Presenter> implements ContactsContract.View, View.OnClickListener {
    protected final String TAG = this.getClass().getSimpleName();
    ActivityAddfriendBinding binding;
    ContactsEditorAdapter adapterLab;
    /**
     * May be null when no contact is passed. When it is present, its id, friendId, mobile, remark
     * and image fields preset the form and feed the requests.
     */
    private ContactInfoBean contactInfoBean;


    @Override
    public void initBinding() {
        baseBinding = binding = ActivityAddfriendBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }


    @Override
    public void initView() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static final int OPTYPE_ADD = 0;//添加
    public static final int OPTYPE_DELADD = 1;//删除添加
    public static final int OPTYPE_EDITOR = 2;//编辑
    public static final int OPTYPE_APPROVAL = 3;//审核

    /**
     * Selects the labels, which fields can be changed and which request the submit button sends.
     * It defaults to OPTYPE_ADD when the extra is missing.
     */
    private int opType = 0;

    /**
     * Set by jumpTo and cleared in onDestroy. Because it is static, every instance of this screen
     * shares it.
     */
    static CommonCallBack<Boolean> callBack;

    public static void jumpTo(Context context, ContactInfoBean contactInfoBean, int opType, CommonCallBack<Boolean> commonCallBack) {
        callBack = new WeakReference<>(commonCallBack).get();
        context.startActivity(new Intent(context, ContactsEditorActivity.class)
                .putExtra("contactInfoBean", contactInfoBean)
                .putExtra("opType", opType));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_addfriend;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        callBack = null;
    }

    @Override
    public ContactsContract.Presenter createPresenter() {
        return new ContactsPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both extras must be read before initPAgeView, which branches on them, and initRecy must
        // create the adapter before the cached list is applied to it. The presenter request comes
        // last, so its result replaces the cached list.
        contactInfoBean = (ContactInfoBean) getIntent().getSerializableExtra("contactInfoBean");
        opType = getIntent().getIntExtra("opType", ContactsEditorActivity.OPTYPE_ADD);
        initRecy();
        initPAgeView();
        setCacheImageList();
        getPresenter().getContactsImageVoList();
    }


    /**
     * A two-column grid in which tapping a cell hands its position to the adapter's setSelect.
     */
    private void initRecy() {
        adapterLab = new ContactsEditorAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        binding.mRecyclerView.setLayoutManager(layoutManager);
        binding.mRecyclerView.setAdapter(adapterLab);
        adapterLab.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                adapterLab.setSelect(position);

            }
        });
    }

    private void initPAgeView() {
        binding.relTitle.tvLeft.setOnClickListener(v -> finish());
        // Taps within 1000 ms of the last one are ignored, so one press sends one request.
        // OPTYPE_ADD and OPTYPE_DELADD share addOrDelAdd, which tells them apart only by whether
        // contactInfoBean is set.
        ClickUtils.applySingleDebouncing(binding.tvAddFriend, 1000, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (opType == ContactsEditorActivity.OPTYPE_ADD) {
                    addOrDelAdd();
                } else if (opType == ContactsEditorActivity.OPTYPE_DELADD) {
                    addOrDelAdd();
                } else if (opType == ContactsEditorActivity.OPTYPE_EDITOR) {
                    editUserInfo();
                } else if (opType == ContactsEditorActivity.OPTYPE_APPROVAL) {
                    approvalContactsV3();
                }
            }
        });


        if (opType == ContactsEditorActivity.OPTYPE_ADD) {
            // Only the two add modes let the mobile number be changed through the phone dialog.
            // Edit and approval show it in grey with no click handler.
            setMobileClick();
            binding.tvAddFriend.setText("添加");
            binding.relTitle.tvTitle.setText("添加联系人");
            binding.etInputMobile.setTextColor(Color.parseColor("#4AA3F9"));
        } else if (opType == ContactsEditorActivity.OPTYPE_DELADD) {
            setMobileClick();
            binding.tvAddFriend.setText("添加");
            binding.relTitle.tvTitle.setText("添加联系人");
            binding.etInputMobile.setTextColor(Color.parseColor("#4AA3F9"));
        } else if (opType == ContactsEditorActivity.OPTYPE_EDITOR) {
            binding.tvAddFriend.setText("修改");
            binding.relTitle.tvTitle.setText("修改联系人");
            binding.etInputMobile.setTextColor(Color.parseColor("#666666"));
        } else if (opType == ContactsEditorActivity.OPTYPE_APPROVAL) {
            binding.tvAddFriend.setText("同意加入");
            binding.relTitle.tvTitle.setText("申请确认");
            // Approval starts from an empty remark and no role, so the form-of-address field shown
            // below is blank and the approver must supply one.
            contactInfoBean.remark = "";
            contactInfoBean.roleId = null;
            binding.etInputMobile.setTextColor(Color.parseColor("#666666"));
        }
        if (contactInfoBean != null) {
            binding.etInputMobile.setText(contactInfoBean.mobile + "");
            // noAnswer 1 maps to true, and any other value maps to false.
            updateAuto(contactInfoBean.noAnswer == 1 ? true : false);
            updateNick(true, contactInfoBean.remark, -1);
        } else {
            updateAuto(false);
        }

        binding.etInputMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInputMsgDialog(binding.etInputMessage.getText().toString().trim());
            }
        });

        binding.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves every category to its next image and wraps at the end. With three images,
                // extendIndex 0 becomes 1 and 2 becomes 0. Selection is kept only on the last
                // selected category, so with none selected all stay unselected. Categories with
                // empty image lists keep their index.
                List<ContactUserImageBean> dataList = adapterLab.getData();
                if (!CollectionUtils.isEmpty(dataList)) {
                    int lastSeleIndex = -1;//先确定已经选中了哪一个item
                    for (int i = 0; i < dataList.size(); i++) {
                        ContactUserImageBean contactUserImageBean = dataList.get(i);
                        if (contactUserImageBean.isSele)
                            lastSeleIndex = i;
                    }
                    //把选中的确定以后 则每项图片向后移动一位，到末尾则回到第一张
                    for (int i = 0; i < dataList.size(); i++) {
                        ContactUserImageBean contactUserImageBean = dataList.get(i);
                        contactUserImageBean.isSele = lastSeleIndex == i;
                        if (!CollectionUtils.isEmpty(contactUserImageBean.imageList)) {
                            if (contactUserImageBean.extendIndex < contactUserImageBean.imageList.size() - 1) {
                                contactUserImageBean.extendIndex++;
                            } else {
                                contactUserImageBean.extendIndex = 0;
                            }
                        }
                    }
                }
                adapterLab.notifyDataSetChanged();
            }
        });


    }

    private void setMobileClick() {
        binding.etInputMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInputAssistPhoneDialog(binding.etInputMobile.getText().toString().trim());
            }
        });
    }

    /**
     * The phone dialog and the name dialog share this field, and each show replaces the previous
     * instance.
     */
    private InputText1Dialog inputTextDialog;

    private void showInputAssistPhoneDialog(String str) {
        inputTextDialog = new InputText1Dialog(this, 2);
        inputTextDialog.setTitleContent("手机号");
        inputTextDialog.setEditContent(str);
        inputTextDialog.setSendMessageListener(new InputText1Dialog.SendMessageListener() {
            @Override
            public void onMessageConfirm(String message) {
                // The dialog rejects empty input and numbers shorter than 11 characters but
                // accepts longer ones. addOrDelAdd later requires exactly 11, so a 12-digit entry
                // is shown here and then refused on submit.
                if (StringUtils.isEmpty(message)) {
                    ToastUtils.showShort("请输入手机号");
                } else if (message.length() < 11) {
                    ToastUtils.showShort("请输入正确的手机号");
                } else {
                    binding.etInputMobile.setText(message);
                }
            }

            @Override
            public void onCancle() {

            }
        });
        inputTextDialog.show();
    }

    //昵称输入
    private void showInputMsgDialog(String str) {
        inputTextDialog = new InputText1Dialog(this, 3);
        inputTextDialog.setTitleContent("您平时怎么称呼Ta");
        inputTextDialog.setEditHintContent("请输入称呼");
        inputTextDialog.setEditContent(str);
        inputTextDialog.setSendMessageListener(new InputText1Dialog.SendMessageListener() {
            @Override
            public void onMessageConfirm(String message) {
                if (StringUtils.isEmpty(message)) {
                    ToastUtils.showShort("请输入称呼");
                } else {
                    // Confirming a non-empty name stores it in remarkName and marks the field
                    // selected, while an empty one leaves both untouched.
                    updateNick(true, message, -1);
                }
            }

            @Override
            public void onCancle() {

            }
        });
        inputTextDialog.show();
    }

    /**
     * Holds the last form of address chosen. The submit methods re-read it from the field, except
     * approval, which keeps a non-empty value set earlier.
     */
    String remarkName;

    /**
     * msg is stored whatever the flag is. The flag decides whether the text field is also filled
     * and marked selected.
     */
    private void updateNick(boolean isSeleRemarkName, String msg, int pos) {
        remarkName = msg;
        if (isSeleRemarkName) {
            binding.etInputMessage.setText(msg);
            binding.etInputMessage.setSelected(true);
        } else {
            binding.etInputMessage.setSelected(false);
        }
    }

    private void updateAuto(boolean noAnswer) {
    }

    private String mobileStr;

    private void editUserInfo() {
        // Requires a name and a selected image. The request carries the contact id, the remark and
        // the chosen image id, each as a string.
        remarkName = binding.etInputMessage.getText().toString().trim();
        if (StringUtils.isEmpty(remarkName)) {
            ToastUtils.showShort("请输入昵称");
            return;
        }
        if (!isSelectUser()) {
            ToastUtils.showShort("请选择形象");
            return;
        }

        Map<String, String> httpEntityMap = new ConcurrentHashMap<>();

        try {
            httpEntityMap.put("id", contactInfoBean.id + "");
            httpEntityMap.put("remark", remarkName + "");
            httpEntityMap.put("imageId", getImgId() + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The loading view stays until editInfoCardResult. On failure it is only dismissed, with
        // no message, and the screen stays open.
        showLoading("");
        getPresenter().editInfoCard(httpEntityMap);
    }

    @Override
    public void editInfoCardResult(boolean success) {
        dismissLoading();
        if (success) {
            ToastUtils.showShort("更新成功");
            EventBus.getDefault().post(UserInfoUpdateEvent.CONTACTS_UPDATE);
            finish();
        }
    }

    private void addOrDelAdd() {
        remarkName = binding.etInputMessage.getText().toString().trim();
        if (StringUtils.isEmpty(remarkName)) {
            ToastUtils.showShort("请选择称呼");
            return;
        }

        mobileStr = binding.etInputMobile.getText().toString().trim();
        if (StringUtils.isEmpty(mobileStr)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        // The number must be exactly 11 characters. This check comes after the empty check, so
        // each case gets its own message.
        if (mobileStr.length() != 11) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }

        if (!isSelectUser()) {
            ToastUtils.showShort("请选择形象");
            return;
        }
        showLoading("");
        // With an existing contact, the friend is deleted first and then re-added with the new
        // details. Without one, the contact is added directly.
        if (contactInfoBean != null) {
            delAndAdd(String.valueOf(contactInfoBean.friendId));
        } else {
            getPresenter().addContactsByMobileV3(mobileStr, remarkName, getImgId() + "");
        }
    }

    private void delAndAdd(String friendId) {
        ApiUtil.getApiInstance().deleteFriendV2(friendId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Only a non-null result with code 0 continues to the re-add. Any other code,
                    // or an error, ends the loading and shows a network-error toast. Until then,
                    // the loading view set in addOrDelAdd stays up across both requests.
                    if (result != null && result.getC() == 0) {
                        //重新添加
                        getPresenter().addContactsByMobileV3(mobileStr, remarkName, getImgId() + "");
                    } else {
                        dismissLoading();
                        ToastUtils.showShort("网络错误，请重试");
                    }
                }, throwable -> {
                    dismissLoading();
                    ToastUtils.showShort("网络错误，请重试");
                });

    }

    @Override
    public void deleteFriendV2Result(boolean addSuccess, String msg) {
        //重新添加
        getPresenter().addContactsByMobileV3(mobileStr, remarkName, getImgId() + "");
    }

    @Override
    public void addContactsByMobileV3Result(boolean addSuccess, String msg) {
        dismissLoading();
        // CONTACTS_UPDATE is posted on both outcomes, so listeners refresh even after a failed
        // add. The screen closes only on success and otherwise shows the server message.
        EventBus.getDefault().post(UserInfoUpdateEvent.CONTACTS_UPDATE);
        if (addSuccess) {
            ToastUtils.showShort("请求已发送");
            finish();
        } else {
            ToastUtils.showShort(msg);
        }
    }

    private void approvalContactsV3() {
        if (contactInfoBean == null) {
            ToastUtils.showShort("请重新操作");
            return;
        }
        // A remark already held is kept, and only an empty one is read from the field. No image
        // selection is checked here, so getImgId may send -1.
        if (StringUtils.isEmpty(remarkName)) {
            remarkName = binding.etInputMessage.getText().toString().trim();
            if (StringUtils.isEmpty(remarkName)) {
                ToastUtils.showShort("请选择称呼");
                return;
            }
        }

        showLoading("");
        getPresenter().approvalContactsV3(1, String.valueOf(contactInfoBean.id), remarkName, getImgId() + "");
    }

    @Override
    public void approvalContactsV3Result(boolean success, String msg) {
        dismissLoading();
        // Failure shows the server message, or a network-error toast when that message is empty,
        // and keeps the screen open.
        if (success) {
            EventBus.getDefault().post(UserInfoUpdateEvent.CONTACTS_UPDATE);
            finish();
        } else {
            ToastUtils.showShort(StringUtils.isEmpty(msg) ? "网络错误，请重试" : msg);
        }
    }

    @Override
    public void getContactsImageVoListResult(boolean success, List<ContactUserImageBean> contactUserImageBeans) {
        // Only a non-empty list is cached and shown, whatever success is, so a failed or empty
        // response leaves the cached grid in place. The JSON is stored under the key that
        // setCacheImageList reads on the next start.
        if (!CollectionUtils.isEmpty(contactUserImageBeans)) {
            String toJson = GsonUtils.toJson(contactUserImageBeans);
            SPUtils.getInstance().put("contactImgListCache", toJson);
            setAdapterData(contactUserImageBeans);
        }
    }

    /**
     * Preselects the category whose type matches the contact's imageType and the image whose id
     * matches imageId. An imageId of -1 means no preselection. The index found is applied to every
     * category that has enough images, others get 0. If no id matches, the index is 0.
     */
    private void setAdapterData(List<ContactUserImageBean> contactUserImageBeans) {
        if (!CollectionUtils.isEmpty(contactUserImageBeans)) {
            if (contactInfoBean != null && contactInfoBean.imageId != -1) {
                int seleIndex = 0;
                int currSelePageAdapter = -1;
                for (int i = 0; i < contactUserImageBeans.size(); i++) {
                    ContactUserImageBean contactUserImageBean = contactUserImageBeans.get(i);
                    // Every category with a matching type is marked selected. The last one fixes
                    // currSelePageAdapter, and seleIndex comes from the last image whose id
                    // matches.
                    if (StringUtils.equals(contactUserImageBean.type, contactInfoBean.imageType)) {
                        contactUserImageBean.isSele = true;
                        if (!CollectionUtils.isEmpty(contactUserImageBean.imageList)) {
                            for (int j = 0; j < contactUserImageBean.imageList.size(); j++) {
                                if (contactUserImageBean.imageList.get(j).getId() == contactInfoBean.imageId) {
                                    seleIndex = j;
                                }
                            }
                        }
                        currSelePageAdapter = i;
                    }
                }
                // For example, seleIndex 2 gives extendIndex 2 to a category with three or more
                // images and 0 to a category with two images or a null list.
                for (int i = 0; i < contactUserImageBeans.size(); i++) {
                    contactUserImageBeans.get(i).extendIndex = contactUserImageBeans.get(i).imageList != null
                            && seleIndex < contactUserImageBeans.get(i).imageList.size() ? seleIndex : 0;
                }
                adapterLab.setNewData(contactUserImageBeans);
                if (currSelePageAdapter != -1) {
                    final int finalCurrSelePageAdapter = currSelePageAdapter;
                    // The selected row is refreshed again with payload 1, 100 ms after setNewData.
                    binding.mRecyclerView.postDelayed(() -> {
                        adapterLab.notifyItemChanged(finalCurrSelePageAdapter, 1);
                    }, 100);
                }

            } else {
                adapterLab.setNewData(contactUserImageBeans);
            }
        }
    }

    private void setCacheImageList() {
        // Runs before the network request so the grid is filled at once. A missing or unparsable
        // cache is ignored, which leaves the grid empty until the presenter result arrives.
        String contactImgListCache = SPUtils.getInstance().getString("contactImgListCache", null);
        if (!StringUtils.isEmpty(contactImgListCache)) {
            try {
                List<ContactUserImageBean> contactUserImageBeans = GsonUtils.fromJson(contactImgListCache, new TypeToken<ArrayList<ContactUserImageBean>>() {
                }.getType());
                if (!CollectionUtils.isEmpty(contactUserImageBeans)) {
                    setAdapterData(contactUserImageBeans);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * True when at least one category is marked selected.
     */
    private boolean isSelectUser() {
        boolean isSele = false;
        if (!CollectionUtils.isEmpty(adapterLab.getData())) {
            for (int i = 0; i < adapterLab.getData().size(); i++) {
                if (adapterLab.getData().get(i).isSele) {
                    isSele = true;
                }
            }
        }

        return isSele;
    }

    /**
     * Returns the id of the image at extendIndex in the last selected category, or -1 when none is
     * selected. For example, image ids [5, 8, 9] with extendIndex 1 give 8.
     */
    private int getImgId() {
        int id = -1;
        if (!CollectionUtils.isEmpty(adapterLab.getData())) {
            for (int i = 0; i < adapterLab.getData().size(); i++) {
                if (adapterLab.getData().get(i).isSele) {
                    id = adapterLab.getData().get(i).imageList.get(adapterLab.getData().get(i).extendIndex).getId();
                }
            }
        }
        return id;
    }
}
