/*
 * A two-level region picker shown in a recycler view. It lists the top-level sections from a
 * search provider's groups. Tapping a section whose hasImage is true opens its children; tapping
 * any other section completes the pick. The groups load lazily through getOrLoad, and a late load
 * is posted to the session handler before the children are shown. The choice is collected in one
 * RegionEntry breadcrumb and passed to the PickListener, and the back button returns to the top
 * level.
 */
package app.region.picker;

import android.view.View;
import android.widget.ImageView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.ListBackedAdapter;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;
import com.daltador.alive.ui.custom.SpeedyLinearLayoutManager;

import catalog.CatalogItem;
import app.catalog.ItemSelectionListener;
import app.feed.adapters.HelpCategoryCheckAdapter;
import app.minevo.HelpSection;
import app.minevo.HelpSectionRepository;
import app.search3.SearchFactory;
import app.search3.SearchProviders;
import app.search3.SearchResults;
import app.ui.views.DialogButtonsListener;

import java.util.List;

public class RegionPickerPage extends DialogButtonsListener implements View.OnClickListener, ItemSelectionListener {
    private ImageView backButton;
    private PickListener listener;
    private RegionInfo region;
    private AttractionsRecyclerView recyclerView;
    private SearchProviders regionSource;
    private UserSessionContext profile;
    private ListBackedAdapter adapter;
    /**
     * One mutable entry is reused for every pick. Root fields are written only when a level opens,
     * and sub fields only when a pick completes. The same instance goes to the listener each time.
     */
    private RegionEntry breadcrumb;

    public RegionPickerPage(UserSessionContext environment, View view, RegionInfo region, PickListener listener) {
        super(view);
        this.region = region;
        this.listener = listener;
        profile = environment;
        // Views are bound first because setupList uses the back button and the list.
        bindViews(view);
        setupList(environment);
    }

    /**
     * An identity widening, so Functions.map yields CatalogItem values for the adapter.
     */
    private static CatalogItem asSelectable(HelpSection helpSection) {
        return helpSection;
    }

    private void bindViews(View view) {
        recyclerView = (AttractionsRecyclerView) view.findViewById(R.id.listData);
        backButton = (ImageView) view.findViewById(R.id.btnBack);
        breadcrumb = new RegionEntry();
    }

    /**
     * Calls markViewed on the sections whose keys match the region given to the constructor. It
     * does nothing for a null region or for a code with no matching section.
     */
    private void clearSelectedNodes(HelpSectionRepository helpSectionContainer) {
        if (region == null) return;
        HelpSection rootSection = helpSectionContainer.getSection(region.getRootCode());
        if (rootSection != null) rootSection.markViewed();
        HelpSection childSection = helpSectionContainer.getSection(region.getSubCode());
        if (childSection != null) childSection.markViewed();
    }

    private void handleTreeReset(SearchResults regionContainer) {
        // This cast requires the loaded groups to be a HelpSectionRepository.
        clearSelectedNodes((HelpSectionRepository) regionContainer);
    }

    private void onChildLoaded(SearchResults regionContainer, HelpSection parent) {
        showRegionChildren((HelpSectionRepository) regionContainer, parent.getKey());
    }

    private void postChildLoad(HelpSection parent, SearchResults regionContainer) {
        // The list update is posted to the session handler instead of running inside the load
        // callback.
        profile.getHandler().post(() -> onChildLoaded(regionContainer, parent));
    }

    private void setupList(UserSessionContext environment) {
        backButton.setOnClickListener(this);
        regionSource = SearchFactory.create().withGroups(environment);
        // The container callback given to the adapter routes to handleTreeReset.
        adapter = new ListBackedAdapter(regionSource.getGroups(), regionContainer -> handleTreeReset((SearchResults) regionContainer), new HelpCategoryCheckAdapter(this));
        recyclerView.setLayoutManager(new SpeedyLinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
    }

    private void showRegionChildren(HelpSectionRepository helpSectionContainer, String parentRegionKey) {
        clearSelectedNodes(helpSectionContainer);
        // Back is shown because a child level is now on screen.
        showList(helpSectionContainer.getChildren(parentRegionKey), true);
    }

    private void showList(List list, boolean canGoBack) {
        backButton.setVisibility(canGoBack ? View.VISIBLE : View.GONE);
        adapter.setItems(Functions.map(list, item -> asSelectable((HelpSection) item)));
    }

    // Sections with children open a sub level; others complete the pick.
    @Override
    public void onItemSelected(CatalogItem catalogItem) {
        HelpSection item = (HelpSection) catalogItem;
        // hasImage picks the branch: true opens a sub level, false completes the pick.
        if (item.hasImage()) {
            breadcrumb.setRootName(item.getTitle());
            breadcrumb.setRootCode(item.getKey());
            backButton.setVisibility(View.VISIBLE);
            // getOrLoad may return null while the groups load. In that case only the posted
            // callback shows the children; otherwise they are shown right away.
            SearchResults regionContainer = this.regionSource.getGroups().getOrLoad(loaded -> postChildLoad(item, (SearchResults) loaded));
            if (regionContainer != null)
                showRegionChildren((HelpSectionRepository) regionContainer, item.getKey());
        }
        else {
            breadcrumb.setSubName(item.getTitle());
            breadcrumb.setSubCode(item.getKey());
            if (this.listener != null) {
                // The listener receives the shared breadcrumb, so any reference it keeps will see
                // later picks.
                this.listener.onRegionPicked(breadcrumb);
            }
        }
    }

    @Override
    public void onCancel() {
        if (listener == null) return;
        listener.cancel();
    }

    @Override
    public void onClick(View view) {
        // The base class handles the click first, and the back handling below adds to it.
        super.onClick(view);
        if (view.getId() == R.id.btnBack) {
            // getResult is null before the groups have loaded, and the click then does nothing.
            HelpSectionRepository regionContainer = (HelpSectionRepository) regionSource.getGroups().getResult();
            if (regionContainer != null) {
                // Returns to the top level and hides back, since there is no level above it.
                showList(regionContainer.getSections(), false);
            }
        }
    }

    public interface PickListener {
        void onRegionPicked(RegionInfo region);
        void cancel();
    }
}
