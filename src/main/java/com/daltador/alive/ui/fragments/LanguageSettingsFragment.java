/*
 * Provides a settings screen with three language rows: app language, dorbeno translation and
 * incoming-text translation. Each row opens its own picker view. onViewCreated wires the views and
 * then fetches the language catalog, so the app-language row can show the language stored in the
 * current profile. Picker selections are written into the row and into one of three ModelLanguage
 * fields. Only appLanguage is written back to the profile, by saveLanguage, which runs on pause
 * and on local back. The static package accessors at the end let the anonymous picker and catalog
 * callbacks read and change this fragment's fields.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.profile.ProfileUpdate;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.entities.profile.JsonUserProfile;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.refactor.BaseService;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.LanguageService;
import com.daltador.alive.models.ModelLanguage;
import com.daltador.alive.services.ServiceCallbacks;

import java.util.ArrayList;

import catalog.CatalogItem;

import app.fragment.factory.NavigatorListener;

import app.search3.SearchResults;

import app.view.language.LanguageViewFactory;

import app.ui.views.WebItemBase;
import app.ui.views.SettingsRowHolder;
import app.ui.views.IncomingLanguagePicker;
import app.ui.views.DorbenoLanguagePicker;
import app.ui.views.AppLanguagePicker;

public class LanguageSettingsFragment extends BaseAccountFragment  implements View.OnClickListener {
    private View backButton;

    private SettingsRowHolder appLanguageItem;
    private SettingsRowHolder dorbenoLanguageItem;
    private SettingsRowHolder translationLanguageItem;

    private View translationLine;
    private View dorbenoLine;
    private View aboutText;

    /**
     * These hold the current selections. appLanguage is set either from the catalog in
     * loadLanguage or by the app picker, and it is the only one that saveLanguage reads.
     */
    private ModelLanguage appLanguage;
    private ModelLanguage translationLanguage;
    private ModelLanguage dorbenoLanguage;

    /**
     * Opens the app-language picker. A selection updates the row and appLanguage, then fetches the
     * language catalog again with an empty filter. Only when that fetch succeeds does the screen
     * clear the live-center tag and notify the LanguageSettingsListener. A failed fetch is
     * ignored, so the listener is not notified.
     */
    private void showAppLanguageDialog() {
        UserSessionContext session = this.getAccountSession();
        WebItemBase picker = new AppLanguagePicker(this.getContext(), session, new WebItemBase.WebItemCallback() {
            @Override
            public void onDismiss() {
                LanguageSettingsFragment.this.hideMenu();
            }

            @Override
            public void onLanguageSelected(ModelLanguage language, View view) {
                getAppLanguageItem(LanguageSettingsFragment.this).setValueView(view);
                setAppLanguage(LanguageSettingsFragment.this, language);
                CatalogsService.getService(LanguageService.class).setFilter(new ArrayList<>()).getReserve(new BaseService.ICatalogsCallback() {
                    @Override
                    public void onSuccess(SearchResults results) {
                        // The live-center tag is reset to an empty string before the parent is
                        // asked to refresh.
                        SaveGlobalHelper.getInstance().setLiveCenterTag("");
                        reloadAfterLanguageSet(LanguageSettingsFragment.this);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                    }
                });
                // Inside the anonymous callback, this refers to the callback itself, so this call
                // runs its onDismiss and hides the menu once a language has been picked.
                this.onDismiss();
            }
        });
        this.showView(picker.getView(), picker.createBundle());
    }


    /**
     * Dorbeno picker. A selection only updates the row and the dorbenoLanguage field.
     */
    private void showDorbenoDialog() {
        WebItemBase picker = new DorbenoLanguagePicker(this.getContext(), this.getAccountSession(), new WebItemBase.WebItemCallback() {
            @Override
            public void onDismiss() {
                LanguageSettingsFragment.this.hideMenu();
            }

            @Override
            public void onLanguageSelected(ModelLanguage language, View view) {
                LanguageSettingsFragment.getDorbenoItem(LanguageSettingsFragment.this).setValueView(view);
                LanguageSettingsFragment.setDorbenoLanguage(LanguageSettingsFragment.this, language);
                this.onDismiss();
            }
        });

        this.showView(picker.getView(), picker.createBundle());
    }

    /**
     * Works the same way as the dorbeno picker. A selection only updates the incoming-text row and
     * the translationLanguage field, and nothing here persists it.
     */
    private void showTranslationDialog() {
        WebItemBase picker = new IncomingLanguagePicker(this.getContext(), this.getAccountSession(), new WebItemBase.WebItemCallback() {
            @Override
            public void onDismiss() {
                LanguageSettingsFragment.this.hideMenu();
            }

            @Override
            public void onLanguageSelected(ModelLanguage language, View view) {
                LanguageSettingsFragment.getTranslationItem(LanguageSettingsFragment.this).setValueView(view);
                LanguageSettingsFragment.setTranslationLanguage(LanguageSettingsFragment.this, language);
                this.onDismiss();
            }
        });
        this.showView(picker.getView(), picker.createBundle());
    }

    /**
     * Must run after findViews has filled the fields, because every line dereferences them. If the
     * root view is missing, the first line throws.
     */
    private void setupItems() {
        this.backButton.setOnClickListener(this);
        this.appLanguageItem.setIconResource(R.drawable.ic_settings_app_language);
        this.appLanguageItem.setCaptionText(ContextHelper.getString(R.string.app_language));
        this.dorbenoLanguageItem.setIconResource(R.drawable.ic_settings_dorbeno);
        this.dorbenoLanguageItem.setCaptionText(ContextHelper.getString(R.string.translation_for_dorbeno));
        this.translationLanguageItem.setIconResource(R.drawable.ic_settings_incoming_language);
        this.translationLanguageItem.setCaptionText(ContextHelper.getString(R.string.translation_for_incoming_text));
        this.appLanguageItem.setOnClickListener(this);
        this.dorbenoLanguageItem.setOnClickListener(this);
        this.translationLanguageItem.setOnClickListener(this);
    }

    /**
     * Posts the row update onto the session's handler. With no session the update is dropped and
     * the row keeps its current value.
     */
    private void applyLanguageAsync(SettingsRowHolder languageView, ModelLanguage lang) {
        UserSessionContext session = this.getAccountSession();
        if(session != null) {
            session.getHandler().post(() -> applyLanguageNow(lang, languageView));
        }
    }

    /**
     * Builds a value view for the language. If the factory returns no view, the row shows the
     * default string instead. The language is stored on the row only when it is non-null, while a
     * non-null view is always shown.
     */
    private void applyLanguageNow(ModelLanguage lang, SettingsRowHolder languageView) {
        View language = LanguageViewFactory.create(getContext()).createView(lang);
        if(language != null) {
            if(lang != null){
                languageView.setLanguage(lang);
            }
            languageView.setValueView(language);
        } else {
            languageView.setValueText(ContextHelper.getString(R.string.str_default));
        }
    }
    /**
     * Looks up every view from the fragment's root. If getView() returns null, all fields stay
     * null, and later calls such as setupItems and onClick dereference them.
     */
    private void findViews() {
        View root = this.getView();
        if(root != null) {
            TextView mTxtHeader = (TextView)root.findViewById(R.id.txtHeader);
            mTxtHeader.setText(ContextHelper.getString(R.string.language_settings));
            this.backButton = root.findViewById(R.id.btnBack);
            this.aboutText = root.findViewById(R.id.txtAboutFull);
            this.appLanguageItem = new SettingsRowHolder(root.findViewById(R.id.viewLanguage));
            this.dorbenoLanguageItem = new SettingsRowHolder(root.findViewById(R.id.viewPBLanguage));
            this.translationLanguageItem = new SettingsRowHolder(root.findViewById(R.id.viewTransLanguage));
            this.translationLine = root.findViewById(R.id.lineTranslateLanguage);
            this.dorbenoLine = root.findViewById(R.id.linePBLanguage);
        }
    }

    /**
     * The callback target must implement NavigatorListener, or the cast throws. When the target is
     * null, nothing happens.
     */
    private void goBack() {
        NavigatorListener navigator = (NavigatorListener)this.getCallbackTarget();
        if(navigator != null) {
            navigator.onBack(this);
        }
    }

    /**
     * Tells the callback target that the app language changed. The target must implement
     * LanguageSettingsListener for the cast to succeed.
     */
    private void requestParentRefresh() {
        LanguageSettingsFragment.LanguageSettingsListener listener = (LanguageSettingsFragment.LanguageSettingsListener)this.getCallbackTarget();
        if(listener != null) {
            listener.onLanguageUpdated();
        }
    }

    /**
     * A null code changes nothing. profile.getAppLang() must be non-null, because compareTo and
     * equals are called on it. Example: stored "en" with mode 1 and code "fr" gives language "fr"
     * with mode 0. The setters are skipped when the profile already holds the target values.
     */
    private void updateLanguageSetting(String code, ProfileUpdate profile) {
        if (!StringHelper.isNull(code)) {
            String defaultCode = LanguageUtils.getFallbackLanguage();
            // Because && binds tighter than ||, this reads: the code differs from the stored
            // language, or the code is empty and the fallback language differs from the stored
            // one.
            if (code.compareTo(profile.getAppLang()) != 0 || TextUtils.isEmpty(code) && defaultCode.compareTo(profile.getAppLang()) != 0) {
                // an empty code stores the default language with mode 1
                if (TextUtils.isEmpty(code)) {
                    if (!profile.getAppLang().equals(defaultCode) || profile.getStoredStatus() != 1) {
                        profile.setAppLang(defaultCode);
                        profile.setAppLangIsDef(1);
                    }
                } else if (!profile.getAppLang().equals(code) || profile.getStoredStatus() != 0) {
                    profile.setAppLang(code);
                    profile.setAppLangIsDef(0);
                }
            }
        }

    }

    /**
     * Copies the account into a ProfileUpdate, applies the selected app language's short name to
     * it and saves it. Dorbeno and incoming-text selections are not applied here.
     */
    private void saveLanguage(UserSessionContext sessionInfo) {
        if(sessionInfo == null){
            return;
        }
        ProfileUpdate profile = CurrentSession.toProfileObject(sessionInfo.getAccount());
        if(this.appLanguage != null) {
            this.updateLanguageSetting(this.appLanguage.getShortName(), profile);
        }
        // This runs even when appLanguage is null, so the profile built from the account is saved
        // without a language change.
        CurrentSession.updateItem(profile);
    }

    /**
     * Requires findViews to have found the views, which is checked through appLanguageItem only.
     * View.GONE hides the translation and dorbeno separators and the
     * about text.
     */
    private void loadLanguage(UserSessionContext session) {
        if(this.appLanguageItem != null && session != null) {
            JsonUserProfile profile = CurrentSession.toProfile(session);
            this.translationLanguageItem.setContentWrap(false);
            this.translationLine.setVisibility(View.GONE);
            this.dorbenoLanguageItem.setContentWrap(false);
            this.dorbenoLine.setVisibility(View.GONE);
            this.aboutText.setVisibility(View.GONE);
            String storedLanguage = profile.getLanguage();

            try {
                String lang = storedLanguage;
                // Falls back when the stored status is 0 and no language is stored, or when a
                // stored language is not among the free language codes. Example: a stored "xx"
                // outside the free list gives the fallback code, while an empty language with
                // status 1 keeps the empty string.
                if(profile.getStoredStatus() == 0 && TextUtils.isEmpty(storedLanguage) || !TextUtils.isEmpty(storedLanguage) && !LanguageUtils.getFreeLanguageCodes().contains(storedLanguage)) {
                    lang = LanguageUtils.getFallbackLanguage();
                }
                // Copied into a variable that is never reassigned, so the callback below can
                // capture it. lang itself is reassigned above, so it cannot be captured.
                String code = lang;
                CatalogsService.getService(LanguageService.class).setFilter(new ArrayList<>()).getReserve(new BaseService.ICatalogsCallback() {
                    @Override
                    public void onSuccess(SearchResults items) {
                        // Every catalog item must be a ModelLanguage, or the cast in toLanguage
                        // throws.
                        ArrayList<ModelLanguage> languages = Functions.map(items.getItems(), item -> toLanguage((CatalogItem) item));
                        // Picks the catalog language whose short name equals the resolved code.
                        // That result becomes appLanguage and is then shown on the app-language
                        // row through the session handler.
                        ModelLanguage userLang = Functions.find(languages, (language) -> matchesShortName(code, language));
                        LanguageSettingsFragment.setAppLanguage(LanguageSettingsFragment.this, userLang);
                        LanguageSettingsFragment.applyLanguage(LanguageSettingsFragment.this, LanguageSettingsFragment.getAppLanguageItem(LanguageSettingsFragment.this), LanguageSettingsFragment.getAppLanguage(LanguageSettingsFragment.this));
                    }

                    private static ModelLanguage toLanguage(CatalogItem catalogItem){
                        return (ModelLanguage)catalogItem;
                    }
                    private static Boolean matchesShortName(String code, ModelLanguage language){
                        return language.getShortName().equals(code);
                    }
                    @Override
                    public void onFailure(Throwable error) {
                    }
                });
            } catch (Exception e) {
                this.appLanguageItem.setValueText(ContextHelper.getString(R.string.str_default));
                LogHelper.error(e);
            }

        }
    }

    /**
     * Saves before the base class handles back, so the choice is persisted when the user leaves
     * through back as well as through pause.
     */
    @Override
    public boolean onLocalBack(){
        UserSessionContext session = this.getAccountSession();
        this.saveLanguage(session);

        return super.onLocalBack();
    }

    /**
     * Dispatches on the clicked view's id. The back button navigates away, and each row opens its
     * matching picker.
     */
    @Override
    public void onClick(View view) {
        if(view.getId() == this.backButton.getId()) {
            this.goBack();
        } else if(view.getId() == this.appLanguageItem.getId()) {
            this.showAppLanguageDialog();
        } else if(view.getId() == this.dorbenoLanguageItem.getId()) {
            this.showDorbenoDialog();
        } else if(view.getId() == this.translationLanguageItem.getId()) {
            this.showTranslationDialog();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_languagesettings, container, false);
    }

    /**
     * Persists the app language every time the fragment pauses. The same save also runs on local
     * back.
     */
    @Override
    public void onPause() {
        super.onPause();
        UserSessionContext session = this.getAccountSession();
        this.saveLanguage(session);
    }

    /**
     * The order matters: the views must be found before listeners are attached and before
     * loadLanguage fills the app-language row.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.findViews();
        this.setupItems();

        UserSessionContext profile = this.getAccountSession();
        ServiceCallbacks.logWarning("Show Language");
        this.loadLanguage(profile);
    }

    /**
     * Static accessors and mutators that the anonymous callbacks above call, passing this fragment
     * explicitly.
     */
    static ModelLanguage getAppLanguage(LanguageSettingsFragment f){
        return f.appLanguage;
    }
    static SettingsRowHolder  getAppLanguageItem(LanguageSettingsFragment f){
        return f.appLanguageItem;
    }
    static SettingsRowHolder getDorbenoItem(LanguageSettingsFragment f){
        return f.dorbenoLanguageItem;
    }
    static SettingsRowHolder getTranslationItem(LanguageSettingsFragment f){
        return f.translationLanguageItem;
    }


    static void setAppLanguage(LanguageSettingsFragment f, ModelLanguage language){
        f.appLanguage = language;
    }
    static void setDorbenoLanguage(LanguageSettingsFragment f, ModelLanguage language){
        f.dorbenoLanguage = language;
    }
    static void setTranslationLanguage(LanguageSettingsFragment f, ModelLanguage language){
        f.translationLanguage = language;
    }

    /**
     * Forwards to applyLanguageAsync, so the row is updated on the session's handler rather than
     * directly.
     */
    static void applyLanguage(LanguageSettingsFragment f, SettingsRowHolder languageView, ModelLanguage language) {
        f.applyLanguageAsync(languageView, language);
    }

    /**
     * Notifies the parent through the LanguageSettingsListener that the app language has changed.
     */
    static void reloadAfterLanguageSet(LanguageSettingsFragment f) {
        f.requestParentRefresh();
    }

    /**
     * The callback target implements this interface to be told once a new app language has been
     * selected and the catalog fetch has succeeded.
     */
    public interface LanguageSettingsListener {
        void onLanguageUpdated();
    }
}
