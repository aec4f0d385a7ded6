// Stand-in for Matisse (com.zhihu.matisse), the device photo picker, written from this app's calls. This host has no
// picker: the builder keeps the settings and forResult starts nothing. The result readers take the picked items from
// the intent's extras (EXTRA_RESULT_SELECTION, EXTRA_RESULT_SELECTION_PATH), which a test may set; else empty lists.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    private final Activity activity;
    private final Fragment fragment;

    private Matisse(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity, null);
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment.getActivity(), fragment);
    }

    public static List<Uri> obtainResult(Intent data) {
        // A null intent or a missing extra gives an empty list here, while Matisse reads the extra
        // straight from the intent and gives null when it is absent.
        ArrayList<Uri> list = data == null ? null : data.getParcelableArrayListExtra(EXTRA_RESULT_SELECTION);
        return list == null ? new ArrayList<>() : list;
    }

    public static List<String> obtainPathResult(Intent data) {
        ArrayList<String> list = data == null ? null : data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
        return list == null ? new ArrayList<>() : list;
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(this, mimeTypes, mediaTypeExclusive);
    }

    Activity getActivity() {
        return activity;
    }

    Fragment getFragment() {
        return fragment;
    }
}
