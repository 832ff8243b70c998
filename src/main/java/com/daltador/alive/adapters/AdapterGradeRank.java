/*
 * Multi-type adapter for grade ranking entries in which only rows of view type 2 are filled. Such
 * a row gets an avatar loaded through Glide into AvatarTarget, with the placeholder used both
 * while loading and on error, plus the nickname, the ranking number and the grade passed to
 * LiveLevelLayout.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.GradeRankModule;
import com.daltador.alive.ui.view.live.LiveLevelLayout;

import com.daltador.alive.adapters.AvatarTarget;

public class AdapterGradeRank extends BaseMultiItemQuickAdapter<GradeRankModule.ListBean, BaseViewHolder> {

    /**
     * Starts with a null data list; being protected, it can be called only from this package or a
     * subclass.
     */
    protected AdapterGradeRank() {
        super(null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GradeRankModule.ListBean listBean) {
        // Rows of any other view type are left as the layout inflated them.
        switch (baseViewHolder.getItemViewType()) {
            // list item type
            case 2:
                ImageView ivAvatar = baseViewHolder.getView(R.id.ivAvatar);
                Glide.with(mContext).asBitmap().load(listBean.getAvatar()).placeholder(R.drawable.ic_head_portrait_placeholder_figure).error(R.drawable.ic_head_portrait_placeholder_figure).into(new AvatarTarget(ivAvatar));

                baseViewHolder.setText(R.id.tvNickname, listBean.getNickname());
                baseViewHolder.setText(R.id.tvRank, String.valueOf(listBean.getRanking()));

                ((LiveLevelLayout) baseViewHolder.getView(R.id.viewLevel)).setGrade(listBean.getGrade());

                break;
        }
    }
}
