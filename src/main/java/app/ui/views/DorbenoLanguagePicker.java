/*
 * Lists languages from the language catalog service in a web-item picker whose title text is
 * loaded through the base class. Each catalog entry becomes a cell built by a language item
 * controller, and that cell is handed back to the base class together with its language.
 */
package app.ui.views;

import android.content.Context;

import com.daltador.alive.R;
import com.daltador.alive.common.controllers.ControllerAdvanced;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.adapters.CatalogListAdapter;
import com.daltador.alive.adapters.ServiceModelAdapter;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.LanguageService;
import com.daltador.alive.models.ModelLanguage;
import app.feed.adapters.ControlCellAdapter;
import catalog.CatalogItem;

import java.util.ArrayList;

public class DorbenoLanguagePicker extends WebItemBase {
    public DorbenoLanguagePicker(Context context, UserSessionContext mUserSession, WebItemCallback pickerListener) {
        super(context, mUserSession, pickerListener);
        loadHtml(context, ContextHelper.getString(R.string.choose_dorbeno_language));
    }

    @Override
    public CatalogListAdapter getAdapter() {
        // The service's filter is set to a new empty list before the adapter is built;
        // addLanguageView is given to the cell adapter as its callback.
        LanguageService languageService = CatalogsService.getService(LanguageService.class)
                .setFilter(new ArrayList());

        return new ServiceModelAdapter(languageService, new ControlCellAdapter(this::addLanguageView));
    }

    private void addLanguageView(CatalogItem item)
    {

        // The cast assumes the language service yields ModelLanguage items; any other catalog item
        // type throws ClassCastException here.
        ModelLanguage lang = (ModelLanguage) item;

        ControllerAdvanced cell = LanguageItemController.createWithLanguage(getContext(), R.layout.control_icontext, lang);
        // Each cell gets the lrp_white color resource as its background before it is passed to
        // notifyLanguage with its language.
        cell.getView().setBackgroundResource(R.color.lrp_white);
        this.notifyLanguage(lang, cell.getView());
    }
}
