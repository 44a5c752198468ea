package com.sylera.pocketradio.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.ixrotec.common.bean.ContactInfoBean;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.sylera.pocketradio.databinding.FriendLayoutBinding;
import com.sylera.pocketradio.http.ApiUtil;
import com.sylera.pocketradio.ui.activity.ContactsEditorActivity;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The contact-request card on the contact list: shows the first pending request (or the one whose
 * id was scanned), "join" opens the approval editor, "ignore" declines it. Either way the host
 * reloads through FriendHandlerListener.
 */
public class FriendView extends FrameLayout {

    public interface FriendHandlerListener {
        void onHandled();
    }

    private final FriendLayoutBinding binding;
    private BaseActivity activity;
    private FriendHandlerListener friendHandlerListener;
    private ContactInfoBean current;

    public FriendView(Context context) {
        this(context, null);
    }

    public FriendView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = FriendLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        binding.tvJoin.setOnClickListener(v -> join());
        binding.tvIgnore.setOnClickListener(v -> ignore());
    }

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    public void setFriendHandlerListener(FriendHandlerListener listener) {
        this.friendHandlerListener = listener;
    }

    public void updateView(@Nullable List<ContactInfoBean> list) {
        updateView(list, null);
    }

    /**
     * launchId picks the request with that id when present; otherwise the first one is shown.
     */
    public void updateView(@Nullable List<ContactInfoBean> list, @Nullable String launchId) {
        current = null;
        if (list != null && !list.isEmpty()) {
            current = list.get(0);
            if (!TextUtils.isEmpty(launchId)) {
                for (ContactInfoBean bean : list) {
                    if (bean != null && launchId.equals(String.valueOf(bean.id))) {
                        current = bean;
                        break;
                    }
                }
            }
        }
        if (current == null) {
            binding.tvInviteDesc.setText("");
            return;
        }
        String name = !TextUtils.isEmpty(current.friendNick) ? current.friendNick
                : (current.mobile != null ? current.mobile : "");
        binding.tvInviteDesc.setText(name + " 请求添加您为联系人");
    }

    private void join() {
        if (current == null) return;
        Context ctx = activity != null ? activity : getContext();
        ContactsEditorActivity.jumpTo(ctx, current, ContactsEditorActivity.OPTYPE_APPROVAL, success -> {
            if (friendHandlerListener != null) friendHandlerListener.onHandled();
        });
    }

    /**
     * Type 2 of approvalContacts declines (deletes) the request.
     */
    private void ignore() {
        if (current == null) return;
        ApiUtil.getApiInstance().approvalContacts(current.id, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result != null && result.getC() == 0) {
                        if (friendHandlerListener != null) friendHandlerListener.onHandled();
                    } else {
                        ToastUtils.showShortToast(result != null ? result.getM() : "操作失败，请重试");
                    }
                }, e -> ToastUtils.showShortToast("请求失败，请重试"));
    }
}
