/*
 * Fills a full-width bottom dialog with one coupon's details taken from MyCouponListBean. The
 * coupon type chooses the image and which price widgets appear, and amounts are shown divided by
 * 100. In the long description, literal backslash-n sequences are turned into line breaks. The use
 * button sends the user either to the food list or to the services the coupon applies to, then
 * closes.
 */
package com.sylera.pocketradio.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.manage.UniManager;
import com.sylera.pocketradio.ui.activity.ServiceGoodsActivity;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.ixrotec.common.bean.MyCouponListBean;

public class CouponUserRulesDialog extends Dialog {
    public CouponUserRulesDialog(@NonNull Context context, MyCouponListBean item) {
        super(context, R.style.AppTheme_PopupDialogTheme);
        setContentView(R.layout.dialog_coupon_user_rules);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM; // 表示弹窗出现的位置
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;// 表示宽度


        ImageView quanImg = findViewById(R.id.quan_img);
        TextView priceLeftTv = findViewById(R.id.price_left_tv);
        TextView manJianTv = findViewById(R.id.man_jian_tv);
        TextView zheKouTv = findViewById(R.id.zhe_kou_tv);
        TextView nameTv = findViewById(R.id.name_tv);
        TextView timeTv = findViewById(R.id.time_tv);
        TextView priceTv = findViewById(R.id.price_tv);
        TextView userFwTv = findViewById(R.id.user_fw_tv);
        TextView userXzTv = findViewById(R.id.user_xz_tv);


        nameTv.setText(item.couponName);

        // expireTime is treated as epoch milliseconds and shown as year/month/day followed by the
        // expiry suffix.
        timeTv.setText(TimeUtils.millis2String(item.expireTime, "yyyy/MM/dd")+" 到期");


        // Types 1 and 2 each get their own drawable; every other type, including 3, falls to the
        // third image.
        if (item.type == 1) {
            quanImg.setImageResource(R.drawable.xian_jin_quan);
        } else if (item.type == 2) {
            quanImg.setImageResource(R.drawable.zhe_kou_quan);
        } else {
            quanImg.setImageResource(R.drawable.li_ping_quan);
        }

        // Type 3 hides the prefix, threshold and discount labels and shows free text in place of a
        // price.
        if (item.type == 3) {
            priceLeftTv.setVisibility(View.GONE);
            manJianTv.setVisibility(View.GONE);
            zheKouTv.setVisibility(View.GONE);
            priceTv.setText("免费");
        } else if (item.type == 2) {
            priceLeftTv.setVisibility(View.GONE);
            manJianTv.setVisibility(View.VISIBLE);
            zheKouTv.setVisibility(View.VISIBLE);


            // A null or zero threshold shows the no-threshold label; otherwise it is shown in
            // hundredths, so 5000 displays as 50.
            if (item.thresholdAmount == null||item.thresholdAmount == 0) {
                manJianTv.setText("无门槛");
            } else {
                manJianTv.setText("满" + item.thresholdAmount / 100 + "可用");
            }
            // The discount string is parsed and scaled by 100, then cast to int: "0.85" becomes
            // 85. A null or non-numeric discount makes this line throw.
            String zheKou = "" + (int) (Float.parseFloat(item.discount)*100);

            // Every '0' is removed, not just trailing ones: "80" shows as "8", "85" is unchanged,
            // and "100" shows as "1".
            if (zheKou.contains("0")) {
                priceTv.setText("" + zheKou.replace("0", ""));
            }else {
                priceTv.setText(""+zheKou);
            }
        } else {
            priceLeftTv.setVisibility(View.VISIBLE);
            manJianTv.setVisibility(View.VISIBLE);
            zheKouTv.setVisibility(View.GONE);
            if (item.thresholdAmount == null||item.thresholdAmount == 0) {
                manJianTv.setText("无门槛");
            } else {
                manJianTv.setText("满" + item.thresholdAmount / 100 + "可用");
            }
            // Type 1 and any other type not handled above show discountAmount in hundredths, so
            // 2000 displays as 20.
            priceTv.setText("" + item.discountAmount / 100);
        }


        userFwTv.setText(item.couponShortDesc);

        String couponLongDesc = item.couponLongDesc;
        // Only the two-character text backslash-n is replaced. A null description skips this and
        // then displays as "null" through the string concatenation below.
        if (!StringUtils.isEmpty(couponLongDesc)) {
            if (couponLongDesc.contains("\\n")) {
                couponLongDesc = couponLongDesc.replace("\\n", "\n");
            }
        }
        userXzTv.setText("" + couponLongDesc);


        init();

        findViewById(R.id.now_user_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a coupon with use range 3 and goods category 1 opens the food list; every
                // other combination opens the goods screen filtered by couponId. Either way the
                // dialog then closes.
                if (item.getUseRange() == 3 && item.getGoodsCategory() == 1) {
                    // 去外卖购买
                    UniManager.getInstance().openUniFoodList(getContext());
                } else {
                    // 去服务购买
                    ServiceGoodsActivity.actionStart(getContext(), 0, item.couponId, "可用服务");
                }
                dismiss();
            }
        });
    }

    private void init() {
        getWindow().setWindowAnimations(R.style.BottomMenuAnimation);// 表示进出的动画效果
        setCanceledOnTouchOutside(true);// 表示点击其他区域消失
        // This replaces the animation set two lines above, so it is the one used.
        getWindow().setWindowAnimations(R.style.PictureThemeDialogFragmentAnim);
    }
}
