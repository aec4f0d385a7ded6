/*
 * Saves an image to the shared gallery from a URL or from an already held Bitmap, using static
 * fields as shared state. donwloadImg records the context and URL. saveFileRunnable downloads that
 * URL into mBitmap when one is set, calls saveBitmap, and posts a message that messageHandler
 * shows as a toast of mSaveMessage. saveBitmap writes a file and sends a scanner broadcast below
 * Android Q, or makes a pending MediaStore insert from Q on. Both paths name the image from a
 * random UUID in a folder named after the app. Because context and filePath are static, each
 * donwloadImg call replaces what later runs and getBitmapFileDir read.
 */
package com.zk.balddeliveryclient.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.zk.balddeliveryclient.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.UUID;

public class DonwloadSaveImg {
    private static final String TAG = "PictureActivity";
    private static Bitmap mBitmap;
    private static String mSaveMessage = "失败";
    private static Context context;
    private static String filePath;

    private static Runnable saveFileRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // With an empty or null path the download is skipped and whatever mBitmap already
                // holds is saved; if it holds nothing, saveBitmap returns false.
                if (!TextUtils.isEmpty(filePath)) {
                    //网络图片
                    URL url = new URL(filePath);
                    InputStream inputStream = url.openStream();
                    mBitmap = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                }
                saveBitmap(context, mBitmap);
                mSaveMessage = "图片保存成功！";
            } catch (IOException e) {
                mSaveMessage = "图片保存失败！";
                e.printStackTrace();
            }catch (Exception e){
                e.printStackTrace();
            }
            // The toast is raised through messageHandler rather than from run, so it is shown on
            // the thread the handler is bound to.
            messageHandler.sendMessage(messageHandler.obtainMessage());
        }
    };
    private static Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            Log.d(TAG, mSaveMessage);
            Toast.makeText(context, mSaveMessage, Toast.LENGTH_SHORT).show();
        }

    };
    public static void donwloadImg(Context  context,String filePath){
        DonwloadSaveImg.context=context;
        DonwloadSaveImg.filePath=filePath;
    }


    /**
     * 按系统版本选择保存图片的方式
     *
     * @param bmp
     * @return
     */
    public static boolean saveBitmap(Context context, Bitmap bmp) {
        // A null Bitmap, such as from a failed decode, ends here with false before any folder or
        // media row is made.
        if (bmp == null) {
            return false;
        }
        boolean result;
        //判断sdk版本 如果>=android q 使用新的保存方式
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            result = saveImageToGallery(context, bmp);
        } else {
            result = saveImageToGalleryQ(context, bmp);
        }
        return result;
    }


    /**
     * 保存图片
     *
     * @param context 上下文对象
     * @param bmp     图片bitmap对象
     * @return 返回是否保存成功
     */
    private static boolean saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(getBitmapFileDir());
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = UUID.randomUUID().toString() + ".png";
        File file = new File(appDir, fileName);
        boolean isSuccess;
        try {
            FileOutputStream fos = new FileOutputStream(file);
            isSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

            // 其次通过广播通知系统扫描该文件
            Uri uri = Uri.fromFile(file);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        if (isSuccess) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * android Q 保存图片的方法
     * 适配android Q
     *
     * @param context
     * @param bmp
     * @return
     */
    private static boolean saveImageToGalleryQ(Context context, Bitmap bmp) {
        // 首先保存图片
        long mImageTime = System.currentTimeMillis();
        String fileName = UUID.randomUUID().toString() + ".png";

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, getBitmapFileDir());
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.ImageColumns.DATE_ADDED, mImageTime / 1000);
        values.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, mImageTime / 1000);
        long IMAGE_EXPIRES_MILLIS = 1000 * 60 * 60 * 24;
        // The expiry is one day after now, in seconds, e.g. a time of 5,000,000 ms gives
        // (5,000,000 + 86,400,000) / 1000 = 91,400. With IS_PENDING 1, the row stays hidden from
        // other apps while it is written, and a row left pending after a failed write can be
        // removed by the system once it expires.
        values.put(MediaStore.MediaColumns.DATE_EXPIRES, (mImageTime + (IMAGE_EXPIRES_MILLIS)) / 1000);
        values.put(MediaStore.MediaColumns.IS_PENDING, 1);

        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try {
            // A null uri from insert, a failed open and a failed write all end in the catch and
            // give false.
            OutputStream out = resolver.openOutputStream(uri);
            //调用bmp保存图片
            boolean compressed;
            try {
                compressed = bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                // The stream is closed in finally so it is released even when compress throws.
                out.close();
            }
            if (!compressed) {
                return false;
            }
            // Pending and expiry are cleared in one update only after a successful write, which
            // makes the image visible and keeps it.
            values.clear();
            values.put(MediaStore.MediaColumns.IS_PENDING, 0);
            values.putNull(MediaStore.MediaColumns.DATE_EXPIRES);
            resolver.update(uri, values, null, null);
        } catch (Exception e) {
            return false;
        }
        return true;
    }


    /**
     * 获取图片保存路径
     *
     * @return
     */
    public static String getBitmapFileDir() {
        // Reads the static context, so donwloadImg must have set it before this method or either
        // save method runs.
        String saveDir = context.getString(R.string.app_name);
        String path = "";
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + saveDir;
        } else {
            // From Q on the result is a relative path, Pictures followed by the app name, as
            // RELATIVE_PATH expects; below Q it is an absolute path under the external storage
            // root.
            path = Environment.DIRECTORY_PICTURES + File.separator + saveDir;
        }
        return path;
    }
}
