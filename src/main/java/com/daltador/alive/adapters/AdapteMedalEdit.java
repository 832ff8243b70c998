/*
 * Shows the medals chosen for editing, each with a delete button, and reports delete taps to a
 * single registered listener. A slot with an empty image hides both the medal and its delete
 * button, so it cannot be tapped. A filled slot loads its image through AvatarTarget.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.MedalEditBean;

import java.util.List;

import com.daltador.alive.adapters.AvatarTarget;

public class AdapteMedalEdit extends BaseQuickAdapter<MedalEditBean, BaseViewHolder> {
    OnMedalDeleteListener listener;

    public AdapteMedalEdit(List<MedalEditBean> data) {
        super(R.layout.layout_medal_edit, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MedalEditBean item) {
        ImageView ivMedal = holder.getView(R.id.ivMedal);
        ImageView ivDelete = holder.getView(R.id.ivDelete);
        if (!TextUtils.isEmpty(item.getImage())) {
            ivMedal.setVisibility(View.VISIBLE);
            ivDelete.setVisibility(View.VISIBLE);
            Glide.with(mContext).asBitmap().load(item.getImage()).placeholder(R.drawable.ic_head_portrait_placeholder_figure).error(R.drawable.ic_head_portrait_placeholder_figure).into(new AvatarTarget(ivMedal));
        } else {
            ivMedal.setVisibility(View.GONE);
            ivDelete.setVisibility(View.GONE);
        }
        // A new click handler is attached on every bind and reads the listener field at tap time.
        // A listener set after binding therefore still receives taps, and with no listener set a
        // tap does nothing. The reported position is taken from the holder at tap time, not at
        // bind time.
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDelete(holder.getPosition(), item.getMedalId());
                }
            }
        });
    }

    public interface OnMedalDeleteListener {
        void onDelete(int position, int id);
    }

    /**
     * Replaces any earlier listener. Passing null stops delete taps from being reported.
     */
    public void setOnDeleteListener(OnMedalDeleteListener listener) {
        this.listener = listener;
    }
}
