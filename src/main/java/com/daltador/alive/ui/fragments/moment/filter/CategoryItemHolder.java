/*
 * Inflates one filter category row and binds a ModelInterest to it, showing an image and a name.
 * The image address is resolved through the current user's URL provider before loading. Both
 * binding and clicking reset the row to its plain state, with the image tint cleared and the check
 * icon hidden.
 */
package com.daltador.alive.ui.fragments.moment.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.models.ModelInterest;
import com.daltador.alive.ui.custom.MyRoundedImageView;

public class CategoryItemHolder {
    private ModelInterest model;

    private TextView nameText;

    private View checkIcon;

    private MyRoundedImageView imageView;

    private View itemView;

    CategoryItemHolder(ViewGroup parent, HolderListener listener) {
        // Passing false for attachToRoot gives back the inflated row without adding it to parent,
        // so the adapter can hand it to the list.
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_moment_filter_category_item, parent, false);

        nameText = (TextView) itemView.findViewById(R.id.txtValue);

        checkIcon = itemView.findViewById(R.id.imgCheck);

        imageView = itemView.findViewById(R.id.img);

        itemView.setOnClickListener(v -> onItemClick(v));

    }

    private void onItemClick(View v) {
        // A click only returns the row to the plain state; nothing is reported to the listener.
        resetState();
    }

    private void resetState() {
        imageView.setTintColor(null);
        checkIcon.setVisibility(View.GONE);
    }


    public View getView() {
        return itemView;
    }

    public void bind(ModelInterest model) {
        // A null model leaves the row's views showing whatever they held before.
        if (model == null) {
            return;
        }
        this.model = model;

        // Assumes the current user, the model's item and its data are all non-null.
        ImageLoader.displayUrl(CurrentSession.getCurrentUser().getUrlProvider().resolveUrl(model.getItem().getData().getImage()), imageView);
        nameText.setText(model.getName());

        // Resetting after binding clears any check or tint left from earlier use.
        resetState();
    }


    public interface HolderListener {
    }


}
