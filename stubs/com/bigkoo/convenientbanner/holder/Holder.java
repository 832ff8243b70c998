// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner), which no registry serves: a paging
// banner over a horizontal RecyclerView that shows one page per data item, optionally loops and
// turns pages on a timer, and shows a row of page indicator points.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** One page: initView runs once on creation, updateUI on every bind. */
public abstract class Holder<T> extends RecyclerView.ViewHolder {

    public Holder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
