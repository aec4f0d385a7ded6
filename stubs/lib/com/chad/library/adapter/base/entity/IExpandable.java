// Stand-in for BaseRecyclerViewAdapterHelper 2.x's IExpandable (com.chad.library.adapter.base.entity),
// written from this app's calls: a group row with sub items.
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
