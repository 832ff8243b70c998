/*
 * Shows a user's interests as chips and, for the signed-in user, lets them be picked, removed and
 * saved. The interests arrive as a JSON list of id strings in the "Extra" argument. showUserInfo
 * makes sure the interests catalog is loaded, then loadInterests turns the ids into catalog items
 * and updateInterestsView renders them. Another user's interests are shown read-only. The own view
 * gets a removable chip list and a picker opened from onRefresh, and onReady writes the chip ids
 * back to the profile when they changed. A presenter must be attached through setPresenter or
 * attachPresenter before the view is ready, since the show path calls it.
 */
package com.daltador.alive.ui.personal_center.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.ProfileUpdate;
import com.daltador.alive.entities.profile.ProxyProfileCache;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.entities.profile.UserProfileData;
import com.daltador.alive.help_classes.ErrorLogger;
import com.daltador.alive.help_classes.refactor.BaseService;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.InterestsService;
import com.daltador.alive.models.ModelInterest;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityLanguage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.profile.ProfileCacheEntry;
import app.catalog.StatusItem;
import catalog.CatalogItem;
import app.profile.view.AccountView;
import app.profile.view.UserInfoView;
import app.search3.SearchResults;
import app.ui.views.ChipCloud;
import app.ui.views.ChipFactory;
import app.ui.views.ChipList;
import app.ui.views.DefaultPickerHolder;
import app.ui.views.SearchListDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FragmentInterests extends ViewFragmentBase implements UserInfoView, ProxyProfileCache.ProfileChangeListener {
    /**
     * Created on the first render for the own profile and reused afterwards. Its remove callback
     * keeps the names list and profile data captured on that first render.
     */
    private ChipList picker;
    private ActivityLanguage activity;
    private LinearLayout valuesPanel;
    /**
     * Built from the current account in onViewReady. onRefresh reads and updates its interests, so
     * onRefresh relies on onViewReady having passed the session check.
     */
    private ProfileUpdate profile;
    private ControlTextView hintView;
    private boolean isOtherUser;
    private String userId;
    /**
     * JSON array of interest id strings taken from the "Extra" argument. Null or an empty array
     * means no chips are rendered.
     */
    private String interestsJson;
    private AccountView presenter;


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_personal_profile_languages;
    }

    @Override
    protected void onViewReady() {
        activity = (ActivityLanguage) getActivity();
        if (activity == null) {
            return;
        }

        if (getArguments() != null) {
            // These keys must match the ones written by newInstance.
            isOtherUser = getArguments().getBoolean("PersonalIsOther", false);
            userId = getArguments().getString("UserId");
            interestsJson = getArguments().getString("Extra");

            if (isOtherUser) {
                hintView.setVisibility(View.GONE);
            }
        }

        String hint = ContextHelper.getString(R.string.personal_interests_hint);
        // The hint is filled with 20, the same limit used when loading and when picking interests.
        hintView.setText(String.format(hint, 20));

        if (getSession() == null) {
            return;
        }

        profile = CurrentSession.toProfileObject(getAccountSession().getAccount());
        // For another user, onProfileChanged(null) ends in presenter.showAccount(null). For the
        // own profile, the presenter gets the profile built above.
        if (isOtherUser) {
            onProfileChanged(null);
        } else {
            presenter.showAccount(profile);
        }
    }

    @Override
    protected void initControls(View view) {
        valuesPanel = view.findViewById(R.id.pnlValues);
        hintView = view.findViewById(R.id.tvHint);
    }

    @Override
    public void onProfileChanged(ProfileCacheEntry entry) {
        // A change arriving while the activity is finishing is ignored, so nothing is rebuilt on a
        // closing screen.
        if (activity.isFinishing()) return;
        presenter.showAccount(null);
    }

    public void attachPresenter(AccountView presenter) {
        this.presenter = presenter;
        // Registering the presenter as a lifecycle observer lets it follow this fragment's
        // lifecycle events.
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void showUserInfo(final UserSessionContext session, final UserProfileData profileData) {
        final InterestsService service = CatalogsService.getService(InterestsService.class);
        // When the interests catalog is absent or empty, its reserve copy is requested and this
        // method runs again on success. On failure the callback does nothing and no interests are
        // shown.
        if (service.getModel() == null || service.getModel().isEmpty()) {
            final BaseService.ICatalogsCallback callback = new BaseService.ICatalogsCallback() {
                @Override
                public void onSuccess(SearchResults results) {
                    showUserInfo(session, profileData);
                }
                @Override
                public void onFailure(Throwable error) { }
            };
            service.getReserve(callback);
            return;
        }
        loadInterests(session, service, profileData);
    }

    private void loadInterests(final UserSessionContext session,final InterestsService service,final UserProfileData profileData) {
        try {
            List<ModelInterest> selectedItems = new ArrayList<>();
            // A malformed JSON string throws here and is only logged by the catch below, leaving
            // the view unchanged.
            List<String> interests = new Gson().fromJson(interestsJson, new TypeToken<List<String>>() {}.getType());
            if (interests == null || interests.isEmpty()) {
                return;
            }

            // only items found in the catalog count towards the limit
            int count = 0;
            // Ids the catalog cannot resolve are skipped without using a slot. Example: of 25 ids
            // with 3 unknown, 22 resolve. The first 20 of those are kept, and the loop breaks on
            // the next id once count has reached 20.
            for (String ui : interests) {
                int next = count + 1;
                if (next > 20) {
                    break;
                }
                StatusItem item = service.getJson(ui);
                if (item != null) {
                    selectedItems.add(new ModelInterest(session,item));
                    count = next;
                }
            }
            updateInterestsView(selectedItems,profileData);
        } catch (Exception ex) {
            ErrorLogger.error(ex);
        }
    }

    @Override
    public void onRefresh() {
        final View contentView = getView();
        if (contentView == null) {
            return;
        }

        hideKeyboard();
        if (getSession() == null) {
            return;
        }

        Set<String> selectedItems = new HashSet<>(profile.getInterestsArray());
        // The picker starts from the profile's current interest ids, allows at most 20 and
        // searches the interests catalog.
        final DefaultPickerHolder view = new DefaultPickerHolder(contentView,
                ContextHelper.getString(R.string.add_interests),
                selectedItems,
                20,
                CatalogsService.getService(InterestsService.class),
                new SearchListDialog.SearchListListener() {
            @Override
            public void onSelected(List value) {
                // The raw selection is taken as ModelInterest items. The chips are redrawn and the
                // profile's interests are set to the items' short names before the menu closes.
                List<ModelInterest> selectedItems = value;
                updateInterestsView(selectedItems, profile);
                profile.setInterestsArray(Functions.map(selectedItems, ModelInterest::getShortName));

                hideMenu();
            }

            @Override
            public void cancel() {
                hideMenu();
            }
        });
        // The bundle passed with the picker view carries only a "State" entry.
        showView(view.createView(), createStateBundle());
    }

    private Bundle createStateBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("State", 3);
        return bundle;
    }

    private void updateInterestsView(List<ModelInterest> selectedItems, final UserProfileData profileData) {
        List<String> selectedNames;
        if (!isOtherUser) {
            selectedNames = new Gson().fromJson(interestsJson, new TypeToken<List<String>>() {}.getType());
        } else{
            String json = interestsJson;
            selectedNames = new Gson().fromJson(json, new TypeToken<List<String>>() {}.getType());
        }

        // Another user's chips are rebuilt on each call: the panel is cleared and a fresh
        // ChipFactory is filled, with no remove callback.
        if (isOtherUser) {
            final ChipCloud factory = new ChipFactory(valuesPanel);
            factory.setSelectedColor(R.color.F6ECFF).setUnselectedColor(R.color.D852FF);

            View view = factory.getView();
            valuesPanel.removeAllViews();
            valuesPanel.addView(view);
            Map<String, ModelInterest> itemNames = new HashMap<>();
            // Items are keyed by display name, so two items sharing a name leave only the last
            // one.
            for (ModelInterest item : selectedItems) {
                itemNames.put(item.getName(), item);
            }
            factory.setItems(itemNames);
            return;
        }
        // For the own profile the panel is not cleared. The chip list view is added once, and
        // later calls only replace its items.
        if (picker == null) {
            final List<String> names = selectedNames;
            picker = new ChipList(valuesPanel, name -> removeInterest(names, profileData, name));
            picker.setSelectedColor(R.color.F6ECFF).setUnselectedColor(R.color.D852FF);

            final View view = picker.getView();
            valuesPanel.addView(view);
        }
        picker.setItems(buildNameMap(selectedItems));
    }

    /**
     * Removes only the first exact match from the shared list, in place. The list is written back
     * only when profileData is a ProfileUpdate. No match changes nothing.
     */
    private static void removeInterest(List<String> selectedNames, final UserProfileData profileData, final String name) {
        final String value = Functions.find(selectedNames, item -> matchesName(name, item));

        if (value != null) {
            // The list is changed in place, so the chip list's callback sees the shorter list on
            // its next removal.
            selectedNames.remove(value);
            if (profileData instanceof ProfileUpdate) {
                ((ProfileUpdate) profileData).setInterestsArray(selectedNames);
            }
        }
    }

    private static Boolean matchesName(final String name, final String value) {
        // Exact, case-sensitive comparison, with the list entry as the receiver.
        return value.equals(name);
    }

    private Map<String, CatalogItem> buildNameMap(List<ModelInterest> selectedItems) {
        // Keyed by display name, so items sharing a name collapse to the last one; the chip list
        // is filled from this map.
        Map<String, CatalogItem> itemNames = new HashMap<>();
        for (ModelInterest item : selectedItems) {
            itemNames.put(item.getName(), item);
        }
        return itemNames;
    }

    @Override
    public void onReady() {
        if (getSession() == null) {
            return;
        }

        ProfileUpdate profile = CurrentSession.toProfileObject(getAccountSession().getAccount());
        // Saving needs both a chip list, which exists only after the own profile has rendered, and
        // a loaded catalog model.
        if (picker != null && CatalogsService.getService(InterestsService.class).getModel() != null) {
            // The chip ids are copied into a new list, which is then compared with the profile and
            // stored on it.
            List<String> selectedNames = new ArrayList<>(Functions.map(picker.getItems(), CatalogItem::getUID));

            // The profile is updated and passed to the presenter only when the ids differ, so an
            // unchanged list causes no write.
            if (!profile.getInterests().equals(selectedNames)) {
                profile.setInterestsArray(selectedNames);
                CurrentSession.removeItem(profile);
                presenter.showProfile(profile);
            }
        }
    }

    /**
     * The arguments written here are read back in onViewReady under the same keys.
     */
    public static FragmentInterests newInstance(boolean isOtherUser, String userId, String interests) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("PersonalIsOther", isOtherUser);
        bundle.putString("UserId", userId);
        bundle.putString("Extra", interests);
        FragmentInterests fragment = new FragmentInterests();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setPresenter(Object presenter) {
        // The object must be an AccountView; any other type fails the cast.
        attachPresenter((AccountView) presenter);
    }

}
