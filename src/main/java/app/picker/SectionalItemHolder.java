package app.picker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.sheet.InlineLanguagePanel;
import app.sheet.SelectionPanel;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.ui.custom.SectionalListView;

/**
 * Holder for an item in the sectioned list which manages selection item display and a pop-up with sectional list <br/>
 * for selecting the item
 */
public class SectionalItemHolder implements View.OnClickListener, SectionalListPicker.SectionalListCallback {

    private final View mainView;         // the main view
    private final View container;        // the view that contains the main view

    private final String itemId;         // the id for this item
    private final ImageView flagImage;   // the image displaying the flag

    private final TextView titleView;      // the title displaying the text of the selected item
    private final ItemListener listener; // the listener notified about selection events
    private ImageView crossButton;       // the button for removing this item
    private final SectionalListPicker binder;    // the sectional list panel

    private String key;                  // a key passed to the picker panel
    private SelectionPanel handler;      // the handler passed to the picker panel

    private PickerItem model;            // the model bound to the selection item

    /**
     * The container must hold views with all four ids. A missing main view or cross button throws
     * when its click listener is set here.
     */
    public SectionalItemHolder(String itemId, View container, ItemListener listener) {
        this.listener = listener;
        this.itemId = itemId;
        this.container = container;
        mainView = container.findViewById(R.id.rLMainView);
        flagImage = container.findViewById(R.id.iVFlag);
        titleView = container.findViewById(R.id.tVMainText);
        crossButton = container.findViewById(R.id.btnCross);
        binder = new SectionalListPicker();
        mainView.setOnClickListener(this);
        crossButton.setOnClickListener(this);
    }

    private ImageView getFlagImage() {
        return flagImage;
    }

    private ItemListener getListener() {
        return listener;
    }

    public SectionalItemHolder withHandler(SelectionPanel handler) {
        this.handler = handler;
        return this;
    }

    /**
     * Show the title for the selection panel
     * @param title The title
     */
    private void setTitle(String title) {
        // The colour is reset to black on every bind. setText changes only the text and leaves
        // the colour as it was.
        titleView.setTextColor(ContextHelper.getColor(R.color.black));
        titleView.setText(title);
    }

    @Override
    public void onToggled(boolean toggled) {
        // The main view leaves the container only when toggled is true, but the listener is told
        // the dialog closed in both cases.
        if(toggled)
            ((ViewGroup)container).removeView(mainView);  // if toggled, remove the main view
        getListener().onClose();  // notify the listener that dialog is closed
    }

    @Override
    public void onItemChosen(PickerItem item) {
        if(item == null)
            return;
        // A LanguageItem is unwrapped, and its inner model is what gets displayed.
        if(item instanceof LanguageItem) {
            bindModel(((LanguageItem)item).getModel());
        } else {
            bindModel(item);
        }
        // The listener receives the item exactly as chosen, even when a LanguageItem's inner model
        // was the one bound.
        getListener().onItemBound(itemId, item);  // notify the listener that an item was bound
    }

    @Override
    public void onCancelled() {
        // Cancelling before anything was bound drops the empty row. A row that already shows a
        // selection stays.
        if(model == null)  // if the model not bound, remove the main view
            ((ViewGroup)container).removeView(mainView);
        getListener().onClose();  // notify the listener that dialog is closed
    }

    /**
     * Shows the picker panel and notifies the listener
     */
    protected void loadAndShow() {
        // key and handler are passed as they are and stay null unless withKey and withHandler were
        // called first.
        binder.show(mainView, key, handler, this);  // show the picker panel
        getListener().onContentShown(binder.getRootView());  // notify the listener that panel is shown
    }

    /**
     * Set resource for the flag
     * @param resource The resource id
     * @return This object
     */
    public SectionalItemHolder setFlagResource(int resource) {
        flagImage.setImageResource(resource);
        return this;
    }

    /**
     * Set the main text displayed as the selection item
     * @param txt The text to display
     * @return This object
     */
    public SectionalItemHolder setText(String txt) {
        titleView.setText(txt);
        return this;
    }

    /**
     * Passes a value on to the handler
     * @param action The value to pass
     */
    public void dispatchAction(int action) {
        // A handler set here must be an InlineLanguagePanel, or the cast below throws
        // ClassCastException.
        if(handler == null)
            return;
        ((InlineLanguagePanel)handler).setInitialRating(action);
    }

    @Override
    public SectionalListView.SectionalListAdapter createAdapter() {
        // Each holder asks for its adapter by its own itemId, so one listener can serve several
        // rows.
        return getListener().buildAdapter(itemId);  // retrieve adapter for the sectional list
    }

    /**
     * Passes a selected model on to the handler
     * @param model The model that was selected
     */
    public void dispatchModel(LanguageItem model) {
        // The same cast rule applies: the handler must be an InlineLanguagePanel.
        if(handler == null)
            return;
        ((InlineLanguagePanel)handler).setSelected(model);
    }

    /**
     * Specifies a key passed to the picker panel
     * @param key The key for this selection.
     * @return This object
     */
    public SectionalItemHolder withKey(String key) {
        this.key = key;
        return this;
    }

    /**
     * Binds a selected item to this holder
     * @param model The selected item to bind
     */
    public void bindModel(PickerItem model) {
        // A null model leaves the previous model, title and flag untouched.
        if(model == null)
            return;
        this.model = model;
        setTitle(model.getName());  // set the title of the selection item
        model.bindImage(getFlagImage());  // bind the image to the selection item
    }

    /**
     * Shows the button for removing the selection item
     * @return This object
     */
    public SectionalItemHolder showCross() {
        crossButton.setVisibility(View.VISIBLE);
        return this;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // These ids are the two views wired to this listener in the constructor.
        if(id == R.id.rLMainView) {
            loadAndShow();
        } else if(id == R.id.btnCross) {
            ItemListener listener = getListener();
            // Without a listener the cross does nothing at all, not even remove the view.
            if(listener == null)
                return;
            ((ViewGroup)container).removeView(mainView);
            listener.onItemDismissed(itemId, model);  // notify listener that the selection item was dismissed
        }
    }

    /**
     * Listener for notifying the system about selection related events
     */
    public interface ItemListener {
        /**
         * Called when an item is dismissed
         * @param itemId The id of the item we remove
         * @param model The model this item displays
         */
        void onItemDismissed(String itemId, PickerItem model);

        /**
         * Called when sectional list is shown
         * @param binder The panel we show
         */
        void onContentShown(View binder);

        /**
         * Called when the dialog is closed
         */
        void onClose();

        /**
         * Builds an adapter that will be passed to the sectional list
         * @param itemId The id of the selection item that will own the selector we show
         * @return The built adapter
         */
        SectionalListView.SectionalListAdapter buildAdapter(String itemId);

        /**
         * @param itemId The id of the selection item
         */
        void onSelect(String itemId);

        /**
         * Called when a new item is selected and bound to the view
         * @param itemId The id of the item we bind to
         * @param model The model bound
         */
        void onItemBound(String itemId, PickerItem model);
    }
}
