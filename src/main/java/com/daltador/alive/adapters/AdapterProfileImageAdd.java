/*
 * Backs a draggable list of profile photos where each ItemInfo title is either a URL or a local
 * file path, and an empty title marks the add slot. Each bind sets the image, the upload progress
 * text and per-position controls: a filled item at position 0 gets the selected and edit markers,
 * while other filled items get a delete button. Deleting removes the item, clears the list when
 * only one item remains, appends a fresh add slot when eight filled items remain, and then tells
 * the RemoveListener. Taps on ivEdit and ivImage go to the adapter's child-click listener.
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

public class AdapterProfileImageAdd extends BaseItemDraggableAdapter<ItemInfo, BaseViewHolder> {
    public AdapterProfileImageAdd(List<ItemInfo> previewInfoList) {
        super(R.layout.layout_personal_edit_avatar_item, previewInfoList);
    }

    @Override
    public int getItemViewType(int position) {
        ItemInfo itemInfo = getItem(position);

        // A null item and an item with an empty title both give type 2, and only a non-empty title
        // gives type 1.
        if (itemInfo == null) {
            return 2;
        }
        if (!TextUtils.isEmpty(getItem(position).getTitle())) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemInfo item) {
        // An empty title is the add slot: ivImage is hidden, ivUploadImage shows the add icon, and
        // the audit marker is shown only when isEnabled() is true.
        if (TextUtils.isEmpty(item.getTitle())) {
            helper.setGone(R.id.ivImage, false);
            ((ImageView) helper.getView(R.id.ivUploadImage)).setImageResource(R.drawable.ic_moment_image_add);

            if (item.isEnabled()) {
                helper.getView(R.id.ivImageAudit).setVisibility(View.VISIBLE);
            }else {
                helper.getView(R.id.ivImageAudit).setVisibility(View.GONE);
            }

        } else {
            helper.setGone(R.id.ivImage, true);
            helper.getView(R.id.ivImageAudit).setVisibility(View.GONE);

            if (item.getTitle().startsWith("http")) {
                Glide.with(mContext)
                        .load(item.getTitle())
                        .centerCrop()
                        .into((ImageView) helper.getView(R.id.ivImage));
            } else {
                Glide.with(mContext)
                        .load("file://" + item.getTitle())
                        .centerCrop()
                        .into((ImageView) helper.getView(R.id.ivImage));
            }
        }
        // setVisible(id, false) makes a view INVISIBLE and keeps its space, while setGone removes
        // it; position 0 never shows delete, and other positions show it only for a filled item.
        if (helper.getAdapterPosition() == 0) {
            if (TextUtils.isEmpty(item.getTitle())) {
                helper.setGone(R.id.ivSelected, false);
                helper.setGone(R.id.ivEdit, false);
            } else {
                helper.setGone(R.id.ivSelected, true);
                helper.setGone(R.id.ivEdit, true);
            }
            helper.setVisible(R.id.ivDelete, false);
        } else {
            helper.setGone(R.id.ivSelected, false);
            helper.setGone(R.id.ivEdit, false);
            if (TextUtils.isEmpty(item.getTitle())) {
                helper.setVisible(R.id.ivDelete, false);
            } else {
                helper.setVisible(R.id.ivDelete, true);
            }
        }

        // When getCount() is 1, getRating() is shown as a percentage with one decimal, so 0.425
        // shows "42.5%"; any other count hides the label. Locale.US keeps the decimal point a dot.
        if (item.getCount() == 1) {
            helper.setGone(R.id.tvUploadProgress, true);
            helper.setText(R.id.tvUploadProgress, String.format(Locale.US, "%.1f%%", item.getRating() * 100.0F));
        } else {
            helper.setGone(R.id.tvUploadProgress, false);
        }

        // Set on every bind, replacing the previous listener, and it reads the holder's position
        // at tap time instead of the position at bind time.
        helper.getView(R.id.ivDelete).setOnClickListener(view -> onDeleteClick(helper, view));
        helper.addOnClickListener(R.id.ivEdit);
        helper.addOnClickListener(R.id.ivImage);
    }

    private void onDeleteClick(BaseViewHolder helper, View view) {
        int position = helper.getAdapterPosition();
        // RecyclerView reports NO_POSITION (-1) for a holder that is not bound to a position, and
        // such a tap is ignored.
        if (position < 0) {
            return;
        }
        remove(position);
        // If one item remains after the removal, it is removed too; for example, deleting the
        // photo from [photo, add slot] leaves an empty list.
        if (getItemCount() == 1) {
            remove(0);
        }
        // With eight items left and a title at index 7, there is no add slot at the end, so an
        // empty ItemInfo is appended; for example, nine filled items minus one gives eight, and
        // then nine with the add slot.
        if (getItemCount() == 8) {
            if (!TextUtils.isEmpty(getItem(7).getTitle())) {
                ItemInfo file = new ItemInfo();
                addData(file);
            }
        }
        // The listener is optional and is called only after the list has been adjusted.
        if (listener != null) {
            listener.onRemoved();
        }
    }

    public interface RemoveListener {
        void onRemoved();
    }

    public void setListener(RemoveListener listener) {
        this.listener = listener;
    }

    private RemoveListener listener;
}
