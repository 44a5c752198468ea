// Stand-in for the Luban image compressor as renamed in this app (top1.zibin.luban; no artifact is
// served under that name): scales an image down (longest side at most 1280 px) and re-encodes it
// as JPEG at quality 60 in the app cache; small files and filtered ones are kept as they are.
package top1.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {

    private static final int MAX_SIDE = 1280;

    private final Context context;
    private final List<Object> sources = new ArrayList<>();
    private int ignoreKb = 100;
    private OnRenameListener renameListener;
    private CompressionPredicate predicate;
    private OnNewCompressListener listener;

    private Luban(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public <T> Luban load(List<T> list) {
        sources.addAll(list);
        return this;
    }

    public Luban ignoreBy(int kb) {
        ignoreKb = kb;
        return this;
    }

    public Luban setRenameListener(OnRenameListener l) {
        renameListener = l;
        return this;
    }

    public Luban filter(CompressionPredicate p) {
        predicate = p;
        return this;
    }

    public Luban setCompressListener(OnNewCompressListener l) {
        listener = l;
        return this;
    }

    /** Compresses each source on a worker thread; results come on the main thread. */
    public void launch() {
        Handler main = new Handler(Looper.getMainLooper());
        if (listener != null) {
            listener.onStart();
        }
        new Thread(() -> {
            for (Object src : sources) {
                String path = String.valueOf(src);
                try {
                    File out = compress(src, path);
                    main.post(() -> {
                        if (listener != null) {
                            listener.onSuccess(path, out);
                        }
                    });
                } catch (Exception e) {
                    main.post(() -> {
                        if (listener != null) {
                            listener.onError(path, e);
                        }
                    });
                }
            }
        }, "luban").start();
    }

    private InputStream open(Object src) throws Exception {
        if (src instanceof Uri) {
            return context.getContentResolver().openInputStream((Uri) src);
        }
        String s = String.valueOf(src);
        if (s.startsWith("content://") || s.startsWith("file://")) {
            return context.getContentResolver().openInputStream(Uri.parse(s));
        }
        return new java.io.FileInputStream(src instanceof File ? (File) src : new File(s));
    }

    private File compress(Object src, String path) throws Exception {
        File plain = src instanceof File ? (File) src : (path.startsWith("/") ? new File(path) : null);
        if (predicate != null && !predicate.apply(path) && plain != null) {
            return plain;
        }
        if (plain != null && plain.length() <= ignoreKb * 1024L) {
            return plain;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(src)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        Bitmap bitmap;
        try (InputStream in = open(src)) {
            bitmap = BitmapFactory.decodeStream(in, null, opts);
        }
        if (bitmap == null) {
            throw new IllegalArgumentException("not an image: " + path);
        }
        String name = renameListener != null ? renameListener.rename(path) : "luban_" + System.currentTimeMillis() + ".jpg";
        File dir = new File(context.getCacheDir(), "luban_disk_cache");
        dir.mkdirs();
        File out = new File(dir, name);
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
        }
        bitmap.recycle();
        return out;
    }
}
