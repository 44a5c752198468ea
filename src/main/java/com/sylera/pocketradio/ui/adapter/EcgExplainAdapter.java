/*
 * Shows electrocardiogram explanation entries in one of three layouts by item type: -1 shows the
 * content text, 0 a doctor image and 1 a service image, while other types bind nothing. Both image
 * layouts get a height scaled from the screen width, which is read once in the constructor.
 */
package com.sylera.pocketradio.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.model.bean.ElectrocardiogramInfo;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotec.common.util.GlideUtils;

import java.util.List;

public class EcgExplainAdapter extends BaseMultiItemQuickAdapter<ElectrocardiogramInfo, BaseViewHolder> {
    /**
     * The 375 default is replaced in the constructor by the app screen width in pixels.
     */
    private int screenWidth = 375;
    private int template2Width;

    public EcgExplainAdapter(List<ElectrocardiogramInfo> data) {
        super(data);
        addItemType(-1, R.layout.ecgexplain0_layout);
        addItemType(0, R.layout.ecgexplain1_layout);
        addItemType(1, R.layout.ecgexplain2_layout);
        screenWidth = ScreenUtils.getAppScreenWidth();
        template2Width = (int) (screenWidth * 0.448);
    }

    @Override
    protected void convert(BaseViewHolder helper, ElectrocardiogramInfo item) {
        switch (item.getItemType()) {
            case -1:
                bindViewNone(helper, item);
                break;
            case 0:
                bindViewDoctor(helper, item);
                break;
            case 1:
                bindViewService(helper, item);
                break;
            default:
                break;
        }
    }

    public void bindViewNone(BaseViewHolder helper, ElectrocardiogramInfo item) {
        helper.setText(R.id.tvDoctorDesc, item.content + "");
    }

    public void bindViewDoctor(BaseViewHolder helper, ElectrocardiogramInfo item) {
        ImageView ivDoctorImg = (ImageView) helper.getView(R.id.ivDoctorImg);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivDoctorImg.getLayoutParams();
        // The height is (width − 52dp) × 0.8732: for example, 1080 px at density 3 gives (1080 −
        // 156) × 0.8732 ≈ 806.8, truncated to 806. The cast requires the image's parent in this
        // layout to be a LinearLayout.
        layoutParams.height = (int) ((screenWidth - SizeUtils.dp2px(52)) * 0.8732);
        ivDoctorImg.setLayoutParams(layoutParams);
        GlideUtils.setImage(getContext(), ivDoctorImg, item.doctorImg, R.drawable.transparent);
    }

    public void bindViewService(BaseViewHolder helper, ElectrocardiogramInfo item) {
        ImageView ivServiceImg = (ImageView) helper.getView(R.id.ivServiceImg);
        // The same height rule as the doctor image applies, but this layout's image must sit in a
        // RelativeLayout for the cast to succeed.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivServiceImg.getLayoutParams();
        layoutParams.height = (int) ((screenWidth - SizeUtils.dp2px(52)) * 0.8732);
        ivServiceImg.setLayoutParams(layoutParams);
        GlideUtils.setImage(getContext(), ivServiceImg, item.serviceImg, R.drawable.transparent);
    }
}
