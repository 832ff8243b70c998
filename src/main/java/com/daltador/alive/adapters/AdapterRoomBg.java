/*
 * Shows background groups, each with a name and a nested horizontal list handled by an
 * AdapterRoomBgItem. For a group flagged is_my, tapping an entry's button requests using or
 * clearing it. For other groups, it requests buying an entry not yet owned. Requests go to the
 * registered BgActionListener with a callback. Only when that callback's onSuccess runs does the
 * adapter update the beans' flags and refresh the nested list.
 */
package com.daltador.alive.adapters;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.RoomBgModule;

import java.util.List;

public class AdapterRoomBg extends BaseQuickAdapter<RoomBgModule.BgMainBean, BaseViewHolder> {

    /**
     * While null, button taps in the nested lists do nothing.
     */
    private BgActionListener listener;

    public AdapterRoomBg(List<RoomBgModule.BgMainBean> datas) {
        super(R.layout.layout_room_bg_list_item, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomBgModule.BgMainBean item) {

        RecyclerView rv = helper.getView(R.id.recyclerView);
        // Recycled rows keep their RecyclerView, so the layout manager is created only once per
        // view.
        if (rv.getLayoutManager() == null) {
            rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        }
        AdapterRoomBgItem adapterRoomBgItem;
        // The first bind creates and attaches the nested adapter; later binds reuse it. Edit mode
        // is set before data is attached or replaced, so the refreshed rows draw in the group's
        // mode.
        if (rv.getAdapter() == null) {
            adapterRoomBgItem = new AdapterRoomBgItem(item.getList());
            adapterRoomBgItem.setEditMode(item.isIs_my());
            adapterRoomBgItem.bindToRecyclerView(rv);
        } else {
            adapterRoomBgItem = (AdapterRoomBgItem) rv.getAdapter();
            adapterRoomBgItem.setEditMode(item.isIs_my());
            adapterRoomBgItem.setNewData(item.getList());
        }
        // The listener is replaced on each bind so that it captures this row's current group
        // rather than the group from an earlier bind of the recycled view.
        adapterRoomBgItem.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapterRoomBgItem, item, adapter, view, position));

        helper.addOnClickListener(R.id.viewMore);

        helper.setText(R.id.tvName, item.getName());
    }

    /**
     * The nested adapter registers only tvBuy for child clicks, so every call here is that
     * button's tap, at the given position in the group's list.
     */
    private void onItemChildClick(AdapterRoomBgItem adapterRoomBgItem, RoomBgModule.BgMainBean item, BaseQuickAdapter adapterBg, View view, int position) {
        if (listener != null) {
            RoomBgModule.BgBean bgBean = adapterRoomBgItem.getItem(position);
            if (item.isIs_my()) {
                // Tapping the background in use requests id 0, which clears the usage
                if (bgBean.isIs_use()) {
                    listener.onUseRequested(0, () -> clearUsage(item, adapterRoomBgItem));
                } else {
                    // Passing the tapped id asks to use that background; on success only this
                    // position is marked in use.
                    listener.onUseRequested(bgBean.getId(), () -> markUsed(item, position, adapterRoomBgItem));
                }
            } else {
                // In a group that is not the user's, entries already owned ignore the tap; only
                // unowned ones trigger a buy request.
                if (!bgBean.isIs_have()) {
                    listener.onBuyRequested(bgBean, () -> markPurchased(bgBean, adapterRoomBgItem, position));
                }
            }
        }
    }

    /**
     * Flags the bought entry as owned and redraws just that row, so its button switches to the
     * purchased state.
     */
    private static void markPurchased(RoomBgModule.BgBean bgBean, AdapterRoomBgItem adapterRoomBgItem, int position) {
        bgBean.setIs_have(true);
        adapterRoomBgItem.notifyItemChanged(position);
    }

    /**
     * Sets is_use on exactly one entry. For example, position 2 in a list of 4 leaves indices 0, 1
     * and 3 false and index 2 true. The whole list is redrawn because the previously used row may
     * be anywhere.
     */
    private static void markUsed(RoomBgModule.BgMainBean item, int position, AdapterRoomBgItem adapterRoomBgItem) {
        for (int index = 0; index < item.getList().size(); index++) {
            item.getList().get(index).setIs_use(index == position);
        }
        adapterRoomBgItem.notifyDataSetChanged();
    }

    /**
     * Clears is_use on every entry in the group, so no row shows "in use".
     */
    private static void clearUsage(RoomBgModule.BgMainBean item, AdapterRoomBgItem adapterRoomBgItem) {
        for (int index = 0; index < item.getList().size(); index++) {
            item.getList().get(index).setIs_use(false);
        }
        adapterRoomBgItem.notifyDataSetChanged();
    }

    public void setBgActionListener(BgActionListener listener) {
        this.listener = listener;
    }

    /**
     * The listener calls onSuccess once the requested action has worked, which applies the
     * matching local flag change.
     */
    public interface ActionCallback {
        void onSuccess();
    }

    /**
     * The host implements this to carry out use and buy requests; bgId 0 asks to clear the current
     * background.
     */
    public interface BgActionListener {
        void onUseRequested(int bgId, ActionCallback callback);

        void onBuyRequested(RoomBgModule.BgBean bean, ActionCallback callback);
    }
}
