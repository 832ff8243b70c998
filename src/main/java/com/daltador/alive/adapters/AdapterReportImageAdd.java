/*
 * Drives a grid of picked report images in which an empty-string entry renders as the add-image
 * slot. Filled entries load a local file path through Glide. Tapping a delete button removes that
 * entry and appends a new empty slot, so the list length stays the same after a delete.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;

import java.util.List;

public class AdapterReportImageAdd extends BaseQuickAdapter<String, BaseViewHolder> {

    public AdapterReportImageAdd(List<String> datas) {
        super(R.layout.layout_moment_image_add_item, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // An empty or null path shows the add icon and hides the delete button, since there is
        // nothing to remove.
        if (TextUtils.isEmpty(item)) {
            ((ImageView) helper.getView(R.id.ivImage)).setImageResource(R.drawable.ic_moment_image_add);
            helper.setVisible(R.id.ivDelete, false);
        } else {
            Glide.with(mContext)
                    .load("file://" + item)
                    .centerCrop()
                    .into((ImageView) helper.getView(R.id.ivImage));
            helper.setVisible(R.id.ivDelete, true);
        }
        // The listener is set on every bind because holders are recycled; the position is read
        // only at click time.
        helper.getView(R.id.ivDelete).setOnClickListener(view -> onDeleteClick(helper, view));
    }

    private void onDeleteClick(BaseViewHolder helper, View view) {
        int position = helper.getAdapterPosition();
        // A negative adapter position means the holder is no longer bound, so the tap is ignored
        // rather than removing a wrong index.
        if (position < 0) {
            return;
        }
        remove(position);
        // An empty entry is shown as the "add image" slot
        addData("");
    }
}
