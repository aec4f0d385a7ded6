// Stand-in for Matisse's OnSelectedListener (com.zhihu.matisse.listener), written from this app's calls: told the
// items picked so far.
package com.zhihu.matisse.listener;

import android.net.Uri;

import java.util.List;

public interface OnSelectedListener {
    void onSelected(List<Uri> uriList, List<String> pathList);
}
