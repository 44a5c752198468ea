/*
 * Shrinks bitmaps by sampling them down toward 480x800 and then re-encoding until the encoded size
 * is 100 KB or less, and fetches images from URLs. getimage (from a file path) and comp (from an
 * in-memory bitmap) both read the image bounds first, pick an inSampleSize, decode, and then pass
 * the result to compressImage. The picType field chooses PNG or JPEG for the first encode; it is
 * set directly or from a URL's file extension. getIntance returns a new instance on each call, so
 * picType is never shared between callers.
 */
package com.sylera.her.audio.mncontr;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class ImageUtils {
    /**
     * 0=png  1=jpeg
     */
    private int picType;

    public static ImageUtils getIntance() {
        return new ImageUtils();
    }

    /**
     *
     * @param type 0表示 png  1表示jpg
     */
    public void setPicType(int type){
        this.picType=type;
    }
    /**
     * Encodes once in the picType format at quality 100. While the bytes exceed 100 KB, it
     * re-encodes as JPEG and lowers quality by 10 after each pass, then decodes the last bytes
     * into a new Bitmap. Because of integer division, 102,399 bytes (99 KB) and 102,400 bytes (100
     * KB) stop the loop, while 103,424 bytes (101 KB) continues. The first loop pass still encodes
     * at quality 100, because the decrement comes after the compress.
     */
    public  Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(picType==0? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, quality, baos);
        while (baos.toByteArray().length / 1024 >  100) { // 循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset(); // 重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, quality , baos);// 这里压缩到的 bitmap压缩后存储在baos中
             quality = quality-10;
        }
        // 把压缩后的数据baos存放到ByteArrayInputStream中
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        return BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片
    }

    public Bitmap getimage(String srcPath) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // 开始读入图片,此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // allocated; the returned bitmap is replaced below.
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);// 此时返回bm为空

        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 800f;//这里设置高度为800f
        float ww = 480f;//这里设置宽度为480f
        // 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;//be=1表示不缩放
        // Example: a 1200x600 image takes this branch, so be = (int)(1200/480) = 2. A 600x1800
        // image takes the next branch, so be = (int)(1800/800) = 2. A square image matches neither
        // branch and keeps be = 1.
        if (w > h && w > ww) {//如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {//如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0)
            be = 1;
        newOpts.inSampleSize = be;// 设置缩放比例
        // 重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        // A missing or undecodable file yields null here, and that null is returned instead of
        // being passed to compressImage.
        if (bitmap == null) {
            return null;
        }

        return compressImage(bitmap);// 压缩好比例大小后再进行质量压缩
    }

    /**
     * Same sampling as getimage, but it starts from a Bitmap. The bitmap is first encoded to JPEG
     * at 100, and if that exceeds 1024 KB it is re-encoded at quality 50 in the picType format.
     * Bounds and pixels are then read from those bytes, so the sample size comes from the encoded
     * image's dimensions.
     */
    public Bitmap comp(Bitmap image) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        if (baos.toByteArray().length / 1024 > 1024) {// 判断如果图片大于1M,进行压缩
            baos.reset();// 重置baos即清空baos
            image.compress(picType==0? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 50, baos);// 这里以质量50压缩，把压缩后的数据存放到baos中
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // 开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 800f;// 这里设置高度为800f
        float ww = 480f;// 这里设置宽度为480f
        // 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;// be=1表示不缩放
        if (w > h && w > ww) {// 如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {// 如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0)
            be = 1;
        newOpts.inSampleSize = be;// 设置缩放比例
        // 重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
        isBm = new ByteArrayInputStream(baos.toByteArray());
        bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        return compressImage(bitmap);// 压缩好比例大小后再进行质量压缩
    }

    public void getPicTypeByUrl(String url) {
            if (url == null) {
                return;
            }
            if (url.equals("")) {
                return;
            }
            String[] segments = url.split("/");
            String filename = segments.length > 0 ? segments[segments.length - 1] : segments[0];
            if (filename.toLowerCase().contains(".png")) {
                picType=0;
            } else if (filename.toLowerCase().contains(".jpg") || filename.toLowerCase().contains(".jpeg")) {
                picType=1;
            }
    }


    /**
     * Opens a connection and decodes the whole response as a bitmap. An IOException is logged and
     * null is returned, and null also comes back when the decoder cannot read the stream. On
     * Android this must run off the main thread, which MusicService does through ThreadUtils.
     */
    public static Bitmap getBitMBitmap(String urlpath) {
        Bitmap map = null;
        try {
            URL url = new URL(urlpath);
            URLConnection conn = url.openConnection();
            conn.connect();
            InputStream in = conn.getInputStream();
            map = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return map;
    }
    /**
     * Same fetch as getBitMBitmap, but it builds a Drawable; the name passed to createFromStream
     * is only a source label.
     */
    public static Drawable getDrawable(String urlpath) {
        Drawable d = null;
        try {
            URL url = new URL(urlpath);
            URLConnection conn = url.openConnection();
            conn.connect();
            InputStream in = conn.getInputStream();
            d = Drawable.createFromStream(in, "background.jpg");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return d;
    }
}
