/*
 * Displays and edits a user's languages, native or learning as chosen by languageType, as up to
 * ten rows rebuilt into valuesPanel. Both load methods parse the same extraJson array, sort it,
 * drop duplicates and cap it at maxCount before handing it to a fresh adapter; every change to
 * that adapter re-renders the panel. Picker dialogs add items to the adapter. onReady then
 * compares the adapter contents with the current profile and, when they differ, hands the updated
 * profile to the presenter. Arguments are read in onViewReady, and the load methods rely on
 * isOtherUser and extraJson already being set from them.
 */
package com.daltador.alive.ui.personal_center.ui.fragments;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterLearningLanguages;
import com.daltador.alive.adapters.AdapterNativeLanguages;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.ProfileUpdate;
import com.daltador.alive.entities.profile.ProxyProfileCache;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.SortableItem;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityLanguage;

import app.profile.ProfileCacheEntry;
import app.profile.view.ProfileItemView;
import app.profile.view.TabView;
import app.picker.LanguageList;
import app.ui.views.LanguagePicker;
import app.ui.views.LanguagePanelPicker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class LanguagesFragment extends ViewFragmentBase implements TabView, ProxyProfileCache.ProfileChangeListener {

    private TextView hintText;
    private LinearLayout valuesPanel;
    private AdapterNativeLanguages nativeAdapter;
    private AdapterLearningLanguages learningAdapter;
    private boolean isOtherUser;
    private int languageType;
    private String userId;
    private String extraJson;
    private ProfileItemView presenter;
    /**
     * This cap applies to the loaded list, the rendered rows, both pickers' full check and the
     * hint text.
     */
    private final int maxCount = 10;
    private ActivityLanguage activity;

    /**
     * Builds the learning-language adapter, which is editable only for the user's own profile. A
     * JSON parse error or any other exception is logged and leaves learningAdapter unchanged.
     */
    private void loadLearningLanguages() {
        try {
            final AdapterLearningLanguages adapter = new AdapterLearningLanguages(getAccountSession(), getHostActivity(), !isOtherUser);
            List list;
            if (!TextUtils.isEmpty(extraJson)) {
                list = LanguageUtils.removeDuplicateLanguages(LanguageUtils.sortLanguages(parseLanguages(new JSONArray(extraJson))));
            } else {
                list = new ArrayList<>();
            }
            // A list of 10 or more keeps its first 10 entries after sorting, so 12 parsed entries
            // become entries 0 to 9. subList returns a view backed by the sorted list.
            adapter.setItems((list != null && list.size() >= maxCount) ? list.subList(0, maxCount) : list);

            // Every notifyDataSetChanged on this adapter rebuilds the panel through fillValues.
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    fillValues(adapter);
                }
            });
            // Renders once here, because registering the observer does not itself fire onChanged.
            fillValues(adapter);
            learningAdapter = adapter;
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    /**
     * Same steps as loadLearningLanguages, but with the native-language adapter in edit-profile
     * mode and its corner row layout. It reads the same extraJson.
     */
    private void loadNativeLanguages() {
        try {
            final AdapterNativeLanguages adapter = new AdapterNativeLanguages(getAccountSession(), getHostActivity(), !isOtherUser, false,
                    R.layout.layout_settings_value_native_language_corner, AdapterNativeLanguages.editProfileMode);
            List list;
            if (!TextUtils.isEmpty(extraJson)) {
                list = LanguageUtils.removeDuplicateLanguages(LanguageUtils.sortLanguages(parseLanguages(new JSONArray(extraJson))));
            } else {
                list = new ArrayList<>();
            }
            adapter.setItems((list != null && list.size() >= maxCount) ? list.subList(0, maxCount) : list);

            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    fillValues(adapter);
                }
            });
            fillValues(adapter);
            nativeAdapter = adapter;
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    /**
     * Returns the locales of the learning adapter's items in adapter order, or an empty list
     * before that adapter is loaded. The result is passed to the learning picker.
     */
    private List collectLearningLanguages() {
        List list = new ArrayList();
        if (learningAdapter != null) {
            for (SortableItem item : (List<SortableItem>) learningAdapter.getItems()) {
                list.add(item.getLocale());
            }
        }
        return list;
    }

    private List collectNativeLanguages() {
        List list = new ArrayList();
        if (nativeAdapter != null) {
            for (SortableItem item : (List<SortableItem>) nativeAdapter.getItems()) {
                list.add(item.getLocale());
            }
        }
        return list;
    }

    /**
     * Each call returns a new bundle with State set to 3, which goes along with every picker view
     * given to showView.
     */
    private Bundle createStateBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("State", 3);
        return bundle;
    }

    /**
     * Every element must be a JSON object. Otherwise getJSONObject throws a JSONException, which
     * the load methods catch and log.
     */
    private List parseLanguages(JSONArray jsonArray) throws JSONException {
        List list = new ArrayList();
        for (int i = 0; i < jsonArray.length(); i++) {
            list.add(SortableItem.fromJson(jsonArray.getJSONObject(i)));
        }
        return list;
    }

    /**
     * Opens the learning picker unless list already holds maxCount items; in that case it shows
     * the limit message and returns false. The keyboard is hidden first in both cases.
     */
    private boolean showLearningPicker(final LanguageList list, List learningLanguages) {
        hideKeyboard();
        if (!(list.getCount() >= maxCount)) {
            LanguagePicker.LanguagePickerListener listener = new LanguagePicker.LanguagePickerListener() {
                @Override
                public void onClosed() {
                    hideMenu();
                }

                @Override
                public void addLanguageView(SortableItem item, View view) {
                    list.addItem(item);
                    // A fresh profile copy is built from the session and changed only locally
                    // here. onReady later repeats the comparison on its own copy and sends any
                    // change through the presenter.
                    ProfileUpdate profileSettings = CurrentSession.toProfile(getAccountSession().getAccount());
                    if (!profileSettings.getLearningLanguages().equals(learningAdapter.getItems())) {
                        profileSettings.setLearningLanguages(learningAdapter.getItems());
                    }

                    hideMenu();
                }
            };
            LanguagePicker picker = new LanguagePicker(getContext(), getAccountSession(), learningLanguages, listener);
            View view = picker.getDialogView();
            // The picker's view is shown with the State bundle, and the listener closes it through
            // hideMenu both on close and after an add.
            showView(view, createStateBundle());
            return true;
        } else {
            showMessage(ContextHelper.getString(R.string.you_have_maximum_speak_languages_count));
            return false;
        }
    }

    /**
     * The keys written here are read back in onViewReady. extraJson is the JSON array of language
     * objects that the load methods parse.
     */
    public static LanguagesFragment newInstance(int languageType, boolean otherUser, String userId, String extraJson) {
        Bundle bundle = new Bundle();
        bundle.putInt("Type", languageType);
        bundle.putBoolean("PersonalIsOther", otherUser);
        bundle.putString("UserId", userId);
        bundle.putString("Extra", extraJson);
        LanguagesFragment fragment = new LanguagesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_personal_profile_languages;
    }

    @Override
    public void onDataChanged() {
        // Opens the learning-language picker seeded with the current learning locales.
        // learningAdapter must already be loaded.
        if (!showLearningPicker(learningAdapter, collectLearningLanguages())) {
            showMessage(ContextHelper.getString(R.string.you_have_maximum_speak_languages_count));
        }
    }

    @Override
    public void onReady() {

        // Changes are saved only for the user's own profile.
        if (!isOtherUser) {
            ProfileUpdate profileSettings = CurrentSession.toProfile(getAccountSession().getAccount());
            // The native adapter is used whenever it is loaded; the learning list is compared only
            // when no native adapter exists.
            if (nativeAdapter != null) {
                if (!profileSettings.getNativeLanguages().equals(nativeAdapter.getItems())) {
                    profileSettings.setNativeLanguages(nativeAdapter.getItems());

                    // The changed profile goes to CurrentSession.removeItem before it is handed to
                    // the presenter together with languageType.
                    CurrentSession.removeItem(profileSettings);
                    presenter.showProfileItem(profileSettings, languageType);
                }
            } else if (learningAdapter != null) {
                if (!profileSettings.getLearningLanguages().equals(learningAdapter.getItems())) {
                    profileSettings.setLearningLanguages(learningAdapter.getItems());
                    CurrentSession.removeItem(profileSettings);
                    presenter.showProfileItem(profileSettings, languageType);
                }
            }
        }
    }

    @Override
    protected void onViewReady() {
        activity = (ActivityLanguage) getHostActivity();
        // The hint is filled in before the host check, with maxCount as its format argument.
        hintText.setText(String.format(ContextHelper.getString(R.string.personal_languages_hint), maxCount));
        if (activity == null) return;
        if (getArguments() != null) {
            languageType = getArguments().getInt("Type", 0);
            isOtherUser = getArguments().getBoolean("PersonalIsOther", false);
            userId = getArguments().getString("UserId");
            extraJson = getArguments().getString("Extra");
            if (isOtherUser) {
                hintText.setVisibility(View.GONE);
            }
            // The presenter must be bound before the view is ready, because setPosition is called
            // on it here.
            presenter.setPosition(languageType);
        }
    }

    @Override
    protected void initControls(View view) {
        hintText = view.findViewById(R.id.tvHint);
        valuesPanel = view.findViewById(R.id.pnlValues);
    }

    public void bindPresenter(ProfileItemView profileView) {
        presenter = profileView;
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((ProfileItemView) presenter);
    }

    @Override
    public void showTabs() {
        getAccountSession().getAccount();

        // Another user's profile loads by languageType through onProfileChanged. The user's own
        // profile always loads the learning list here.
        if (isOtherUser) {
            onProfileChanged(null);
        } else {
            loadLearningLanguages();
        }
    }

    @Override
    public void hideTabs() {

        // Nothing is loaded without a session.
        if (getAccountSession() == null) {
            return;
        }
        getAccountSession().getAccount();
        if (isOtherUser) {
            onProfileChanged(null);
        } else {
            // For the user's own profile this tab loads the native list.
            loadNativeLanguages();
        }
    }

    @Override
    public void onError() {
        // Opens the native-language picker seeded with the current native locales. A full list
        // shows the limit message.
        if (!showNativePicker(nativeAdapter, collectNativeLanguages())) {
            showMessage(ContextHelper.getString(R.string.you_have_maximum_speak_languages_count));
        }
    }

    @Override
    public void onProfileChanged(ProfileCacheEntry entry) {
        // Reloading is skipped once the host activity is finishing. The entry argument is not
        // used; only languageType decides which list reloads.
        if (activity.isFinishing()) {
            return;
        }
        if (languageType == 0) {
            loadNativeLanguages();
        } else {
            loadLearningLanguages();
        }
    }

    /**
     * This picker is attached to the fragment's root view and asks for its list view to be shown
     * through setListView. The picker object is not kept; only its listener callbacks act.
     */
    private boolean showNativePicker(final LanguageList adapter, List languages) {
        hideKeyboard();
        if (!(adapter.getCount() >= maxCount)) {

            LanguagePanelPicker.LanguagePickerListener listener = new LanguagePanelPicker.LanguagePickerListener() {
                @Override
                public void setListView(View view) {
                    showView(view, createStateBundle());
                }

                @Override
                public void onLanguageChosen(SortableItem language) {
                    adapter.addItem(language);

                    // As with the learning picker, only a local profile copy is updated here;
                    // saving happens in onReady.
                    ProfileUpdate profileSettings = CurrentSession.toProfile(getAccountSession().getAccount());

                    if (!profileSettings.getNativeLanguages().equals(nativeAdapter.getItems())) {
                        profileSettings.setNativeLanguages(nativeAdapter.getItems());
                    }

                    // Closing after a choice reuses cancel, so both paths end in hideMenu.
                    cancel();

                }

                @Override
                public void cancel() {
                    hideMenu();

                }
            };
            new LanguagePanelPicker(getView(), getAccountSession(), languages, listener);

            return true;
        } else {
            showMessage(ContextHelper.getString(R.string.you_have_maximum_speak_languages_count));
            return false;
        }
    }

    /**
     * Rebuilds valuesPanel from scratch on each call, inflating up to maxCount rows with no view
     * reuse because convertView and parent are null. For example, 12 items render as 10 rows.
     */
    private void fillValues(BaseAdapter adapter) {
        valuesPanel.removeAllViews();
        int count = adapter.getCount();
        if (adapter.getCount() >= maxCount) {
            count = maxCount;
        }
        for (int i = 0; i < count; i++) {
            View view = adapter.getView(i, null, null);
            valuesPanel.addView(view);
        }
    }
}
