package com.daltador.alive.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * List of items grouped in sections by their upper key (a letter, say). With a
 * SectionalListAdapter whose section bar is shown, the fast-scroll bar indexes the sections.
 */
public class SectionalListView extends ListView {

    /**
     * An entry of a sectional list.
     */
    public interface SectionItem {
        /** Text of the header shown above the entry's section, or null. */
        String getHeaderText();

        /** Whether the entry stands before the sections. */
        boolean isPinToTop();

        /** Key of the section the entry belongs to. */
        String getUpperKey();
    }

    public interface OnItemClickListener {
        void onItemClick(Adapter adapter, View view, int position, long id);
    }

    /**
     * Adapter over a list of items; the sections are the runs of equal upper keys in the order
     * of the items.
     */
    public abstract static class SectionalListAdapter<T> extends BaseAdapter implements SectionIndexer {
        private List<T> items = Collections.emptyList();
        private Object[] sections = new Object[0];
        private int[] sectionStarts = new int[0];

        public void setItems(List<T> items) {
            this.items = items == null ? Collections.<T>emptyList() : items;
            buildSections();
            notifyDataSetChanged();
        }

        public List<T> getDisplayList() {
            return items;
        }

        /** False when the adapter feeds a spinner rather than a list. */
        protected boolean isUsingListView() {
            return true;
        }

        protected boolean isSectionBarHidden() {
            return false;
        }

        boolean hasSectionBar() {
            return isUsingListView() && !isSectionBarHidden();
        }

        private void buildSections() {
            List<Object> keys = new ArrayList<>();
            List<Integer> starts = new ArrayList<>();
            String last = null;
            for (int i = 0; i < items.size(); i++) {
                T item = items.get(i);
                if (!(item instanceof SectionItem) || ((SectionItem) item).isPinToTop())
                    continue;
                String key = ((SectionItem) item).getUpperKey();
                if (key != null && !key.equals(last)) {
                    keys.add(key);
                    starts.add(i);
                    last = key;
                }
            }
            sections = keys.toArray();
            sectionStarts = new int[starts.size()];
            for (int i = 0; i < sectionStarts.length; i++)
                sectionStarts[i] = starts.get(i);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public T getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public Object[] getSections() {
            return sections;
        }

        @Override
        public int getPositionForSection(int sectionIndex) {
            if (sectionStarts.length == 0)
                return 0;
            int index = Math.max(0, Math.min(sectionIndex, sectionStarts.length - 1));
            return sectionStarts[index];
        }

        @Override
        public int getSectionForPosition(int position) {
            int section = 0;
            for (int i = 0; i < sectionStarts.length && sectionStarts[i] <= position; i++)
                section = i;
            return section;
        }
    }

    private OnItemClickListener itemClickListener;

    public SectionalListView(Context context) {
        super(context);
    }

    public SectionalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SectionalListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        setFastScrollEnabled(adapter instanceof SectionalListAdapter
                && ((SectionalListAdapter<?>) adapter).hasSectionBar());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
        if (listener == null) {
            super.setOnItemClickListener((AdapterView.OnItemClickListener) null);
            return;
        }
        super.setOnItemClickListener((parent, view, position, id) -> {
            if (itemClickListener != null)
                itemClickListener.onItemClick(parent.getAdapter(), view, position, id);
        });
    }
}
