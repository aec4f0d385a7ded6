/*
 * Wraps runtime permission checks and requests for an Activity. checkPermissionGranted reports
 * whether one permission is already granted, and requestGalleryPermission asks for any single
 * permission under the caller's request code. requestPhotoPermission asks for reading external
 * storage, first showing an explanatory dialog when the platform says a rationale is due. The
 * outcome of each request arrives later in the activity's onRequestPermissionsResult, keyed by the
 * request code.
 */
package com.zk.balddeliveryclient.utils.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zk.balddeliveryclient.weight.dialog.MessageDialog;

public class CheckPermissionUtil {

    /**
     * The request code sent with the storage request, so the activity's result callback can tell
     * this request apart.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 0x2d0;

    public static boolean checkPermissionGranted(Context context, String permission) {
        boolean result = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionResult = ContextCompat.checkSelfPermission(context, permission);
            // Both branches compare the same way: the result is true only when the check returns
            // PERMISSION_GRANTED.
            result = permissionResult != PackageManager.PERMISSION_GRANTED ? false : true;
            return result;
        } else {
            int permissionResult = ContextCompat.checkSelfPermission(context, permission);
            result = permissionResult != PackageManager.PERMISSION_GRANTED ? false : true;
            return result;
        }
    }

    public static void requestGalleryPermission(Activity activity, String permission, int permissionGalleryCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both branches make the same call; the outcome comes back asynchronously with
            // permissionGalleryCode.
            ActivityCompat.requestPermissions(activity, new String[]{permission}, permissionGalleryCode);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, permissionGalleryCode);
        }
    }

    public static void requestPhotoPermission(Activity activity) {
        // Below Android 6.0 the method does nothing, since permissions there are granted at
        // install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean shouldShowRequestPermissionRationale = false;
            // True only when the user has denied the permission before without choosing not to be
            // asked again.
            shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
            // 用户曾拒绝过时，先说明申请权限的原因
            if (shouldShowRequestPermissionRationale) {
                // The dialog is built from the activity. The
                // permission request below runs right after show, without waiting for the dialog
                // to be dismissed.
                new MessageDialog.Builder(activity)
                        .setTitle("权限申请")
                        .setCancelable(false)
                        .setMessage("光头集配向您申请使用相册权限，用于门店头像上传")
                        .setListener(dialog1 -> dialog1.dismiss())
                        .show();
            }

            Log.e("checkPermissionGranted", "requestPhotoPermission: " + shouldShowRequestPermissionRationale);
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
        }
    }
}
