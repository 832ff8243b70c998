/*
 * Switches the host's visible content, through setListView, between a LanguagePanel and a
 * bottom-sheet list backed by LanguageService. The chosen language is kept in selectedLanguage.
 * Each pick builds a new panel that shows it and replaces the previous one. onSelect reads the
 * rating from the current panel and uses the language's short name as the locale.
 */
package app.ui.views;

import android.view.View;

import catalog.CatalogItem;
import app.feed.adapters.ControlCellAdapter;
import app.picker.BottomSheetListPicker;
import app.sheet.LanguagePanel;
import com.daltador.alive.R;
import com.daltador.alive.adapters.ServiceBackedAdapter;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.SortableItem;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.LanguageService;
import com.daltador.alive.models.ModelLanguage;

import java.util.List;

/**
 * Shows a language panel first. onMainClick opens the bottom-sheet list. Picking a language
 * rebuilds the panel with it, and onSelect then emits a SortableItem.
 */
public class LanguagePanelPicker implements BottomSheetListPicker.BottomSheetCallback, LanguagePanel.LanguageListener {

    private final View view;
    private final UserSessionContext profile;
    private BottomSheetListPicker picker;
    private final LanguagePickerListener listener;
    private ServiceBackedAdapter adapter;
    private LanguagePanel languagePanel;
    private ModelLanguage selectedLanguage;
    private List filter;

    public LanguagePanelPicker(View view, UserSessionContext profile, List filter, LanguagePickerListener listener) {

        this.view=view;
        this.profile=profile;
        this.listener=listener;
        this.filter=filter;
        this.picker=new BottomSheetListPicker();
        // Passing null shows an empty panel before any language is chosen.
        setupList(null);
    }

    private void onItemSelected(CatalogItem item) {

        selectedLanguage=(ModelLanguage) item;
        setupList(selectedLanguage);
    }

    private void setupList(ModelLanguage selected) {

        // A new panel is built on each call and handed to the host, so the panel built earlier no
        // longer receives reads in onSelect.
        languagePanel=new LanguagePanel(view.getContext(), this);
        if(selected!=null) {
            languagePanel.setModel(selected);
        }
        listener.setListView(languagePanel.getView());
    }

    @Override
    public void onSelect() {

        // Nothing is emitted until a language has been picked from the list.
        if(listener!=null&&selectedLanguage!=null) {
            SortableItem item=new SortableItem();
            item.setRating(languagePanel.getRating());
            item.setLocale(selectedLanguage.getShortName());
            item.setType(1);
            listener.onLanguageChosen(item);
        }
    }

    @Override
    public ServiceBackedAdapter getAdapter() {

        if(adapter==null) {
            LanguageService service=CatalogsService.getService(LanguageService.class);
            // The filter is applied once, when the adapter is first built; later calls reuse the
            // cached adapter.
            service.setFilter(filter);
            adapter = new ServiceBackedAdapter(service, new ControlCellAdapter(item -> onItemSelected(item)));
        }
        return adapter;
    }

    @Override
    public void onCancel() {

        listener.cancel();
    }

    @Override
    public void onMainClick() {

        picker.show(view.getContext(), ContextHelper.getString(R.string.language), this);
        // Once the sheet is shown, its root view replaces the panel in the host.
        listener.setListView(picker.getRootView());
    }

    public interface LanguagePickerListener {

        void setListView(View view);
        void onLanguageChosen(SortableItem item);
        void cancel();
    }
}
