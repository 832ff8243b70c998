/*
 * Binds MomentListModel rows into MomentListHolder views and picks each row's view type from the
 * content of its moment. When a selection listener has been set, each bind also hands that
 * listener to the holder. Start and end indexes start at -1; they are only stored and returned
 * here.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;

import com.daltador.alive.common.retrofit.entities.MomentInfo;
import com.daltador.alive.models.sort_model.MomentListModel;
import com.daltador.alive.ui.view.sort_view.MomentListHolder;

import callbacks.ItemListener;

import sortlist.ItemViewFactory;
import sortlist.ListItem;
import sortlist.ItemBinder;

public class MomentListAdapter extends BaseDiffAdapter {
    private String label;

    public MomentListAdapter(String label) {
        this.label = label;
    }

    @Override
    protected void onBindItem(ItemBinder holder, ListItem item) {
        // Both casts assume every row is a MomentListModel and every holder is a MomentListHolder.
        bindMoment((MomentListHolder) holder, (MomentListModel) item);
    }

    /**
     * Every row of this adapter is a MomentListModel, so the backing list is handed out typed.
     */
    @Override
    @SuppressWarnings("unchecked")
    public java.util.List<MomentListModel> getData() {
        return (java.util.List<MomentListModel>) super.getData();
    }

    public int getEndIndex() {
        return endIndex;
    }

    public int getStartIndex() {
        return startIndex;
    }

    private int startIndex = -1;
    private int endIndex = -1;

    protected void bindMoment(MomentListHolder holder, MomentListModel moment_) {
        // The base binding runs first, and the listener is attached after it.
        super.onBindItem(holder, moment_);
        if (selectionState != null) {
            holder.bindWithListener(moment_, selectionState);
        }
    }

    private ItemListener selectionState;

    public void setSelectionState(ItemListener selectionState_) {
        selectionState = selectionState_;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }


    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    @Override
    public int getItemViewType(int position) {
        MomentListModel model = (MomentListModel) getItem(position);
        MomentInfo moment = model.getMoment();
        // The checks run in order and the first match wins. A highlight tag gives 32 even when the
        // moment has a video or images. Otherwise a non-empty video url gives 16, a null or empty
        // image list gives 8, one image gives 2, and more gives 4. Example: no highlight, empty
        // video url and three images give 4.
        if (moment.getMoment_tag_highlight() != null) {
            return 32;
        } else {
            if (!TextUtils.isEmpty(moment.getVideo_url())) {
                //video
                return 16;
            } else if (moment.getMoment_image_list() == null || moment.getMoment_image_list().size() == 0) {
                //word only
                return 8;
            } else {
                if (moment.getMoment_image_list().size() == 1) {
                    //one pic
                    return 2;
                } else {
                    //multiple pics
                    return 4;
                }
            }
        }
    }

    @Override
    ItemViewFactory createItemFactory() {
        // Holders are created through the MomentListHolder constructor.
        return MomentListHolder::new;
    }
}
