/*
 * Turns a moment-feed row into an ItemBinder. The view type selects one of five layouts and the
 * SortItemDelegate that fills it, and both stay fixed for the life of this object. Full binds cast
 * the item to MomentListModel and forward it. Partial binds feed each payload to the delegate one
 * at a time and log each payload first.
 */
package com.daltador.alive.ui.view.sort_view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import sortlist.ItemBinder;
import sortlist.ListItem;

import callbacks.ItemListener;

import com.daltador.alive.R;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.models.sort_model.MomentListModel;

import java.util.List;

import app.moment.holder.ImageMomentViewHolder;
import app.moment.holder.MomentCardHolder;
import app.moment.holder.MomentImageHolder;
import app.moment.holder.MomentTextHolder;
import app.moment.holder.VideoMomentViewHolder;

public class MomentListHolder implements ItemBinder {

    private View itemView;
    private SortItemDelegate delegate;

    /**
     * Codes 2, 4, 8, 16 and 32 are handled. With no default branch, any other code leaves itemView
     * and delegate null, so only these codes may be passed. Example: 4 inflates the multi-image
     * layout with MomentImageHolder.
     */
    public MomentListHolder(ViewGroup parent, int itemViewType) {
        switch (itemViewType) {
            case 8:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_moment_list_null_image, parent, false);
                delegate = new MomentTextHolder(itemView);
                break;
            case 2:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_moment_list_simple_image, parent, false);
                delegate = new ImageMomentViewHolder(itemView);
                break;
            case 4:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_moment_list_multi_image, parent, false);
                delegate = new MomentImageHolder(itemView);
                break;
            case 16:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_moment_list_video, parent, false);
                delegate = new VideoMomentViewHolder(itemView);
                break;
            case 32:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_moment_list_live, parent, false);
                delegate = new MomentCardHolder(itemView);
                break;
        }
    }

    @Override
    public void bind(ListItem rawItem) {
        MomentListModel model = (MomentListModel) rawItem;
        this.bindModel(model);
    }

    @Override
    public void bindItemPayloads(List payloads, ListItem rawItem) {
        MomentListModel model = (MomentListModel) rawItem;
        bindPayloads(payloads, model);
    }

    /**
     * The delegate casts nothing here; it receives the MomentListModel as a plain Object per the
     * SortItemDelegate contract.
     */
    public void bindModel(MomentListModel model) {
        delegate.bindModel(model);
    }

    /**
     * Each non-null payload is logged and then applied on its own, in list order; an empty list
     * does nothing.
     */
    public void bindPayloads(List payloads, MomentListModel model) {
        for (Object payload : payloads) {
            if (payload == null) {
                continue;
            }
            // Logs, under the MediaHelper tag, whether this payload is the very UPDATE_LIKE
            // object; == compares references, not contents.
            LogUtils.verbose("MediaHelper", "payloads" + (payload == MomentListModel.UPDATE_LIKE));
            delegate.bind(model, payload);
        }
    }

    public void bindWithListener(MomentListModel model, ItemListener listener) {
        delegate.bindWithListener(model, listener);
    }

    @Override
    public View getView() {
        return itemView;
    }
}
