/*
 * Drives a collapsible panel that lists phrases: it binds the list, info text, progress sprite,
 * action header, favorites view and a search bar from rootView, and feeds items to an
 * AdapterPhrases. loadDorbeno and loadFavorites build the adapter's item list; collectItems also
 * flattens every phrase from it, recursing into categories, into the phrases field, which is
 * handed to the listener with each clicked phrase. setMode chooses which widgets show and empties
 * the list. applyExpanded switches the root height between collapsedHeight, WRAP_CONTENT and
 * MATCH_PARENT. The inner SearchBar expands the panel when focused and submits trimmed terms to
 * the listener.
 */
package app.ui.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterPhrases;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.ui.controls.ControlKeyboardDetector;
import com.daltador.alive.common.ui.controls.ControlSearchCompleteTextView;
import com.daltador.alive.common.ui.controls.ControlSpriteAnimator;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.help_classes.SpriteStyles;
import com.daltador.alive.models.ModelSearch;

import app.model5.CategoryItem;
import app.model5.ItemType;
import app.model5.ListItem;
import app.model5.PhraseItem;
import app.model5.DorbenoCategoryItem;
import app.model5.SortableItem;
import app.dorbeno.DorbenoFilterBuilder;
import app.dorbeno.DorbenoLanguageSelector;
import app.dorbeno.PickerMode;

import phrase.PhraseBase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PhraseListPanel {
    private final Context context;
    private final View rootView;
    private final DorbenoLanguageSelector screenState;
    /**
     * Sorts items by ascending sort key through compareItems; used for category groups and the
     * leftover group in loadFavorites.
     */
    private final Comparator comparator = (Comparator<SortableItem>) (t1, t2) -> PhraseListPanel.compareItems(t1, t2);
    private final HudRootView hudRoot;
    private final IKeyboardHolder keyboardHolder;
    private ListView phrasesList;
    private RelativeLayout placeHolder;
    private TextView listInfoText;
    private ControlSpriteAnimator progressAnimator;
    private AdapterPhrases adapter;
    private View actionHeader;
    private View favoriteView;
    private SearchBar searchBar;
    /**
     * Flat list of every PhraseItem from the current load, in traversal order; it is cleared by
     * clearPhrases, each load and each setMode branch, and is never reassigned after construction.
     */
    private List phrases;
    private int collapsedHeight;
    /**
     * Optional; every call made on it is guarded by a null check.
     */
    private PhraseListener listener;
    /**
     * collapsedHeight is used whenever the panel is not expanded.
     */
    PhraseListPanel(Context context, DorbenoLanguageSelector screenState, View view, HudRootView hudRootView, IKeyboardHolder keyboardHolder, int collapsedHeight) {
        this.context = context;
        this.rootView = view;
        this.hudRoot = hudRootView;
        this.keyboardHolder = keyboardHolder;
        this.collapsedHeight = collapsedHeight;
        this.phrases = new ArrayList();
        // Must be assigned before bindViews, because the SearchBar created there reads
        // screenState's profile in its constructor.
        this.screenState = screenState;
        this.bindViews();
        // setupList uses the views found by bindViews, so it must run after it.
        this.setupList();
    }

    /**
     * Phrases are appended and categories are walked recursively, so nested phrases come out
     * depth-first; items of any other type are dropped.
     */
    private void collectItem(SortableItem item) {
        if (item.getType() == ItemType.PHRASE) {
            this.phrases.add((PhraseItem) item);
        } else if (item.getType() == ItemType.CATEGORY) {
            this.collectItems(((ListItem) item).getSubItems());
        }
    }

    /**
     * The panel starts collapsed, with the header and favorite view gone.
     */
    private void setupList() {
        this.actionHeader.setVisibility(View.GONE);
        this.favoriteView.setVisibility(View.GONE);
        this.progressAnimator.setProgressStyle(SpriteStyles.defaultStyle());
        // Same collapsed state that applyExpanded(false) sets; requestLayout is needed because the
        // params object is edited in place.
        this.rootView.getLayoutParams().height = this.collapsedHeight;
        this.rootView.requestLayout();
        this.adapter = new AdapterPhrases(
            this.context, this.hudRoot,
            new AdapterPhrases.PhraseListener() {
                @Override
                public void onDialogToggled(boolean showing) {
                    if (PhraseListPanel.this.listener != null) {
                        // The adapter's dialog show and hide are reported as expand and collapse
                        // of the panel.
                        PhraseListPanel.this.listener.onExpandChanged(showing);
                    }
                }

                @Override
                public void onPhraseClicked(PhraseItem phrase) {
                    if (PhraseListPanel.this.listener != null) {
                        // Passes the phrases field itself, so a later load that clears it also
                        // changes the list a listener kept a reference to.
                        PhraseListPanel.this.listener.onPhraseSelected(phrase, PhraseListPanel.this.phrases);
                    }
                }
            },
            this.placeHolder, this.phrasesList
        );
        this.phrasesList.setHorizontalScrollBarEnabled(false);
        this.phrasesList.setAdapter(this.adapter);
    }

    private DorbenoLanguageSelector getScreenState() {
        return this.screenState;
    }

    private boolean isFullScreen() {
        return this.getScreenState().getMode() == PickerMode.FULL_SCREEN;
    }

    private static int compareItems(SortableItem first, SortableItem second) {
        return first.getSortKey().compareTo(second.getSortKey());
    }

    private void bindViews() {
        this.phrasesList = (ListView) this.rootView.findViewById(R.id.lvCategorySubItems);
        this.placeHolder = (RelativeLayout) this.rootView.findViewById(R.id.placeHolder);
        this.listInfoText = (TextView) this.rootView.findViewById(R.id.txtListInfo);
        this.searchBar = new SearchBar(this.rootView.findViewById(R.id.searchView));
        this.actionHeader = this.rootView.findViewById(R.id.pnlActionHeader);
        this.favoriteView = this.rootView.findViewById(R.id.favoriteView);
        this.progressAnimator = this.rootView.findViewById(R.id.prgrsLvCategorySubItems);
    }

    /**
     * Expanded in full screen, the panel fills the parent (MATCH_PARENT) with the list shown.
     * Expanded otherwise, it wraps content (WRAP_CONTENT) with the list hidden. Collapsed, it returns to
     * collapsedHeight. Layout params are changed in place, so each branch needs requestLayout.
     */
    private void applyExpanded(boolean expanded) {
        if (expanded) {
            this.hideInfo();
            if (this.isFullScreen()) {
                this.phrasesList.setVisibility(View.VISIBLE);
                this.rootView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                this.phrasesList.setVisibility(View.GONE);
                this.rootView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            this.rootView.requestLayout();
        } else {
            this.phrasesList.setVisibility(View.VISIBLE);
            this.rootView.getLayoutParams().height = this.collapsedHeight;
            this.rootView.requestLayout();
        }
    }

    /**
     * Every element must be a SortableItem, or the cast throws ClassCastException.
     */
    private void collectItems(List list) {
        Iterator iterator = list.iterator();

        while (iterator.hasNext()) {
            this.collectItem((SortableItem) iterator.next());
        }

    }

    public void refresh() {
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Empties both the flat phrase list and the adapter, leaving modes and visibility unchanged.
     */
    public void clearPhrases() {
        this.phrases.clear();
        this.adapter.setItems(new ArrayList());
    }

    /**
     * Refreshes the adapter before asking it to locate the phrase.
     */
    public void showPhrase(PhraseItem phrase) {
        this.adapter.notifyDataSetChanged();
        this.adapter.locatePhrase(phrase);
    }

    public void setListener(PhraseListener phraseListener) {
        this.listener = phraseListener;
    }

    public void showInfo(String text) {
        this.listInfoText.setText(text);
        this.listInfoText.setVisibility(View.VISIBLE);
    }

    /**
     * In full-screen mode a hide request is ignored. Nothing happens when the visibility already
     * matches. When the panel is shown, the listener gets onPanelVisibilityChanged(true) before
     * the change and (false) after it; a hide sends no callback.
     */
    public void setPanelVisible(boolean visible) {
        if (this.isFullScreen() && !visible) {
            return;
        }

        int visibility;


        if (visible) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }

        if (this.rootView.getVisibility() != visibility) {
            if (visible && this.listener != null) {
                this.listener.onPanelVisibilityChanged(true);
            }

            this.rootView.setVisibility(visibility);
            if (visible && this.listener != null) {
                this.listener.onPanelVisibilityChanged(false);
            }


        }
    }

    /**
     * Showing also starts the sprite animation; hiding only sets it GONE.
     */
    public void setProgressVisible(boolean visible) {
        if (visible) {
            this.progressAnimator.setVisibility(View.VISIBLE);
            this.progressAnimator.start();
        } else {
            this.progressAnimator.setVisibility(View.GONE);
        }
    }

    /**
     * Mode 0 shows the list only, and shows the panel only when argument is non-null. Mode 1 adds the
     * header and search bar, which also raises the keyboard and expands. Mode 2 shows the header
     * and favoriteView without search. Every mode empties the list, and other values change
     * nothing.
     */
    public void setMode(int mode, Object argument) {
        if (mode == 0) {
            this.hideInfo();
            this.actionHeader.setVisibility(View.GONE);
            this.searchBar.setSearchVisible(View.GONE);
            this.favoriteView.setVisibility(View.GONE);
            this.phrasesList.setVisibility(View.VISIBLE);
            if (argument != null) {
                this.setPanelVisible(true);
            } else {
                this.setPanelVisible(false);
            }

            // The list is emptied only after setPanelVisible has run, so any listener callbacks
            // still see the previous items.
            this.phrases.clear();
            this.adapter.setItems(new ArrayList());
        } else if (mode == 1) {
            this.hideInfo();
            this.progressAnimator.setVisibility(View.GONE);
            this.favoriteView.setVisibility(View.GONE);
            this.actionHeader.setVisibility(View.VISIBLE);
            this.searchBar.setSearchVisible(View.VISIBLE);
            this.setPanelVisible(true);
            this.phrases.clear();
            this.adapter.setItems(new ArrayList());
        } else if (mode == 2) {
            this.hideInfo();
            this.progressAnimator.setVisibility(View.GONE);
            this.setPanelVisible(true);
            this.actionHeader.setVisibility(View.VISIBLE);
            this.searchBar.setSearchVisible(View.GONE);
            this.phrases.clear();
            // Unlike the other modes, this branch empties the adapter through updateItems with
            // true rather than setItems.
            this.adapter.updateItems(new ArrayList(), true);
            this.phrasesList.setVisibility(View.VISIBLE);
            this.favoriteView.setVisibility(View.VISIBLE);
        }

    }

    public View getView() {
        return this.rootView;
    }

    public void hideInfo() {
        this.listInfoText.setVisibility(View.GONE);
    }

    /**
     * The result comes from the adapter's hasExpandedView and is false when there is no adapter.
     */
    public boolean hasItems() {
        return this.adapter != null ? this.adapter.hasExpandedView() : false;
    }

    public void collapseAndReset() {
        this.applyExpanded(false);
        if (this.adapter != null) {
            this.adapter.releaseViews();
        }

    }

    public void collapse() {
        this.applyExpanded(false);
    }

    public void expand() {
        this.applyExpanded(true);
    }

    /**
     * Builds the adapter list from builder's tags and flattens its phrases into the phrases field.
     * Example: tags [A, Cat(id 7, sub-items p1, p2), B] with a selected category id of 7 give [p1,
     * p2, A, B]; the matching category item itself is not kept. If several tags match, the last
     * one's sub-items end up first.
     */
    public void loadDorbeno(DorbenoFilterBuilder builder) {
        this.phrases.clear();
        ArrayList arrayList = new ArrayList();
        Iterator iterator = builder.getTags().iterator();

        while (iterator.hasNext()) {
            SortableItem item = (SortableItem) iterator.next();
            // The selected category's sub-items are moved to the top of the list
            if (item.getType() == ItemType.CATEGORY && item.getId() == builder.getCategory().getId()) {
                arrayList.addAll(0, ((ListItem) item).getSubItems());
            } else {
                arrayList.add(item);
            }
        }

        this.collectItems(arrayList);
        this.adapter.setItems(arrayList);
        // Hides the sprite directly rather than through setProgressVisible; either way, progress
        // is only made GONE.
        this.progressAnimator.setVisibility(View.GONE);
    }

    /**
     * Groups selectable items from builder.getKnownLanguages by category id, casting each one to
     * PhraseItem. Categories are visited in the order of list. Example: category A with 6
     * favorites, B with 2, an id C absent from list with 1, and no recent phrases give [A group of
     * 6 sorted, "other" group of 3 sorted]. If only B and C held favorites, the result would be
     * the 3 sorted phrases with no group at all.
     */
    public void loadFavorites(DorbenoFilterBuilder builder, List list) {
        HashMap hashMap = new HashMap();

        for (SortableItem item : (List<SortableItem>) (List) builder.getKnownLanguages()) {

            if (!item.isSelectable()) {
                continue;
            }

            PhraseBase phrase = (PhraseItem) item;
            List categoryPhrases = (List) hashMap.get(phrase.getCategoryId());
            if (categoryPhrases == null) {
                categoryPhrases = new ArrayList();
                hashMap.put(phrase.getCategoryId(), categoryPhrases);
            }

            categoryPhrases.add(phrase);
        }

        List groupedByCategory = new ArrayList();
        List<SortableItem> undefinedCategory = new ArrayList();
        Iterator categoryIterator = list.iterator();

        DorbenoCategoryItem category;
        List phrases;
        // Categories with at least 5 favorites get their own group, the rest go to "other"
        while (categoryIterator.hasNext()) {
            category = (DorbenoCategoryItem) categoryIterator.next();
            // Once every grouped id has been claimed, the remaining categories cannot match
            // anything, so the loop stops early.
            if (hashMap.size() == 0) {
                break;
            }

            // remove, not get, so the ids left in the map afterwards are exactly those whose
            // category does not appear in list.
            phrases = (List) hashMap.remove(category.getId());
            if (phrases != null) {
                if (phrases.size() >= 5) {
                    Collections.sort(phrases, this.comparator);
                    groupedByCategory.add(new CategoryItem(category.getText(), phrases));
                } else {
                    undefinedCategory.addAll(phrases);
                }
            }
        }
        phrases = builder.getLearningLanguages();
        if (phrases.size() > 0) {
            // Recent phrases come after all category groups and before "other", and keep the
            // builder's order unsorted.
            groupedByCategory.add(new CategoryItem(ContextHelper.getString(R.string.recent_phrases), R.drawable.ic_chat_recent_phrase, phrases));
        }
        // Phrases whose category id never appeared in list join the leftover group.
        Iterator leftoverIterator = hashMap.entrySet().iterator();
        while (leftoverIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) leftoverIterator.next();
            undefinedCategory.addAll((Collection) entry.getValue());
        }
        if (undefinedCategory.size() > 0) {
            // The leftovers become an "other" group only when at least one other group exists;
            // otherwise they are added flat, so a short favorites list shows no single wrapping
            // group.
            if (groupedByCategory.size() > 0) {
                Collections.sort(undefinedCategory, this.comparator);
                groupedByCategory.add(new CategoryItem(ContextHelper.getString(R.string.other), undefinedCategory));
            } else {
                Collections.sort(undefinedCategory, this.comparator);
                groupedByCategory.addAll(undefinedCategory);
            }
        }

        this.collectItems(groupedByCategory);
        this.adapter.updateItems(groupedByCategory, true);
        // An empty result shows the no-favorites text, and any non-empty result hides the info
        // text.
        if (groupedByCategory.size() == 0) {
            this.showInfo(ContextHelper.getString(R.string.no_favorite_items));
        } else {
            this.hideInfo();
        }

        this.setProgressVisible(false);
    }

    /**
     * A HIDDEN keyboard collapses the panel; any other keyboard state expands it. The list takes
     * focus either way.
     */
    public void focusList() {
        if (this.keyboardHolder.getKeyboardState() == ControlKeyboardDetector.EKeyboardState.HIDDEN) {
            this.applyExpanded(false);
        } else {
            this.applyExpanded(true);
        }

        this.phrasesList.requestFocus();
    }

    public interface PhraseListener {
        /**
         * Called with true just before the panel is made visible and with false just after.
         */
        void onPanelVisibilityChanged(boolean busy);

        void onExpandChanged(boolean expanded);

        void onPhraseSelected(PhraseItem phrase, List list);

        void onSearchSubmitted(String searchTerm);
    }

    /**
     * The container starts GONE. The text watcher stays attached for the bar's whole life, while
     * the click, editor and focus listeners are attached only while the bar is visible.
     */
    private class SearchBar implements View.OnClickListener, TextWatcher, TextView.OnEditorActionListener, View.OnFocusChangeListener {
        private View container;
        private ControlSearchCompleteTextView searchText;
        private View cancelButton;
        private ModelSearch searchModel;

        private SearchBar(View view) {
            this.searchModel = new ModelSearch(1, PhraseListPanel.this.screenState.getProfile());
            this.container = view;
            view.setVisibility(View.GONE);
            this.bindSearchViews();
            this.initSearch();
        }

        private void initSearch() {
            this.searchText.addTextChangedListener(this);
            this.cancelButton.setVisibility(View.GONE);
            this.searchText.setAdapter(this.searchModel.getAdapter(PhraseListPanel.this.context));
            // Fills the suggestion adapter attached to searchText just above with stored searches.
            this.searchModel.loadSearches();
        }

        private void bindSearchViews() {
            this.searchText = (ControlSearchCompleteTextView) this.container.findViewById(R.id.txt);
            this.cancelButton = this.container.findViewById(R.id.imgCancel);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }

        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {

        }

        /**
         * visibility is a View visibility constant. On hide, the keyboard goes before the collapse,
         * and listeners are detached so a hidden bar ignores input.
         */
        public void setSearchVisible(int visibility) {
            this.container.setVisibility(visibility);
            if (visibility == View.VISIBLE) {
                this.cancelButton.setOnClickListener(this);
                this.searchText.setOnEditorActionListener(this);
                this.searchText.setOnClickListener(this);
                this.searchText.setOnFocusChangeListener(this);
                this.searchText.requestFocus();
                PhraseListPanel.this.keyboardHolder.showKeyboard();
                PhraseListPanel.this.applyExpanded(true);
            } else {
                PhraseListPanel.this.keyboardHolder.hideKeyboard();
                PhraseListPanel.this.applyExpanded(false);
                this.cancelButton.setOnClickListener(null);
                this.searchText.setOnEditorActionListener(null);
                this.searchText.setOnClickListener(null);
                this.searchText.setOnFocusChangeListener(null);
            }

        }

        @Override
        public void onClick(View view) {
            // Cancel empties the text and hides itself; a tap on the field focuses it, raises the
            // keyboard and expands the panel.
            if (this.cancelButton.getId() == view.getId()) {
                this.searchText.setText("");
                this.cancelButton.setVisibility(View.GONE);
            } else if (this.searchText.getId() == view.getId()) {
                this.searchText.requestFocus();
                PhraseListPanel.this.keyboardHolder.showKeyboard();
                PhraseListPanel.this.applyExpanded(true);
            }

        }

        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            // Blank or whitespace-only terms are ignored.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                String searchTerm = this.searchText.getText().toString().trim();
                if (!StringHelper.isEmpty(searchTerm)) {
                    PhraseListPanel.this.hideInfo();
                    // Without a keyboard holder, the panel's expanded state is left as it was.
                    if (PhraseListPanel.this.keyboardHolder != null) {
                        PhraseListPanel.this.keyboardHolder.hideKeyboard();
                        PhraseListPanel.this.applyExpanded(false);
                    }

                    // The list is emptied and progress started before the listener runs, so the
                    // listener's results arrive into an empty list.
                    PhraseListPanel.this.phrases.clear();
                    PhraseListPanel.this.adapter.setItems(new ArrayList());
                    PhraseListPanel.this.progressAnimator.setVisibility(View.VISIBLE);
                    PhraseListPanel.this.progressAnimator.start();
                    if (PhraseListPanel.this.listener != null) {
                        PhraseListPanel.this.listener.onSearchSubmitted(searchTerm);
                    }

                    this.searchText.dismissDropDown();
                    // Each submitted term is recorded in the search model used for suggestions.
                    this.searchModel.writeNew(searchTerm);
                }
            }

            // Returning false leaves the action unconsumed, so the editor's default handling of
            // DONE still runs.
            return false;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // Focus loss does nothing; only gaining focus on the search field raises the keyboard
            // and expands the panel.
            if (view.getId() == this.searchText.getId() && hasFocus) {
                this.searchText.requestFocus();
                PhraseListPanel.this.keyboardHolder.showKeyboard();
                PhraseListPanel.this.applyExpanded(true);
            }

        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {

            // The cancel button is visible exactly when the field holds text.
            if (this.searchText.getText().length() > 0) {
                this.cancelButton.setVisibility(View.VISIBLE);
            } else {
                this.cancelButton.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Shows or hides the loading progress; see setProgressVisible.
     */
    public void setWaiting(boolean waiting) {
        setProgressVisible(waiting);
    }

    /**
     * Same effect as clearPhrases.
     */
    public void clear() {
        clearPhrases();
    }

    public void show() {
        setPanelVisible(true);
    }

    public void hide() {
        // Has no effect in full-screen mode, because setPanelVisible ignores hide requests there.
        setPanelVisible(false);
    }

    /**
     * Collapses the list and releases its row views.
     */
    public void dispose() {
        collapseAndReset();
    }

    /**
     * Readies the panel before the first load: no info text and no progress.
     */
    public void prepare() {
        hideInfo();
        setProgressVisible(false);
    }

    public void updateCategory(DorbenoFilterBuilder builder) {
        // Same effect as loadDorbeno.
        loadDorbeno(builder);
    }

    public void updateFavorites(DorbenoFilterBuilder builder, List list) {
        loadFavorites(builder, list);
    }
}
