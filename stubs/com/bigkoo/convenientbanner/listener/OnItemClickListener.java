// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner), which no registry serves: a paging
// banner over a horizontal RecyclerView that shows one page per data item, optionally loops and
// turns pages on a timer, and shows a row of page indicator points.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
