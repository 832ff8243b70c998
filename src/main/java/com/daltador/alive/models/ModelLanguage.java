/*
 * Catalog, picker and multi-select entry for one language item. The name is localized for the
 * model's locale and cached. Display values such as the first letter, flag resource, header, pin
 * state and short name can be overridden through chainable setters. Sort keys below 1000 mark an
 * entry as default and, unless overridden, as pinned to top.
 */
package com.daltador.alive.models;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.ui.custom.SectionalListView;

import app.catalog.LanguageItem;

import app.multiselect.MultiSelectController;
import app.multiselect.MultiSelectItem;

import app.picker.PickerItem;

import app.ui.views.LanguageItemView;

import catalog.CatalogItem;

/**
 * Модель для выбора языков
 */
public class ModelLanguage extends ModelCatalogBase<LanguageItem>
        implements MultiSelectItem,
                    SectionalListView.SectionItem, PickerItem, CatalogItem {
    /**
     * Fixed names used only for the zh-TW item under a simplified Chinese locale: the second in
     * priority-spoken mode, the first otherwise.
     */
    private static final String CHINESE_TRAD_NAME = "中文（繁体）";
    private static final String CHINESE_TRAD_SPOKEN_NAME = "中文（华语）";
    private String _firstLetter;
    private Integer _flagResource;
    private String _headerText;
    private Boolean _isPinToTop;
    private boolean _isPrioritySpoken;
    private String _languageName;
    private String _shortName;
    private String _upperKey;

    private ModelLanguage(LanguageItem item, boolean prioritySpoken, String locale) {
        super(item, locale);
        _isPrioritySpoken = prioritySpoken;
    }

    private String getFirstLetter() {
        // Cached on first use as the first character of the name, or an empty string when the name
        // is empty; setFirstLetter replaces the cached value.
        if (_firstLetter == null) {
            String name = getName();
            if (!TextUtils.isEmpty(name))
                _firstLetter = name.substring(0, 1);
            else
                _firstLetter = "";
        }
        return _firstLetter;
    }

    private String getFlagLocale() {
        String shortName = getShortName();
        if (!StringHelper.isEmpty(shortName))
            return shortName;
        return "";
    }
    /**
     * A null item gives null instead of a model, so callers must handle a null result.
     */
    public static ModelLanguage newInstance(LanguageItem item, boolean prioritySpoken, String locale) {
        if (item == null)
            return null;
        return new ModelLanguage(item, prioritySpoken, locale);
    }

    @Override
    public boolean areItemsTheSame(CatalogItem model) {
        return Functions.compareIfSameType(this, model, (ModelLanguage thisModel, ModelLanguage newModel) ->
                StringHelper.areEqual(thisModel.getShortName(), newModel.getShortName()));
    }

    @Override
    public void bindImage(ImageView imageView) {
        // An explicitly set flag resource takes precedence; otherwise the base class binds the
        // image.
        Integer resourceId = _flagResource;
        if (resourceId != null)
            imageView.setImageResource(resourceId);
        else
            bindView(imageView);
    }

    @Override
    public MultiSelectController createMultiSelectController(Context context) {
        return new LanguageItemView(context);
    }

    @Override
    public String getHeaderText() {
        return _headerText;
    }

    @Override
    public String getKey() {
        return getShortName();
    }

    @Override
    public LanguageItem getItem() {
        return super.getItem();
    }

    @Override
    public long getEntryId() {
        return 0;
    }

    @Override
    public String getName() {
        // The first computed name is kept, so later changes to the short name or its override do
        // not alter it.
        if (_languageName != null)
            return _languageName;
        String languageName;
        String locale = getLocale();
        // For example, zh-TW under a simplified Chinese locale gets a fixed name. The same item
        // under any other locale, or any other item, gets the translated title.
        if (getShortName().equals("zh-TW")) {
            if (LanguageUtils.isChineseLanguage(locale) && LanguageUtils.isSimplifiedChinese(locale))
                languageName = _isPrioritySpoken ? CHINESE_TRAD_SPOKEN_NAME : CHINESE_TRAD_NAME;
            else
                languageName = LanguageUtils.getTranslatedTitle(getItem(), locale, _isPrioritySpoken);
        } else
            languageName = LanguageUtils.getTranslatedTitle(getItem(),
                    locale, _isPrioritySpoken);
        _languageName = languageName;
        return languageName;
    }

    @Override
    public String getShortName() {
        // A set override wins. Otherwise the item's short name is read on every call, and any
        // error is logged and turned into an empty string.
        if (_shortName != null)
            return _shortName;
        try {
            return getItem().getShortName();
        } catch(Exception e) {
            LogHelper.error(e);
        }
        return "";
    }

    @Override
    public String getUID() {
        return getShortName();
    }

    @Override
    public String getUpperKey() {
        // Computed once from the first letter, so calling setFirstLetter after the first
        // getUpperKey does not change this key.
        if (_upperKey == null)
            _upperKey = getFirstLetter().toUpperCase();
        return _upperKey;
    }

    @Override
    public int getViewType() {
        return 2;
    }

    @Override
    public boolean isDefault() {
        // A sort key of 5 gives true and 1500 gives false; any exception from the item also gives
        // false.
        boolean isDefault = false;
        try {
            isDefault = getItem().getSortKey() < 1000;
        } catch (Exception e) {}
        return isDefault;
    }

    @Override
    public boolean isPinToTop() {
        // A non-null override from setPinToTop wins. Null falls back to the sort key test, which
        // here is not guarded against exceptions.
        Boolean isPinToTop = _isPinToTop;
        if (isPinToTop != null)
            return isPinToTop;
        return getItem().getSortKey() < 1000;
    }

    public ModelLanguage setFirstLetter(String letter) {
        _firstLetter = letter;
        return this;
    }

    public ModelLanguage setFlagResource(Integer resourceId) {
        _flagResource = resourceId;
        return this;
    }

    public ModelLanguage setHeaderText(String text) {
        _headerText = text;
        return this;
    }

    public ModelLanguage setPinToTop(Boolean val) {
        _isPinToTop = val;
        return this;
    }

    public ModelLanguage setShortName(String shortName) {
        _shortName = shortName;
        return this;
    }
}
