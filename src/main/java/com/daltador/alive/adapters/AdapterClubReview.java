/*
 * Fills each row of the club join-request list from one application item. It shows gender, a
 * formatted user id, avatar, country flag, submission date and nickname. It also registers the
 * decline, approve and chat buttons as child-click targets, so the screen that owns the adapter
 * decides what each button does.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;
import com.daltador.alive.help_classes.TimeFormatter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.ClubApplysModule;
import com.daltador.alive.ui.view.live.GenderView;

import java.util.List;

public class AdapterClubReview extends BaseQuickAdapter<ClubApplysModule.ListBean, BaseViewHolder> {

    public AdapterClubReview(List data) {
        // Every row uses the single layout layout_club_apply_all_item, which must contain each
        // view id looked up in convert.
        super(R.layout.layout_club_apply_all_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ClubApplysModule.ListBean item) {
        ((GenderView) helper.getView(R.id.viewGender)).showGenderOnly(item.getGender());
        // Both this line and the avatar, flag and nickname lines below dereference getUser()
        // without a check, so each application must carry a user.
        helper.setText(R.id.tvId, String.format(ContextHelper.getString(R.string.id_format) , item.getUser().getUid()));

        // The same placeholder drawable is shown while loading and on failure, so a missing avatar
        // URL still leaves a head silhouette.
        Glide.with(mContext).load(item.getUser().getAvatar()).placeholder(R.drawable.ic_head_portrait_placeholder_figure).error(R.drawable.ic_head_portrait_placeholder_figure).into((ImageView) helper.getView(R.id.ivAvatar));
        Glide.with(mContext).load(item.getUser().getFlag_circle()).into((ImageView) helper.getView(R.id.ivCountry));
        helper.setText(R.id.tvDateline, String.format(ContextHelper.getString(R.string.submission_date_format) , TimeFormatter.addDaysFormat(item.getDateline(),0)));
        // String.valueOf turns a null nickname into the literal text "null" instead of throwing.
        helper.setText(R.id.tvNickname, String.valueOf(item.getUser().getNickname()));
        // These three calls only register the views; BaseQuickAdapter forwards their clicks to the
        // OnItemChildClickListener set on the adapter.
        helper.addOnClickListener(R.id.tvDeclined);
        helper.addOnClickListener(R.id.tvApprove);
        helper.addOnClickListener(R.id.tvChat);
    }

}
