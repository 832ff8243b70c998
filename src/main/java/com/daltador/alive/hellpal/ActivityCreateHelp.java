/*
 * Runs a nested-fragment flow that walks the user from categories to sub-categories to a details
 * (or preview) screen, then returns the chosen ProfileLink as JSON together with an action code.
 * Fragment callbacks build argument bundles and switch fragments; each bundle also carries the
 * "Data" extra copied from the launching intent. The GroupSearch created on load is handed to the
 * current help fragment and served through getDataSource. Back presses step through the same chain
 * in reverse before leaving the activity.
 */
package com.daltador.alive.hellpal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.transition.Transition;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.ProfileLink;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.ui.activities.FragmentIntents;
import com.daltador.alive.ui.activities.HPActivityBase;
import com.daltador.alive.ui.fragments.BaseNestedFragment;

import app.attractions.AttractionEntry;
import app.fragment.factory.BaseFragmentNavigator;
import app.fragment.factory.NavigatorListener;
import app.help.BaseHelpFragment;
import app.help.DetailsFragment;
import app.help.HelpPagerAdapter;
import app.help.ListWithTitleFragment;
import app.search3.GroupSearch;
import app.search3.SearchSource;

import errors.ActivityUtils;

public class ActivityCreateHelp extends HPActivityBase implements NavigatorListener, DetailsFragment.DetailsCallbacks, ListWithTitleFragment.Callbacks {

    /**
     * Rebuilt on every onLoadContent; getDataSource returns null until the first load has run.
     */
    private GroupSearch screen;

    /**
     * The launching intent must carry extras, because getExtras() returns null when it has none
     * and bs would then be null.
     */
    private void copyDataExtra(Bundle out) {
        Intent it = getIntent();
        Bundle bs = it.getExtras();
        out.putString("Data", bs.getString("Data"));
    }

    /**
     * Opens straight on the details fragment with Action 1, so back from details leaves the
     * activity instead of returning to sub-categories. The profile must have at least two paths:
     * index 0 is the category and index 1 the sub-category.
     */
    public static Intent createCategoryIntent(Context context, AttractionEntry attractionEntry) {
        Intent it = new Intent(context, ActivityCreateHelp.class);

        Bundle bs = FragmentIntents.putFragment(it, "tab_fragment_details");
        bs.putString("Category", (String) attractionEntry.getProfile().getPaths().get(0));
        bs.putString("SubCategory", (String) attractionEntry.getProfile().getPaths().get(1));
        bs.putString("Title", attractionEntry.getTitle());
        bs.putString("Description", attractionEntry.getText());
        bs.putInt("Action", 1);
        return it;
    }

    /**
     * Same arguments as createCategoryIntent, but shows the preview fragment; back from preview
     * always falls through to the default back handling.
     */
    public static Intent createPreviewIntent(Context context, AttractionEntry attractionEntry) {
        Intent it = new Intent(context, ActivityCreateHelp.class);

        Bundle bs = FragmentIntents.putFragment(it, "tab_fragment_preview");
        bs.putString("Category", (String) attractionEntry.getProfile().getPaths().get(0));
        bs.putString("SubCategory", (String) attractionEntry.getProfile().getPaths().get(1));
        bs.putString("Title", attractionEntry.getTitle());
        bs.putString("Description", attractionEntry.getText());
        bs.putInt("Action", 1);
        return it;
    }

    /**
     * A BaseHelpFragment that is not current at this moment does not get the controller here.
     */
    private void initHelpScreen(UserSessionContext session) {
        screen = new GroupSearch(session, LanguageUtils.getUserLanguage(session));

        BaseNestedFragment current = getCurrentFragment();
        if (current instanceof BaseHelpFragment) {
            ((BaseHelpFragment) current).setController(screen);
        }
    }

    @Override
    public void onCategorySelected(String category, String title) {
        Bundle bs = new Bundle();
        copyDataExtra(bs);

        bs.putString("Category", category);
        bs.putString("Title", title);
        showFragmentWithArgs("tab_fragment_sub_categories", bs);
    }

    @Override
    protected Transition createEnterTransition() {
        return createRightSlideTransition();
    }

    @Override
    public void onSubCategorySelected(String category, String subCategory, String categoryTitle, String subCategoryTitle) {
        Bundle bs = new Bundle();
        copyDataExtra(bs);

        bs.putString("Category", category);
        bs.putString("SubCategory", subCategory);

        bs.putString("CategoryTitle", categoryTitle);
        bs.putString("SubCategoryTitle", subCategoryTitle);

        // Action 0 marks details that were reached through the picker, which onBackPressed uses to
        // step back to sub-categories.
        bs.putInt("Action", 0);
        showFragmentWithArgs("tab_fragment_details", bs);
    }

    @Override
    public void onBack(BaseNestedFragment source) {
        onBackPressed();
    }

    @Override
    protected Transition createReturnTransition() {
        return createRightSlideTransition();
    }

    @Override
    protected BaseFragmentNavigator createNestedFragmentController() {
        return new HelpPagerAdapter(getSupportFragmentManager());
    }

    /**
     * The result bundle holds the link serialized as JSON under "Data" and the caller's action
     * code unchanged.
     */
    @Override
    public void onSubmit(ProfileLink link, int action) {
        Bundle bs = new Bundle();
        bs.putString("Data", link.toJsonObject().toString());
        bs.putInt("Action", action);
        finishWithResult(RESULT_OK, bs);
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext session) {
        setContentView(R.layout.activity_base_layout);

        // Only on first creation; after recreation the restored fragment is kept and no new one is
        // shown.
        if (savedInstanceState == null) {
            if (!handleFragmentIntent(getIntent())) {
                showFragment("tab_fragment_categories");
            }
        }

        // Runs on restores as well, so a restored fragment also receives the new controller.
        initHelpScreen(session);
    }

    @Override
    public void onBackPressed() {
        BaseNestedFragment current = getCurrentFragment();
        if (current != null) {
            // onLocalBack returning true means the fragment consumed the press itself.
            if (!current.onLocalBack()) {
                String fragTag = current.getTag();
                switch (fragTag) {
                    case "tab_fragment_sub_categories":
                        showFragmentInternal("tab_fragment_categories", null, true);
                        return;
                    case "tab_fragment_details":
                        // Intents from createCategoryIntent set Action 1, which breaks out of the
                        // switch and reaches the default back handling below.
                        int action = current.getArguments().getInt("Action");
                        if (action == 0) {
                            showFragmentInternal("tab_fragment_sub_categories", null, true);
                            return;
                        }
                        break;
                    case "tab_fragment_preview":
                        super.onBackPressed();
                        return;
                }

                // Reached for tags not listed above and for details opened with a non-zero action.
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClose(BaseNestedFragment source) {
        ActivityUtils.close(this);
    }

    @Override
    public SearchSource getDataSource() {
        return screen;
    }
}
