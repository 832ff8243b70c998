/*
 * Adapts language models into a sectional list, building each row through a LanguageItemController
 * with the layout given at construction. It can highlight one language chosen by selectPosition
 * and build standalone views for a language code. Through nullable flags, callers can override the
 * superclass choices for section use and for the section bar. Models for standalone views come
 * from the session's language repository, with the displayed list as a fallback.
 */
package com.daltador.alive.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.models.ModelLanguage;
import com.daltador.alive.ui.custom.SectionalListView;

import java.util.List;

import app.catalog.LanguageItem;
import app.catalog2.ContentRepository;
import app.ui.views.LanguageItemController;

@Deprecated
public class AdapterLanguage extends SectionalListView.SectionalListAdapter<ModelLanguage> {
    private final LayoutInflater inflater;
    private int layoutRes;
    private String ownerLanguage;
    private final UserSessionContext profile;
    private Boolean sectionsOverride;
    private Boolean headerOverride;
    private Boolean dividersOverride;

    private final ContentRepository repository;

    public AdapterLanguage(Context context, UserSessionContext profile, int layout, List items) {
        this.repository = profile.getLanguageRepository();
        this.inflater = LayoutInflater.from(context);
        this.layoutRes = layout;
        this.profile = profile;
        this.ownerLanguage = LanguageUtils.getUserLanguage(profile);
        setItems(items);
    }

    /**
     * Looks the code up in the repository first; only when that returns null does it scan the
     * displayed list for a model whose short name equals the code. If the scan finds nothing,
     * newInstance is called with the null repository item.
     */
    private ModelLanguage findLanguage(String code, boolean showAndroidKeyboard) {
        LanguageItem item = repository.findLanguage(code);
        if (item == null) {
            for (ModelLanguage language : (List<ModelLanguage>) getDisplayList()) {
                if (language.getShortName().compareTo(code) == 0) {
                    return language;
                }
            }
        }
        return ModelLanguage.newInstance(item, showAndroidKeyboard, getOwnerLanguage());
    }

    /**
     * A null override leaves the superclass decision in place; setOverrides supplies the values.
     */
    @Override
    protected boolean isUsingListView() {
        return this.sectionsOverride != null ? this.sectionsOverride.booleanValue() : super.isUsingListView();
    }

    @Override
    protected boolean isSectionBarHidden() {
        return this.headerOverride != null ? this.headerOverride.booleanValue() : super.isSectionBarHidden();
    }

    /**
     * Drop-down rows always build a fresh controller with the spinner layout and never reuse
     * convertView.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        int layout;
        ModelLanguage model = (ModelLanguage) getItem(position);
        layout = R.layout.control_icontext_spinner;
        LanguageItemController controller = LanguageItemController.create(this.inflater.getContext(), layout);
        controller.setLanguage(model);
        return controller.getView();
    }

    private boolean highlightSelected;
    private String selectedShortName;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LanguageItemController controller;
        ModelLanguage model = (ModelLanguage) getItem(position);
        if (convertView == null) {
            controller = LanguageItemController.create(this.inflater.getContext(), this.layoutRes);
        } else {
            controller = (LanguageItemController) convertView.getTag();
        }
        // The highlight applies only after selectPosition has found a match, and only to the row
        // whose short name equals the selected code. Every other row gets the white background,
        // which also resets recycled rows.
        if (highlightSelected && model.getShortName().equals(selectedShortName)) {
            controller.getView().setBackgroundResource(R.color.lrp_gray7_transparency);
        } else {
            controller.getView().setBackgroundResource(R.color.lrp_white);
        }
        controller.setLanguage(model);
        return controller.getView();
    }

    public String getOwnerLanguage() {
        return this.ownerLanguage;
    }

    public View createViewFor(String code, LayoutInflater inflater, int layout, boolean showAndroidKeyboard) {
        return LanguageItemController.createWithLanguage(inflater.getContext(), layout, findLanguage(code, showAndroidKeyboard)).getView();
    }

    public View createView(String code, boolean showAndroidKeyboard) {
        return createViewFor(code, this.inflater, this.layoutRes, showAndroidKeyboard);
    }

    /**
     * Stores the code, then returns the index of the first displayed language with that short name
     * and turns highlighting on. Empty or unmatched codes return 0 with highlighting off, so 0
     * alone cannot tell a match on the first row from no match. For example, with display list en,
     * fr, the code fr returns 1 and xx returns 0.
     */
    public int selectPosition(String languageCode) {
        highlightSelected = false;
        selectedShortName = languageCode;
        if (!TextUtils.isEmpty(languageCode)) {
            List<ModelLanguage> languages = getDisplayList();
            for (int i = 0; i < languages.size(); i++) {
                if (languages.get(i).getShortName().compareTo(selectedShortName) == 0) {
                    highlightSelected = true;
                    return i;
                }
            }
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    /**
     * Returns this so the call can be chained after construction; passing null for a flag restores
     * the superclass behaviour for it.
     */
    public AdapterLanguage setOverrides(Boolean sections, Boolean dividers, Boolean header) {
        this.sectionsOverride = sections;
        this.headerOverride = header;
        this.dividersOverride = dividers;
        return this;
    }
}
