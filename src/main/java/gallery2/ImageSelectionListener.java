/*
 * Keeps a row of ImageView indicators in step with the selection: the image at the chosen position
 * shows the selected drawable and the others the unselected one, then the call goes to an optional
 * delegate; scroll callbacks only forward.
 */
package gallery2;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ImageSelectionListener implements SelectionListener {
    private ArrayList<ImageView> images;
    // index 0: unselected image, index 1: selected image
    private int[] imageResources;
    private SelectionListener delegate;

    /**
     * Both arguments are kept by reference, not copied; imageResources needs at least two entries.
     */
    public ImageSelectionListener(ArrayList<ImageView> images, int[] imageResources) {
        this.images = images;
        this.imageResources = imageResources;
    }

    @Override
    public void onItemSelected(int position) {
        // An empty list sets nothing; otherwise position must be a valid index or get throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < this.images.size(); i++) {
            this.images.get(position).setImageResource(this.imageResources[1]);
            if (position != i) {
                this.images.get(i).setImageResource(this.imageResources[0]);
            }
        }
        // Read into a local so the null check and the call use the same reference.
        SelectionListener selectionListener = this.delegate;
        if (selectionListener != null) {
            selectionListener.onItemSelected(position);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        SelectionListener selectionListener = this.delegate;
        if (selectionListener != null) {
            selectionListener.onScrolled(recyclerView, dx, dy);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        SelectionListener selectionListener = this.delegate;
        if (selectionListener != null) {
            selectionListener.onScrollStateChanged(recyclerView, newState);
        }
    }

    public void setDelegate(SelectionListener selectionListener) {
        this.delegate = selectionListener;
    }
}
