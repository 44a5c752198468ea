/*
 * Shows a bottom-anchored sheet that lists the user's contacts loaded through ApiUtil, lets the
 * user select one, and hands the choice to DialogClickListner. init wires the buttons and the
 * list, and getContactsList then fills the adapter on the main thread with the first contact
 * marked as selected. Item clicks keep a single contact checked, and confirm passes the first
 * checked one to the listener.
 */
package com.sylera.pocketradio.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.ui.adapter.DemandSelectUserAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixrotec.common.bean.ContactInfoBean;
import com.ixrotec.common.http.ApiUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DemandSelectUserDialog extends Dialog {

    private DemandSelectUserAdapter adapter;
    private RecyclerView rcy;
    private View empeyView;
    private DialogClickListner dialogClickListner;
    private TextView haveUserTv;
    private TextView tvTitle;
    private TextView confirmTv;
    public DemandSelectUserDialog(Context context) {
        super(context, R.style.AppTheme_PopupDialogTheme);
        setContentView(R.layout.dialog_demand_select_user);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;

        init();
    }
    private void init() {
        getWindow().setWindowAnimations(R.style.BottomMenuAnimation);
        setCanceledOnTouchOutside(true);
        // Inflated once without a parent and reused as the adapter's empty view for every failed
        // or empty result.
        empeyView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_demand_select_user_empty, null);
        rcy = findViewById(R.id.rcy);
        rcy.setLayoutManager(new LinearLayoutManager(getContext()));
        haveUserTv = findViewById(R.id.have_user_tv);
        confirmTv = findViewById(R.id.search_on_demand_confirm_tv);
        tvTitle = findViewById(R.id.tvTitle);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no contacts, a toast asks for a selection and the dialog stays open.
                // Otherwise the first checked contact goes to forDamandUser, which needs a
                // listener set beforehand, and the loop stops there. If no contact is checked,
                // nothing happens.
                if (adapter == null || !CollectionUtils.isNotEmpty(adapter.getData())) {
                    ToastUtils.showShort("请选择亲友");
                }else {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (adapter.getData().get(i).isCheck) {
                            dialogClickListner.forDamandUser(adapter.getData().get(i));
                            dismiss();
                            break;
                        }
                    }
                }

            }
        });
        findViewById(R.id.go_invite_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before goInvite runs. A listener must be set before this
                // button is tapped.
                dismiss();
                dialogClickListner.goInvite();
            }
        });
        // 动画 在设置contentView后
        getWindow().setWindowAnimations(R.style.PictureThemeDialogFragmentAnim);

        adapter = new DemandSelectUserAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //如果点击的是当前状态，return
                if (DemandSelectUserDialog.this.adapter.getData().get(position).isCheck)
                    return;
                for (int i = 0; i < DemandSelectUserDialog.this.adapter.getData().size(); i++) {
                    DemandSelectUserDialog.this.adapter.getData().get(i).isCheck = false;
                }
                DemandSelectUserDialog.this.adapter.getData().get(position).isCheck = true;
                DemandSelectUserDialog.this.adapter.notifyDataSetChanged();
            }
        });
        rcy.setAdapter(adapter);
        getContactsList();

    }



    public void getContactsList(){

        // Requests the list with argument 0 on an IO thread and handles the reply on the main
        // thread, because the reply touches views. The method is public and can be called again to
        // reload.
        ApiUtil.getApiInstance().contactsListV2(0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(contactsBeanBaseResult -> {
                    // A code of 0 with a non-empty list shows the have-user label, pre-checks the
                    // first contact so that confirm has a selection, and sets the list. Any other
                    // code, an empty list or an error shows the empty view.
                    if(contactsBeanBaseResult.getC() == 0L){
                        if (contactsBeanBaseResult!=null&&contactsBeanBaseResult.getD()!=null&&CollectionUtils.isNotEmpty(contactsBeanBaseResult.getD().list)) {
                            haveUserTv.setVisibility(View.VISIBLE);
                            contactsBeanBaseResult.getD().list.get(0).isCheck = true;
                            adapter.setList(contactsBeanBaseResult.getD().list);
                        }else {
                            adapter.setEmptyView(empeyView);
                        }

                    }else {
                        adapter.setEmptyView(empeyView);
                    }
                }, throwable -> adapter.setEmptyView(empeyView));
    }


    public void setTitle(String title) {
        // Concatenating with an empty string turns a null title into the text null.
        tvTitle.setText(""+title);
    }

    public void setGoneInvite() {
        findViewById(R.id.go_invite_tv).setVisibility(View.GONE);
    }

    public void setHaveUserTvStr(String title) {
        haveUserTv.setText(title);
    }

    public interface DialogClickListner{

        void forDamandUser(ContactInfoBean bean);
        void goInvite();
    }

    public void setDialogClickListner(DialogClickListner dialogClickListner) {
        this.dialogClickListner = dialogClickListner;
    }
}
