// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), written from this app's calls; on rxjava 2.
// It asks the platform whether each permission is held and pops no system dialog: what is not held answers false.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class RxPermissions {
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public RxPermissions(Fragment fragment) {
        this(fragment.requireActivity());
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** One answer: whether all the permissions are held. */
    public Observable<Boolean> request(String... permissions) {
        // With no permissions given, this answers true, where the library throws
        // IllegalArgumentException for an empty request.
        for (String p : permissions) {
            if (!isGranted(p)) return Observable.just(false);
        }
        return Observable.just(true);
    }

    /** One answer per permission. */
    public Observable<Permission> requestEach(String... permissions) {
        List<Permission> answers = new ArrayList<>();
        for (String p : permissions) {
            answers.add(new Permission(p, isGranted(p), ActivityCompat.shouldShowRequestPermissionRationale(activity, p)));
        }
        return Observable.fromIterable(answers);
    }
}
