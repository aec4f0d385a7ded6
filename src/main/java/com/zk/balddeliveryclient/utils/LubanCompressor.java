/*
 * Decodes only the image bounds, picks a power-of-two sample size, decodes at that reduced size
 * and writes a JPEG into the cache folder. The work runs through AsyncExecutor, so it queues
 * behind other workers on that shared thread. The result travels back as a plain Object that is
 * either the new File or the thrown exception.
 */
package com.zk.balddeliveryclient.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Shrinks a picked photo before upload: the longer side is halved until it is at most 1280 px,
 * and the picture is re-encoded as an 80-quality JPEG in the cache folder. Works in the
 * background; the callback comes on the main thread.
 */
public class LubanCompressor {

    private static final int MAX_SIDE = 1280;

    public static void compressSingleImage(Context context, final File image, final OnCompressSuccess callback) {
        final File outDir = context.getCacheDir();
        new AsyncExecutor().execute(new AsyncExecutor.Worker<Object>() {
            @Override
            protected Object doInBackground() {
                try {
                    return compress(image, outDir);
                } catch (Exception e) {
                    // Returning the exception instead of throwing keeps it for onPostExecute.
                    return e;
                }
            }

            @Override
            protected void onPostExecute(Object result) {
                // Anything other than a File is the exception from doInBackground.
                if (result instanceof File) {
                    callback.onSuccess(Collections.singletonList((File) result));
                } else {
                    callback.onError((Throwable) result);
                }
            }
        });
    }

    static File compress(File image, File outDir) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixel memory
        // is taken.
        BitmapFactory.decodeFile(image.getAbsolutePath(), options);
        // Files that are not images leave the sizes at zero or below.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + image);
        }
        int sample = 1;
        // Integer division: a 4000x3000 photo gives 4000, 2000, 1000, so sample 4 and a decode of
        // about 1000x750; 2561 px gives 1280 at sample 2 and stops there.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(image.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + image);
        }
        // The name comes from the current time in milliseconds.
        File out = new File(outDir, "luban_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
        } finally {
            // Recycling in finally frees the pixels even when writing fails.
            bitmap.recycle();
        }
        return out;
    }

    public interface OnCompressSuccess {
        void onSuccess(List<File> fileList);

        void onError(Throwable e);
    }
}
