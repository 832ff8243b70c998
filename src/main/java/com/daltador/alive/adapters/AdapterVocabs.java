/*
 * Feeds a ListView with vocabulary rows of two kinds, sections and plain entries, and pins a
 * header above the list that shows whichever expanded section sits at the top. getView creates or
 * reuses a holder for each row and records it by position in holders. The scroll listener reads
 * that map together with selectedPosition to attach the header, set its title and fade it as the
 * section's row scrolls away. Clicking the header collapses that section through its holder.
 * replaceItems resets the map, the selection and the header, and arms a one-time expansion of a
 * section row created at position 0.
 */
package com.daltador.alive.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.models.ModelVocab;

import views.StreamerTaskContract;
import app.ui.views.VocabItemView;
import app.ui.views.BaseVocabItemView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdapterVocabs extends BaseAdapter {

    public interface OnVocabSelectedListener {
        void onVocabSelected(ModelVocab vocab);
    }

    private final LayoutInflater inflater;
    private final ListView listView;
    private final RelativeLayout headerContainer;
    private final Context context;
    private List items = new ArrayList<>();
    /**
     * Position of the section currently shown in the pinned header, or -1 after replaceItems or a
     * header click; the scroll listener compares it with the first visible row to avoid rebuilding
     * the header.
     */
    private int selectedPosition;
    /**
     * Position-to-holder map, written on every bind. A recycled holder is stored under its new
     * position while its old key still points to it, so one holder can appear under several
     * positions.
     */
    private Map holders = new HashMap<>();
    private final OnVocabSelectedListener listener;
    /**
     * Created lazily by ensureSectionHeader and reused for the adapter's lifetime.
     */
    private SectionHeaderView sectionHeader;

    public AdapterVocabs(Context context, OnVocabSelectedListener listener, RelativeLayout headerContainer, ListView listView) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.headerContainer = headerContainer;
        this.listView = listView;

        listView.setDivider(ContextHelper.getDrawable(com.daltador.alive.common.R.drawable.divider_phrases));
        listView.setOnScrollListener(new VocabScrollListener());
        // Any change in system UI visibility hides the pinned header until the next scroll shows
        // it again.
        listView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                headerContainer.setVisibility(View.INVISIBLE);
            }
        });
    }

    private class VocabScrollListener implements AbsListView.OnScrollListener {

        /**
         * onScroll does nothing until the first scroll-state change, so the onScroll calls the
         * ListView makes while laying out never show the header.
         */
        private boolean userScrolled = false;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            userScrolled = true;
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (!userScrolled) {
                return;
            }

            // The header appears only when the top row is a section that is both a section and
            // expanded; otherwise it is hidden, but only once it has been attached.
            if (isExpandedSectionAt(firstVisibleItem)) {
                final SectionHeaderView header = ensureSectionHeader();
                // Setup is skipped when the header is already attached and still shows the same
                // position. Otherwise it is attached once at index 0, full width and at the
                // category-height dimension, then titled, remembered and made fully opaque.
                if (!(headerContainer.getChildCount() != 0 && selectedPosition == firstVisibleItem)) {
                    if (headerContainer.getChildCount() == 0) {
                        headerContainer.addView(header.getHeaderView(), 0,
                                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                        (int) context.getResources().getDimension(R.dimen.chat_dorbeno_category_height)));
                    }

                    // getItem cannot return null here because isExpandedSectionAt already checked
                    // the same position.
                    header.setTitle(getItem(firstVisibleItem).getFirstLine().toString());
                    selectedPosition = firstVisibleItem;
                    headerContainer.setAlpha(1F);
                    header.enableClick(true);
                }


                if (headerContainer.getVisibility() != View.VISIBLE) {
                    headerContainer.setVisibility(View.VISIBLE);
                }

                header.enableClick(true);

                // fade the pinned header while the expanded section's row scrolls under it
                if (holders.containsKey(selectedPosition)) {
                    int hash = (Integer) selectedPosition;
                    BaseVocabItemView holder = (BaseVocabItemView) holders.get(hash);
                    if (holder != null) {
                        // bottom is how far the section row's bottom edge lies below the header's
                        // height. With a header height of 100: a row bottom at 160 gives 60, so
                        // the alpha is 0.6; a row bottom at 90 gives -10, which is clamped to 0,
                        // so the header turns invisible and stops taking clicks.
                        int bottom = Math.abs(holder.getView().getBottom()) - headerContainer.getHeight();
                        if (headerContainer.getHeight() > bottom) {
                            if (bottom < 0) {
                                bottom = 0;
                            }

                            if (bottom > 0) {
                                float alpha = (float) bottom / headerContainer.getHeight();
                                headerContainer.setAlpha(alpha);
                            } else if (bottom == 0) {
                                header.enableClick(false);
                                headerContainer.setAlpha(0F);
                            } else {
                                headerContainer.setAlpha(1F);
                            }
                        } else if (headerContainer.getHeight() < bottom) {
                            if (header.getHeaderHeight() > bottom) {
                                float alpha = (float) bottom / headerContainer.getHeight();
                                headerContainer.setAlpha(alpha);
                            } else {
                                if (headerContainer.getAlpha() != 1F)
                                    headerContainer.setAlpha(1F);
                            }
                        }
                    }
                }
            } else {
                if (headerContainer.getChildCount() != 0)
                    headerContainer.setVisibility(View.GONE);
            }
        }
    }

    private SectionHeaderView ensureSectionHeader() {
        if (sectionHeader == null)
            sectionHeader = new SectionHeaderView(context);

        return sectionHeader;
    }

    /**
     * Positions outside the list give a null item, so the check returns false instead of throwing.
     */
    private boolean isExpandedSectionAt(final int firstVisibleItem) {
        ModelVocab item = getItem(firstVisibleItem);
        return item != null && item.isSection() && item.isUiExpanded();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(final int position) {
        // Uses the vocab's own id when the position is in range and falls back to the position
        // itself.
        if (items.size() > position)
            return ((ModelVocab) items.get(position)).getVocab().getId();
        else
            return position;
    }

    @Override
    public int getItemViewType(final int position) {
        // Sections are type 1 and plain entries type 0. This must agree with getViewTypeCount so
        // the ListView only recycles a row into a view of the same kind; the tag cast in getView
        // relies on that.
        return ((ModelVocab) items.get(position)).isSection() ? 1 : 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(final int position, View oldView, ViewGroup parent) {
        BaseVocabItemView holder;
        View view;

        final ModelVocab vocab = (ModelVocab) items.get(position);
        if (oldView == null) {
            if (vocab.isSection()) {
                holder = new StreamerTaskContract(context, new StreamerTaskContract.SectionListener() {

                    @Override
                    public void onVocabPicked(ModelVocab vocab) {
                        if (listener != null)
                            listener.onVocabSelected(vocab);
                    }

                    @Override
                    public void onExpandToggled(boolean isExpanded) {
                        if (isExpanded) {
                            // A section being expanded marks every recorded holder active and
                            // clears the expanded flag on every item. A collapse does nothing
                            // here.
                            for (Map.Entry<Integer, BaseVocabItemView> entry : (Set<Map.Entry<Integer, BaseVocabItemView>>) holders.entrySet()) {
                                entry.getValue().setActive(isExpanded);
                            }

                            for (ModelVocab v : (List<ModelVocab>) items) {
                                v.setUiExpanded(false);
                            }
                        }
                    }

                    @Override
                    public void onScrollToSection(final boolean isExpanded, final int position) {
                        // The scroll happens only on expand and waits 50 ms: setSelection jumps to
                        // the row, then smoothScrollToPosition settles it.
                        if (isExpanded)
                            listView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    listView.setSelection(position);
                                    listView.smoothScrollToPosition(position);
                                }
                            }, 50);
                    }
                });

                // The flag set by replaceItems is used once, by a section holder created fresh at
                // position 0. A recycled view at position 0 does not consume it.
                if (position == 0 && pendingExpand) {
                    pendingExpand = false;
                    vocab.setUiExpanded(true);
                }
            } else {
                holder = new VocabItemView(context, new VocabItemView.VocabItemListener() {
                    @Override
                    public void onPickVocab(ModelVocab vocab) {
                        if (listener != null)
                            listener.onVocabSelected(vocab);
                    }

                    @Override
                    public void onExpandToggled(boolean isExpanded) {
                        // Unlike the section listener, a plain entry forwards both expand and
                        // collapse to every recorded holder, and it always clears every item's
                        // expanded flag.
                        for (Map.Entry<Integer, BaseVocabItemView> entry : (Set<Map.Entry<Integer, BaseVocabItemView>>) holders.entrySet()) {
                            entry.getValue().setActive(isExpanded);
                        }

                        for (ModelVocab v : (List<ModelVocab>) items) {
                            v.setUiExpanded(false);
                        }
                    }
                });
            }
            view = holder.getView();
        } else {
            view = oldView;
            // The holder views are expected to store themselves as their view's tag; the cast
            // depends on it.
            holder = (BaseVocabItemView) view.getTag();
        }

        // The map is rewritten on every bind, so the scroll listener and the header click see the
        // holder most recently bound at each position.
        holders.put(position, holder);
        holder.bind(vocab, position);
        return view;
    }

    /**
     * Set by replaceItems and cleared the first time getView uses it.
     */
    private boolean pendingExpand;

    @Override
    public ModelVocab getItem(int position) {
        if (position >= 0 && items.size() > position) {
            return (ModelVocab) items.get(position);
        }
        return null;
    }

    /**
     * Copies the collection into a fresh list and drops every recorded holder, because the old
     * positions no longer refer to the new items. It also clears the selection and hides the
     * header. Returns this so calls can be chained.
     */
    public AdapterVocabs replaceItems(final Collection vocabs) {
        this.holders.clear();
        pendingExpand = true;
        selectedPosition = -1;
        headerContainer.setVisibility(View.GONE);
        items = new ArrayList<>(vocabs);
        notifyDataSetChanged();
        return this;
    }

    /**
     * Owns the single lazily inflated header view and acts as its own click listener; enableClick
     * attaches or detaches it.
     */
    private class SectionHeaderView implements View.OnClickListener {

        private TextView titleView;
        private View headerView;
        private int headerHeight;
        private Context context;

        private SectionHeaderView(Context context) {
            this.context = context;
        }

        private void bindViews() {
            titleView = headerView.findViewById(R.id.txtName);
            // Measuring with 0, 0 (unspecified in both directions) gives a height before the view
            // has been laid out; getHeaderHeight falls back on it.
            headerView.measure(0, 0);
            headerHeight = headerView.getMeasuredHeight();
        }

        private void bindArrowIcon() {

            final ImageView imgHeaderArrow = headerView.findViewById(R.id.imgExpandCollapse);
            imgHeaderArrow.setImageResource(R.drawable.ic_free_chat_arrow_up);
        }

        public void enableClick(final boolean enabled) {
            if (headerView != null)
                headerView.setOnClickListener(enabled ? this : null);
        }

        /**
         * Prefers the laid-out height, and falls back to the stored measured height while the view
         * still reports 0. A stored 0 is replaced by the current height. With no view inflated, it
         * returns the stored value.
         */
        public int getHeaderHeight() {
            if (headerView != null) {
                if (headerHeight == 0)
                    headerHeight = headerView.getHeight();

                return headerView.getHeight() == 0 ? headerHeight : headerView.getHeight();
            } else {
                return headerHeight;
            }
        }

        public View getHeaderView() {
            if (headerView == null) {
                headerView = LayoutInflater.from(context).inflate(R.layout.layout_vocabheader, null);
                bindViews();
                bindArrowIcon();
            }
            return headerView;
        }

        /**
         * Null names and a header that has not been inflated are ignored, and equal text is not
         * set again. If reading or comparing the text throws, the text is still set and the error
         * is logged.
         */
        public void setTitle(String name) {
            if (titleView != null && name != null) {
                try {
                    if (!titleView.getText().toString().equals(name)) {
                        titleView.setText(name);
                    }
                } catch (Exception e) {
                    titleView.setText(name);
                    LogHelper.error(e);
                }
            }
        }

        @Override
        public void onClick(View view) {
            // Acts only when a holder is recorded at the selected position. It resets the
            // container to wrap-content, scrolls it back and hides it, collapses the section
            // through its holder, then clears the selection. The cast holds because
            // selectedPosition is only set for expanded sections.
            if (holders.containsKey(selectedPosition)) {
                if (headerContainer != null) {
                    headerContainer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                    headerContainer.requestLayout();
                    headerContainer.scrollTo(0, 0);
                    headerContainer.setVisibility(View.GONE);
                }

                BaseVocabItemView holder = (BaseVocabItemView) holders.get(selectedPosition);
                ((StreamerTaskContract) holder).setExpanded(false, true);
                selectedPosition = -1;
            }
        }
    }
}
