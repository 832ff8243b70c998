/*
 * Drives a chat input panel that lets the user pick a dorbeno, browse its categories, search and
 * view favorites, and hands chosen phrases to a listener. The first getView call inflates the
 * layout, wires the views and starts a load: the host receives the shared result callback, whose
 * onResult fills the picker adapter and binds a dorbeno. Binding clears the old categories, syncs
 * the dorbeno and then downloads its categories; onSelected stores them and shows them at once or,
 * if the panel is not yet shown, when bindItem runs. Category, search and favorites results reach
 * the same callback and update the phrases panel only while they still match the current dorbeno.
 */
package app.ui.views;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.ProductListAdapter;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.help_classes.TableListEntry;
import com.daltador.alive.common.ui.controls.ControlSpriteAnimator;
import com.daltador.alive.common.ui.controls.ControlTableList;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.DialogView;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.ContainerShownWaiter;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_classes.SpriteStyles;
import com.daltador.alive.services.ServiceCallbacks;

import app.audio.AudioPlayers;
import dorbeno.PhraseCallback;
import app.content.ChatCellLayouts;
import app.core2.AppConfig;
import media.PhraseItem;
import app.model5.Dorbeno;
import app.model5.DorbenoCategoryItem;
import app.dorbeno.DorbenoFilterBuilder;
import app.dorbeno.DorbenoLanguageSelector;
import app.dorbeno.PickerMode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Besides its own views, it implements click handling for the retry button and the panel-switcher
 * callbacks, which report busy, active, text and index changes back into this control.
 */
public class DorbeNoInput extends BaseChatInputControl implements View.OnClickListener, ChatPanelSwitcher.PanelListener {
    private ControlTableList categoryList;
    private ControlSpriteAnimator progressAnimator;
    private TextView categoriesCountText;
    private View progressPanel, catsActionPanel, dataPanel, categoriesProgress, retryButton, progressMainPanel;

    private ClickableItem loader;
    private View rootView;
    /**
     * Set by bindItem and cleared by clearInput; while false, loaded categories are parked instead
     * of being put into the list.
     */
    private boolean shown;
    /**
     * Suppresses the automatic category selection on the first population only; populateCategories
     * clears it after one use.
     */
    private boolean autoShow;
    private boolean startInCategories;
    /**
     * Stops showDorbeNoDialog from opening a second picker; it is cleared again in
     * onDialogDismissed.
     */
    private boolean dialogOpen;

    private com.daltador.alive.adapters.ProductListAdapter adapter;
    private DorbenoLanguageSelector host;
    private DialogContainer dialog;
    private ChatPanelSwitcher controller;

    /**
     * One callback instance receives session, category, search and favorites results, so its
     * handlers check the current selection before touching the views.
     */
    private DorbeNoCallback resultCallback = new DorbeNoCallback();
    /**
     * Categories of the bound dorbeno, reset to null on every new binding so late favorites
     * updates are ignored until new categories arrive.
     */
    private List loadedItems;
    /**
     * Counts only fetchPhrases calls; with it starting at zero, the first automatic download plus
     * two retries run before the retry button appears.
     */
    private int retryCount = 0;
    /**
     * True when categories arrived before the panel was shown; bindItem consumes it.
     */
    private boolean pendingCategoryLoad;
    /**
     * The category entry selected when the user switched dorbeno, used once by populateCategories
     * to select the same category id again.
     */
    private TableListEntry pendingSelection;
    /**
     * Set when a new dorbeno was picked in the dialog, so onResult reopens the picker after the
     * reload.
     */
    private boolean reloadPending;

    private String searchText;
    private DorbeNoListener listener;

    public DorbeNoInput(Context context, DorbenoLanguageSelector host, HudRootView root, IKeyboardHolder keyboardHolder, boolean autoShow, boolean startInCategories) {
        super(context, root, keyboardHolder);
        this.host = host;
        this.autoShow = autoShow;
        this.startInCategories = startInCategories;
    }

    public void setListener(DorbeNoListener listener) {
        this.listener = listener;
    }

    /**
     * Image entries reuse the width as a marker and the height as a drawable resource: width -1 is
     * favorites and -2 is search. Both are inserted at index 0, so search ends up first, then
     * favorites, then the categories.
     */
    private void addSpecialEntries(List categories, boolean hasSearch, boolean hasFavs) {
        if (hasFavs) {
            categories.add(0, new TableListEntry(null, null).setType(TableListEntry.ETableListEntry.IMG).setWidth(-1).setHeight(com.daltador.alive.common.R.drawable.ic_chat_favorite_white));
        }

        if (hasSearch) {
            categories.add(0, new TableListEntry(null, null).setType(TableListEntry.ETableListEntry.IMG).setWidth(-2).setHeight(com.daltador.alive.common.R.drawable.ic_search_white));
        }
    }

    /**
     * The visibility check keeps repeated calls from stopping an already stopped animator; it acts
     * only on a VISIBLE panel.
     */
    private void hideProgress() {
        if (progressMainPanel.getVisibility() == View.VISIBLE) {
            progressMainPanel.setVisibility(View.GONE);
            progressPanel.setVisibility(View.GONE);
            progressAnimator.setVisibility(View.GONE);
            progressAnimator.stop();
        }
    }

    private void setupControls() {
        String title = getHost().getLanguageTitle();

        // On a reload, the existing adapter is emptied and retitled instead of being replaced, and
        // the selected dorbeno is cleared until onResult sets it.
        if (adapter != null) {
            adapter.setItems(new ArrayList());
            adapter.setTitle(title);
            loader.bindItem(null);
        } else {
            adapter = new ProductListAdapter(context, title, getProfileSession());
        }

        // The loader is the picker button; binding a dorbeno to it starts the whole category load
        // chain.
        loader.setListener(new ClickableItem.ClickableItemListener() {
            @Override
            public void onItemClicked() {
                showDorbeNoDialog();
            }

            @Override
            public void onItemBound(final Dorbeno book) {
                // Clears the state of the previous dorbeno before anything for the new one is
                // requested, so stale results cannot be shown.
                loadedItems = null;
                onActive(false);
                controller.getPhrasesPanel().setWaiting(false);

                if (AppConfig.getInstance().getLocalStore().isDeveloperMode()) {
                    // In developer mode the counter is emptied here and filled with the category
                    // count once onSelected receives the categories.
                    categoriesCountText.setText("");
                    categoriesCountText.setVisibility(View.VISIBLE);
                } else {
                    categoriesCountText.setVisibility(View.GONE);
                }

                categoryList.setEntries(new ArrayList<TableListEntry>());
                controller.resetToList();

                if (book != null) {
                    // The small panel progress is only needed when the centered progress is not
                    // already covering the view.
                    if (progressMainPanel.getVisibility() != View.VISIBLE) {
                        controller.getPhrasesPanel().setProgressVisible(true);
                    }

                    getHost().selectLanguage(book);
                    setLoadingState(true, false);

                    // The download waits for the sync to report through onDeselected; the inner
                    // callback also runs the shared favorites logic, which returns early because
                    // loadedItems was just cleared.
                    book.sync(new DorbeNoCallback() {
                        @Override
                        public void onDeselected(DorbenoFilterBuilder s) {
                            super.onDeselected(s);
                            book.download(resultCallback);
                        }
                    });
                }
            }
        });

        categoryList.setListener(new ControlTableList.IControlTableListListener() {
            @Override
            public void onTextEntrySelected(TableListEntry tableListEntry) {
                onActive(false);
                // Action code 0 marks a category pick; the image entries below use 1 for search
                // and 2 for favorites.
                controller.handleAction(0, tableListEntry);

                if (tableListEntry != null) {
                    // The session flag makes the one-time event fire once; later category picks
                    // log nothing.
                    if (!AppConfig.getInstance().getUserSession().isPBCategoryOnce()) {
                        AppConfig.getInstance().getUserSession().setPBCategoryOnce(true);

                        Map<String, String> parameters = new HashMap<String, String>();
                        parameters.put("Action", "PB JDorbenoCategory once");
                        ServiceCallbacks.logWithExtras("Action Chat", parameters);
                    }

                    DorbenoCategoryItem item = (DorbenoCategoryItem)tableListEntry.getData();
                    Dorbeno book = loader.getSelectedItem();

                    if (progressMainPanel.getVisibility() != View.VISIBLE) {
                        controller.getPhrasesPanel().setProgressVisible(true);
                    }

                    // Entries are requested only with both a dorbeno and a category item; special
                    // image entries have no data and never reach this path.
                    if (book != null && item != null) {
                        book.loadEntries(item, resultCallback);
                    }
                }
            }

            @Override
            public void onImageEntrySelected(TableListEntry tableListEntry) {
                // Widths other than -1 and -2 fall through the switch and do nothing.
                switch (tableListEntry.getWidth()) {
                    case -2: {
                        controller.handleAction(1, null);
                        break;
                    }

                    case -1: {
                        controller.handleAction(2, null);
                        showFavorites();
                        break;
                    }
                }
            }
        });
    }

    private DorbenoLanguageSelector getHost() {
        return host;
    }

    protected UserSessionContext getProfileSession() {
        return getHost().getProfile();
    }

    @Override
    public void onBusy(boolean busy) {
        if (listener != null) {
            listener.setLoading(busy);
        }
    }

    @Override
    public void onActive(boolean active) {
        if (active) {
            showProgress();
        } else {
            hideProgress();
        }
    }

    @Override
    public void onTextSelected(String text) {
        // The one-time event fires only when the session flag is unset; the plain search event
        // below is logged on every search.
        if (!AppConfig.getInstance().getUserSession().isPBSearchOnce()) {
            AppConfig.getInstance().getUserSession().setPBSearchOnce(true);

            Map<String, String> parameters = new HashMap<String, String>();
            parameters.put("Action", "PB Search once");
            ServiceCallbacks.logWithExtras("Action Chat", parameters);
        }

        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("Action", "PB Search");
        ServiceCallbacks.logWithExtras("Action Chat", parameters);

        // The query is kept even when no dorbeno is selected, but a search request is sent only
        // for a selected dorbeno.
        searchText = text;
        Dorbeno book = loader.getSelectedItem();

        if (book != null) {
            book.updateName(searchText, resultCallback);
        }
    }

    @Override
    public void onIndexChanged(int position) {
        if (listener != null) {
            listener.onPositionChanged(position);
        }
    }

    @Override
    public void onRefresh() {}

    @Override
    public ChatCellLayouts.ChatInputSourceType getType() {
        return ChatCellLayouts.ChatInputSourceType.PHRASE_BOOK;
    }

    @Override
    public View getView() {
        // rootView must be assigned before initViews, because initViews reaches the views through
        // getView and would otherwise inflate the layout again.
        if (rootView == null) {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.control_chatinputphrasebook, null, false);
            rootView.setVisibility(View.GONE);
            initViews();

            // load data
            startLoad();
        }

        return rootView;
    }

    private void onDialogDismissed(DialogInterface di) {
        dialogOpen = false;
        dialog = null;
    }

    @Override
    public boolean isHandlingInput() {
        // The result of the base call is ignored; the back press is consumed by the panel switcher
        // first and, failing that, by clearing the category selection.
        super.isHandlingInput();
        boolean r = controller.handleBackPress();

        if (!r) {
            r = categoryList.clearSelection();
        }

        return r;
    }

    @Override
    public void clearInput() {
        // Marking the panel hidden makes the next category result wait for bindItem, and dropping
        // reloadPending keeps a finished reload from reopening the picker dialog.
        shown = false;
        reloadPending = false;
        progressAnimator.stop();
        getKeyboardHolder().hideKeyboard();
        controller.getPhrasesPanel().clear();

        AudioPlayers.stopAudio(getProfileSession());
    }

    @Override
    public void onHide() {
        super.onHide();
        controller.getPhrasesPanel().hide();
    }

    @Override
    public void onDispose() {
        super.onDispose();
        controller.getPhrasesPanel().dispose();
    }

    private void initViews() {
        // data holders
        ImageView loaderView = getView().findViewById(R.id.btnDorbenoList);
        // The same image view serves as both arguments of the clickable item.
        loader = new ClickableItem(loaderView, loaderView, null);

        // switcher
        controller = new ChatPanelSwitcher(
                context,
                getView().findViewById(R.id.pnlPhraseBooks),
                getView().findViewById(R.id.pnlPhraseDetails),
                getHost(),
                hudRoot,
                getKeyboardHolder(),
                this);

        // When the control starts in categories, the details panel hides its send action.
        controller.getDetailsPanel().setHideSend(startInCategories);

        // lists
        categoryList = (ControlTableList) getView().findViewById(R.id.listCategories);
        dataPanel = getView().findViewById(R.id.pnlData);
        catsActionPanel = getView().findViewById(R.id.pnlCatsAction);
        categoriesProgress = catsActionPanel.findViewById(R.id.progressCats);
        retryButton = catsActionPanel.findViewById(R.id.btnRetryLoadCats);
        categoriesCountText = (TextView) getView().findViewById(R.id.txtDorbenoCategoriesCount);

        retryButton.setOnClickListener(this);
        // Retry tag 0 means idle; onResult sets 1 for a failed session load and onSelected sets 2
        // for failed category downloads.
        retryButton.setTag(0);

        // centered progress
        controller.getPhrasesPanel().prepare();
        // setLoadingState needs the controller and the action panel, so it runs only after both
        // are set up.
        setLoadingState(false, false);
        progressMainPanel = getView().findViewById(R.id.pnlProgressMain);
        progressMainPanel.setBackgroundResource(com.daltador.alive.common.R.drawable.skin_back_white_transparency);
        progressPanel = progressMainPanel.findViewById(R.id.pnlProgress);
        progressAnimator = (ControlSpriteAnimator) progressMainPanel.findViewById(R.id.progress);
        progressAnimator.setProgressStyle(SpriteStyles.defaultStyle());
        // The animator is started and then stopped at once by onActive(false), which leaves the
        // centered progress hidden until a full-screen load shows it.
        progressAnimator.start();

        onActive(false);

        if (autoShow) {
            controller.getPhrasesPanel().setWaiting(false);
        }
    }

    private void loadSession() {
        // Only the full-screen picker covers the view with the centered progress during the
        // session load.
        if (getHost().getMode() == PickerMode.FULL_SCREEN) {
            onActive(true);
        }

        setLoadingState(true, false);
        controller.resetToList();
        // The host answers through resultCallback, whose onResult fills the picker adapter or
        // marks the load as failed.
        getHost().setPending(resultCallback);
    }

    private void startLoad() {
        // Re-enables the picker, which a failed session load disables.
        loader.setEnabledState(true);
        setupControls();
        loadSession();
    }

    private void populateCategories(List categories) {
        onActive(false);

        List<TableListEntry> entries = new ArrayList<TableListEntry>();
        int i = 0;
        int selIndex = 0;

        // For a saved selection, selIndex is the first index whose category id matches. For
        // example, if the saved category has id 7 and sits at index 3, selIndex becomes 3; a match
        // at index 0 leaves it at 0.
        for (i = 0; i < categories.size(); i ++) {
            DorbenoCategoryItem item = (DorbenoCategoryItem)categories.get(i);
            entries.add(new TableListEntry(item.getText(), item));

            if (pendingSelection != null && pendingSelection.getType() == TableListEntry.ETableListEntry.DEFAULT && selIndex == 0) {
                DorbenoCategoryItem sel = (DorbenoCategoryItem)pendingSelection.getData();

                if (sel.getId() == item.getId()) {
                    selIndex = i;
                }
            }
        }

        // An empty category list gets no search or favorites entries either.
        addSpecialEntries(entries, entries.size() > 0, entries.size() > 0);

        if (listener != null) {
            categoryList.setEntries(entries);

            // A listener that returns true takes over the display: the entries are set but nothing
            // is selected here.
            if (listener.onCategoriesLoaded(dataPanel, entries)) {
                autoShow = false;
                controller.getPhrasesPanel().setWaiting(false);
                return;
            }
        }

        // The first population after an auto-show only fills the list and leaves the selection to
        // the user.
        if (autoShow) {
            autoShow = false;
            categoryList.setEntries(entries);
        } else {
            categoryList.setEntries(entries);

            if (categories.size() > 0) {
                // restore the previously selected item
                if (pendingSelection != null) {
                    // selIndex is counted among categories only, before the special entries were
                    // added; if restoring fails, the default selection below is used.
                    boolean r = categoryList.setSelection(new Pair<TableListEntry.ETableListEntry, Integer>(pendingSelection.getType(), selIndex));
                    pendingSelection = null;

                    if (r) {
                        return;
                    }
                }
            }

            // Reached when there is no saved selection, no categories, or the restore failed; it
            // selects the first DEFAULT entry.
            categoryList.setSelection(new Pair<TableListEntry.ETableListEntry, Integer>(TableListEntry.ETableListEntry.DEFAULT, 0));
        }
    }

    private void showProgress() {
        // Only a GONE panel is shown, so repeated calls do not restart the animator.
        if (progressMainPanel.getVisibility() == View.GONE) {
            progressMainPanel.setVisibility(View.VISIBLE);
            progressPanel.setVisibility(View.VISIBLE);
            progressAnimator.setVisibility(View.VISIBLE);
            progressAnimator.start();
        }
    }

    private void showDorbeNoDialog() {
        Activity activity = ProgramControllerHelper.getController().getCurrentActivity();

        // The picker opens only when the adapter has dorbenos, no picker is open yet and a current
        // activity exists.
        if (adapter != null && adapter.getItemCount() > 0 && !dialogOpen && activity != null) {
            getKeyboardHolder().hideKeyboard();
            dialogOpen = true;

            final DorbenoLanguageView langView = new DorbenoLanguageView(activity, getHost(), adapter);
            langView.setListener(new DorbenoLanguageView.DorbenoLanguageListener() {
                @Override
                public void onLanguageSelected() {
                    if (dialog != null) {
                        dialog.dismiss();
                        // Marks a reload so onResult reopens this dialog, and saves the category
                        // selection so populateCategories can restore it for the new dorbeno.
                        reloadPending = true;
                        pendingSelection = categoryList.getSelectedEntry();
                        startLoad();
                    }
                }

                @Override
                public void onDownloadMoreClicked() {
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    if (listener != null) {
                        listener.onDismiss();
                    }
                }

                @Override
                public void onDorbenoSelected(Dorbeno book) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    // Binding the new dorbeno runs onItemBound, which clears the list and starts
                    // loading its categories.
                    loader.bindItem(book);
                    adapter.updateItem(book);
                }
            });

            ContainerShownWaiter view = new ContainerShownWaiter(activity) {
                @Override
                protected void onContentShown() {
                    langView.refreshList();
                }
            };

            view.setView(langView.getView());
            DialogView dialogView = new DialogView(getContext());
            dialogView.setContent(view);
            dialogView.addButton(1, getContext().getString(R.string.app_cancel), null);
            dialog = Dialogs.createDialog(activity, dialogView);
            // Dismissal clears dialogOpen and the dialog reference, so another picker can open.
            dialog.setOnDismissListener(this::onDialogDismissed);
        }
    }

    private void showFavorites() {
        Dorbeno book = loader.getSelectedItem();

        // Without a selected dorbeno there is nothing to sync, so only the empty message is
        // shown.
        if (book == null) {
            controller.getPhrasesPanel().showInfo(ContextHelper.getString(R.string.no_favorite_items));
            return;
        }

        controller.getPhrasesPanel().setProgressVisible(true);
        // The sync answer reaches onDeselected, which updates favorites only while the favorites
        // entry is selected.
        book.sync(resultCallback);
    }

    private void setLoadingState(boolean loading, boolean fail) {
        // Three states: loading shows the spinner, failure shows the retry button and ends the
        // phrases panel wait, and neither hides the action panel.
        if (loading || fail) {
            catsActionPanel.setVisibility(View.VISIBLE);

            if (loading) {
                categoriesProgress.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.GONE);
            } else {
                retryButton.setVisibility(View.VISIBLE);
                categoriesProgress.setVisibility(View.GONE);
                controller.getPhrasesPanel().setWaiting(false);
            }
        } else {
            catsActionPanel.setVisibility(View.GONE);
        }
    }

    private void fetchPhrases() {
        try {
            Dorbeno book = loader.getSelectedItem();
            setLoadingState(true, false);
            // Each call counts as one attempt; any exception from the request is logged instead of
            // thrown.
            retryCount ++;
            book.download(resultCallback);
        } catch (Exception ex) {
            LogHelper.error(ex);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == retryButton.getId()) {
            // Tag 1 repeats the whole session load; tag 2 resets the attempt count and downloads
            // categories again for the current dorbeno.
            if ((Integer)retryButton.getTag() == 1) {
                retryButton.setTag(0);
                setLoadingState(true, false);
                startLoad();
            } else if ((Integer)retryButton.getTag() == 2) {
                retryButton.setTag(0);
                setLoadingState(true, false);
                retryCount = 0;
                fetchPhrases();
            }
        }
    }

    @Override
    public void bindItem(Object data) {
        shown = true;
        controller.getPhrasesPanel().show();

        // Shows categories that arrived while the panel was hidden.
        if (pendingCategoryLoad) {
            pendingCategoryLoad = false;

            if (loadedItems != null) {
                populateCategories(loadedItems);
            }
        }
    }

    @Override
    public void onItemSelected(PhraseItem item) {
        if (listener != null) {
            Dorbeno book = loader.getSelectedItem();
            // The phrase is tagged with the selected dorbeno's image, path and language before it
            // reaches the listener.
            item.icon = book.getImage();
            item.icon2x = book.getPath();
            item.language = book.getLanguage();

            listener.fillPhraseData(item);
        }
    }

    private class DorbeNoCallback extends PhraseCallback {
        @Override
        public void onSelected(DorbenoFilterBuilder s) {
            super.onSelected(s);
            onActive(false);

            // A null builder means the category download failed.
            if (s != null) {
                setLoadingState(false, false);
                pendingCategoryLoad = false;
                Dorbeno book = loader.getSelectedItem();

                // Drops results for a dorbeno that is no longer selected, such as a late answer
                // after the user switched languages, so they cannot overwrite the current
                // categories.
                if (book == null || s.getLanguage().getId() != book.getId()) {
                    return;
                }

                loadedItems = s.getEntries();

                if (AppConfig.getInstance().getLocalStore().isDeveloperMode()) {
                    categoriesCountText.setText(String.format(Locale.ENGLISH, "[%d]", loadedItems.size()));
                    categoriesCountText.setVisibility(View.VISIBLE);
                } else {
                    categoriesCountText.setVisibility(View.GONE);
                }

                // While hidden, the categories stay in loadedItems and bindItem shows them later.
                if (shown) {
                    populateCategories(loadedItems);
                } else {
                    pendingCategoryLoad = true;
                }
            } else {
                // load failed, retry
                if (retryCount < 2) {
                    setLoadingState(true, false);
                    fetchPhrases();
                } else {
                    retryButton.setTag(2);
                    setLoadingState(false, true);
                }
            }
        }

        @Override
        public void onDeselected(DorbenoFilterBuilder s) {
            super.onDeselected(s);

            // Ignores results before categories are loaded or when no builder arrived.
            if (loadedItems == null || s == null) {
                return;
            }

            TableListEntry entry = categoryList.getSelectedEntry();

            // Only the favorites image entry, which has no data and width -1, gets favorites
            // updates, and only for the dorbeno currently selected.
            if (entry != null && entry.getData() == null && entry.getWidth() == -1) {
                Dorbeno book = loader.getSelectedItem();

                if (book != null) {
                    if (book.getId() == s.getLanguage().getId()) {
                        controller.getPhrasesPanel().updateFavorites(s, loadedItems);
                    }
                }
            }
        }

        @Override
        public void onResult(DorbenoFilterBuilder s) {
            onActive(false);

            if (s != null) {
                setLoadingState(false, false);
                Collection items = s.getItems();
                adapter.setItems(items);
                loader.bindItem(s.getLanguage());

                // After a dorbeno switch from the dialog, the picker is opened again once the new
                // session data is in the adapter.
                if (reloadPending) {
                    reloadPending = false;
                    showDorbeNoDialog();
                }
            } else {
                // A failed session load disables the dorbeno picker until retry tag 1 runs
                // startLoad again.
                loader.setEnabledState(false);
                retryButton.setTag(1);
                setLoadingState(false, true);
            }
        }

        @Override
        public void onDismissed(DorbenoFilterBuilder s) {
            super.onDismissed(s);
            onActive(false);

            // Failed or late results are dropped after the centered progress is hidden.
            if (s == null) {
                return;
            }

            Dorbeno book = loader.getSelectedItem();

            if (book == null) {
                return;
            }

            // Updates the phrases panel only when the result belongs to both the current
            // dorbeno and the selected category.
            if (book.getId() == s.getLanguage().getId()) {
                TableListEntry entry = categoryList.getSelectedEntry();

                if (entry != null && entry.getData() instanceof DorbenoCategoryItem) {
                    if (s.getCategory() != null) {
                        if (((DorbenoCategoryItem)entry.getData()).getId() == s.getCategory().getId()) {
                            controller.getPhrasesPanel().updateCategory(s);
                        }
                    }
                }
            }
        }
    }

    /**
     * Lets the owner follow loading, dismissal and list position, fill chosen phrases, and take
     * over category display by returning true from onCategoriesLoaded.
     */
    public interface DorbeNoListener {
        void setLoading(boolean loading);
        void onDismiss();
        void onPositionChanged(int position);
        void fillPhraseData(PhraseItem item);
        boolean onCategoriesLoaded(View container, List entries);
    }
}
