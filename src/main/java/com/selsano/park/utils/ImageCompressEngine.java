/*
 * Replaces PictureSelector's compression step. For each picked file it works out a power-of-two
 * sample size from the image bounds, decodes at that size and writes a JPEG, then hands the whole
 * list back in one callback.
 */
package com.selsano.park.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.luck.picture.lib.engine.CompressEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * PictureSelector's compression: each picked image is scaled down to at most 1280 px on its
 * longer side and saved as a JPEG in the cache directory; callers upload getCompressPath(). An
 * image that cannot be read keeps its own path there.
 */
public class ImageCompressEngine implements CompressEngine {

    private static final int MAX_SIDE = 1280;

    @Override
    public void onStartCompress(Context context, ArrayList<LocalMedia> list, OnCallbackListener<ArrayList<LocalMedia>> listener) {
        for (LocalMedia media : list) {
            String path = media.getRealPath();
            String compressPath = compress(context, path);
            // On failure compressed is false and the compress path holds the original path, so
            // callers find a path there either way.
            media.setCompressed(compressPath != null);
            media.setCompressPath(compressPath != null ? compressPath : path);
        }
        // Called once, after every item, with the same list that came in.
        listener.onCall(list);
    }

    private String compress(Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int inSampleSize = 1;
        // Doubles the sample size until the longer side fits: for 4000 by 3000 it goes to 2, then
        // 4, so the bitmap decodes at 1000 by 750. A file whose bounds cannot be read reports -1
        // and stays at 1.
        while (Math.max(options.outWidth, options.outHeight) / inSampleSize > MAX_SIDE) {
            inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        // The timestamp keeps repeated compressions of the same file from overwriting each other.
        File outFile = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + "_" + new File(path).getName() + ".jpg");
        try (OutputStream os = new FileOutputStream(outFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
            return outFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            bitmap.recycle();
        }
    }
}
