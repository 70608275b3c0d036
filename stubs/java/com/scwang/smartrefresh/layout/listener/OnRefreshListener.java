/*
 * Stand-in for SmartRefreshLayout 1.x (not served by any registry here): called when the user
 * pulls the list down to refresh.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
