/*
 * Shows a language picker inside a web item. The constructor loads the base page with the
 * localized "select language" string. getAdapter wraps the language catalog service in a cell
 * adapter whose binder is bindLanguage. Each bound language gets a controller-built view, which is
 * passed to notifyLanguage.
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

public class AppLanguagePicker extends WebItemBase{
    public AppLanguagePicker(Context context, UserSessionContext session, WebItemCallback listener) {
        super(context, session, listener);
        this.loadHtml(context, ContextHelper.getString(R.string.select_language));
    }

    @Override
    public CatalogListAdapter getAdapter() {
        // A fresh adapter is built on every call, and the service is given an empty filter list
        // before it is wrapped.
        return new ServiceModelAdapter(
                CatalogsService.getService(LanguageService.class)
                        .setFilter(new ArrayList<>()),
                new ControlCellAdapter(this::bindLanguage)
        );
    }

    private void bindLanguage(CatalogItem model) {
        // The cast assumes the language service yields only ModelLanguage items; any other item
        // type throws ClassCastException here.
        ModelLanguage language = (ModelLanguage) model;
        ControllerAdvanced controller = LanguageItemController.createWithLanguage(getContext(),
                R.layout.control_icontext, language);
        // The white background is applied before the view is handed to notifyLanguage, so it gets
        // the styled view.
        controller.getView().setBackgroundResource(R.color.lrp_white);
        notifyLanguage(language, controller.getView());
    }
}
