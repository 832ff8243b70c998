/*
 * Binds each sign-in reward: its count, an optional rarity tag picked from the unit string, and an
 * icon that is a built-in drawable for known prop types or an image loaded from the prop URL
 * otherwise.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.SignConfirmModule;

import java.util.List;

public class AdapterSignRet extends BaseQuickAdapter<SignConfirmModule.RewardInfoListListBean, BaseViewHolder> {
    public AdapterSignRet(List<SignConfirmModule.RewardInfoListListBean> data) {
        super(R.layout.layout_sign_comfir_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignConfirmModule.RewardInfoListListBean item) {

        TextView tvPropCount = helper.getView(R.id.tvPropCount);
        TextView tvTag = helper.getView(R.id.tvTag);
        // Concatenating with an empty string makes the argument a String whatever the count's
        // type, so setText never treats it as a resource id.
        tvPropCount.setText(item.getPropCount() + "");

        // An empty or null unit hides the tag; units "1", "2" and "3" show the senior, precious
        // and rare tags with matching backgrounds, and any other unit also hides it.
        if (TextUtils.isEmpty(item.getUnit())) {
            tvTag.setVisibility(View.GONE);
        } else {
            switch (item.getUnit()) {
                case "1":
                    tvTag.setVisibility(View.VISIBLE);
                    tvTag.setText(ContextHelper.getString(R.string.sign_tag_senior));
                    tvTag.setBackgroundResource(R.drawable.shape_bg_sign_senior);
                    break;
                case "2":
                    tvTag.setVisibility(View.VISIBLE);
                    tvTag.setText(ContextHelper.getString(R.string.sign_tag_precious));
                    tvTag.setBackgroundResource(R.drawable.shape_bg_sign_precious);
                    break;
                case "3":
                    tvTag.setVisibility(View.VISIBLE);
                    tvTag.setText(ContextHelper.getString(R.string.sign_tag_rare));
                    tvTag.setBackgroundResource(R.drawable.shape_bg_sign_rare);
                    break;
                default:
                    tvTag.setVisibility(View.GONE);
            }
        }

        // Prop types 1, 2 and 6 use the local coin, charm and experience drawables; every other
        // type loads its icon from getPropUrl through Glide.
        switch (item.getPropType()) {
            case 1:
                helper.setImageResource(R.id.ivPropIcon, R.drawable.ic_hellopal_coin_big);
                break;
            case 2:  //魅力
                helper.setImageResource(R.id.ivPropIcon, R.drawable.ic_live_ui_charm_icon);
                break;
            case 6:
                helper.setImageResource(R.id.ivPropIcon, R.drawable.img_icon_exp);
                break;
            default:
                ImageView ivPropIcon = helper.getView(R.id.ivPropIcon);
                Glide.with(mContext).load(item.getPropUrl()).into(ivPropIcon);
        }
    }
}
