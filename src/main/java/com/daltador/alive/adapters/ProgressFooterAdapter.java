/*
 * Keeps a list of profile items whose last row is the footer. clearItems leaves that footer in
 * place of all content. replaceWithFooter appends a page before the last row and re-adds that row
 * only when more data is expected. It reports the lowest changed position through a shared
 * InsertMoveDispatcher.
 */
package com.daltador.alive.adapters;

import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.models.ModelProgressBase;

import app.chat2.HolderFactory;

import app.feed.adapters.RoomCellHolder;
import app.feed.adapters.ProfileCell;

import java.util.ArrayList;
import java.util.List;

import app.chatlist.ProfileItem;

public class ProgressFooterAdapter extends BaseCellAdapter<ProfileCell> {

    public ProgressFooterAdapter(ProfileCell context) {
        super(context, 500);
    }

    private List progressList() {
        // Holds the same ModelProgressBase(1) item that the other adapters add as a footer.
        return Functions.newListOf(new ModelProgressBase(1), 1);
    }

    private InsertMoveDispatcher updateCallback = new InsertMoveDispatcher(this);

    public int replaceWithFooter(List items_, boolean hasMoreData_) {
        // The last row is treated as the footer. A non-empty page needs at least one row here,
        // such as the footer that clearItems leaves.
        int index_ = getItemCount() - 1;
        if (!items_.isEmpty()) {
            List<ProfileItem> oldList = getItems();
            // The old last row is dropped whatever its type. Example: [P1, P2, F] plus [P3] gives
            // [P1, P2, P3, F] when hasMoreData_ is true, and [P1, P2, P3] when it is false.
            List<ProfileItem> newItemList = new ArrayList<>(oldList.subList(0, index_));
            newItemList.addAll(items_);
            if (hasMoreData_) {
                newItemList.add(oldList.get(index_));
            }
            setItemsWithCallback(newItemList, updateCallback);
            return updateCallback.getMinPosition();
        } else {
            if (index_ >= 0) {
                if (((ProfileItem) getItemAt(index_)).getViewType() == 1) {
                    removeItemAt(index_);
                }
            }
            // An empty page returns -1, and the footer is removed only if its view type is 1.
            return -1;
        }
    }

    @Override
    protected RoomCellHolder createFallbackCell(ViewGroup parent_) {
        return HolderFactory.createRoomHolder(parent_, R.layout.list_item_empty);
    }

    @Override
    public void clearItems() {
        super.clearItems();
        // After clearing, the list holds only the footer.
        setItems(progressList());
    }
}
