/*
 * Binds activity messages: a center-cropped cover image, the title, a chat-style timestamp from
 * the dateline, and a body rendered from HTML.
 */
package com.daltador.alive.adapters;

import android.os.Build;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ActivityMsgBean;
import com.daltador.alive.utils.TimeFormatUtils;

import java.util.List;

public class AdapterMessageActivity extends BaseQuickAdapter<ActivityMsgBean, BaseViewHolder> {

    public AdapterMessageActivity(List<ActivityMsgBean> data) {
        super(R.layout.layout_message_activity_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityMsgBean item) {
        // The same ic_placeholder drawable shows while the cover loads and when it fails.
        Glide.with(mContext)
            .load(item.getMsg().getImgUrl())
            .centerCrop().placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder)
            .into((ImageView) helper.getView(R.id.ivCover));

        helper.setText(R.id.tvTitle, item.getMsg().getTitle())
            .setText(R.id.tvDateLine, TimeFormatUtils.formatChatTime(item.getDateline()));

        TextView tvDescription = helper.getView(R.id.tvDescription);
        String description = item.getMsg().getBody();
        // From Build.VERSION_CODES.N, the flags overload of Html.fromHtml is used with
        // FROM_HTML_MODE_LEGACY, and earlier versions use the overload without flags. Both calls
        // pass a null image getter and tag handler.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            tvDescription.setText(Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY, null, null));
        }else{
            tvDescription.setText(Html.fromHtml(description,null, null));
        }

    }
}
