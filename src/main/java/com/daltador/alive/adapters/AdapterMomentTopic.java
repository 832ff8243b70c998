/*
 * Shows moment topics as "# name" chips whose background and text colour follow each TagInfo's
 * select flag. setSelected clears every other chip and redraws, and getSelectedId reports the
 * first selected topic.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.entities.TagInfo;

import java.util.List;

public class AdapterMomentTopic extends BaseQuickAdapter<TagInfo, BaseViewHolder> {
    public AdapterMomentTopic(List<TagInfo> data) {
        super(R.layout.layout_moment_topic, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TagInfo momentTopic) {
        if (momentTopic.isIs_select()) {
            baseViewHolder.setBackgroundRes(R.id.tvText, R.drawable.skin_moment_topic_check_bg);
            baseViewHolder.setTextColor(R.id.tvText, ContextHelper.getColor(R.color.lrp_blue13));
        } else {
            baseViewHolder.setBackgroundRes(R.id.tvText, R.drawable.skin_moment_topic_normal_bg);
            baseViewHolder.setTextColor(R.id.tvText, ContextHelper.getColor(R.color.lrp_gray37));
        }
        baseViewHolder.setText(R.id.tvText, "# " + momentTopic.getName());

    }

    /**
     * Returns the id of the first selected topic, or 0 when none is selected.
     */
    public int getSelectedId() {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isIs_select()) {
                return mData.get(i).getId();
            }
        }
        return 0;
    }

    /**
     * Every other item is cleared. The item at position is forced on when isSelected is true and
     * toggled when it is false, so tapping an already selected chip with false leaves no
     * selection. A null list or a position at or past the size is ignored with no redraw.
     */
    public void setSelected(int position, boolean isSelected) {
        if (mData != null && mData.size() > position) {
            for (int i = 0; i < mData.size(); i++) {
                if (i != position) {
                    mData.get(i).setIs_select(false);
                } else {
                    if (isSelected) {
                        mData.get(i).setIs_select(true);
                    } else {
                        mData.get(i).setIs_select(!mData.get(i).isIs_select());
                    }
                }
            }
            // The whole list is redrawn because any chip may have been cleared.
            notifyDataSetChanged();
        }
    }
}
