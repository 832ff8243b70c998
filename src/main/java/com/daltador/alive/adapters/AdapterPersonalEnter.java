/*
 * Shows the personal-page entry buttons, each with an icon, a name and an optional red dot. An
 * entry's resId is both its icon drawable and its key: clicks report it, and the red-dot update,
 * removal and duplicate check all find entries by it. Only addItem keeps the data in ascending
 * sort order, by re-sorting the whole list after each insert.
 */
package com.daltador.alive.adapters;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.PersonalMainEnterModule;

import java.util.Collections;
import java.util.List;

public class AdapterPersonalEnter extends BaseQuickAdapter<PersonalMainEnterModule, BaseViewHolder> {

    /**
     * Null until setEnterClickListener is called, and onEnterClicked calls it without a check. So
     * it must be set before any entry can be clicked.
     */
    private OnEnterClickListener enterClickListener;

    /**
     * Orders entries by ascending sort value. Integer.compare avoids the overflow that subtracting
     * the two values could cause.
     */
    private static int compareBySort(PersonalMainEnterModule lhs, PersonalMainEnterModule rhs) {
        return Integer.compare(lhs.getSort(), rhs.getSort());
    }

    public AdapterPersonalEnter(List<PersonalMainEnterModule> data) {
        super(R.layout.layout_personal_main_enter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalMainEnterModule item) {
        // The same resId that supplies the icon is passed back to the listener on click.
        helper.setImageResource(R.id.ivIcon, item.getResId());
        helper.setText(R.id.tvName, item.getNameId());
        // The red-dot view is set on every bind from the item's flag, so a recycled row matches
        // its current item.
        if (item.isRedPoint()) {
            helper.setGone(R.id.ivRedPoint, true);
        } else {
            helper.setGone(R.id.ivRedPoint, false);
        }
        // The click handler is replaced on each bind, so a recycled row reports the item it now
        // shows.
        helper.getView(R.id.llEnter).setOnClickListener(v -> onEnterClicked(item, v));
    }

    private void onEnterClicked(PersonalMainEnterModule item, View v) {
        enterClickListener.onEnter(item.getResId());
    }

    public interface OnEnterClickListener {
        void onEnter(int resId);
    }

    public void setEnterClickListener(OnEnterClickListener listener) {
        enterClickListener = listener;
    }

    /**
     * Only the first entry with a matching resId is changed, and only that row is redrawn. An
     * unknown resId does nothing.
     */
    public void setRedPointByResId(int resId, boolean isRedPoint) {
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getResId() == resId) {
                getData().get(i).setRedPoint(isRedPoint);
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Removes only the first match. BaseQuickAdapter's remove updates the data and notifies the
     * list.
     */
    public void removeByResId(int resId) {
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getResId() == resId) {
                remove(i);
                break;
            }
        }
    }

    /**
     * A resId already present is ignored, so the first entry added with that id stays. Example:
     * with sort values [1, 3], adding an entry with sort 2 gives [1, 2, 3].
     */
    public void addItem(PersonalMainEnterModule item) {
        // Skip items that are already present
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getResId() == item.getResId()) {
                return;
            }
        }
        getData().add(item);
        Collections.sort(getData(), (lhs, rhs) -> compareBySort(lhs, rhs));//按sort值正排序
        // A full refresh is needed because sorting can move any row, not just the new one.
        notifyDataSetChanged();
    }

}
