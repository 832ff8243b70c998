/*
 * Shows one location entry with an image, its display name and a select button, and reports button
 * presses. The constructor binds the child views and registers this holder as the button's click
 * handler. setItem binds an entry, and onClick passes the current entry to the optional
 * OnSelectListener.
 */
package travel.view;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.location.LocationEntry;
import com.daltador.alive.R;
import com.daltador.alive.common.models.IconListener;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.hp_interfaces.BaseServiceHolder;

public class SelectableItemHolder extends BaseServiceHolder implements View.OnClickListener, IconListener {

    private final View itemView;
    private LocationEntry item;
    private OnSelectListener listener;

    private ImageView imageView;
    private TextView valueText;
    private TextView selectButton;

    public SelectableItemHolder(UserSessionContext session, View itemView) {
        super(session);
        this.itemView = itemView;
        bindViews();
        // Views must be bound before this, since the listener is attached to selectButton.
        registerClickListener();
    }

    private void registerClickListener() {
        selectButton.setOnClickListener(this);
    }

    private void bindViews() {
        imageView = itemView.findViewById(R.id.imgValue);
        valueText = itemView.findViewById(R.id.txtValue);
        selectButton = itemView.findViewById(R.id.btnSelect);
    }

    /**
     * Returns this so creation and listener setup can be chained.
     */
    public SelectableItemHolder setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public void setItem(LocationEntry item) {
        if (this.item != null) {
            // A previous entry gets bindCatalogImage with the ImageView before the new entry's
            // bindCountryImage; item must be non-null.
            this.item.bindCatalogImage(this.imageView);
        }

        this.item = item;
        // Uses getDisplayName, not getName as the row holders do.
        this.valueText.setText(this.item.getDisplayName());
        this.item.bindCountryImage(this.imageView);
    }

    public void setVisibility(int visibility) {
        this.itemView.setVisibility(visibility);
    }

    @Override
    public void onClick(View view) {
        // With no listener set, presses are ignored; a press before any setItem passes a null
        // item.
        if (view.getId() == this.selectButton.getId() && this.listener != null) {
            this.listener.onItemSelected(this.item);
        }
    }

    @Override
    public void onIconLoaded(BitmapDrawable icon) {
        if (icon != null) {
            this.imageView.setImageDrawable(icon);
        }
    }

    /**
     * Receives the entry shown when the select button was pressed.
     */
    public interface OnSelectListener {
        void onItemSelected(LocationEntry item);
    }
}
