/*
 * Renders a grid of call cards where each ContactInfoBean's extendViewType picks one of five
 * looks: ordinary contact, call station, add-contact tile, placeholder and own device. The card
 * size comes from the app screen width, which is measured once in the constructor and applied to
 * every card's root in convert. Besides binding, the adapter changes its own data list:
 * updateStoreMsg writes a short name into call-station items, notifyAdapterEdit leaves at most one
 * item in edit mode, getIsEdit reports whether any item is in edit mode, and setDevice swaps in a
 * new device entry. Each of these changes then triggers a redraw.
 */
package com.sylera.pocketradio.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylera.pocketradio.R;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotec.common.bean.ContactInfoBean;
import com.ixrotec.common.util.GlideUtils;

import java.util.List;

/**
 * 通话列表
 */
public class CallListAdapter extends BaseQuickAdapter<ContactInfoBean, BaseViewHolder> {
    /*
     *extendViewType
     *0-普通联系人
     *1-呼叫驿站
     *2-添加联系人
     *3-占位联系人
     *4-我的设备
     */
    private int appScreenWidth = SizeUtils.dp2px(375);
    /**
     * Both size fields start from fixed dp defaults and are replaced in the constructor by values
     * measured from the real screen.
     */
    private int itemWidth = SizeUtils.dp2px(175 );
    public CallListAdapter() {
        super(R.layout.item_callitem_layout);
        appScreenWidth = ScreenUtils.getAppScreenWidth();
        // Two columns share the width left after 26dp of spacing; e.g. a 1080px screen with
        // dp2px(26)=78 gives (1080-78)/2 = 501px per item.
        itemWidth = (appScreenWidth - SizeUtils.dp2px(26f)) / 2;
    }

    /**
     * Runs on every bind and holders are recycled, so each branch sets the visibility, text,
     * colour and background of every shared view rather than relying on layout defaults; a branch
     * that skipped one would show leftovers from an earlier item. An extendViewType outside 0–4
     * matches no branch and keeps the holder's previous state, apart from the short-name and
     * add-label visibility set at the end.
     */
    @Override
    protected void convert(BaseViewHolder holder, ContactInfoBean item) {
        RelativeLayout relativeLayout = holder.getView(R.id.relCallItemRoot);
        RelativeLayout.LayoutParams rootParams = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
        // The height is 1.21 times the width, so the 501px example becomes (int) 606.21 = 606px.
        rootParams.height = (int) (itemWidth * 1.21);
        relativeLayout.setLayoutParams(rootParams);
        ImageView bgImage = holder.getView(R.id.ivBg);
        TextView tvAdd=holder.getView(R.id.tvAdd);
        TextView tvUserName = holder.getView(R.id.tvUserName);
        TextView tvShortName=holder.getView(R.id.tvShortName);
        RelativeLayout linContent=holder.getView(R.id.bl_content);
        LinearLayout linUserEditor=holder.getView(R.id.linUserEditor);
        LinearLayout linStageEditor=holder.getView(R.id.linStageEditor);
        TextView ivYzIcon=holder.getView(R.id.ivYzIcon);
        if (item.extendViewType==0){
            //普通联系人
            Glide.with(bgImage.getContext()).load(item.imageImgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.transparent)
                    .error(R.drawable.transparent)
                    .transform(new CenterInside())
                    .into(bgImage);
            bgImage.setAlpha(1f);
            // A non-empty remark takes precedence over the friend's nickname.
            tvUserName.setText(StringUtils.isEmpty(item.remark) ? item.friendNick:item.remark);
            tvShortName.setText("");
            // In edit mode the content block becomes INVISIBLE rather than GONE, so it keeps its
            // space while the user editor is shown.
            linContent.setVisibility(item.isEdit?View.INVISIBLE: View.VISIBLE);
            linUserEditor.setVisibility(item.isEdit?View.VISIBLE: View.GONE);
            linStageEditor.setVisibility(View.GONE);
            tvUserName.setTextColor(Color.parseColor("#000000"));
            tvUserName.setVisibility(View.VISIBLE);
            ivYzIcon.setVisibility(View.GONE);
            ivYzIcon.setText("通话");
            ivYzIcon.setBackgroundResource(R.drawable.helper_contact_callbg_g);
        }else if (item.extendViewType==1){
            //呼叫驿站
            GlideUtils.setImage(bgImage.getContext(), bgImage, "https://static.vendor.example/speaker/mobile_stage.jpg", R.drawable.transparent);
            bgImage.setAlpha(1f);
            tvUserName.setText("呼叫驿站");
            // Starts empty and takes the store short name only when one is set, so the text view
            // never receives null.
            String extendStoreShotName = "";
            if (!StringUtils.isEmpty(item.extendStoreShotName)) {
                extendStoreShotName += item.extendStoreShotName;
            }
            tvShortName.setText(extendStoreShotName);
            linContent.setVisibility(item.isEdit?View.INVISIBLE: View.VISIBLE);
            linStageEditor.setVisibility(item.isEdit?View.VISIBLE: View.GONE);
            linUserEditor.setVisibility(View.GONE);
            tvUserName.setTextColor(Color.parseColor("#000000"));
            tvUserName.setVisibility(View.VISIBLE);
            // Without a short name the badge shows the add prompt on helper_contact_callbg_y. With
            // a short name the badge is hidden, though its text and background are still reset.
            if ((StringUtils.isEmpty(item.extendStoreShotName))){
                ivYzIcon.setText("+添加");
                ivYzIcon.setVisibility(View.VISIBLE);
            }else{
                ivYzIcon.setText("通话");
                ivYzIcon.setVisibility(View.GONE);
            }
            ivYzIcon.setBackgroundResource(StringUtils.isEmpty(item.extendStoreShotName)?R.drawable.helper_contact_callbg_y:R.drawable.helper_contact_callbg_g);
        }else if (item.extendViewType==2){
            //添加联系人
            bgImage.setImageResource(R.drawable.corners_contact_placeholder);
            bgImage.setAlpha(1f);
            tvUserName.setText("");
            tvShortName.setText("");
            linContent.setVisibility(View.VISIBLE);
            linStageEditor.setVisibility(View.GONE);
            linUserEditor.setVisibility(View.GONE);
            tvUserName.setTextColor(Color.parseColor("#000000"));
            tvUserName.setVisibility(View.GONE);
            ivYzIcon.setVisibility(View.GONE);
            ivYzIcon.setText("");
            ivYzIcon.setBackgroundResource(R.drawable.helper_contact_callbg_g);
        }else if (item.extendViewType==3){
            //占位联系人
            bgImage.setImageResource(R.drawable.corners_contact_placeholder);
            bgImage.setAlpha(1f);
            tvUserName.setText("");
            tvShortName.setText("");
            linContent.setVisibility(View.VISIBLE);
            linStageEditor.setVisibility(View.GONE);
            linUserEditor.setVisibility(View.GONE);
            tvUserName.setTextColor(Color.parseColor("#000000"));
            tvUserName.setVisibility(View.GONE);
            ivYzIcon.setVisibility(View.GONE);
            ivYzIcon.setText("");
            ivYzIcon.setBackgroundResource(R.drawable.helper_contact_callbg_g);
        }else if (item.extendViewType==4) {
            //设备联系人
            bgImage.setImageResource(R.drawable.ic_call_mydevice);
            tvUserName.setText("我的小电视");
            // The device icon is fully opaque only when a device exists and onlineStatus is 1; any
            // other combination dims it to half alpha.
            bgImage.setAlpha(1 == item.onlineStatus && item.haveDevice ?  1f: 0.5f);
            tvUserName.setTextColor(Color.parseColor("#000000"));
            tvShortName.setText("");
            linContent.setVisibility(View.VISIBLE);
            linUserEditor.setVisibility(View.GONE);
            linStageEditor.setVisibility(View.GONE);
            tvUserName.setVisibility(View.VISIBLE);
            // The badge stays hidden for an online device and shows the offline label for an
            // offline device. When there is no device it shows the purchase prompt. The online
            // case leaves the badge's text and background as they were.
            if (item.haveDevice) {
                if (1 == item.onlineStatus) {//在线
                    ivYzIcon.setVisibility(View.GONE);
                } else {
                    ivYzIcon.setVisibility(View.VISIBLE);
                    ivYzIcon.setText("离线");
                    ivYzIcon.setBackgroundResource(R.drawable.helper_contact_callbg_l);
                }
            } else {
                ivYzIcon.setVisibility(View.VISIBLE);
                ivYzIcon.setText("前往购买");
                ivYzIcon.setBackgroundResource(R.drawable.helper_contact_callbg_l);
            }
        }
        // Applies to every type: the short-name view is shown whenever extendStoreShotName is
        // non-empty, even if the branch above cleared its text.
        tvShortName.setVisibility(StringUtils.isEmpty(item.extendStoreShotName)? View.GONE:View.VISIBLE);
        // The add label appears only on the add-contact tile (type 2).
        tvAdd.setVisibility(item.extendViewType==2?View.VISIBLE:View.GONE);
    }

    /* ------------------------------------------- 商品逻辑 -------------------------------------- */
    GoodsCountListener mGoodsCountListener;
    /**
     * Stores the callback; a later call replaces the earlier one.
     */
    public void setmGoodsCountListener(GoodsCountListener goodsCountListener) {
        this.mGoodsCountListener = goodsCountListener;
    }

    /**
     * Callback type that receives a ContactInfoBean; the adapter holds one instance through
     * setmGoodsCountListener.
     */
    public interface GoodsCountListener {
        void updateGoodsCount(ContactInfoBean goods);
    }

    String emptStr="";
    /**
     * Only items with extendViewType 1 change, and an empty argument, including null, is stored as
     * emptStr. On a null or empty list nothing is written and no refresh is sent; otherwise the
     * whole list is redrawn.
     */
    public void updateStoreMsg(String extendStoreShotName) {
        List<ContactInfoBean>list=getData();
        if (!CollectionUtils.isEmpty(list)){
            for (int i=0;i<list.size();i++){
                ContactInfoBean item=list.get(i);
                if (item.extendViewType==1){
                    item.extendStoreShotName=StringUtils.isEmpty(extendStoreShotName)?emptStr:extendStoreShotName;
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Sets isEdit on exactly the item at position and clears it on all others, so at most one card
     * is in edit mode. A position outside the list, such as -1, clears every item.
     */
    public void notifyAdapterEdit(int position) {
        List<ContactInfoBean>list=getData();
        for (int i=0;i<list.size();i++){
            ContactInfoBean item=list.get(i);
            item.isEdit=i==position;
        }
        notifyDataSetChanged();
    }

    /**
     * A linear scan that returns true at the first item in edit mode, and false for an empty list.
     */
    public boolean getIsEdit() {
        List<ContactInfoBean>list=getData();
        for (int i=0;i<list.size();i++){
            if (list.get(i).isEdit){
                return true;
            }
        }
        return false;
    }

    /**
     * Every type-4 item is replaced by the same bean, whose extendViewType is forced to 4 first so
     * that it keeps rendering as the device card. Only those positions are refreshed. With no
     * type-4 item, nothing is added and the bean is left unchanged.
     */
    public void setDevice(ContactInfoBean bean) {
        List<ContactInfoBean>list=getData();
        if (!CollectionUtils.isEmpty(list)){
            for (int i=0;i<list.size();i++){
                if (list.get(i).extendViewType==4){
                    bean.extendViewType=4;
                    list.set(i,bean);
                    notifyItemChanged(i);
                }
            }
        }
    }
}
