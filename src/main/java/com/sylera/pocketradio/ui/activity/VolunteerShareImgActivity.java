/*
 * Shows a share poster for a volunteer promotion. The entry point passes a VolunteerBean, and
 * initData renders its promotion image and a QR code of its promotion URL into the poster layout.
 * The buttons close the page, share the poster to WeChat, or save it to the photo album. Sharing
 * and saving both snapshot the poster view linPlacard at tap time, so they capture whatever has
 * loaded by then. Sharing first flattens the snapshot onto white with changeColor, while saving
 * keeps the PNG's alpha.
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
import com.sylera.pocketradio.databinding.ActivityVolunttershareimgBinding;
import com.sylera.pocketradio.model.bean.VolunteerBean;
import com.sylera.pocketradio.presenter.GiftCardContract;
import com.sylera.pocketradio.presenter.GiftCardPresenter;
import com.sylera.pocketradio.share.FWXShare;
import com.sylera.pocketradio.share.ShareUtils;
import com.sylera.pocketradio.share.weights.QyShareView;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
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
import com.ixrotec.common.mvp.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class VolunteerShareImgActivity extends BaseActivity<GiftCardContract.Presenter> implements GiftCardContract.View {
    ActivityVolunttershareimgBinding binding;
    private VolunteerBean volunteerBean;


    /**
     * Starts the page with the bean as a Serializable extra; the key "vipCardDetail" must match
     * the one read back in initData.
     */
    public static void jumoTo(Context context, VolunteerBean volunteerBean) {
        Intent intent = new Intent(context, VolunteerShareImgActivity.class);
        intent.putExtra("vipCardDetail", volunteerBean);
        context.startActivity(intent);
    }

    @Override
    public void initBinding() {
        binding = ActivityVolunttershareimgBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    protected void initImmersionBar() {
        // Uses dark status-bar icons and gives the close button a top margin equal to the status
        // bar height so it is not drawn under the status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBarMarginTop(R.id.ivClose).init();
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
        volunteerBean = (VolunteerBean) getIntent().getSerializableExtra("vipCardDetail");

        // Without the bean the page stays open but shows only a toast, and no QR code or cover
        // image is built.
        if (volunteerBean == null) {
            ToastUtils.showShortToast("数据错误，请重新进入页面！");
            return;
        }
        buildQrcode(volunteerBean.promotionUrl);
        KeyboardUtils.hideSoftInput(this);

        // Placeholder and error are both transparent, so a slow or failed load leaves the cover
        // area empty instead of showing a broken image.
        Glide.with(this)
                .load(volunteerBean.promotionImg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.transparent)
                .error(R.drawable.transparent)
                .into(binding.ivImgCover);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.linImgClose) {
            finish();
        } else if (v.getId() == R.id.linShareWx) {
            // Renders the poster view as it is on screen right now, including the QR code and
            // whatever part of the cover image has loaded.
            Bitmap bitmap = ConvertUtils.view2Bitmap(binding.linPlacard);

            if (bitmap != null) {
                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(Color.TRANSPARENT);
            }

            // changeColor returns null for a null snapshot, and that null is passed on to shareWx.
            Bitmap bitmap1 = changeColor(bitmap);

            shareWx(bitmap1);
        } else if (v.getId() == R.id.linSaveLocal) {
            Bitmap bitmap = ConvertUtils.view2Bitmap(binding.linPlacard);
            if (bitmap != null) {
                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(Color.TRANSPARENT);
            }
            // Saved as PNG, so transparent pixels are kept; a null result means saving failed, and
            // no message is shown.
            if (ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG) != null) {
                ToastUtils.showShortToast("保存成功");
            }
        }
    }

    /**
     * Composites every pixel over an opaque white background and returns a new opaque ARGB_8888
     * bitmap of the same size. Pixels are read row by row into a row-major array, so index k
     * matches the layout createBitmap expects.
     */
    public static Bitmap changeColor(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        int pixel;
        int k = 0;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                pixel = bitmap.getPixel(j, i);
                pixels[k++] = getMixtureWhite(pixel);
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int getMixtureWhite(int pixel) {
        int a = Color.alpha(pixel);
        int r = Color.red(pixel);
        int g = Color.green(pixel);
        int b = Color.blue(pixel);
        r = getSingleMixtureWhite(r, a);
        g = getSingleMixtureWhite(g, a);
        b = getSingleMixtureWhite(b, a);
        // Color.rgb sets alpha to 255, so every returned pixel is fully opaque.
        return Color.rgb(r, g, b);
    }

    private static int getSingleMixtureWhite(int color, int alpha) {
        // Alpha blend against white: color*alpha/255 plus 255-alpha. For color 200 and alpha 128,
        // 200*128/255 is 100 by integer division, and adding 127 gives 227. Alpha 0 gives 255
        // (white), and alpha 255 keeps the original color.
        int newColor = (color * alpha / 255) + 255 - alpha;
        return newColor > 255 ? 255 : newColor;
    }

    /**
     * 分享到微信
     */
    private void shareWx(Bitmap bitmap) {
        // Returns early with a toast when WeChat is not installed, before any registration
        // happens.
        if (!ShareUtils.isWeixinAvilible()) {
            ToastUtils.showShortToast("微信未安装");
            return;
        }
        // 微信分享
        FWXShare wxShare = new FWXShare(this);
        // The share object must be registered before sharing; each of the three listener outcomes
        // unregisters it, so every share session pairs one register with one unregister.
        wxShare.register();
        wxShare.setListener(new QyShareView.OnShareResponseListener() {
            @Override
            public void onSuccess() {
                // 注意，分享结束要反注册
                wxShare.unregister();

            }

            @Override
            public void onCancel() {
                // 注意，分享结束要反注册
                wxShare.unregister();

            }

            @Override
            public void onFail(String msg) {
                wxShare.unregister();

            }
        });
        wxShare.shareImageBitmap(0, bitmap);
    }

    private void buildQrcode(String sharUrl) {
        // The QR code is a 60dp square, converted to pixels for the current screen density.
        int width = SizeUtils.dp2px(60);
        int height = SizeUtils.dp2px(60);
        QRCodeWriter writer = new QRCodeWriter();
        Map<EncodeHintType, Object> hashMap = new HashMap<EncodeHintType, Object>();
        // The UTF-8 hint lets non-ASCII characters in the URL be encoded.
        hashMap.put(EncodeHintType.CHARACTER_SET, "utf-8");
        BitMatrix matrix = null;
        try {
            matrix = writer.encode(sharUrl, BarcodeFormat.QR_CODE, width, height, hashMap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        int[] pixels = new int[width * height];  //保存所有的像素的数组，图片宽×高
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                // Set modules become opaque black and all others opaque white.
                if (matrix.get(i, j)) {
                    pixels[i * width + j] = 0xff000000;
                } else {
                    pixels[i * width + j] = 0xffffffff;
                }
            }
        }
        // RGB_565 is enough because every pixel is opaque black or white.
        Bitmap bitmap1 = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.RGB_565);

        binding.ivQrCode.setImageBitmap(bitmap1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and page end use the same class name so Umeng analytics can pair them into
        // one page visit.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_volunttershareimg;
    }


}
