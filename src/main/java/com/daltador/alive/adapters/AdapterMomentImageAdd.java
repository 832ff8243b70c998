/*
 * Drives a draggable grid of images picked for a new moment. An item with a non-empty title holds
 * a local file path, and an item with an empty title is the add tile. A row shows upload progress
 * when its item's count is 1. The delete button removes the row and appends a new add tile when
 * the grid drops back to eight images.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;

import java.util.List;
import java.util.Locale;

import app.content.ItemInfo;

public class AdapterMomentImageAdd extends BaseItemDraggableAdapter<ItemInfo, BaseViewHolder> {
    public AdapterMomentImageAdd(List data) {
        super(R.layout.layout_moment_image_add_item, data);
    }

    @Override
    public int getItemViewType(int position) {
        // Null items and items with an empty title both report type 2, the add tile; image items
        // report 1.
        if (getItem(position) == null) {
            return 2;
        }
        return TextUtils.isEmpty(getItem(position).getTitle()) ? 2 : 1;
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemInfo item) {
        if (TextUtils.isEmpty(item.getTitle())) {
            helper.setGone(R.id.ivUploadImage, true);
            helper.setGone(R.id.ivImage, false);
            ((ImageView) helper.getView(R.id.ivUploadImage)).setImageResource(R.drawable.ic_moment_image_add);
            helper.setVisible(R.id.ivDelete, false);
        } else {
            helper.setGone(R.id.ivUploadImage, false);
            helper.setGone(R.id.ivImage, true);
            Glide.with(mContext).load("file://" + item.getTitle()).centerCrop().into(((ImageView) helper.getView(R.id.ivImage)));
            helper.setVisible(R.id.ivDelete, true);
        }
        /**
         * 进度
         */
        if (item.getCount() == 1) {
            helper.setGone(R.id.tvProgress, true);
            // rating is a fraction, so 0.456 reads "45.6%". Locale.US keeps the decimal point a
            // dot.
            helper.setText(R.id.tvProgress, String.format(Locale.US, "%.1f%%", item.getRating() * 100));
        } else {
            helper.setGone(R.id.tvProgress, false);
        }
        // The position is read at click time, so a row moved by dragging still removes the right
        // item.
        helper.getView(R.id.ivDelete).setOnClickListener(view -> deleteItem(helper, view));
    }

    private void deleteItem(BaseViewHolder helper, View view) {
        int position = helper.getAdapterPosition();
        // A negative position is RecyclerView.NO_POSITION, meaning the holder is no longer bound,
        // so the click is ignored.
        if (position < 0) {
            return;
        }
        remove(position);
        // If only one item remains after the removal, it is removed too, leaving the list empty.
        if (getItemCount() == 1) {
            remove(0);
        }
        // With nine images and no add tile, deleting one leaves eight images; item 7 has a title,
        // so an add tile is appended. With eight images plus the add tile, deleting one leaves the
        // add tile at index 7, so nothing is added.
        if (getItemCount() == 8 && !TextUtils.isEmpty(getItem(7).getTitle())) {
            addData(new ItemInfo());
        }
    }
}
