/*
 * Subcategory list for one help category. Arguments carry the category key, a title and a JSON
 * list of already-used ProfileLinks. bindContent adds a back button, asks the data source for
 * results and maps the category's children into list rows. Picking a subcategory key that an
 * earlier link already used is refused with a message. Otherwise the callbacks get the category
 * key, subcategory key, category title and row title.
 */
package app.help;

import android.os.Bundle;
import android.view.View;

import catalog.CatalogItem;
import app.catalog.ItemSelectionListener;
import app.feed.adapters.ControlCellAdapter;
import app.minevo.HelpSection;
import app.minevo.HelpSectionRepository;
import app.minevo.ItemConsumer;
import app.search3.SearchResults;
import app.search3.WeakResultListener;
import com.daltador.alive.R;
import com.daltador.alive.adapters.ListBackedAdapter;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.profile.ItemListStore;
import com.daltador.alive.entities.profile.ProfileLink;
import com.daltador.alive.entities.profile.UserSessionContext;

import java.util.ArrayList;
import java.util.List;

public class SubCategoriesFragment extends ListWithTitleFragment implements View.OnClickListener {
    private String category;
    /**
     * ProfileLink entries parsed from the "Data" argument. Each readArguments call appends to the
     * list; repeated entries do not change the outcome of the reuse check.
     */
    private List selectedItems = new ArrayList();
    private String title;

    private View backButton;

    /**
     * Kept in a field, not created inline, so the fragment holds a reference to the listener it
     * hands to WeakResultListener.
     */
    private ItemConsumer listener = data -> handleResult((SearchResults) data);

    /**
     * Compares each link's second path, the subcategory key that DetailsFragment puts at index 1,
     * with the row key. For example, with used paths [catA, sub1], clicking sub1 shows the message
     * and returns false, while sub2 returns true. Each link needs at least two paths, or get(1)
     * throws.
     */
    private boolean isNewSelection(HelpSection item) {
        if (selectedItems.isEmpty()) return true;
        for (ProfileLink link : (List<ProfileLink>) selectedItems) {
            if (link.getPaths().get(1).equals(item.getKey())) {
                showMessage(ContextHelper.getString(R.string.you_alredy_used_this_sub_category));
                return false;
            }
        }

        return true;
    }

    private void onItemClicked(CatalogItem item) {
        HelpSection section = (HelpSection) item;
        Callbacks callbacks = getCallbacks();
        // isNewSelection runs only when callbacks exist, so without a host no duplicate message is
        // shown.
        if (callbacks != null && isNewSelection(section)) {
            callbacks.onSubCategorySelected(category, section.getKey(), title, section.getTitle());
        }
    }

    /**
     * Identity mapping, used as a method reference so that Functions.map yields CatalogItem-typed
     * rows.
     */
    private static CatalogItem toItem(HelpSection section) {
        return section;
    }

    private static void handleResult(SearchResults record) {
    }

    @Override
    protected ListBackedAdapter createAdapter() {
        return new ListBackedAdapter(
                new ControlCellAdapter(createItemListener())
        );
    }

    @Override
    protected String getTitleText() {
        // A null title and an empty title both give "".
        return StringHelper.isEmpty(title) ? "" : title;
    }

    @Override
    protected String getLabelText() {
        return ContextHelper.getString(R.string.subcategories);
    }

    @Override
    void readArguments(Bundle arguments) {
        if (arguments != null) {
            // The given bundle becomes the fragment's arguments, so a bundle passed in on restore
            // replaces the original ones.
            setArguments(arguments);

            this.category = arguments.getString("Category");
            this.title = arguments.getString("Title");

            // A null store or a null item list adds nothing.
            ItemListStore store = ItemListStore.fromJson(arguments.getString("Data"));
            if (store != null && store.getItems() != null) {
                selectedItems.addAll(store.getItems());
            }
        }
    }

    @Override
    void bindContent(UserSessionContext environment) {
        super.bindContent(environment);

        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);

        // The data source must return a HelpSectionRepository for the cast below. If getOrLoad
        // returns null, the method stops after wiring the back button and the list stays empty.
        SearchResults record = getCallbacks().getDataSource().getOrLoad(new WeakResultListener(listener));
        if (record == null) return;

        showItems(
                Functions.map(
                        ((HelpSectionRepository) record).getChildren(this.category),
                        SubCategoriesFragment::toItem
                )
        );
    }

    @Override
    void bindViews(View container) {
        super.bindViews(container);
        backButton = container.findViewById(R.id.btnBack);
    }

    protected ItemSelectionListener createItemListener() {
        return this::onItemClicked;
    }

    @Override
    public void onClick(View v) {
        // The base class handles close first; every click then reaches the back check here as
        // well.
        super.onClick(v);

        Callbacks callbacks = getCallbacks();
        if (callbacks == null) return;

        if (v.getId() == R.id.btnBack) {
            callbacks.onBack(this);
        }
    }
}
