/*
 * Opens a bottom-sheet list of languages as soon as it is constructed and reports the chosen
 * language back as a ready-made row view. The sheet gets its rows through getAdapter. That adapter
 * wraps the language catalog service, filtered by the list given to the constructor, and sends row
 * taps to onLanguageSelected. A selection produces a language control view on a white background
 * plus a SortableItem carrying the language's short name, and both go to the listener's
 * addLanguageView. Cancelling the sheet calls onClosed.
 */
package app.ui.views;

import android.content.Context;
import android.view.View;

import catalog.CatalogItem;
import app.feed.adapters.ControlCellAdapter;
import app.picker.BottomSheetListPicker;
import com.daltador.alive.R;
import com.daltador.alive.adapters.CatalogListAdapter;
import com.daltador.alive.adapters.ServiceBackedAdapter;
import com.daltador.alive.common.controllers.ControllerAdvanced;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.SortableItem;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.LanguageService;
import com.daltador.alive.models.ModelLanguage;

import java.util.List;

public class LanguagePicker implements BottomSheetListPicker.BottomSheetCallback {

    private ServiceBackedAdapter adapter;

    public interface LanguagePickerListener {
        void addLanguageView(SortableItem item, View langView);
        void onClosed();
    }

    private final BottomSheetListPicker dialog;
    private LanguagePickerListener listener;
    protected Context context;
    private final List languages;
    private final UserSessionContext profile;

    public LanguagePicker(Context context, UserSessionContext profile, List languages, LanguagePickerListener listener) {
        this.context = context;
        this.profile = profile;
        this.languages = languages;
        dialog = new BottomSheetListPicker();
        this.listener = listener;
        // The sheet is shown from the constructor, so creating a picker is enough to open it.
        showDialog(context, ContextHelper.getString(R.string.select_language));
    }

    private void showDialog(Context context, String title) {
        dialog.show(context, title, this);
    }

    private void onLanguageSelected(CatalogItem item) {

        // A null selection is ignored; any other item is cast to ModelLanguage and throws if it is
        // a different catalog type.
        if(item == null) return;
        ModelLanguage language = (ModelLanguage)item;

        ControllerAdvanced controller = LanguageItemController.createWithLanguage(context, R.layout.control_icontext, language);
        controller.getView().setBackgroundResource(R.color.lrp_white);
        SortableItem sortableItem = new SortableItem();
        // The short name of the language becomes the item's locale.
        sortableItem.setLocale((language).getShortName());
        sortableItem.setType(2);
        listener.addLanguageView(sortableItem, controller.getView());
    }

    /* Returns the picker's dialog view, or null if there is no picker. */
    public View getDialogView() {
        return dialog != null ? dialog.getRootView() : null;
    }

    @Override
    public void onCancel() {
        listener.onClosed();
    }

    @Override
    public CatalogListAdapter getAdapter() {
        if (adapter == null) {
            // The adapter is built only on the first call; the service's filter is set at that
            // moment from the list captured at construction.
            LanguageService service = CatalogsService.getService(LanguageService.class);
            service.setFilter(languages);
            adapter = new ServiceBackedAdapter(service, new ControlCellAdapter(this::onLanguageSelected));
        }
        return adapter;
    }

    public View getView() {
        return getDialogView();
    }
}
