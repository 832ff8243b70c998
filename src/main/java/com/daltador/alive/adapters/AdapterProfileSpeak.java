/*
 * Lists spoken languages with a level: each item's locale is looked up in the LanguageService
 * catalog, turned into display text by LanguageUtils.getItemText, and its rating is set on the
 * RatingBar.
 */
package com.daltador.alive.adapters;

import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.help_classes.SortableItem;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.LanguageService;

import app.catalog.LanguageItem;

public class AdapterProfileSpeak extends BaseQuickAdapter<SortableItem, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, SortableItem item) {
        // The catalog lookup runs on every bind, so a row reflects the catalog as it is at bind
        // time.
        LanguageItem localLanguageJson = CatalogsService.getService(LanguageService.class).getJson(item.getLocale());
        helper.setText(R.id.tvSpeaking, LanguageUtils.getItemText(localLanguageJson, true));
        ((RatingBar) helper.getView(R.id.viewRating)).setRating(item.getRating());
    }

    protected AdapterProfileSpeak() {
        super(0);
    }
}
