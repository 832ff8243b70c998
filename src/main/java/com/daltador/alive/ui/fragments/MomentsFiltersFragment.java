/*
 * Runs a filter editor for a moments feed, with three panels for languages, interest categories
 * and location, that all edit one TypedParams taken from the host ActivityMomentsFilters. The
 * language and location panels write straight into that state's SearchFilter. Category picks stay
 * in the adapter's selection set until saveCategoryState copies them in, which happens on confirm,
 * on pause and after a location result. On confirm the filter is compared with the cached details
 * for its feed type; if it differs, it is stored in the session config cache and the feed service
 * is notified, and the FilterCallback learns whether anything changed. The panels exist only after
 * findViews has run, which is why later steps check backButton first.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.servers.central.remote_files.RemoteFileArgs;
import com.daltador.alive.common.ui.interfaces.IFragmentBase;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.VersionFeatures;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.SearchFilter;
import com.daltador.alive.help_classes.VersionInfoHandler;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.LanguageService;
import com.daltador.alive.hp_interfaces.BaseServiceHolder;
import com.daltador.alive.models.ModelInterest;
import com.daltador.alive.models.ModelLanguage;
import com.daltador.alive.ui.activities.ActivityLocation;
import com.daltador.alive.ui.activities.ActivityMomentsFilters;
import com.daltador.alive.ui.custom.MyRoundedImageView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.catalog.StatusItem;
import app.feed.FeedType;
import app.feed2.AddressGeoEntry;
import app.feed2.Venue;
import catalog.CatalogItem;
import app.messages.LocationViewHolder;
import app.model3.LocationRequest;
import app.model3.TypedParams;
import app.search3.SearchFactory;
import app.search3.SearchProviders;
import app.search3.SearchResults;
import app.ui.views.MaskPicker;
import app.ui.views.RemoteFileListener;

@Deprecated
public class MomentsFiltersFragment extends BaseAccountFragment implements IFragmentBase, View.OnClickListener, LocationViewHolder.LocationCallbacks {

    /**
     * Request code for the location picker; onActivityResult and LocationFilter.onLocationResult
     * both match on it.
     */
    private static final int LOCATION_ACTIVITY = 501;

    private View backButton;
    private View resetButton;
    private View confirmButton;

    private LanguageFilter languageFilter;
    private CategoryFilter categoryFilter;
    private LocationFilter locationFilter;

    /**
     * Shared, mutable filter state. Every panel reads and writes its SearchFilter in place, so
     * edits exist only here until applyFilters stores them in the config cache.
     */
    private TypedParams filterState;
    private TextView headerText;
    /**
     * Built in findViews. It supplies the main-interests search for the category tiles and the
     * excluding-languages search for the language panel.
     */
    private SearchProviders catalogSource;

    private FilterCallback filterCallback;

    private TypedParams getFilterState() {
        return filterState;
    }

    private SearchProviders getCatalogSource() {
        return catalogSource;
    }

    /**
     * Replaces the state and redraws the panels. The redraw is skipped until onViewCreated has
     * built the views.
     */
    public void setFilterState(TypedParams filterState) {
        this.filterState = filterState;
        refreshViews();
    }

    public void setFilterCallback(FilterCallback callback) {
        this.filterCallback = callback;
    }

    /**
     * Reports no change and writes nothing to the config cache, but the edits already made to
     * filterState stay in that object.
     */
    private void cancelFilters() {
        filterCallback.onFilterApplied(false);
    }

    /**
     * Category picks are copied into the filter first, so the comparison below sees the current
     * tile selection as well as the language and location edits.
     */
    private void applyFilters() {
        saveCategoryState();

        boolean dataChanged;
        SearchFilter filter = getFilterState().getParams();
        // checking if the search filter actually changed
        dataChanged = !filter.equalsFilter(getAccountSession().getConfigCache().getDetails(getFilterState().getType()));

        // Only a filter that differs from the cached details for this feed type is stored and
        // broadcast. Confirming without edits still reaches the callback, with false.
        if (dataChanged) {
            saveAndBroadcastFilter(filter);
        }

        // The callback is optional here; it receives true only when the cache was just updated.
        if (filterCallback != null)
            filterCallback.onFilterApplied(dataChanged);
    }

    /**
     * Does nothing before the state is set or before findViews has built the panels. A null
     * backButton means findViews returned early, so categoryFilter would also be null.
     */
    private void saveCategoryState() {
        if (filterState == null) {
            return;
        }

        if (backButton == null)
            return;

        categoryFilter.saveSelections(filterState);
    }

    /**
     * The cache entry and the feed notification both use the same type string from filterState: it
     * is stored as the cache key and parsed into a FeedType for the feed service.
     */
    private void saveAndBroadcastFilter(SearchFilter filter) {
        FeedType type = FeedType.fromString(filterState.getType());

        getAccountSession().getConfigCache().putDetails(filterState.getType(), filter.copy());

        getAccountSession().getServices().getFeedService().onFilterChanged(type);
    }

    /**
     * Redraws each panel from the state: languages from the filter labels, categories from the
     * filter tags, and the location label. It has the same guards as saveCategoryState.
     */
    private void refreshViews() {
        if (filterState == null) {
            return;
        }

        if (backButton == null)
            return;

        languageFilter.loadLanguages(filterState.getParams().getFilterLabels());
        categoryFilter.refreshSelections(filterState);
        locationFilter.refreshLocation(filterState);
    }

    @Override
    protected void onAccountChanged(UserSessionContext profile) {
        super.onAccountChanged(profile);
        refreshViews();
    }

    /**
     * Runs only after findViews has found the buttons; every click goes to onClick, which tells
     * the three buttons apart by id.
     */
    protected void setupListeners() {
        headerText.setText(ContextHelper.getString(R.string.filter));

        backButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    /**
     * Without a root or a session this returns before setting any field, and the rest of the
     * fragment treats that case as having no panels.
     */
    protected void findViews(View root) {
        UserSessionContext profile = getAccountSession();
        if (root == null || profile == null)
            return;

        //init catalog source
        catalogSource = SearchFactory.create().withExcludingLanguages(profile, new ArrayList<>()).withMainInterests(profile);

        headerText = root.findViewById(R.id.txtHeader);

        backButton = root.findViewById(R.id.btnBack);
        resetButton = root.findViewById(R.id.btnReset);
        confirmButton = root.findViewById(R.id.btnConfirm);

        languageFilter = new LanguageFilter(root.findViewById(R.id.pnlLanguage));
        locationFilter = new LocationFilter(root.findViewById(R.id.pnlLocation), this);

        //init categoryFilter after both filters
        categoryFilter = new CategoryFilter(profile, root.findViewById(R.id.pnlCategories));
    }

    @Override
    public void onOpenLocationPicker() {
        // The picker's result comes back to onActivityResult with LOCATION_ACTIVITY as the request
        // code.
        Intent intent = new Intent(getHostActivity(), ActivityLocation.class);
        ActivityLocation.putLocationFlag(intent, true);

        startActivityForResult(intent, LOCATION_ACTIVITY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == LOCATION_ACTIVITY) {

            // The result code is checked inside onLocationResult. A cancelled picker therefore
            // leaves the filter as it was, but the category state is still saved.
            locationFilter.onLocationResult(requestCode, resultCode, data);
            saveCategoryState();
        }
    }

    @Override
    public void onClick(View v) {
        // The three buttons are told apart by view id. Reset swaps in an empty SearchFilter but
        // keeps the state's type, then redraws. Nothing reaches the cache until confirm.
        if (v.getId() == backButton.getId()) {
            cancelFilters();
        } else if (v.getId() == confirmButton.getId()) {
            applyFilters();
        } else if (v.getId() == resetButton.getId()) {
            getFilterState().setParams(SearchFilter.createEmpty());
            refreshViews();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_momentsfilters, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // The host must be ActivityMomentsFilters, or this cast throws ClassCastException. The
        // state has to be set before findViews builds the panels that read it.
        filterState = ((ActivityMomentsFilters) getHostActivity()).getFilterParams();

        findViews(v);
        if (backButton != null)
            setupListeners();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back cancels in the same way as the back button. The method returns true for every key
        // code, so the host treats each key as handled here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            cancelFilters();
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the tile selection into the state on pause, so it is not left only in the adapter.
        saveCategoryState();
    }

    /**
     * Shows enabled interests as fixed-size tiles wrapped into horizontal rows that fit the panel
     * width. Tapping a tile toggles its short name in the adapter's selection set. The tiles are
     * rebuilt from scratch whenever the width, the items or the selection change.
     */
    private class CategoryFilter extends BaseServiceHolder {

        /**
         * Pixel sizes read from dimension resources: the gap between tiles and the lower and upper
         * bounds of a tile's width.
         */
        private final int indentSize = ContextHelper.getResources().getDimensionPixelSize(R.dimen.indent_5);
        private final int minItemSize = ContextHelper.getResources().getDimensionPixelSize(R.dimen.min_size_moment_edit_category);
        private final int maxItemSize = ContextHelper.getResources().getDimensionPixelSize(R.dimen.max_size_moment_edit_category);
        private final CategoryAdapter adapter;

        private View container;
        private LinearLayout rowsLayout;
        /**
         * Placeholder sizes of 1 until the first relayout computes real ones from the panel width.
         */
        private int itemSize = 1;
        private int itemHeight = 1;

        /**
         * The width used by the last relayout; onLayoutChanged compares the current width against
         * it.
         */
        private int lastWidth;

        /**
         * Tries 1 to 10 columns and returns the first column width that lies between the bounds,
         * capped at the maximum. When i is 1 the candidate is the whole width, so any width at
         * least maxItemSize gives maxItemSize. For example, with bounds 100 and 150, a width of
         * 400 gives 150, a width of 120 gives 120, and a width of 80, or 0 before layout, falls
         * through every loop to 100.
         */
        private int computeItemSize(int layoutWidth, int itemIndent) {
            int itemWidth = minItemSize;
            for (int i = 1; i <= 10; ++i) {
                int possibleLayoutSize = (layoutWidth - itemIndent * (i - 1)) / i;
                if (possibleLayoutSize >= maxItemSize) {
                    itemWidth = maxItemSize;
                    break;
                } else if (possibleLayoutSize < minItemSize)
                    continue;
                else if (possibleLayoutSize <= maxItemSize) {
                    itemWidth = possibleLayoutSize;
                    break;
                }
            }
            return itemWidth;
        }

        /**
         * Fills rows from left to right, starting a new row when the next tile no longer fits.
         * With a width of 400, tiles of 150 and a gap of 10, the remaining space goes 400, 240,
         * then 80; 80 - 150 is negative, so the third tile starts row two and each row holds two
         * tiles.
         */
        private void layoutRows(List<View> views) {
            rowsLayout.removeAllViews();

            List<List<View>> colsData = new ArrayList<>();
            List<View> rowViews = null;
            int layoutWidth = lastWidth;
            int width = layoutWidth;
            for (int i = 0; i < views.size(); ++i) {
                View item = views.get(i);
                // The fit test subtracts only the tile width, without the gap that comes after it;
                // the gap is charged once the tile is placed.
                if (width - itemSize < 0) {
                    width = layoutWidth;
                    // Only non-empty rows are kept, so the first wrap, while rowViews is still
                    // null, adds nothing.
                    if (rowViews != null && rowViews.size() > 0)
                        colsData.add(rowViews);
                    rowViews = null;
                }

                if (rowViews == null) {
                    rowViews = new ArrayList<>();
                }
                width -= itemSize + indentSize;
                rowViews.add(item);
            }
            if (rowViews != null && rowViews.size() > 0)
                colsData.add(rowViews);

            for (int row = 0; row < colsData.size(); ++row) {
                List<View> rowData = colsData.get(row);

                LinearLayout rowLayout = new LinearLayout(ContextHelper.getContext());
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                rowLayout.setDividerDrawable(ContextHelper.getDrawable(com.daltador.alive.common.R.drawable.divider_5dp));
                rowLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

                for (View rowItem : rowData) {
                    // Android refuses to add a view that still has a parent, so each tile is
                    // detached from any earlier row first.
                    ViewParent parent = rowItem.getParent();
                    if (parent != null) {
                        ((ViewGroup) parent).removeView(rowItem);
                    }
                    // Every tile gets the same explicit size, so rows line up as a grid whatever
                    // the tile's layout says.
                    rowLayout.addView(rowItem, itemSize, itemHeight);
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                rowsLayout.addView(rowLayout, layoutParams);
            }
        }

        /**
         * The global layout listener fires on every layout pass, including those that relayout
         * itself causes by swapping rows. Rebuilding only on a width change keeps that from
         * repeating.
         */
        private void onLayoutChanged() {
            if (lastWidth != rowsLayout.getWidth())
                relayout();
        }

        private void onCategoriesLoaded(SearchResults response) {
            List< CatalogItem > filtered = response.getItems();
            // The load calls back on its pool thread; the tiles are built on the profile's handler.
            getAccountSession().getHandler().post(() -> showInterests(filtered));
        }

        /**
         * Disabled interests become null here and are dropped in showInterests. The cast assumes
         * the main-interests search yields ModelInterest items.
         */
        private ModelInterest toInterest(CatalogItem c) {
            ModelInterest item = (ModelInterest) c;
            return item.getItem().getData().getDisable() ? null : item;
        }

        private void showInterests(List< CatalogItem > interests) {

            // Drops the disabled interests before the adapter sees them, so a tile never shows a
            // disabled interest.
            List< ModelInterest > target = Functions.filter(Functions.map(interests, this::toInterest), item -> item != null);
            adapter.setItems(target);
            // Tiles are built only by relayout; categories that arrive after the first layout pass
            // would otherwise wait for a width change that does not come.
            relayout();
        }

        /**
         * Each call makes new tiles with a null convertView, so each tile gets a fresh holder and
         * inflated view. The height is 60% of the width, so a 150-pixel tile is 90 pixels tall.
         */
        private void relayout() {
            lastWidth = rowsLayout.getWidth();

            itemSize = computeItemSize(lastWidth, indentSize);
            itemHeight = (int) (itemSize * 0.6f);

            List<View> items = new ArrayList<>(adapter.getCount());
            for (int i = 0; i < adapter.getCount(); ++i) {
                View item = adapter.buildView(i, itemSize, itemHeight, null, null);
                items.add(item);
            }

            layoutRows(items);
        }

        /**
         * Returns a new list, so the caller cannot change the adapter's live selection through it.
         */
        public List<String> getSelectedCategories() {
            return new ArrayList<String>(adapter.getSelection());
        }

        /**
         * Rebuilds the selection from the filter's tags. Tags the content repository cannot
         * resolve, or that resolve to a disabled interest, are dropped, and the rest are stored by
         * the item's code.
         */
        public void refreshSelections(TypedParams state) {
            Set<String> newSelection = new HashSet<>();
            Set<String> tags = new HashSet<>( state.getParams().getFilterTags());
            if (!tags.isEmpty()) {


                for (String categoryItement : tags) {
                    StatusItem item = getAccountSession().getContentRepository().findInterest(categoryItement);
                    if (item != null) {
                        if (!item.getData().getDisable())
                            newSelection.add(item.getCode());
                    }
                }
            }
            // Replaces the set object; the tile holders read the adapter's selection field on each
            // tap and redraw, so they pick up the new set.
            adapter.setSelection(newSelection);
            adapter.notifyDataSetChanged();
            // Rebuilds the tiles so each holder's bind redraws its check mark from the new
            // selection.
            relayout();
        }

        public void saveSelections(TypedParams state) {
            // Writes the selected names over the filter's tags; nothing is merged with the old
            // tags.
            state.getParams().setFilterTags(this.getSelectedCategories());
        }

        /**
         * Registers for layout changes, then starts the interest load. A non-null return is shown
         * at once, and results that come later arrive through onCategoriesLoaded.
         */
        private CategoryFilter(UserSessionContext session, View container) {
            super(session);

            this.container = container;
            this.rowsLayout = (LinearLayout) this.container.findViewById(R.id.pnlValues);
            this.rowsLayout.getViewTreeObserver().addOnGlobalLayoutListener(this::onLayoutChanged);

            this.adapter = new CategoryAdapter(this.container.getContext());

            SearchResults response = MomentsFiltersFragment.this.getCatalogSource().getMainInterests()
                    .load(result -> onCategoriesLoaded((SearchResults) result));

            if (response != null) {
                showInterests(response.getItems());
            }
        }

        /**
         * Holds the interest list and the selected short names. relayout calls buildView directly
         * with explicit sizes, while getView uses the current itemSize and itemHeight.
         */
        private class CategoryAdapter extends BaseAdapter {

            private final Context context;
            private final LayoutInflater inflater;

            private List< ModelInterest > items = new ArrayList<>();
            private Set<String> selection = new HashSet<>();

            private Set<String> getSelection() {
                return selection;
            }

            private void setSelection(Set<String> selection) {
                this.selection = selection;
            }

            @Override
            public ModelInterest getItem(int i) {
                // An index past the end gives null rather than throwing.
                return items.size() > i ? items.get(i) : null;
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                return buildView(i, itemSize, itemHeight, view, viewGroup);
            }

            /**
             * With no convertView it creates a holder and tags the new view with it; otherwise it
             * reuses the holder from the view's tag. The size is set before bind, so the image
             * callbacks decode at the right size.
             */
            public View buildView(int i, int itemW, int itemH, View view, ViewGroup viewGroup) {
                ModelInterest interest = getItem(i);

                View targetView = null;
                CategoryItemHolder holder = null;
                if (view == null) {
                    holder = new CategoryItemHolder();
                    targetView = holder.createView(viewGroup);
                    targetView.setTag(holder);
                } else {
                    targetView = view;
                    holder = (CategoryItemHolder) view.getTag();
                }
                holder.setSize(itemW, itemH);
                holder.bind(interest);
                return targetView;
            }

            /**
             * Replaces the list reference; the tiles themselves are rebuilt only by relayout.
             */
            void setItems(List< ModelInterest > items) {
                this.items = items;
                this.notifyDataSetChanged();
            }

            /**
             * Binds one tile and receives the remote-file image callbacks, which decode bitmaps at
             * the tile's current size.
             */
            private class CategoryItemHolder implements RemoteFileListener {

                private View rootView;
                private TextView nameText;
                private View checkIcon;
                private MyRoundedImageView imageView;

                private ModelInterest interest;

                private int itemWidth;
                private int itemHeight;

                /**
                 * Deselecting is always allowed. Selecting is refused once the set has reached the
                 * remote-config limit; for example, with a limit of 3 and three tiles already
                 * picked, a fourth tap only shows a toast with that count.
                 */
                private void onItemClicked(View v) {
                    if (selection.contains(interest.getShortName())) {
                        selection.remove(interest.getShortName());
                        updateCheckState();
                    } else {

                        int maxSelectionSize = getRemoteConfigService().getGroupSettings().getFilterCategoriesLimit();
                        if (selection.size() >= maxSelectionSize) {
                            ContextHelper.makeToast(context, String.format(ContextHelper.getString(R.string.max_is_up_to_count), String.valueOf(maxSelectionSize)), Toast.LENGTH_SHORT)
                                    .show();
                        } else {
                            //approved
                            selection.add(interest.getShortName());
                            updateCheckState();
                        }
                    }
                }

                /**
                 * A selected tile gets the tint colour and a visible check icon; otherwise the
                 * tint is cleared and the icon is removed from the layout.
                 */
                private void updateCheckState() {
                    if (selection.contains(interest.getShortName())) {
                        imageView.setTintColor(ContextHelper.getColor(R.color.lrp_cat_tint_color));
                        checkIcon.setVisibility(View.VISIBLE);
                    } else {
                        imageView.setTintColor(null);
                        checkIcon.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFileSelected(RemoteFileArgs remoteFile) {
                    if (remoteFile.hasFile()) {
                        imageView.setImageBitmap(ImageLoader.loadFileSized(remoteFile.getFile(), itemWidth, itemHeight));
                    } else {
                        onDismissed();
                    }
                }

                @Override
                public void onPageChanged(int imageRes) {
                    // Decodes the drawable at the tile size held by setSize, not at its full
                    // resolution.
                    imageView.setImageBitmap(ImageLoader.loadDrawableSized(imageRes, itemWidth, itemHeight));
                }

                @Override
                public void onDismissed() {
                    onPageChanged(R.drawable.ic_moments_placeholder_figure);
                }

                /**
                 * Inflates once per holder, then returns the same root; the click listener is
                 * attached only at that first inflation.
                 */
                public View createView(ViewGroup container) {
                    if (rootView == null) {
                        rootView = inflater.inflate(R.layout.layout_moment_category_filter, container, false);

                        this.nameText = (TextView) rootView.findViewById(R.id.txtValue);
                        this.checkIcon = rootView.findViewById(R.id.imgCheck);
                        this.imageView = rootView.findViewById(R.id.img);


                        rootView.setOnClickListener(this::onItemClicked);
                    }
                    return rootView;
                }

                /**
                 * Sizes used by the image callbacks when decoding bitmaps.
                 */
                void setSize(int w, int h) {
                    itemWidth = w;
                    itemHeight = h;
                }

                /**
                 * Sets the name, loads the image from the URL resolved by the session's URL
                 * provider, and redraws the check state from the current selection.
                 */
                public void bind(ModelInterest interest) {
                    this.interest = interest;
                    nameText.setText(interest.getName());

                    // loading category image
                    String url = interest.getItem().getData().getImage();
                    ImageLoader.displayUrl(getAccountSession().getUrlProvider().resolveUrl(url), imageView);
                    // setting check state
                    updateCheckState();
                }
            }

            private CategoryAdapter(Context context) {
                this.context = context;
                this.inflater = LayoutInflater.from(context);
            }
        }
    }

    /**
     * Shows the location chosen in the filter and opens the picker through the fragment's
     * callbacks. Its clear button removes the address, place and location together.
     */
    private class LocationFilter implements View.OnClickListener {

        private View container;
        private View valueLayout;
        private TextView valueText;
        private ImageView clearButton;

        private final LocationViewHolder.LocationCallbacks listener;

        LocationFilter(View locationContainer, LocationViewHolder.LocationCallbacks listener) {
            this.container = locationContainer;
            this.listener = listener;

            valueText = (TextView) this.container.findViewById(R.id.txtValue);
            valueLayout = this.container.findViewById(R.id.pnlValue);
            clearButton = (ImageView) this.container.findViewById(R.id.btnClearLocation);
            this.container.setOnClickListener(this);
        }

        /**
         * The picker opens only when both the version check and the feature check pass; otherwise
         * the callbacks show a message.
         */
        private void onLocationClicked() {
            final LocationViewHolder.LocationCallbacks listener = getListener();
            if (listener == null) {
                return;
            }

            if (VersionInfoHandler.instance.addListener(null) && !VersionFeatures.isRestricted()) {
                listener.onOpenLocationPicker();
            } else {
                listener.showMessage(ContextHelper.getString(R.string.sorry_cant_access_content_at_the_moment));
            }
        }

        private LocationViewHolder.LocationCallbacks getListener() {
            return listener;
        }

        /**
         * Non-empty text shows the value and makes the clear button active with a close icon. Null
         * or empty text hides the value and removes the clear listener, so a click does nothing.
         */
        private void renderLocation(String locationText) {
            if (!TextUtils.isEmpty(locationText)) {
                valueText.setText(locationText);
                clearButton.setImageResource(R.drawable.ic_close_photo);
                clearButton.setClickable(true);
                clearButton.setOnClickListener(this);
                this.valueLayout.setVisibility(View.VISIBLE);
            } else {
                valueText.setText("");
                clearButton.setImageResource(R.drawable.ic_view_more_nor);
                clearButton.setOnClickListener(null);
                clearButton.setClickable(false);
                this.valueLayout.setVisibility(View.GONE);
            }
        }

        /**
         * The picker returns its choice as JSON in the "Tag" extra. Any exception, such as null
         * data or a parse failure, is logged, and the steps after it are skipped.
         */
        public void onLocationResult(int requestCode, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == LOCATION_ACTIVITY) {
                    try {
                        String value = data.getStringExtra("Tag");
                        LocationRequest res = LocationRequest.fromJson(value);

                        SearchFilter params = getFilterState().getParams();
                        params.setAddress(res.getAddress());
                        params.setPlace(res.getLocation());
                        params.setLocation(res.getPosition());

                        // Redraws all three panels, not only the location.
                        MomentsFiltersFragment.this.refreshViews();
                    } catch (Exception ex) {
                        LogHelper.error(ex);
                    }
                }
            }
        }

        /**
         * A chosen place has priority: its label is the stored address, or the place's own address
         * when that is empty. Without a place, a filter location shows its address, or the
         * "nearby" string when it has none. With neither, the label is null and the value is
         * hidden.
         */
        public void refreshLocation(TypedParams state) {
            SearchFilter params = state.getParams();

            //get place if it exists
            String label = null;
            Venue place = params.getFirstPlace();
            if (place != null) {
                label = params.getAddress();
                if (TextUtils.isEmpty(label))
                    label = place.getAddress();
            } else {
                AddressGeoEntry nearby = params.getFilterLocation();
                if (nearby != null) {
                    if (TextUtils.isEmpty(nearby.getAddress())) {
                        label = ContextHelper.getString(R.string.nearby);
                    } else {
                        label = nearby.getAddress();

                    }
                }
            }
            renderLocation(label);
        }

        @Override
        public void onClick(View v) {
            // The panel opens the picker. The clear button nulls all three location fields and
            // redraws only this panel.
            if (v.getId() == container.getId()) {
                onLocationClicked();
            }
            else if (v.getId() == clearButton.getId()) {
                SearchFilter search = getFilterState().getParams();
                search.setAddress(null);
                search.setPlace(null);
                search.setLocation(null);
                refreshLocation(getFilterState());
            }
        }
    }

    /**
     * Shows the names of the selected languages, while the filter stores their short names as
     * labels. Picking opens a MaskPicker, and clearing empties the labels.
     */
    private class LanguageFilter implements View.OnClickListener {

        private View container;
        private ImageView clearButton;
        private TextView valueText;

        LanguageFilter(View languageContainer) {
            this.container = languageContainer;
            this.container.setOnClickListener(this::onContainerClicked);

            valueText = this.container.findViewById(R.id.txtValue);
            clearButton = this.container.findViewById(R.id.btnClearLanguage);
        }

        /**
         * The picker starts from the current labels. When a mask is applied, the language short
         * names replace the labels, the names are shown, and the menu is hidden.
         */
        private void openLanguagePicker() {

            UserSessionContext profile = getAccountSession();
            if (profile == null) {
                return;
            }

            Set<String> selection = new HashSet<String>( getFilterState().getParams().getFilterLabels());

            MaskPicker.MaskPickerListener listener = new MaskPicker.MaskPickerListener() {
                @Override
                public void onMaskApplied(List mask) {

                    // Each mask entry is cast to ModelLanguage, so the picker's catalog must yield
                    // only language items.
                    getFilterState().getParams().setFilterLabels(Functions.map(mask, item -> ((ModelLanguage) item).getShortName()));
                    renderLanguageChips(mask);

                    this.cancel();
                }

                @Override
                public void cancel() {
                    hideMenu();
                }
            };

            MaskPicker picker = new MaskPicker(container, ContextHelper.getString(R.string.language), selection,
                    3, CatalogsService.getService(LanguageService.class).setFilter(new ArrayList<>()), listener);

            Bundle args = buildPickerArgs();
            showView(picker.getRoot(), args);
        }

        private void onContainerClicked(View v) {
            openLanguagePicker();
        }

        private Bundle buildPickerArgs() {
            Bundle args = new Bundle();
            args.putInt("State", 3);
            return args;
        }

        /**
         * Loads the language catalog and shows only the entries whose short name is in the given
         * labels. A non-null immediate return is shown at once, and results that arrive later go
         * through postFilterLanguages.
         */
        private void loadLanguages(List< String > selection) {

            UserSessionContext session = getAccountSession();
            if (session == null) {
                return;
            }

            SearchResults results = getCatalogSource().getExcludingLanguages().load(response -> this.postFilterLanguages(selection, (SearchResults) response));
            if (results != null) {
                List< ModelLanguage > filtered = Functions.filter(Functions.map((List<CatalogItem>) results.getItems(), this::toLanguage), language -> matchesSelection(selection, language));
                this.renderLanguageChips(filtered);
            }
        }

        private ModelLanguage toLanguageItem(CatalogItem ci) {
            return (ModelLanguage) ci;
        }

        private Boolean matchesSelectedLanguage(List< String > selection, ModelLanguage language) {
            return selection.contains(language.getShortName());
        }

        /**
         * The later result is handed to the session's handler, so the views are changed on that
         * handler's thread and not on the loading thread.
         */
        private void postFilterLanguages(List< String > selection, SearchResults response) {

            getAccountSession().getHandler().post(() -> this.filterLanguages(response, selection));
        }

        private void filterLanguages(SearchResults response, List< String > selection) {

            List< ModelLanguage > languages = Functions.map(response.getItems(), this::toLanguageItem);
            List< ModelLanguage > filtered = Functions.filter(languages, v -> matchesSelectedLanguage(selection, v));
            renderLanguageChips(filtered);
        }

        /**
         * Joins the names with five spaces, so ["English", "French"] shows as "English
         * French". An empty list hides the text and turns the clear button into a plain,
         * unclickable icon.
         */
        private void renderLanguageChips(List< ModelLanguage > data) {
            if (!data.isEmpty()) {
                StringBuilder builder = new StringBuilder();
                for (int j = 0; j < data.size(); j++) {
                    builder.append(data.get(j).getName());
                    if (j + 1 < data.size()) {
                        builder.append("     ");
                    }
                }
                valueText.setText(builder);
                valueText.setVisibility(View.VISIBLE);
                clearButton.setClickable(true);
                clearButton.setOnClickListener(this);
                clearButton.setImageResource(R.drawable.ic_close_photo);
            } else {
                valueText.setVisibility(View.GONE);
                valueText.setText("");
                clearButton.setOnClickListener(null);
                clearButton.setClickable(false);
                clearButton.setImageResource(R.drawable.ic_view_more_nor);
            }
        }

        private ModelLanguage toLanguage(CatalogItem ci) {
            return (ModelLanguage) ci;
        }

        private Boolean matchesSelection(List< String > selection, ModelLanguage va) {
            return selection.contains(va.getShortName());
        }

        @Override
        public void onClick(View v) {
            // The listener is set only while languages are shown, so this runs only when there is
            // something to clear.
            if (v.getId() == clearButton.getId()) {
                getFilterState().getParams().setFilterLabels(new ArrayList<>());
                renderLanguageChips(new ArrayList<>());
            }
        }
    }

    /**
     * hasChanges is true only when applyFilters stored a changed filter; cancelling reports false.
     */
    public interface FilterCallback {
        public void onFilterApplied(boolean hasChanges);
    }
}
