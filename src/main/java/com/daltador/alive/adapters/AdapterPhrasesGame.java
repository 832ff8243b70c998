/*
 * Feeds a ListView with a mixed list of SortableItem rows, creating a row controller (HudRow) for
 * each item type and binding the row's data on every getView call. The item's ItemType value is
 * also the Android view type, so a recycled view is only handed back to a row of the same type.
 * Category and phrase controllers call back into the adapter: an opened category scrolls the list
 * to its position after a short delay, and child updates or phrase dismissals call
 * notifyDataSetChanged so the visible rows are bound again. The editable flag, groupList and
 * selectedIndex fields are read on each bind, so changing them takes effect on the next getView.
 */
package com.daltador.alive.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.daltador.alive.common.ui.controls.HudRootView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.ui.views.CategoryHeaderView;
import app.ui.views.CategoryItemController;
import app.ui.views.HudRow;
import app.ui.views.PhraseListItem;

import app.model5.ItemType;
import app.model5.DorbenoCategoryItem;
import app.model5.PhraseItem;
import app.model5.SortableItem;

public class AdapterPhrasesGame extends BaseAdapter {

    public interface GameListener {
    }

    private HudRootView hudRoot;
    private List items = new ArrayList();
    private List groupList;
    private boolean editable;
    private int selectedIndex;
    private Map holders;
    private boolean expandFirst;//是否展开第一项, Category相关

    private Context context;
    private ListView listView;

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public SortableItem getItem(int position) {
        // Out-of-range positions return null instead of throwing; for example, position 3 on a
        // 3-item list gives null.
        if (position < 0 || items.size() <= position) {
            return null;
        }
        return (SortableItem)items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Android requires view types in the range 0 to getViewTypeCount()-1, so each ItemType
        // value must be distinct and below the number of ItemType constants.
        ItemType type = ((SortableItem)items.get(position)).getType();
        return type.value;
    }

    @Override
    public int getViewTypeCount() {
        // One recycle pool per ItemType constant, which matches the values returned by
        // getItemViewType.
        return ItemType.values().length;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View convertView = view;
        SortableItem item = (SortableItem)items.get(position);
        HudRow holder = null;
        // A new controller is built only when no recycled view is supplied; otherwise the existing
        // controller is taken from the view's tag.
        if (convertView == null){
            switch (item.getType()) {
                case SYSTEM:
                    holder = new CategoryHeaderView(context, hudRoot);
                    break;
                case CATEGORY:
                    holder = new CategoryItemController(context, hudRoot, new CategoryItemController.CategoryListener() {
                        @Override
                        public void onExpandChanged(boolean open, int position) {
                            if (open) {
                                // The scroll is posted 80 ms later instead of being run at once,
                                // so setSelection runs after this callback has returned.
                                AdapterPhrasesGame.this.listView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        AdapterPhrasesGame.this.listView.setSelection(position);
                                    }
                                },80);
                            }
                        }
                        @Override
                        public void onChildSelected(PhraseItem item) {
                        }
                        @Override
                        public void onChildUpdated() {
                            //update
                            AdapterPhrasesGame.this.notifyDataSetChanged();
                        }

                        @Override
                        public void onChildExpandChanged(boolean open) {
                        }
                    });
                    // expandFirst is cleared as soon as it is used, so only the first category row
                    // created at position 0 is opened, and only once; a category at position 0
                    // that reuses a recycled view never reaches this check.
                    if (position == 0 && this.expandFirst){
                        this.expandFirst = false;
                        ((DorbenoCategoryItem)item).setExpanded(true);
                    }
                    break;
                case PHRASE:
                    holder = new PhraseListItem(context, hudRoot, new PhraseListItem.PhraseActionListener() {
                        @Override
                        public void onPhraseClicked(PhraseItem item) {
                        }
                        @Override
                        public void onDialogToggled(boolean open) {
                        }

                        @Override
                        public void onDismissed() {
                            //update
                            AdapterPhrasesGame.this.notifyDataSetChanged();
                        }
                    });
                    break;
            }
            convertView = holder.createView();
        }
        else {
            // The tag holds the controller for a recycled row, and the view-type matching above
            // ensures it came from a row of the same type.
            holder = (HudRow)convertView.getTag();
        }
        //holder上绑定数据
        holders.put(position, holder);
        // Passed on every bind, not only at creation, so recycled rows also pick up the current
        // editable flag and groupList.
        holder.updateChildren(this.editable, this.groupList);
        if (item.getType() == ItemType.CATEGORY) {
            holder.bind(item, position);
        }
        else {
            int sel = this.selectedIndex;
            // Non-category rows get selectedIndex, and also a second value that is selectedIndex
            // only at position 0 and 0 elsewhere; with selectedIndex 4, row 0 gets (4, 4) and row
            // 2 gets (4, 0).
            holder.bindExtra(item, position, sel, position == 0 ? sel : 0);
        }
        return convertView;
    }

}
