// Stand-in for SmartRefreshLayout 1.x's OnRefreshLoadMoreListener (com.scwang.smartrefresh.layout.listener),
// written from this app's calls.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
