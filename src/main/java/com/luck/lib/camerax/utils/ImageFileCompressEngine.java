/*
 * Passes the gallery's compression request to Luban. Luban renames each output with a "CMP_" name
 * and skips GIFs that aren't local images. The result for each source goes back through the
 * library's key/value callback.
 */
package com.luck.lib.camerax.utils;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * Compresses picked images with Luban (files under 100 KB and GIFs are kept as they are) and
 * reports each source with its compressed path (null on failure).
 */
public class ImageFileCompressEngine implements CompressFileEngine {

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        // Output names keep the source's extension. For "/a/b.png" the name ends in ".png", and a
        // path with no dot gets ".jpg".
        Luban.with(context).load(source).ignoreBy(100).setRenameListener(filePath -> {
            int indexOf = filePath.lastIndexOf(".");
            String postfix = indexOf != -1 ? filePath.substring(indexOf) : ".jpg";
            return DateUtils.getCreateFileName("CMP_") + postfix;
        }).filter(path -> {
            if (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path)) {
                return true;
            }
            return !PictureMimeType.isUrlHasGif(path);
        }).setCompressListener(new OnNewCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String source, File compressFile) {
                if (call != null) {
                    // On success the callback gets the source and the absolute path of the
                    // compressed file.
                    call.onCallback(source, compressFile.getAbsolutePath());
                }
            }

            @Override
            public void onError(String source, Throwable e) {
                if (call != null) {
                    // A null path tells the caller that this source failed.
                    call.onCallback(source, null);
                }
            }
        }).launch();
    }
}
