/*
 * Horizontally scrolling selector that lays text and image entries into two rows padded to similar
 * widths, with one entry selectable at a time. setEntries copies the list and calls rebuildLayout,
 * which creates a tagged view for each entry and places the views alternately into the rows kept
 * in entryRows. Clicks and setSelection follow the same path: other items are undecorated through
 * updateSelection, the chosen view is styled by Decorator, selectedEntry is stored, and the
 * listener is told by entry type. revealView scrolls a selected view into sight and retries after
 * a delay when layout is not done yet.
 */
package com.daltador.alive.common.ui.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.common.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.ImageHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.TableListEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ControlTableList extends HorizontalScrollView implements View.OnClickListener, View.OnAttachStateChangeListener, ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * When true, clicking the already selected entry keeps it selected instead of clearing it.
     */
    private boolean disableUnSelect;
    private LinearLayout container;
    private TableListEntry selectedEntry;
    /**
     * New list made by setEntries from the caller's list; getEntries returns this list.
     */
    private List entries;
    private IControlTableListListener listener;
    /**
     * Maps row index 0 or 1 to that row's item views. Only rebuildLayout builds it and
     * updateSelection reads it, so the selection methods need setEntries to have run first.
     */
    private Map entryRows;
    /**
     * Target of the latest revealView call; the delayed scroll retry reads it when it runs, so a
     * newer reveal replaces an older pending target.
     */
    private View selectedView;
    private final int columnFirst = 1;
    private final int columnSecond = 2;
    /**
     * Spacing taken from dimension resources: the large value pads rows and scroll positions, the
     * small one pads image items.
     */
    private final int largeIndent;
    private final int smallIndent;
    private Decorator decorator = new Decorator();

    public ControlTableList(Context context, AttributeSet attrs) {
        super(context, attrs);

        largeIndent = (int) getResources().getDimension(R.dimen.indent_10);
        smallIndent = (int) getResources().getDimension(R.dimen.indent_5);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        // Vertical container that holds the row layouts, with a divider drawn between rows.
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        container.setDividerDrawable(ContextHelper.getDrawable(R.drawable.divider7));
        // Attach callbacks let onViewAttachedToWindow register the global layout listener once a
        // view tree exists.
        addOnAttachStateChangeListener(this);
        addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private View createTextItem(TableListEntry entry) {
        TextView view = (TextView) LayoutInflater.from(this.getContext()).inflate(R.layout.control_tablelistitem, null);
        view.setText(entry.getTitle());
        view.setOnClickListener(this);
        view.setTag(entry);

        return view;
    }

    private View createImageItem(TableListEntry entry) {
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.control_tablelistitemimg, null);
        view.setOnClickListener(this);
        view.setTag(entry);


        return view;
    }

    /**
     * Picks the inflated layout by entry type and stores the view on the entry, which setSelection
     * later reads back through getView.
     */
    private View createItemView(TableListEntry entry) {
        View view = null;
        if (entry.getType() == TableListEntry.ETableListEntry.IMG)
            view = this.createImageItem(entry);
        else view = this.createTextItem(entry);

        entry.setView(view);
        return view;
    }

    public List<TableListEntry> getEntries() {
        return this.entries;
    }

    public TableListEntry getSelectedEntry() {
        return this.selectedEntry;
    }

    /**
     * Pairs the selected entry's type with its indent value; for text entries rebuildLayout sets
     * that value to the entry's position among text entries. Returns null when nothing is
     * selected.
     */
    public Pair<TableListEntry.ETableListEntry, Integer> getSelection() {
        return this.selectedEntry != null ? new Pair(this.selectedEntry.getType(), this.selectedEntry.getIndent()) : null;
    }

    /**
     * Finds the entry whose position among entries of the given type equals selection.second.
     * Example: (DEFAULT, 2) counts DEFAULT entries 0, 1, 2 and selects the third. Non-matching
     * entries of that type call revealView with null, which only clears selectedView. Returns
     * false when no such entry exists.
     */
    public boolean setSelection(Pair selection) {
        TableListEntry.ETableListEntry type = (TableListEntry.ETableListEntry) selection.first;
        Integer position = (Integer) selection.second;
        int typeIndex = 0;

        for (int i = 0; i < this.entries.size(); ++i) {
            TableListEntry current = (TableListEntry) this.entries.get(i);
            if (current.getType() == type) {

                View view = null;
                if (typeIndex == position)
                    view = current.getView();

                typeIndex += 1;
                revealView(view);

                if (view != null) {
                    // Passing no excluded view undecorates every item before the target is drawn
                    // as selected.
                    this.updateSelection(false, null);
                    this.decorator.decorate(view, true);
                    TableListEntry entry = (TableListEntry) view.getTag();
                    this.selectedEntry = entry;
                    if (this.listener != null) {
                        // IMG entries go to the image callback; every other type goes to the text
                        // callback.
                        if (type == TableListEntry.ETableListEntry.IMG)
                            this.listener.onImageEntrySelected(entry);
                        else this.listener.onTextEntrySelected(entry);
                    }

                    return true;
                }

            }
        }

        return false;
    }

    /**
     * Static accessors used by the anonymous Runnable in revealView to read this instance's
     * fields.
     */
    static View getLastSelectedView(ControlTableList instance) {
        return instance.selectedView;
    }

    static int getLargeIndent(ControlTableList instance) {
        return instance.largeIndent;
    }

    /**
     * When the view's right edge passes the screen width after adding scrollX, or its left edge
     * lies left of scrollX, scrolls so the left edge sits largeIndent from the viewport start.
     * Example: scrollX 0, left 900, right 1100, screen 1080 scrolls to 900 minus largeIndent. A
     * right edge of 0 means the view is not laid out, so the same check runs again after 50 ms.
     */
    private void revealView(View view) {
        this.selectedView = view;
        if (view != null) {
            if (view.getRight() > 0) {
                if (this.getScrollX() + this.selectedView.getRight() > My.Device.getScreenWidth() || this.selectedView.getLeft() < this.getScrollX())
                    this.scrollTo(this.selectedView.getLeft() - this.largeIndent, this.getScrollY());
            } else {
                // Вью ещё не размещена, повторяем прокрутку после разметки
                this.selectedView.postDelayed(new Runnable() {
                    public void run() {
                        if (ControlTableList.getLastSelectedView(ControlTableList.this) != null &&
                                ControlTableList.getLastSelectedView(ControlTableList.this).getRight() > 0 &&
                                (ControlTableList.this.getScrollX() + ControlTableList.getLastSelectedView(ControlTableList.this).getRight() > My.Device.getScreenWidth() ||
                                        ControlTableList.getLastSelectedView(ControlTableList.this).getLeft() < ControlTableList.this.getScrollX()))
                            ControlTableList.this.scrollTo(ControlTableList.getLastSelectedView(ControlTableList.this).getLeft() - ControlTableList.getLargeIndent(ControlTableList.this), ControlTableList.this.getScrollY());
                    }
                }, 50L);
            }
        }
    }

    /**
     * Clears the selection and reports null through the text callback. Returns false, with no
     * callback, when nothing was selected.
     */
    public boolean clearSelection() {
        if (this.selectedEntry != null) {
            this.selectedEntry = null;
            this.updateSelection(false, null);
            if (this.listener != null) this.listener.onTextEntrySelected(this.selectedEntry);
            return true;
        } else return false;
    }

    public void onClick(View view) {
        // Clicking the selected entry deselects it unless disableUnSelect is set, and reports null
        // through the text callback. Clicking any other entry undecorates all other views, styles
        // this one, and reports it as text for DEFAULT or as an image otherwise.
        if (this.selectedEntry != null && this.selectedEntry.equals(view.getTag())) {
            if (this.disableUnSelect) return;
            this.selectedEntry = null;
            this.updateSelection(false, null);
            if (this.listener != null) this.listener.onTextEntrySelected(this.selectedEntry);
        } else {
            this.updateSelection(false, view);
            this.decorator.decorate(view, true);
            this.selectedEntry = (TableListEntry) view.getTag();
            if (this.listener != null)
                if (this.selectedEntry.getType() == TableListEntry.ETableListEntry.DEFAULT)
                    this.listener.onTextEntrySelected(this.selectedEntry);
                else this.listener.onImageEntrySelected(this.selectedEntry);
        }
    }

    /**
     * Once a real width exists it is fixed as the minimum width, and the listener removes itself
     * so this runs only for the first sized layout.
     */
    public void onGlobalLayout() {
        if (this.getWidth() > 0) {
            this.setMinimumWidth(this.getWidth());
            this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }

    }

    /**
     * Registered on each attach; onGlobalLayout removes it after it fires with a nonzero width.
     */
    public void onViewAttachedToWindow(View view) {
        this.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void onViewDetachedFromWindow(View view) {
    }

    // Раскладывает элементы по двум строкам и выравнивает строки по ширине отступами
    private void rebuildLayout() {
        // Rows are rebuilt from scratch, so the views made by any earlier call are dropped and
        // replaced.
        this.container.removeAllViews();
        this.entryRows = new HashMap();
        int[] rowWidths = new int[2];
        int defaultIndex = 0;

        int row;
        int index;
        for (index = 0; index < this.entries.size(); ++index) {
            TableListEntry entry = (TableListEntry) this.entries.get(index);
            if (entry.getType() == TableListEntry.ETableListEntry.DEFAULT) {
                entry.setIndent(defaultIndex);
                ++defaultIndex;
            }

            // Index parity picks the row: even indexes go to row 0 and odd ones to row 1. So one
            // entry gives one row and any larger list gives two.
            row = index % 2;
            if (!this.entryRows.containsKey(row))
                this.entryRows.put(row, new ArrayList());

            View view = this.createItemView(entry);
            // Each view is measured here so its width can be added to its row's total before any
            // layout happens.
            view.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ((List) this.entryRows.get(row)).add(view);
            rowWidths[row] += view.getMeasuredWidth();
        }
        // One indent per existing row; an empty entry list leaves no rows and an empty container.
        int[] rowIndents = new int[this.entryRows.size()];
        int maxWidth = 0;

        for (index = 0; index < this.entryRows.size(); ++index)
            maxWidth = Math.max(maxWidth, rowWidths[index]);

        // The widest row gets largeIndent per item; a narrower row spreads its shortfall evenly
        // across its items. Example: widths 600 and 500, with four items in the narrower row and
        // largeIndent 20, give that row 20 + 100 / 4 = 45.
        for (index = 0; index < this.entryRows.size(); ++index) {
            int rowWidth = rowWidths[index];
            if (rowWidth == maxWidth)
                rowIndents[index] = largeIndent;
            else rowIndents[index] = largeIndent + (maxWidth - rowWidth) / ((List) this.entryRows.get(index)).size();
        }

        for (index = 0; index < this.entryRows.size(); ++index) {
            int rowHeight = (int) this.getContext().getResources().getDimension(R.dimen.table_list_height);
            // Half the row indent goes on each side of a text item, while image items use
            // smallIndent on both sides. Items take 80% of the row height and dividers 60%.
            int margin = rowIndents[index] / 2;
            List rowViews = (List) this.entryRows.get(index);
            LinearLayout rowLayout = new LinearLayout(this.getContext());
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            rowLayout.setGravity(Gravity.CENTER_VERTICAL);

            for (int position = 0; position < rowViews.size(); ++position) {
                View itemView = (View) rowViews.get(position);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) ((float) rowHeight * 0.8F));
                if (((TableListEntry) itemView.getTag()).getType() == TableListEntry.ETableListEntry.DEFAULT)
                    params.setMargins(margin, 0, margin, 0);
                else
                    params.setMargins(this.smallIndent, 0, this.smallIndent, 0);

                rowLayout.addView(itemView, params);
                // A divider goes only between neighbouring items, never after the last one in a
                // row.
                if (position + 1 != rowViews.size()) {
                    View divider = new View(this.getContext());
                    divider.setBackgroundResource(R.drawable.divider7);
                    rowLayout.addView(divider, new LinearLayout.LayoutParams((int) this.getContext().getResources().getDimension(R.dimen.indent_1), (int) ((float) rowHeight * 0.6F)));
                }
            }

            this.container.addView(rowLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
        }

    }

    public void setDisableUnSelect(boolean disableUnSelect) {
        this.disableUnSelect = disableUnSelect;
    }

    /**
     * Rebuilds every item view and then draws all of them as unselected.
     */
    public void setEntries(List<TableListEntry> entries) {
        this.entries = new ArrayList(entries);
        this.rebuildLayout();
        this.updateSelection(false, null);
    }

    public void setListener(IControlTableListListener listener) {
        this.listener = listener;
    }

    /**
     * Applies the given selected flag to every item view except excludedView. The outer loop exits
     * after a single pass over all rows.
     */
    private void updateSelection(boolean selected, View excludedView) {
        Iterator rowIterator = this.entryRows.values().iterator();

        while (true) {
            while (rowIterator.hasNext()) {
                List rowViews = (List) rowIterator.next();
                Iterator viewIterator = rowViews.iterator();

                while (viewIterator.hasNext()) {
                    View view = (View) viewIterator.next();
                    if (excludedView != null && excludedView.equals(view))
                        continue;
                    this.decorator.decorate(view, selected);
                }
            }

            return;
        }
    }

    public interface IControlTableListListener {
        void onImageEntrySelected(TableListEntry entry);

        void onTextEntrySelected(TableListEntry entry);
    }

    /**
     * Styles items by entry type: text items change background and text color, and image items
     * change background and show a tinted bitmap. Tinted bitmaps are cached by resource id in a
     * separate map for each state, so an image is decoded and tinted at most once per state.
     */
    private class Decorator {
        private Map normalBitmaps = new HashMap();
        private Map selectedBitmaps = new HashMap();

        /**
         * A cache miss decodes the resource and tints it white for selected or gray for normal
         * before storing it under resId.
         */
        private Bitmap getCachedBitmap(boolean selected, int resId) {
            Map cache;
            if (selected) cache = this.selectedBitmaps;
            else cache = this.normalBitmaps;

            if (!cache.containsKey(resId)) {
                Bitmap bitmap = BitmapFactory.decodeResource(ContextHelper.getResources(), resId);
                bitmap = ImageHelper.tintBitmap(ContextHelper.getColor(selected ? R.color.lrp_white1 : R.color.lrp_gray2), 255, bitmap);
                cache.put(resId, bitmap);
            }

            return (Bitmap) cache.get(resId);
        }

        private void applyTextStyle(View view, boolean selected) {
            this.applyBackground(view, selected);
            if (selected)
                ((TextView) view).setTextColor(ContextHelper.getColor(R.color.lrp_white1));
            else
                ((TextView) view).setTextColor(ContextHelper.getColor(R.color.lrp_black1));

        }

        /**
         * The entry's getHeight value is what gets passed as the resource id to decode and as the
         * cache key.
         */
        private void applyImageStyle(TableListEntry entry, View view, boolean selected) {
            this.applyBackground(view, selected);
            ((ImageView) view).setImageBitmap(this.getCachedBitmap(selected, entry.getHeight()));
        }

        private void applyBackground(View view, boolean selected) {
            // Color 0 clears the background of unselected items.
            view.setBackgroundColor(selected ? ContextHelper.getColor(R.color.lrp_tableitemselected) : 0);
        }

        public void decorate(View view, boolean selected) {
            TableListEntry entry = (TableListEntry) view.getTag();
            // Views without an entry tag are left unchanged.
            if (entry != null)
                if (entry.getType() == TableListEntry.ETableListEntry.DEFAULT)
                    this.applyTextStyle(view, selected);
                else this.applyImageStyle(entry, view, selected);
        }
    }
}
