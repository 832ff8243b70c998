/*
 * Shows a web-backed picker titled with the incoming-translation-language string, listing the
 * languages from the catalog's language service. getAdapter wraps that service, given an empty
 * filter, in a ServiceModelAdapter. Each cell is bound through bindLanguage, which builds a
 * language item controller on the icon-and-text layout, gives its view a white background and
 * passes the language and view to notifyLanguage.
 */
package app.ui.views;

import android.content.Context;

import com.daltador.alive.R;
import com.daltador.alive.adapters.CatalogListAdapter;
import com.daltador.alive.adapters.ServiceModelAdapter;
import com.daltador.alive.common.controllers.ControllerAdvanced;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.LanguageService;
import com.daltador.alive.models.ModelLanguage;

import app.feed.adapters.ControlCellAdapter;
import catalog.CatalogItem;

import java.util.ArrayList;

public class IncomingLanguagePicker extends WebItemBase {

    public IncomingLanguagePicker(Context context, UserSessionContext session, WebItemCallback callback) {
        super(context, session, callback);
        loadHtml(context, ContextHelper.getString(R.string.choose_incoming_translate_language));
    }

    /**
     * The cast expects each item from the language service to be a ModelLanguage; any other
     * CatalogItem throws ClassCastException.
     */
    private void bindLanguage(CatalogItem item)
    {
        ModelLanguage language = (ModelLanguage) item;
        ControllerAdvanced<CatalogItem> presenter = LanguageItemController.createWithLanguage(getContext(), R.layout.control_icontext, language);
        presenter.getView().setBackgroundResource(R.color.lrp_white);
        notifyLanguage(language, presenter.getView());
    }

    @Override
    public CatalogListAdapter getAdapter() {
        LanguageService service = CatalogsService.<LanguageService>getService(LanguageService.class).setFilter(new ArrayList<>());
        return new ServiceModelAdapter(service, new ControlCellAdapter((item) -> IncomingLanguagePicker.this.bindLanguage(item)));
    }
}
