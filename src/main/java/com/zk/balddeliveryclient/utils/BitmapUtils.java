/*
 * Writes a Bitmap out as a JPEG at quality 85 in one of two ways. The first writes a timestamped
 * file in the app's own external Pictures directory and hands it to the media scanner. The second
 * adds a new row to the shared MediaStore images collection under the caller's display name. Each
 * method reports success its own way: a File or null, and true or false.
 */
package com.zk.balddeliveryclient.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapUtils {

    /**
     * 将 Bitmap 保存到应用专属外部存储的 Pictures 目录
     *
     * @param bitmap   要保存的 Bitmap
     * @param context  上下文
     * @return 保存成功的文件，失败返回 null
     */
    public static File saveBitmapToFile(Bitmap bitmap, Context context) {
        // 图片文件名（带时间戳）
        String fileName = "IMG_" + System.currentTimeMillis() + ".jpg";

        // 获取应用专属外部存储的 Pictures 目录
        File directory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = new File(directory, fileName);

        // 写入文件
        try (FileOutputStream outStream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, outStream);
            outStream.flush();
            // The scan lets the gallery index the new file; the null callback means no scan result
            // is reported back.
            MediaScannerConnection.scanFile(
                    context,
                    new String[]{file.getAbsolutePath()},
                    new String[]{"image/jpeg"},
                    null
            );
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }


    public static boolean saveBitmapViaMediaStore(Bitmap bitmap, Context context, String fileName) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

        // insert returns null when the row cannot be created, and the method then returns false
        // without writing anything.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri != null) {
            // The JPEG goes to the stream opened on the new row's uri; an IOException from opening
            // or writing gives false.
            try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                if (out != null) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
                }
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }


}
