/*
 * Shows a gift-card poster built from a VipCardShareBeforeResult.DetailBean passed in the launch
 * Intent. initData fills a read-only text field, the card name, a Glide background image, today's
 * date, the user's nickname and a QR code of shareUrl. Both action buttons capture the poster
 * container linPlacard as a bitmap. Sharing flattens that bitmap onto white through changeColor,
 * hands it to FWXShare, and then asks the presenter to update the CDK give status. Saving writes
 * the bitmap as a PNG to the album without flattening it. Analytics page start and end bracket
 * onResume and onPause.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityGiftshareimgBinding;
import com.sylera.pocketradio.model.result.VipCardShareBeforeResult;
import com.sylera.pocketradio.presenter.GiftCardContract;
import com.sylera.pocketradio.presenter.GiftCardPresenter;
import com.sylera.pocketradio.share.FWXShare;
import com.sylera.pocketradio.share.ShareUtils;
import com.sylera.pocketradio.share.weights.QyShareView;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.mvp.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class GiftShareImgActivity extends BaseActivity<GiftCardContract.Presenter> implements GiftCardContract.View {
    /**
     * Read from the "vipCardDetail" extra in initData. When the extra is missing it stays null,
     * initData returns early, and the poster stays unfilled.
     */
    private VipCardShareBeforeResult.DetailBean vipCardDetail;
    ActivityGiftshareimgBinding binding;

    /**
     * The extra key here must match the one initData reads. The bean travels as a Serializable
     * extra.
     */
    public static void jumoTo(Context context, VipCardShareBeforeResult.DetailBean vipCardDetail) {
        Intent intent = new Intent(context, GiftShareImgActivity.class);
        intent.putExtra("vipCardDetail", vipCardDetail);
        context.startActivity(intent);
    }


    @Override
    public void initBinding() {
        binding = ActivityGiftshareimgBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBarMarginTop(R.id.ivClose).init();
    }

    @Override
    public GiftCardContract.Presenter createPresenter() {
        return new GiftCardPresenter();
    }

    @Override
    public void initView() {
        binding.linImgClose.setOnClickListener(this::onClick);
        binding.linShareWx.setOnClickListener(this::onClick);
        binding.linSaveLocal.setOnClickListener(this::onClick);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        vipCardDetail = (VipCardShareBeforeResult.DetailBean) getIntent().getSerializableExtra("vipCardDetail");
        if (vipCardDetail == null) {
            ToastUtils.showShortToast("数据错误，请重新进入页面！");
            return;
        }
        buildQrcode(vipCardDetail.shareUrl);
        // 不可点击 和 获得焦点
        binding.addDiaryEtContent.setClickable(false);
        // With focus disabled in both touch and non-touch modes, the EditText only displays text
        // and cannot raise the keyboard. hideSoftInput then dismisses any keyboard that is already
        // showing.
        binding.addDiaryEtContent.setFocusable(false);
        binding.addDiaryEtContent.setFocusableInTouchMode(false);
        binding.addDiaryEtContent.clearFocus();
        KeyboardUtils.hideSoftInput(this);
        binding.addDiaryEtContent.setText(vipCardDetail.content);
        // 设置光标在最后面
        binding.addDiaryEtContent.setSelection(binding.addDiaryEtContent.getText().length());
        // The "" + concatenation makes a null name show as the text "null" instead of throwing.
        binding.tvVipCardName.setText("" + vipCardDetail.vipCardName);

        // The transparent placeholder and error drawables leave the background blank while loading
        // or after a failed load, rather than showing a default image.
        Glide.with(this).load(vipCardDetail.imgUrl).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.transparent)
                .error(R.drawable.transparent)
                .into(binding.bgImg);

        // Uses the device's current date at the moment the page opens, written with the Chinese
        // year, month and day characters.
        binding.tvTime.setText(TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy年MM月dd日")));
        binding.tvMyNick.setText("" + UserManager.getInstance().getUserInfo().name);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_giftshareimg;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.linImgClose) {
            finish();
        } else if (id == R.id.linShareWx) {
            Bitmap bitmap = ConvertUtils.view2Bitmap(binding.linPlacard);
            if (bitmap != null) {
                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(Color.TRANSPARENT); // 背景色（透明色）
            }
            // The share copy is flattened onto white first. The give status is reported as soon as
            // sharing starts, not from the share callbacks, and the checks below only guard that
            // report.
            shareWx(changeColor(bitmap));
            // This repeats the install check that shareWx uses, so the give status is only sent
            // when a share was actually started.
            if (vipCardDetail == null || !ShareUtils.isWeixinAvilible()) {
                return;
            }
            getPresenter().updateCdkGiveStatus(vipCardDetail.cdkId);
        } else if (id == R.id.linSaveLocal) {
            Bitmap bitmap = ConvertUtils.view2Bitmap(binding.linPlacard);
            if (bitmap != null) {
                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(Color.TRANSPARENT); // 背景色（透明色）
            }
            // save2Album returns null on failure, so only a success shows a toast. The saved PNG
            // keeps its alpha channel, unlike the shared copy.
            if (ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG) != null) {
                ToastUtils.showShortToast("保存成功");
            }

        }
    }

    /**
     * Returns a new fully opaque ARGB_8888 bitmap in which each pixel is composited over white; a
     * null input returns null. The loop calls getPixel once per pixel, so the cost grows with w*h:
     * a 1080x1920 capture means about two million calls.
     */
    public static Bitmap changeColor(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        // Rows are filled in order, so index always equals y*w+x, which is the row-major layout
        // with stride w that createBitmap expects.
        int[] pixels = new int[w * h];
        int pix;
        int index = 0;
        for (int y = 0; y < h; ++y) {
            for (int x = 0; x < w; ++x) {
                pix = bitmap.getPixel(x, y);
                pixels[index] = getMixtureWhite(pix);

                ++index;
            }
        }

        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    /**
     * Color.rgb sets alpha to 255, so the result is opaque however transparent the input was.
     */
    private static int getMixtureWhite(int pix) {
        int a = Color.alpha(pix);
        int r = Color.red(pix);
        int g = Color.green(pix);
        int b = Color.blue(pix);

        r = getSingleMixtureWhite(r, a);
        g = getSingleMixtureWhite(g, a);
        b = getSingleMixtureWhite(b, a);

        return Color.rgb(r, g, b);
    }

    private static int getSingleMixtureWhite(int color, int alpha) {
        // Blends the channel with white as color*alpha/255 + (255-alpha), using integer division.
        // Example: color 100 at alpha 128 gives 100*128/255 = 50, then 50+127 = 177. Alpha 0 gives
        // pure white (255), and alpha 255 returns the color unchanged.
        int newColor = (color * alpha / 255 + 255 - alpha);
        return newColor > 255 ? 255 : newColor;
    }

    /**
     * Shows a toast and stops when Weixin is not installed. Otherwise it creates a new FWXShare
     * for each call and registers it; the success, cancel and fail callbacks each unregister it,
     * so any outcome releases the registration.
     */
    private void shareWx(Bitmap bitmap) {
        if (!ShareUtils.isWeixinAvilible()) {
            ToastUtils.showShortToast("微信未安装");
            return;
        }
        FWXShare shareIg = new FWXShare(this);
        shareIg.register();
        shareIg.setListener(new QyShareView.OnShareResponseListener() {
            @Override
            public void onSuccess() {
                shareIg.unregister();
            }

            @Override
            public void onCancel() {
                shareIg.unregister();
            }

            @Override
            public void onFail(String message) {
                shareIg.unregister();
            }
        });
        shareIg.shareImageBitmap(0, bitmap);
    }

    /**
     * The presenter callback for the share-before query takes no action on this page.
     */
    @Override
    public void vipCardShareBeforeResult(boolean success, VipCardShareBeforeResult result) {

    }

    /**
     * Encodes the url as a UTF-8 QR code that is 60dp square in pixels, so at density 3 it is
     * 180x180, or 32400 entries. Set modules become opaque black and all others white. RGB_565 is
     * enough because no alpha is needed.
     */
    private void buildQrcode(String url) {
        //生成黑白二维码
        int QR_WIDTH = SizeUtils.dp2px(60);
        int QR_HEIGHT = SizeUtils.dp2px(60);
        //二维码生成工具
        QRCodeWriter writer = new QRCodeWriter();
        //存储二维码属性配置
        Map<EncodeHintType, Object> hint = new HashMap<>();
        //编码字符集
        hint.put(EncodeHintType.CHARACTER_SET, "utf-8");
        //生成二维码矩阵对象
        BitMatrix bitMatrix = null;
        try {
            bitMatrix = writer.encode(url, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hint);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        //数据矩阵的二维码转换为像素矩阵的图片
        int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
        // Width and height come from the same dp value, so these bounds cover the whole square.
        for (int y = 0; y < QR_WIDTH; y++) {
            for (int x = 0; x < QR_HEIGHT; x++) {
                if (bitMatrix.get(y, x))
                    //二维码颜色
                    pixels[y * QR_WIDTH + x] = 0xff000000;
                else
                    //二维码背景色
                    pixels[y * QR_WIDTH + x] = 0xffffffff;
            }
        }

        //创建一个QR_WIDTH*QR_HEIGHT的图片
        Bitmap bitmap = Bitmap.createBitmap(pixels, QR_WIDTH, QR_HEIGHT, Bitmap.Config.RGB_565);

        binding.ivQrCode.setImageBitmap(bitmap);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Page start and end use the simple class name as the page key, so they pair up across
        // onResume and onPause.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());

    }
}
