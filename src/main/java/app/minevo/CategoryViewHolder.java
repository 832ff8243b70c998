/*
 * Binds a HelpSection to a list row with an image, a title and a subtitle, and reports clicks on
 * the whole row to an ItemSelectionListener. findViews looks up the three views, and
 * setupListeners attaches the click handler to the row. bindSection stores the item through the
 * base bind, shows and loads the image only for sections that have one, then fills in the texts.
 * The listener given to the constructor can be swapped with setListener.
 */
package app.minevo;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.models.IModelBase;

import catalog.CatalogControl;
import catalog.CatalogItem;
import app.catalog.ItemSelectionListener;
import app.adapters.ListenerHolder;

public class CategoryViewHolder extends CatalogControl implements View.OnClickListener, ListenerHolder {
    private ItemSelectionListener listener;
    private ImageView imageView;
    private TextView titleView;
    private TextView subtitleView;

    public CategoryViewHolder(Context context, View view, ItemSelectionListener listener) {
        super(context, view, listener);
        this.listener = listener;
    }


    @Override
    public void bind(IModelBase model) {
        bindSection((CatalogItem) model);
    }

    @Override
    public void onClick(View v) {
        // With a null listener a click does nothing.
        if (listener != null)
            listener.onItemSelected((CatalogItem) getItem());
    }

    @Override
    protected void setupListeners(View view) {
        // The handler goes on getView(), not on the view passed in.
        getView().setOnClickListener(this);
    }

    @Override
    protected void findViews(View view) {
        imageView = view.findViewById(R.id.imgCategory);
        titleView = view.findViewById(R.id.txtTitle);
        subtitleView = view.findViewById(R.id.txtSubTitle);
    }

    @Override
    public void setListener(Object listener) {
        this.listener = (ItemSelectionListener) listener;
    }

    public void bindSection(CatalogItem item) {
        super.bind(item);
        // The item must be a HelpSection, or the cast throws ClassCastException.
        HelpSection section = (HelpSection) item;
        // GONE keeps no space for the image, and loading is skipped.
        imageView.setVisibility(section.hasImage() ? View.VISIBLE : View.GONE);
        if (section.hasImage())
            ImageLoader.displayUrl(section.getImageUrl(), imageView);

        titleView.setText(section.getTitle());
        // The subtitle shows the section description, not getSubtitle.
        subtitleView.setText(section.getDescription());
    }
}
