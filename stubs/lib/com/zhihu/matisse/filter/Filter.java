// Stand-in for Matisse's Filter (com.zhihu.matisse.filter), written from this app's calls: a check a picked item must
// pass; filter answers null when the item may be picked, else the reason it may not.
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

public abstract class Filter {
    public static final int K = 1024;

    public abstract IncapableCause filter(Context context, Item item);
}
