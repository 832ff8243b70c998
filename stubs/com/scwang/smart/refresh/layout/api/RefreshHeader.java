// Stand-in for SmartRefreshLayout (com.scwang.smart.refresh), whose served builds are compiled
// against the old support library and cannot run beside androidx: pull-to-refresh through
// androidx SwipeRefreshLayout, and load-more when the content has been scrolled to its end.
package com.scwang.smart.refresh.layout.api;

public interface RefreshHeader extends RefreshComponent {
}
