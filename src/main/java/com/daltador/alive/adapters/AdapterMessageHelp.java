/*
 * Renders helper chat items with one of several layouts chosen per view type, which the multi-item
 * base adapter reads from each item. convert first branches on that view type to know which
 * widgets exist, then on the item's own type code to pick the data source: info for 101, video
 * info for 102, header for 103 and tag for 105. Every view type with a case of its own also
 * formats the item's title into the date line.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.utils.TimeUtils;

import app.model.ChatItem;

import java.util.List;

public class AdapterMessageHelp extends BaseMultiItemQuickAdapter<ChatItem, BaseViewHolder> {

    public AdapterMessageHelp(List<ChatItem> data) {
        super(data);
        // Types 0 and 1 share the plain text layout, but only type 1 has a case in convert; a type
        // 0 row falls to the default branch and shows the error string.
        addItemType(0, R.layout.layout_hp_helper_text_item);
        addItemType(1, R.layout.layout_hp_helper_text_item);
        addItemType(2, R.layout.layout_hp_helper_image_item);
        addItemType(3, R.layout.layout_hp_helper_video_item);
        addItemType(4, R.layout.layout_hp_helper_jump_text_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatItem item) {
        switch (helper.getItemViewType()) {
            case 1:
                // Within each view type, a type code that matches no branch sets no text here;
                // only the date line below is written.
                if (item.getType() == 101) {
                    helper.setText(R.id.tvText, item.getInfo().getTitle() + " >>");
                } else if (item.getType() == 103) {
                    helper.setText(R.id.tvText, item.getHeader().getTitle() + " >>");
                }
                helper.setText(R.id.tvDateline, TimeUtils.formatDate(item.getTitle()));
                break;
            case 2:
                if (item.getType() == 101) {
                    // An empty image URL skips the Glide load; the title text below is set either
                    // way.
                    if (!TextUtils.isEmpty(item.getInfo().getImageUrl())) {
                        com.bumptech.glide.Glide.with(mContext).load(item.getInfo().getImageUrl())
                                .placeholder(R.drawable.ic_live_placeholder)
                                .error(R.drawable.ic_live_placeholder)
                                .into((ImageView) helper.getView(R.id.ivImage));
                    }
                    helper.setText(R.id.tvText, item.getInfo().getTitle() + " >>");
                } else if (item.getType() == 103) {
                    // Header items can carry several images; only the first entry's value is
                    // loaded, and an empty list skips the load.
                    if (!item.getHeader().getImages().isEmpty()) {
                        com.bumptech.glide.Glide.with(mContext).load(item.getHeader().getImages().get(0).getValue())
                                .placeholder(R.drawable.ic_live_placeholder)
                                .error(R.drawable.ic_live_placeholder)
                                .into((ImageView) helper.getView(R.id.ivImage));
                    }
                    helper.setText(R.id.tvText, item.getHeader().getTitle() + " >>");
                }
                helper.setText(R.id.tvDateline, TimeUtils.formatDate(item.getTitle()));
                break;
            case 3:
                // Video rows load cover URLs: the video info's cover for type 102 and the header's
                // for 103, each only when non-empty.
                if (item.getType() == 102) {
                    if (!TextUtils.isEmpty(item.getVideoInfo().getCoverUrl())) {
                        com.bumptech.glide.Glide.with(mContext).load(item.getVideoInfo().getCoverUrl())
                                .placeholder(R.drawable.ic_live_placeholder)
                                .error(R.drawable.ic_live_placeholder)
                                .into((ImageView) helper.getView(R.id.ivImage));
                    }
                    helper.setText(R.id.tvText, item.getVideoInfo().getTitle() + " >>");
                } else if (item.getType() == 103) {
                    if (!TextUtils.isEmpty(item.getHeader().getCoverUrl())) {
                        com.bumptech.glide.Glide.with(mContext).load(item.getHeader().getCoverUrl())
                                .placeholder(R.drawable.ic_live_placeholder)
                                .error(R.drawable.ic_live_placeholder)
                                .into((ImageView) helper.getView(R.id.ivImage));
                    }
                    helper.setText(R.id.tvText, item.getHeader().getTitle() + " >>");
                }
                helper.setText(R.id.tvDateline, TimeUtils.formatDate(item.getTitle()));
                break;
            case 4:
                if (item.getType() == 105) {
                    helper.setText(R.id.tvText, item.getTag().getText() + " >>");
                }
                // tvAction reports to the adapter's child-click listener so the host screen
                // handles the jump; the text itself is set only for type 105.
                helper.addOnClickListener(R.id.tvAction);
                helper.setText(R.id.tvDateline, TimeUtils.formatDate(item.getTitle()));
                break;
            // Reached for view type 0 or any unregistered type; it writes the error string and
            // leaves the date line untouched.
            default:
                helper.setText(R.id.tvText, ContextHelper.getString(R.string.error));
                break;
        }
    }


}
