// Stand-in for Matisse's OnCheckedListener (com.zhihu.matisse.listener), written from this app's calls: told when the
// "original" box is checked or unchecked.
package com.zhihu.matisse.listener;

public interface OnCheckedListener {
    void onCheck(boolean isChecked);
}
