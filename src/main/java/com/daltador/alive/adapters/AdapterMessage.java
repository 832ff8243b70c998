/*
 * Binds conversation summaries: name, preview text, a formatted date, an unread dot and an icon.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.utils.TimeUtils;

import app.content.ConversationInfo;

import java.util.List;

public class AdapterMessage extends BaseQuickAdapter<ConversationInfo, BaseViewHolder> {

    public AdapterMessage(List<ConversationInfo> data) {
        super(R.layout.layout_message_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConversationInfo item) {
        helper.setText(R.id.tvTitle, item.getName());

        if (!TextUtils.isEmpty(item.getPreview())) {
            // Type 1 previews are inserted into the live_push_start_notice format string, while
            // other types show the preview as it is. A null or empty preview sets empty text, so a
            // recycled row shows nothing old.
            if (item.getType() == 1){
                helper.setText(R.id.tvDescription,
                    String.format(ContextHelper.getString( R.string.live_push_start_notice), item.getPreview()));
            }else {
                helper.setText(R.id.tvDescription, item.getPreview());
            }
        } else {
            helper.setText(R.id.tvDescription, "");
        }

        // The date text is TimeUtils.formatDate applied to the value that getTitle returns.
        helper.setText(R.id.tvDateline, TimeUtils.formatDate(item.getTitle()));

        // Read conversations hide the dot and unread ones show it.
        helper.getView(R.id.viewDot)
            .setVisibility(item.isRead() ? View.GONE : View.VISIBLE);

        Glide.with(mContext)
            .load(item.getIcon())
            .into((ImageView) helper.getView(R.id.ivIcon));
    }

}
