/*
 * Shows the member's saved addresses, lets them pick one, and hands the pick back to whoever
 * opened the page. A caller starts it through jumpTo with the currently chosen address and a
 * callback, initData asks the presenter for the list, and addressListResult decides which row is
 * highlighted. Row buttons edit an address through AddEditAddressActivity and then reload, toggle
 * the default flag, or delete after a confirm dialog. The presenter answers through
 * editAddressResult and delAddressResult. Tapping a row or going back runs onBackPressed, which
 * reports the flagged address to the static callback before the page closes.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityAddresslistBinding;
import com.sylera.pocketradio.model.result.OnsiteAddressResult;
import com.sylera.pocketradio.presenter.OnSiteContract;
import com.sylera.pocketradio.presenter.OnSiteMainPresenter;
import com.sylera.pocketradio.ui.adapter.AddressListAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.util.DialogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * @Use:  选择地址页
 */

public class AddressListActivity extends BaseActivity<OnSiteContract.Presenter> implements OnSiteContract.View{

    ActivityAddresslistBinding binding;

    AddressListAdapter adapter;

    /**
     * Static, so it is shared by every instance. Each jumpTo call replaces it, and onBackPressed
     * reports to whichever callback was set last. It is cleared when the page finishes, so the
     * caller is not held after it.
     */
    static CommonCallBack<OnsiteAddressResult.AdressBean> callBack;

    /**
     * Sets the static callback before starting the page; the address travels as a Serializable
     * extra under the key that initData reads back.
     */
    public static void jumpTo(Context context, OnsiteAddressResult.AdressBean adressBean, CommonCallBack<OnsiteAddressResult.AdressBean> callBack1){
        callBack = new WeakReference<CommonCallBack<OnsiteAddressResult.AdressBean>>(callBack1).get();
        Intent intent = new Intent(context,AddressListActivity.class);
        intent.putExtra("adressBean",adressBean);
        context.startActivity(intent);
    }

    /**
     * Address the caller had chosen, or null; addressListResult matches on its id to restore the
     * highlight.
     */
    private OnsiteAddressResult.AdressBean adressBean = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initBinding() {
        binding = ActivityAddresslistBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    public OnSiteContract.Presenter createPresenter() {
        return new OnSiteMainPresenter();
    }

    @Override
    public void initView() {
        binding.relTitle.tvLeft.setOnClickListener(this::onClick);
        binding.linAddAddress.setOnClickListener(this::onClick);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        try {
            // The cast can throw if the extra holds another type; the exception is only printed,
            // so adressBean stays null and the default-address rule applies.
            adressBean = (OnsiteAddressResult.AdressBean) getIntent().getSerializableExtra("adressBean");
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.relTitle.tvTitle.setText("我的地址");
        getPresenter().addressList();
        initRecy();
    }

    private void initRecy() {
        adapter = new AddressListAdapter();
        // These three row buttons go to the child-click listener below, while a tap elsewhere on
        // the row goes to the item click listener.
        adapter.addChildClickViewIds(R.id.update_tv);//编辑地址
        adapter.addChildClickViewIds(R.id.ivCover);//默认按钮
        adapter.addChildClickViewIds(R.id.delete_tv);//删除
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        binding.recyclerview.setLayoutManager(layoutManager);
        binding.recyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(  (adapter, view, position) -> {
            int id = view.getId();
            if (id == R.id.update_tv){
                // After a successful edit the list is emptied and fetched again, so
                // addressListResult recomputes the highlight from adressBean.
                AddEditAddressActivity.jumpTo(this, this.adapter.getItem(position), new CommonCallBack<OnsiteAddressResult.AdressBean>() {
                    @Override
                    public void onSuccess(OnsiteAddressResult.AdressBean addressBean) {
                        // 编辑
                        AddressListActivity.this.adapter.setList(new ArrayList<>());
                        getPresenter().addressList();
                    }
                });
            } else if (id == R.id.ivCover) {
                OnsiteAddressResult.AdressBean addressBean = this.adapter.getItem(position);
                // Flips the flag on the adapter's own item before the request, e.g. 0 becomes 1;
                // editAddressResult then copies the returned values onto the matching row and sets
                // isDefault to 0 on every other row.
                addressBean.isDefault = addressBean.isDefault == 1 ? 0 : 1;
                getPresenter().editAddress(addressBean);
            } else if (id == R.id.delete_tv) {
                // Deletion runs only on the OK button, and the item is looked up by position when
                // OK is pressed, not when the dialog opens.
                DialogUtils.generalDialogCommon(this,"确认删除该地址吗？", "提示", "确定", "取消",
                        new DialogUtils.OnCancleOrOkClickListener() {
                            @Override
                            public void onOkClick(String value) {
                                //删除
                                getPresenter().delAddress(AddressListActivity.this.adapter.getItem(position));
                            }
                        });
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every isSelect flag before setting the tapped one, so onBackPressed finds
                // only this row flagged.
                if(CollectionUtils.isNotEmpty(AddressListActivity.this.adapter.getData())){
                    for (int i = 0; i < AddressListActivity.this.adapter.getData().size(); i++) {
                        AddressListActivity.this.adapter.getData().get(i).isSelect = false;
                    }
                }

                AddressListActivity.this.adapter.getItem(position).isSelect = true;
                AddressListActivity.this.adapter.notifyDataSetChanged();
                // Closing at once makes a row tap the same as choosing that address and going
                // back.
                onBackPressed();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_addresslist;
    }

    @Override
    public void addressListResult(OnsiteAddressResult onsiteAddersList, boolean isSuccess) {
        // A failed request or a null body shows the empty view, the same as an empty list.
        if (!isSuccess || onsiteAddersList == null) {
            binding.linEmptyView.setVisibility(View.VISIBLE);
            binding.haveAddressRl.setVisibility(View.GONE);
            return;
        }
        if(CollectionUtils.isNotEmpty(onsiteAddersList.memberAddressList)){
            binding.linEmptyView.setVisibility(View.GONE);
            binding.haveAddressRl.setVisibility(View.VISIBLE);
            //如果不为null 说明有之前选中的地址   要处理高亮
            if(adressBean == null){//没有选中的历史地址 查找默认地址
                boolean hasDefault = false;
                for (int i = 0; i < onsiteAddersList.memberAddressList.size(); i++) {
                    OnsiteAddressResult.AdressBean addressBean = onsiteAddersList.memberAddressList.get(i);
                    if(addressBean.isDefault == 1){
                        onsiteAddersList.memberAddressList.get(i).isSelect = true;
                        hasDefault = true;
                        break;
                    }
                }
                if(!hasDefault){
                    //没有默认地址 就使用第一条地址为默认选中地址
                    onsiteAddersList.memberAddressList.get(0).isSelect = true;
                }
            }else{
                // Priority is the caller's address by id, then the first row with isDefault 1,
                // then row 0. Example: rows with ids 7, 9 and 12, where 12 is the default; an
                // adressBean with id 9 selects 9, id 4 falls through and selects 12, and with no
                // default row it selects 7.
                boolean hasSelect = false;
                for (int i = 0; i < onsiteAddersList.memberAddressList.size(); i++) {
                    if(onsiteAddersList.memberAddressList.get(i).id == adressBean.id){
                        onsiteAddersList.memberAddressList.get(i).isSelect = true;
                        hasSelect = true;
                        break;
                    }
                }
                if(!hasSelect){
                    for (int i = 0; i < onsiteAddersList.memberAddressList.size(); i++) {
                        if(onsiteAddersList.memberAddressList.get(i).isDefault == 1){
                            onsiteAddersList.memberAddressList.get(i).isSelect = true;
                            hasSelect = true;
                            break;
                        }
                    }
                    if(!hasSelect){
                        //没有默认地址 就使用第一条地址为默认选中地址
                        onsiteAddersList.memberAddressList.get(0).isSelect = true;
                    }
                }
            }
            // setList replaces the adapter's rows with the server list, whose isSelect flags were
            // set above.
            adapter.setList(onsiteAddersList.memberAddressList);
        }else{
            binding.linEmptyView.setVisibility(View.VISIBLE);
            binding.haveAddressRl.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.tvLeft){
            onBackPressed();
        }else if(id == R.id.linAddAddress){
            // Passing null opens the editor for a new address; on success the list is emptied and
            // reloaded, the same as after an edit.
            AddEditAddressActivity.jumpTo(this, null, new CommonCallBack<OnsiteAddressResult.AdressBean>() {
                @Override
                public void onSuccess(OnsiteAddressResult.AdressBean addressBean) {
                    AddressListActivity.this.adapter.setList(new ArrayList<>());
                    getPresenter().addressList();
                }
            });
        }
    }

    @Override
    public void delAddressResult(OnsiteAddressResult.AdressBean adressBean, boolean isSuccess) {
        if(isSuccess){
            // Reloads without clearing first, because setList in addressListResult replaces the
            // rows. If the deleted row was the caller's address, the id match fails and the
            // default or first row gets the highlight.
            getPresenter().addressList();
        }
    }

    @Override
    public void editAddressResult(OnsiteAddressResult.AdressBean adressBean, boolean isSuccess) {
        if(isSuccess && adressBean != null){
            // Matches rows by id: the matching row takes the returned address, name, mobile, label
            // and default flag, and every other row gets isDefault 0.
            for (int i = 0; i < adapter.getData().size(); i++) {
                if(adapter.getData().get(i).id != adressBean.id){
                    // 是否默认 清除其他默认
                    adapter.getData().get(i).isDefault = 0;
                }else{
                    adapter.getData().get(i).address = adressBean.address;
                    adapter.getData().get(i).name = adressBean.name;
                    adapter.getData().get(i).mobile = adressBean.mobile;
                    adapter.getData().get(i).addressLab = adressBean.addressLab;
                    adapter.getData().get(i).id = adressBean.id;
                    adapter.getData().get(i).isDefault =adressBean.isDefault;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        //把选中的地址回传给回调 列表为空时回传null
        if(CollectionUtils.isNotEmpty(adapter.getData())){
            // Only the first row with isSelect true is passed; if the list is not empty but no row
            // is flagged, the callback is not called.
            for (int i = 0; i < adapter.getData().size(); i++) {
                if(adapter.getData().get(i).isSelect){
                    callBack.onSuccess(adapter.getData().get(i));
                    break;
                }
            }
        }else{
            callBack.onSuccess(null);
        }
        // super.onBackPressed runs after the callback, so the caller receives the choice before
        // this page finishes.
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static callback only when the page is really closing, not when it is
        // destroyed to be recreated, so a recreated page can still report.
        if (isFinishing()) {
            callBack = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics page timing: onPageStart here pairs with onPageEnd in onPause, and both are
        // keyed by the class's simple name.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
