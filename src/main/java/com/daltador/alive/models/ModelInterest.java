/*
 * Catalog entry for one interest status item. Names come from the item, and identity is the item's
 * code. The image is loaded only when the model was built with an account context that can resolve
 * the image URL.
 */
package com.daltador.alive.models;

import android.widget.ImageView;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.profile.ProfileAccess;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.help_classes.LogHelper;

import app.catalog.FlagItem;
import app.catalog.StatusItem;

import catalog.CatalogItem;

public class ModelInterest extends ModelCatalogBase<StatusItem>
        implements CatalogItem {
    private final StatusItem _item;
    private ProfileAccess _accountContext;

    public ModelInterest(ProfileAccess accountContext, StatusItem item) {
        // The locale is the user's language taken from the account context, which is also kept for
        // bindImage.
        super(item, LanguageUtils.getUserLanguage(accountContext));
        _item = item;
        _accountContext = accountContext;
    }

    public ModelInterest(StatusItem item, String locale) {
        // This form leaves the account context null, so bindImage loads nothing for models built
        // this way.
        super(item, locale);
        _item = item;
    }

    @Override
    public boolean areItemsTheSame(CatalogItem newItem) {
        // Passes compareIfSameType a lambda that treats two models as the same item when their
        // short names match by StringHelper.areEqual.
        return Functions.compareIfSameType(this, newItem, (ModelInterest thisModel, ModelInterest newModel) ->
                StringHelper.areEqual(thisModel.getShortName(), newModel.getShortName()));
    }

    @Override
    public void bindImage(ImageView imageView) {
        StatusItem item = getItem();
        FlagItem data = item.getData();
        if (!data.hasImage())
            return;
        ProfileAccess accountContext = _accountContext;
        if (accountContext == null)
            return;
        // The item's image reference is passed through the account's URL provider before display.
        String url = accountContext.getUrlProvider().resolveUrl(data.getImage());
        ImageLoader.displayUrl(url, imageView);
    }

    @Override
    public long getEntryId() {
        return 0;
    }

    @Override
    public String getName() {
        return _item.getText();
    }

    @Override
    public StatusItem getItem() {
        return _item;
    }

    /**
     * A null item yields an empty string. An exception from getCode is logged and also yields an
     * empty string.
     */
    public String getShortName() {
        StatusItem item = _item;
        if (item == null)
            return "";
        try {
            return item.getCode();
        } catch (Exception e) {
            LogHelper.error(e);
        }
        return "";
    }

    @Override
    public String getUID() {
        return getShortName();
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public boolean isDefault() {
        return false;
    }

    public boolean isMain() {
        // Main when bit 0x01 of the item state is set; for example, state 3 is main and state 2 is
        // not.
        return (getItem().getState() & 0x01) == 0x01;
    }
}
