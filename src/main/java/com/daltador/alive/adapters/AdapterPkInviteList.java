/*
 * Renders the PK invite list with three row layouts, picked by the item type that
 * BaseMultiItemQuickAdapter reads from each bean. Type 1 shows text with an optional refresh icon,
 * and type 2 only wires a click on tvRandom. Type 3 is a user row with avatar, country flag,
 * nickname, gender and age, grade and an invite button. Clicks on ivRefresh, tvRandom and tvInvite
 * are only registered here; they reach the adapter's child-click listener.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.LivePKInviteListModule;
import com.daltador.alive.ui.view.live.DanView;
import com.daltador.alive.ui.view.live.GenderView;

import java.util.List;

public class AdapterPkInviteList extends BaseMultiItemQuickAdapter<LivePKInviteListModule.ListBean, BaseViewHolder> {
    public AdapterPkInviteList(List<LivePKInviteListModule.ListBean> list) {
        super(list);
        // These type numbers must match the values the beans report as their item type, or the row
        // gets none of these layouts.
        addItemType(1, R.layout.layout_live_pk_invite_item1);
        addItemType(2, R.layout.layout_live_pk_invite_item2);
        addItemType(3, R.layout.layout_pk_invite_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, LivePKInviteListModule.ListBean bean) {
        int itemType = helper.getItemViewType();
        switch (itemType) {
            case 1:
                helper.setText(R.id.tvText, bean.getText());
                // In BaseViewHolder, setGone(id, true) makes the view VISIBLE and false makes it
                // GONE, so the refresh icon shows only when isNeed_refresh() is true.
                helper.setGone(R.id.ivRefresh, bean.isNeed_refresh());
                helper.addOnClickListener(R.id.ivRefresh);
                break;
            case 2:
                helper.addOnClickListener(R.id.tvRandom);
                break;
            case 3: {
                // The same default head image is shown while loading and when the load fails; the
                // image is loaded as a bitmap into a BitmapImageViewTarget.
                Glide.with(mContext)
                        .asBitmap()
                        .load(bean.getUser().getAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new com.bumptech.glide.request.target.BitmapImageViewTarget((ImageView) helper.getView(R.id.ivAvatar)));

                Glide.with(mContext)
                        .load(bean.getUser().getFlag_circle())
                        .into((ImageView) helper.getView(R.id.ivCountry));

                helper.setText(R.id.tvNickname, bean.getUser().getNickname());

                ((GenderView) helper.getView(R.id.viewGender))
                        .setGenderAndAge(bean.getUser().getGender(), bean.getUser().getAge());

                ((DanView) helper.getView(R.id.viewDan))
                        .setDan(bean.getLive_pk_grade(), 2);

                TextView tvInvite = helper.getView(R.id.tvInvite);
                // Both branches set the text and the background because rows are recycled; setting
                // only one branch would leave the previous row's button state on this row.
                if (!bean.isIs_mike_begin()) {
                    tvInvite.setText(ContextHelper.getString(R.string.invite));
                    tvInvite.setBackgroundResource(R.drawable.btn_purple_bg);
                } else {
                    tvInvite.setText(ContextHelper.getString(R.string.pk_available));
                    tvInvite.setBackgroundResource(R.drawable.btn_gray_4);
                }

                // Registered whatever isIs_mike_begin() returns, so the click listener also gets
                // taps on the gray pk_available state.
                helper.addOnClickListener(R.id.tvInvite);
                break;
            }
            default:
                break;
        }
    }
}
