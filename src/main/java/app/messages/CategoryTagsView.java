/*
 * Lets the user pick category tags from the catalog's enabled interests and lays them out as
 * wrapped rows of chips. The inner adapter holds the tag list and the set of selected codes; the
 * outer view reads and writes that set and rebuilds the rows whenever the adapter reports a change
 * or the container width changes. Rows are built by hand into nested horizontal LinearLayouts, and
 * a tap on a chip toggles its code in the shared set within a limit from the profile's group
 * settings.
 */
package app.messages;

import android.content.Context;
import android.database.DataSetObserver;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.AdapterOrdering;
import com.daltador.alive.help_classes.ErrorLogger;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.hp_interfaces.BaseServiceHolder;

import app.catalog.StatusItem;
import app.core.AppContainer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CategoryTagsView extends BaseServiceHolder {
    private final Context context;
    private final View view;

    /**
     * Holds both the tag list and the selected codes; all reads and writes of the selection go
     * through it.
     */
    private TagAdapter adapter;
    /**
     * Container width used for the last row build; a layout pass with a different width triggers a
     * rebuild.
     */
    private int columnWidth;
    private LinearLayout tagContainer;

    public CategoryTagsView(Context context, UserSessionContext session, View view) {
        super(session);
        this.context = context;
        this.view = view;

        tagContainer = (LinearLayout) view.findViewById(R.id.pnlValues);

        adapter = new TagAdapter(context);
        // setSelectedTagIds notifies this observer, so replacing the selection rebuilds every row.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();

                relayoutTags();
            }
        });

        tagContainer
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(() -> { onLayoutChanged(); });
    }

    /**
     * The default category is only used when nothing is selected and the catalog gave no tags. It
     * is added to the adapter's own set, so it stays selected after this call; the caller gets a
     * separate list copy.
     */
    public List getSelectedTags() {
        Set<String> selectedTagIds = adapter.getSelectedTagIds();

        if (selectedTagIds.size() == 0 && adapter.getCount() == 0) {
            String defaultTagId = getRemoteConfigService().getGroupSettings().getDefaultCategory();

            if (!TextUtils.isEmpty(defaultTagId)) {
                selectedTagIds.add(defaultTagId);
            }
        }

        return new ArrayList<>(selectedTagIds);
    }

    /**
     * Each entry is looked up as an interest; unknown or disabled ones are dropped and the item
     * code is kept, not the raw entry. A null list clears the selection. Entries must be strings,
     * as the unchecked cast assumes.
     */
    public void setSelectedTags(List entries) {
        Set<String> selectedTagIds = new HashSet<>();

        if (entries != null) {
            for (String entry : (List<String>) entries) {
                StatusItem item = getEnvironment().getCatalog().findInterest(entry);

                if (item == null || item.getData().getDisable()) {
                    continue;
                }

                selectedTagIds.add(item.getCode());
            }
        }

        adapter.setSelectedTagIds(selectedTagIds);
    }

    private void onLayoutChanged() {
        if (columnWidth != tagContainer.getWidth()) {
            relayoutTags();
        }
    }

    /**
     * Greedy row packing: width counts down the space left in the row, and a tag that no longer
     * fits starts a new row. With a 300 px container, 10 px spacing and tags of 120, 120 and 100,
     * the first two leave 170 then 40, the third fails (40 - 100 < 0), so the rows are [120, 120]
     * and [100]. A tag wider than the whole container still gets a row of its own.
     */
    private void relayoutTags() {
        // Before the first layout the width is 0 and no row could be filled, so the build waits
        // for the global layout listener.
        if (tagContainer.getWidth() == 0) {
            return;
        }

        this.columnWidth = tagContainer.getWidth();

        tagContainer.removeAllViews();

        int width = tagContainer.getWidth();
        int horizontalSpace = ContextHelper
                            .getResources().getDimensionPixelSize(R.dimen.indent_5);

        List<View> rowTags = null;
        List<List<View>> rows = new ArrayList<>();

        for (int i = 0; i < adapter.getCount(); ++i) {
            // A new item view is created for each tag on every rebuild, since no cached view is
            // passed.
            View itemView = adapter.getView(i, null, null);

            // The tag is measured here so its width is known before it is placed in a row.
            itemView.measure(-2, -2);

            if (width - itemView.getMeasuredWidth() < 0) {
                if (rowTags != null && rowTags.size() > 0) {
                    rows.add(rowTags);
                }
                rowTags = null;
                width = columnWidth;
            }

            if (rowTags == null) {
                rowTags = new ArrayList<>();
            }

            width -= itemView.getMeasuredWidth() + horizontalSpace;

            rowTags.add(itemView);
        }

        if (rowTags != null && rowTags.size() > 0) {
            rows.add(rowTags);
        }

        for (int i = 0; i < rows.size(); ++i) {
            List<View> itemViews = rows.get(i);
            LinearLayout layout = new LinearLayout(ContextHelper.getContext());

            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setDividerDrawable(ContextHelper.getDrawable(com.daltador.alive.common.R.drawable.divider_5dp));
            layout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

            // Every row except the last gets bottom padding equal to the horizontal spacing,
            // keeping row gaps the same as tag gaps.
            if (rows.size() > 1 && i + 1 < rows.size()) {
                layout.setPadding(0, 0, 0, horizontalSpace);
            }

            for (View tag : itemViews) {
                layout.addView(tag, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }

            tagContainer.addView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * The field named selectedTags holds every enabled tag that can be shown; the actual selection
     * is the code set in selectedTagIds.
     */
    private class TagAdapter extends AdapterOrdering {
        private final Context context;
        private final LayoutInflater inflater;
        private List selectedTags = new ArrayList();
        private Set selectedTagIds = new HashSet();

        private TagAdapter(Context context) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);

            // If loading throws, the error is logged and the tag list keeps whatever was added
            // before the failure, possibly nothing.
            try {
                List<StatusItem> tags = getEnvironment()
                        .getCatalog().findInterests(LanguageUtils.getUserLanguage(getEnvironment()));

                if (tags != null && tags.size() > 0) {
                    for (StatusItem item : tags) {
                        if (item.getData().getDisable()) {
                            continue;
                        }

                        selectedTags.add(item);
                    }
                }
            } catch (Exception e) {
                ErrorLogger.error(e);
            }
        }

        private Set getSelectedTagIds() {
            return selectedTagIds;
        }

        /**
         * Replaces the set reference rather than its contents; click handlers read the set through
         * getSelectedTagIdSet on each tap, so they follow the new one.
         */
        private void setSelectedTagIds(Set selectedTagIds) {
            this.selectedTagIds = selectedTagIds;

            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return selectedTags.size();
        }

        @Override
        public StatusItem getItem(int position) {
            // Positions past the end give null instead of throwing.
            return selectedTags.size() > position ? (StatusItem) selectedTags.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View cachedView, ViewGroup viewGroup) {
            StatusItem item = getItem(position);

            TagViewHolder viewHolder;
            View itemView;

            if (cachedView == null) {
                viewHolder = new TagViewHolder();
                itemView = viewHolder.createView();

                itemView.setTag(viewHolder);
            } else {
                viewHolder = (TagViewHolder) cachedView.getTag();
                itemView = cachedView;
            }

            viewHolder.bindTag(item);

            return itemView;
        }

        class TagViewHolder {
            private View view;

            private TextView label;
            private StatusItem tag;

            /**
             * Inflates only on the first call and keeps the view, so later calls return the same
             * chip.
             */
            public View createView() {
                if (view == null) {
                    view = getInflater().inflate(R.layout.layout_moment_category, null);
                    label = (TextView) view.findViewById(R.id.txtValue);

                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Deselecting is always allowed; selecting is refused with a toast
                            // once the set already holds the limit, e.g. with a limit of 3 and
                            // three codes chosen a fourth tap only shows the message. A toggle
                            // only recolors this chip and does not notify the adapter, so no
                            // relayout happens.
                            if (getSelectedTagIdSet().contains(getTag().getCode())) {
                                getSelectedTagIdSet().remove(getTag().getCode());
                                refreshSelectionState();
                            } else {
                                int maxCount = AppContainer.getProfileData().getGroupSettings().getCategoriesLimit();

                                if (getSelectedTagIdSet().size() >= maxCount) {
                                    ContextHelper.makeToast(getContext(),
                                            String.format(ContextHelper.getString(R.string.max_is_up_to_count),
                                            String.valueOf(maxCount)), Toast.LENGTH_SHORT)
                                            .show();
                                } else {
                                    getSelectedTagIdSet().add(getTag().getCode());
                                    refreshSelectionState();
                                }
                            }
                        }
                    });
                }

                return view;
            }

            public void bindTag(StatusItem selectedTag) {
                this.tag = selectedTag;
                this.label.setText(tag.getText());

                refreshSelectionState();
            }

            private StatusItem getTag() {
                return tag;
            }

            /**
             * Selected chips get the orange background with white text, others the gray background
             * with gray text.
             */
            private void refreshSelectionState() {
                if (getSelectedTagIdSet().contains(tag.getCode())) {
                    view.setBackgroundResource(R.drawable.ic_post_label_orange);
                    label.setTextColor(ContextHelper.getColor(R.color.white));
                } else {
                    view.setBackgroundResource(R.drawable.ic_post_label_gray);
                    label.setTextColor(ContextHelper.getColor(R.color.lrp_gray1));
                }
            }
        }

        private Context getContext() {
            return context;
        }

        private LayoutInflater getInflater() {
            return inflater;
        }

        private Set getSelectedTagIdSet() {
            return selectedTagIds;
        }
    }
}
