/*
 * A ListView adapter for a mixed list of expandable categories with nested phrases, plain phrases
 * and, in developer mode, a summary row. updateItems replaces the content, clears the per-position
 * holder map and the pinned header, and arms a one-time auto-expand of the first category. getView
 * creates a row controller by item type and stores it by position in viewHolders. The scroll
 * listener uses that map to pin a copy of the expanded category at the top over the list, fading
 * it as that row scrolls away. Clicking the pinned header collapses that category through its
 * controller. locatePhrase finds a phrase at top level or inside a category, then expands and
 * scrolls to it.
 */
package com.daltador.alive.adapters;

import android.content.Context;
import android.util.Pair;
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
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.help_classes.LogHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.ui.views.CategoryHeaderView;
import app.ui.views.CategoryItemController;
import app.ui.views.HudRow;
import app.ui.views.PhraseListItem;

import app.model5.ItemType;
import app.model5.ListItem;
import app.model5.PhraseItem;
import app.model5.SortableItem;
import app.model5.SystemItem;

import app.core2.AppConfig;

public class AdapterPhrases extends BaseAdapter
{
    /**
     * Created lazily by getOrCreateHeader the first time an expanded category reaches the top
     * while scrolling.
     */
    private CategoryHeader header;
    private final Context context;
    /**
     * Raw list whose elements are all used as SortableItem without checks, so anything else fails
     * when cast.
     */
    private List items = new ArrayList();
    private final LayoutInflater inflater;
    private final RelativeLayout headerContainer;
    /**
     * Set by updateItems and cleared in getView once the category at position 0 has been expanded.
     */
    private boolean expandFirstPending;
    /**
     * Maps a position to the last HudRow bound there. Recycled rows are stored again under their
     * new position, so one holder can sit under several keys until updateItems clears the map.
     */
    private Map viewHolders = new HashMap();
    private final HudRootView hudRootView;
    /**
     * Read once from resources when the adapter is built, then passed to every non-category row.
     */
    private int itemIndent = (int)ContextHelper.getResources().getDimension(R.dimen.chat_input_control_indent5);

    private final PhraseListener listener;
    private final ListView listView;
    /**
     * Position of the category shown in the pinned header, or -1 when none is selected.
     */
    private int selectedPosition;

    public AdapterPhrases(Context context, HudRootView hudRootView, PhraseListener listener, RelativeLayout headerLayout, ListView listView)
    {
        this.context = (context);
        this.inflater = (LayoutInflater.from(context));
        this.listener = listener;
        this.hudRootView = hudRootView;
        this.headerContainer = headerLayout;
        this.listView = listView;

        // The adapter takes over the list's scroll listener, replacing any set before it.
        listView.setOnScrollListener(new ScrollListener());
        listView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener(){
            @Override
            public void onSystemUiVisibilityChange(int visibility)
            {
                // INVISIBLE, not GONE, so the container keeps its layout space while hidden.
                headerContainer.setVisibility(View.INVISIBLE);
            }});
    }

    /**
     * Returns the pair (phrases, categories). A category adds its sub-item count to phrases, and
     * system rows count toward neither. Example: one category holding 4 phrases plus 2 plain
     * phrases gives (6, 1).
     */
    private Pair<Integer, Integer> countItems(List items)
    {
        int phrasesCount = 0;
        int categoriesCount = 0;

        for(Object item : items)
        {
            if(((SortableItem)item).getType() == ItemType.CATEGORY)
            {
                categoriesCount++;
                phrasesCount = phrasesCount + ((ListItem)item).getSubItems().size();
            }
            else if(((SortableItem)item).getType() == ItemType.PHRASE)
                phrasesCount++;
        }

        return new Pair<Integer, Integer>(phrasesCount, categoriesCount);
    }

    private CategoryHeader getOrCreateHeader()
    {
        if(header == null)
            header = new CategoryHeader(context);

        return header;
    }

    /**
     * getItem returns null for positions out of range, so the scroll listener can pass any index
     * here.
     */
    private boolean isExpandedCategoryAt(int position)
    {
        SortableItem item = getItem(position);

        return item != null && item.getType() == ItemType.CATEGORY && ((ListItem)item).isExpanded();
    }

    /**
     * An exception from setSelection is logged, not passed on.
     */
    private void scrollListTo(final int position)
    {
        try
        {
            listView.setSelection(position);
        }
        catch(Exception e)
        {
           LogHelper.error(e);
        }
    }

    /**
     * Returns at the first match. A top-level phrase is compared with isSame, a nested one with
     * the list's indexOf, which uses equals. Returns false when nothing matches.
     */
    private boolean expandAndReveal(int itemsCategoryIndex, List items, PhraseItem item)
    {
        for(int i = 0; i < items.size(); i++)
        {
            SortableItem sortableItem = (SortableItem)items.get(i);

            if(sortableItem.getType() == ItemType.PHRASE)
            {
                if(((PhraseItem)sortableItem).isSame(item))
                {
                    expandAndScroll(null, itemsCategoryIndex, i);
                    return true;
                }
            }
            else if(sortableItem.getType() == ItemType.CATEGORY)
            {
                int phraseIndex = ((ListItem)sortableItem).getSubItems().indexOf(item);

                if(phraseIndex >= 0)
                {
                    expandAndScroll((ListItem)sortableItem, i, phraseIndex);
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * A null category means the phrase is top-level, so its own index is selected at once.
     * Otherwise the category is expanded first, and the scroll waits 150 ms so the list can lay
     * out the expanded row before the category is selected.
     */
    private void expandAndScroll(final ListItem category, final int categoryIndex, final int phraseIndex)
    {
        if(category != null)
        {
            category.setExpanded(true);
            notifyDataSetChanged();

            listView.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    scrollListTo(categoryIndex);
                }
            }, 150);
        }
        else
        {
            listView.setSelection(phraseIndex);
        }
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public int getViewTypeCount()
    {
        // ListView requires getItemViewType to return a value from 0 up to this count minus one,
        // so every ItemType.value must fall in that range.
        return ItemType.values().length;
    }

    @Override
    public SortableItem getItem(int position)
    {
        if(position >= 0 && items.size() > position)
            return (SortableItem)items.get(position);

        return null;
    }

    /**
     * Ids are just positions, so they do not stay with an item across updates.
     */
    public long getItemId(int position)
    {
        return (long)position;
    }

    @Override
    public int getItemViewType(int position)
    {
        return ((SortableItem)items.get(position)).getType().value;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        SortableItem item = (SortableItem)items.get(position);
        View view;
        HudRow holder;

        // A new row gets a controller chosen by item type. A recycled view gets its controller
        // back from the view's tag.
        if(convertView == null)
        {
            switch(item.getType())
            {
                case CATEGORY:
                    holder = new CategoryItemController(context, hudRootView, new CategoryItemController.CategoryListener()
                    {
                        // Handle user actions of the nested view.
                        public void onChildSelected(PhraseItem item)
                        {
                            if(listener != null)
                                listener.onPhraseClicked(item);
                        }

                        public void onChildExpandChanged(boolean expanded)
                        {
                            if(listener != null)
                                listener.onDialogToggled(expanded);
                        }

                        public void onChildUpdated()
                        {
                            // Refresh the list.
                            notifyDataSetChanged();
                        }

                        // Waits 80 ms before selecting the expanded category, so the list can lay
                        // out its new height first.
                        public void onExpandChanged(boolean expanded, final int position)
                        {
                            if(expanded)
                            {
                                // Move the list selection to the expanded category after a short delay.

                                listView.postDelayed(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        listView.setSelection(position);
                                    }
                                }, 80);
                            }
                        }
                    });
                    break;

                case PHRASE:
                    holder = new PhraseListItem(context, hudRootView, new PhraseListItem.PhraseActionListener()
                    {
                        public void onPhraseClicked(PhraseItem item)
                        {
                            if(listener != null)
                                listener.onPhraseClicked(item);
                        }

                        public void onDialogToggled(boolean isOpening)
                        {
                            if(listener != null)
                                listener.onDialogToggled(isOpening);
                        }

                        public void onDismissed()
                        {
                            notifyDataSetChanged();
                        }
                    });
                    break;

                case SYSTEM:
                    holder = new CategoryHeaderView(context, hudRootView);
                    break;
                default:
                    holder = null;
                    break;
            }

            view = holder.createView();
        }
        else
        {
            view = convertView;
            holder = (HudRow)view.getTag();
        }

        // Only the first row bound after updateItems may auto-expand, and only once.
        // The flag is cleared so later rebinds keep the user's choice. When the
        // summary row occupies position 0, no category is auto-expanded.
        if(position == 0 && expandFirstPending && item.getType() == ItemType.CATEGORY)
        {
            expandFirstPending = false;
            ((ListItem)item).setExpanded(true);
        }

        // Records the holder for the scroll listener, header clicks, hasExpandedView and
        // releaseViews.
        viewHolders.put(position, holder);

        // Categories bind with their position only. Other rows also get the item indent, and the
        // last argument is that indent only at position 0, else 0.
        if(item.getType() == ItemType.CATEGORY)
            holder.bind(item, position);
        else
            holder.bindExtra(item, position, itemIndent, position == 0 ? itemIndent : 0);

        return view;
    }

    /**
     * Returns true as soon as any recorded holder's isSelectable is true. An empty map gives
     * false.
     */
    public boolean hasExpandedView()
    {
        boolean expanded = false;

        for(HudRow holder : (Collection<HudRow>)viewHolders.values())
        {
            expanded = holder.isSelectable();

            if(expanded)
                break;
        }

        return expanded;
    }

    /**
     * Calls unbind on every map entry, so a holder stored under several positions is unbound once
     * for each.
     */
    public void releaseViews()
    {
        for(Map.Entry<Integer, HudRow> holder : (Set<Map.Entry<Integer, HudRow>>)viewHolders.entrySet())
            holder.getValue().unbind();
    }

    /**
     * A null item is ignored. The -1 category index is only passed on for top-level phrases, where
     * expandAndScroll does not use it.
     */
    public void locatePhrase(PhraseItem item)
    {
        if(item != null)
            expandAndReveal(-1, items, item);
    }

    public void setItems(List items)
    {
        updateItems(items, false);
    }

    public void updateItems(List items, boolean forceUpdate)
    {
        // In developer mode the summary row is inserted into the caller's own list before it is
        // copied in, e.g. "[6 phrases, 1 sections]". An empty list gets no summary row.
        if(AppConfig.getInstance().getLocalStore().isDeveloperMode() && items.size() > 0)
        {
            Pair<Integer, Integer> count = countItems(items);
            String text = String.format("[%s phrases, %s sections]", String.valueOf(count.first), String.valueOf(count.second));

            items.add(0, new SystemItem(text));
        }

        // Positions from the old content no longer mean anything, so the holder map, the selection
        // and the pinned header are all reset.
        viewHolders.clear();
        selectedPosition = -1;
        headerContainer.setVisibility(View.GONE);

        this.items.clear();
        expandFirstPending = true;
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /*
     * Public listener to handle actions.
     */
    public interface PhraseListener
    {
        void onPhraseClicked(PhraseItem item);
        void onDialogToggled(boolean isOpening);
    }

    private class ScrollListener implements AbsListView.OnScrollListener
    {
        /**
         * Set on the first scroll-state change and never cleared, so onScroll calls made before
         * then, such as during the first layout, are ignored.
         */
        private boolean scrolling = false;

        public void onScrollStateChanged(AbsListView listView, int scrollState)
        {
            scrolling = true;
        }

        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
        {
            if(!scrolling)
                return;

            // The pinned header applies only while the first visible row is an expanded category.
            if(isExpandedCategoryAt(firstVisibleItem))
            {
                CategoryHeader header = getOrCreateHeader();

                // The title is rebuilt only when the header is not yet attached or a different
                // category has reached the top. This avoids new text on every scroll frame.
                if(headerContainer.getChildCount() == 0 || selectedPosition != firstVisibleItem)
                {
                    if(headerContainer.getChildCount() == 0)
                    {
                        headerContainer.addView(header.getOrCreateView(),
                                0,
                                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)context.getResources().getDimension(R.dimen.chat_dorbeno_category_height)));
                    }

                    ListItem item = (ListItem)getItem(firstVisibleItem);
                    CharSequence text;
                    CharSequence title = item.getText();

                    // Developer mode appends the sub-item count, e.g. "title [4]".
                    if(AppConfig.getInstance().getLocalStore().isDeveloperMode())
                        text = String.format(Locale.ENGLISH, "%s [%d]", title, item.getSubItems().size());
                    else
                        text = title;

                    header.setTitle(text);
                    selectedPosition = firstVisibleItem;
                    headerContainer.setAlpha(1.0f);

                    header.setClickEnabled(true);
                 }

                if(headerContainer.getVisibility() != View.VISIBLE)
                    headerContainer.setVisibility(View.VISIBLE);

                header.setClickEnabled(true);

                if(viewHolders.containsKey(Integer.valueOf(selectedPosition)))
                {
                    HudRow holder = (HudRow)viewHolders.get(Integer.valueOf(selectedPosition));

                    if(holder != null)
                    {
                        // How far the category row's bottom is below the header's height. Example:
                        // container height 100 and row bottom 150 give 50, so alpha 0.5. A bottom
                        // of 80 gives -20, clamped to 0, which hides the header and turns off its
                        // clicks.
                        int scroll = Math.abs((holder.createView()).getBottom()) - headerContainer.getHeight();

                        if(headerContainer.getHeight() > scroll)
                        {
                            if(scroll < 0)
                                scroll = 0;

                            if(scroll > 0)
                            {
                                // Fade the header according to the scroll offset.
                                final float value = ((float)scroll / (float)headerContainer.getHeight());

                                headerContainer.setAlpha(value);
                            }
                            else if(scroll == 0)
                            {
                                // Make the item invisible as its already reached the top of the list view.
                                header.setClickEnabled(false);
                                headerContainer.setAlpha(0.f);
                            }
                            else
                            {
                                headerContainer.setAlpha(1.f);
                            }
                        }
                        else if(headerContainer.getHeight() < scroll)
                        {
                            // When the row's bottom is well past the header, alpha is only changed
                            // while the header's own height is still larger than the offset.
                            // Otherwise it is reset to fully opaque if needed. An offset exactly
                            // equal to the container height changes nothing.
                            if(header.getHeaderHeight() > scroll)
                            {
                                final float value = ((float)scroll / (float)headerContainer.getHeight());

                                headerContainer.setAlpha(value);
                            }
                            else if(headerContainer.getAlpha() != 1.f)
                            {
                                headerContainer.setAlpha(1.f);
                            }
                        }
                    }
                }
            }
            else if(headerContainer.getChildCount() != 0)
            {
                // No expanded category at the top: hide the header.
                headerContainer.setVisibility(View.GONE);
            }
        }
    }

    /*
     * Class encapsulation for the header.
     */
    private class CategoryHeader implements View.OnClickListener
    {
        /**
         * Inflated once by getOrCreateView and then reused, so setClickEnabled and getHeaderHeight
         * do nothing useful before that call.
         */
        private View headerView;
        private ImageView iconView;
        private TextView titleView;
        private int headerHeight;
        private Context context;

        private CategoryHeader(Context context)
        {
            this.context = context;
        }

        private void showArrowUp()
        {
            ImageView expandImage = headerView.findViewById(R.id.imgExpandCollapse);
            ImageLoader.showResource(expandImage, R.drawable.ic_free_chat_arrow_up);
        }

        /**
         * measure(0, 0) passes an unspecified size, giving the layout's natural height before it
         * is attached.
         */
        private void initViews()
        {
            titleView = headerView.findViewById(R.id.txtName);
            iconView = headerView.findViewById(R.id.imgCategory);
            headerView.measure(0, 0);
            headerHeight = headerView.getMeasuredHeight();
        }

        /**
         * Turning clicks off stops a fully faded header from collapsing a category.
         */
        public void setClickEnabled(boolean enabled)
        {
            if(headerView != null)
                headerView.setOnClickListener(enabled ? this : null);
        }

        /**
         * Prefers the laid-out height once it is known. Before layout, it falls back to the height
         * measured when the view was inflated.
         */
        public int getHeaderHeight()
        {
            if(headerView != null)
            {
                if(headerHeight == 0)
                    headerHeight = headerView.getHeight();

                return headerView.getHeight() == 0 ? headerHeight : headerView.getHeight();
            }

            return headerHeight;
        }

        public View getOrCreateView()
        {
            if(headerView == null)
            {
                headerView = LayoutInflater.from(context).inflate(R.layout.layout_categoryheader, null);
                initViews();
                showArrowUp();
            }
            return headerView;
        }

        /**
         * The title is set only when it differs from the current text, and the category icon is
         * always hidden. If that throws, the title is set anyway and the error is logged.
         */
        public void setTitle(CharSequence title)
        {
            try
            {
                if(titleView != null && title != null && !titleView.getText().equals(title))
                    titleView.setText(title);

                if(iconView != null)
                    iconView.setVisibility(View.GONE);
            }
            catch(Exception e)
            {
                titleView.setText(title);
                LogHelper.error(e);
            }
        }

        /*
         * Click handler to collapse the current view.
         */
        public void onClick(View v)
        {
            // Does nothing unless the selected position has a recorded holder. That holder is used
            // as a CategoryItemController, since only expanded categories become selected.
            if(viewHolders.containsKey(Integer.valueOf(selectedPosition)))
            {
                // Reset the header layout and hide it.

                if(headerContainer != null)
                {
                    // The container's layout and scroll are reset before it is hidden, so it
                    // starts clean when it shows again.
                    headerContainer.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    headerContainer.requestLayout();
                    headerContainer.scrollTo(0, 0);
                    headerContainer.setVisibility(View.GONE);
                }

                final CategoryItemController view = (CategoryItemController)viewHolders.get(Integer.valueOf(selectedPosition));

                view.setExpanded(false, true);
                // Cleared so the next scroll frame that finds an expanded category rebuilds the
                // title.
                selectedPosition = -1;
            }
        }
    }

}
