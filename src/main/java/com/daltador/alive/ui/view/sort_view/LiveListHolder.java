/*
 * Adapts a live-list row to the ItemBinder contract by choosing, from the view type, which layout
 * to inflate and which SortItemDelegate drives it. The constructor fixes that pair once. bind and
 * bindItemPayloads cast the ListItem to LiveListModel and forward full or partial updates to the
 * delegate, and getView hands back the inflated row. The handled type codes are 0 and powers of
 * two from 2 to 128.
 */
package com.daltador.alive.ui.view.sort_view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import sortlist.ItemBinder;
import sortlist.ListItem;

import callbacks.ItemListener;

import com.daltador.alive.R;
import com.daltador.alive.models.sort_model.LiveListModel;

import java.util.List;

import app.sort.holder.BarItemHolder;
import app.sort.holder.EmptyHolder;
import app.sort.holder.SimpleImageHolder;
import app.sort.holder.SingleLiveHolder;
import app.sort.holder.TagItemHolder;
import app.sort.holder.TitleHolder;
import app.sort.holder.VideoHolder;

public class LiveListHolder implements ItemBinder {

    private View itemView;
    private SortItemDelegate delegate;

    /**
     * Rows are inflated with attachToRoot false, so the view gets the parent's layout params
     * without being added to it. Any type outside the listed codes reaches default and leaves
     * itemView and delegate null, so only listed codes may be passed.
     */
    public LiveListHolder(ViewGroup parent, int itemViewType) {
        switch (itemViewType) {
            case 0:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_live_list_empty, parent, false);
                delegate = new EmptyHolder(itemView);
                break;
            case 64:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_live_follow_empty, parent, false);
                delegate = new EmptyHolder(itemView);
                break;
            case 128:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_live_left_title, parent, false);
                delegate = new TitleHolder(itemView);
                break;
            case 16:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_live_live_view_item, parent, false);
                delegate = new VideoHolder(itemView);
                break;
            // Types 8 and 2 inflate the same single-item layout but bind it through different
            // holders, SingleLiveHolder and SimpleImageHolder.
            case 8:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_live_single_view_item, parent, false);
                delegate = new SingleLiveHolder(itemView);
                break;
            case 4:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_live_bar_view_item, parent, false);
                delegate = new BarItemHolder(itemView);
                break;
            case 32:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_live_tag_view_item, parent, false);
                delegate = new TagItemHolder(itemView);
                break;
            case 2:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_live_single_view_item, parent, false);
                delegate = new SimpleImageHolder(itemView);
                break;
            default:
                break;
        }
    }

    @Override
    public void bind(ListItem rawItem) {
        // The item must be a LiveListModel, otherwise the cast throws ClassCastException.
        LiveListModel model = (LiveListModel) rawItem;
        this.bindModel(model);
    }

    @Override
    public void bindItemPayloads(List payloads, ListItem rawItem) {
        LiveListModel model = (LiveListModel) rawItem;
        bindPayloads(payloads, model);
    }

    public void bindModel(LiveListModel model) {
        delegate.bindModel(model);
    }

    /**
     * Applies each non-null payload separately, in list order, so several queued partial updates
     * all reach the delegate. An empty list binds nothing, and no full rebind happens here.
     */
    public void bindPayloads(List payloads, LiveListModel model) {
        for (Object payload : payloads) {
            if (payload == null) {
                continue;
            }
            delegate.bind(model, payload);
        }
    }

    public void bindWithListener(LiveListModel model, ItemListener listener) {
        delegate.bindWithListener(model, listener);
    }

    @Override
    public View getView() {
        return itemView;
    }
}
