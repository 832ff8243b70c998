package app.chat2;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.models.moment.IModelMomentContent;
import com.daltador.alive.models.moment.ModelMomentMultiPicture;
import com.daltador.alive.ui.activities.ActivityImageGallery;

import app.messages.MomentViewHolder;
import app.ui.effects.BaseVisibilityController;
import gallery.Media;
import tortevik.MomentListView;

import java.util.ArrayList;
import java.util.List;

/**
 * picture holder with up to nine image views
 * spread over up to three rows.
 */
public class MultiPictureHolder extends MomentViewHolder
        implements View.OnClickListener,
        MomentListView {

    /**
     * grid positions run left to right, top to bottom, and each index here is stored as the view's
     * tag, so reordering these ids changes which image onClick opens.
     */
    private static final int imageIds[] = {
            R.id.imgGrid1, R.id.imgGrid2, R.id.imgGrid3,
            R.id.imgGrid4, R.id.imgGrid5, R.id.imgGrid6,
            R.id.imgGrid7, R.id.imgGrid8, R.id.imgGrid9
    };

    /**
     * rows top to bottom, matching the three groups of three image ids.
     */
    private static final int rowIds[] = {
            R.id.row1, R.id.row2, R.id.row3
    };

    private List imageViews;
    private List rowLayouts;
    private BaseVisibilityController pictureSource;

    /**
     * creates a new holder for the corresponding
     * model.
     *
     * @param root   the parent view group.
     * @param layout the id of the layout.
     */
    public MultiPictureHolder(final ViewGroup root,
                              final int layout,
                              final BaseVisibilityController pictureSource) {
        super(root, layout);
        this.pictureSource = pictureSource;
        bindViews(getView());
    }

    /**
     * without a source an empty list is returned instead of null, so callers can always iterate
     * the result.
     */
    private List loadPictures(final int type) {
        if (pictureSource == null)
            return new ArrayList();
        return pictureSource.updateForCount(type);
    }

    private void bindViews(final View root) {
        this.imageViews = new ArrayList();
        this.rowLayouts = new ArrayList();
        // ids not found in the inflated layout are skipped, so both lists may hold fewer than
        // three rows or nine images.
        for (final int id : rowIds) {
            final LinearLayout rowLayout = (LinearLayout) root.findViewById(id);
            if (rowLayout != null)
                rowLayouts.add(rowLayout);
        }
        for (int index = 0; index < imageIds.length; index++) {
            final int id = imageIds[index];
            final ImageView imageView = (ImageView) root.findViewById(id);
            if (imageView != null) {
                // all image views share this listener; onClick tells them apart only by the grid
                // index set as tag below.
                imageView.setOnClickListener(this);
                // the view's id is the tag key, the grid position the value
                imageView.setTag(id, index);
                imageViews.add(imageView);
            }
        }
        // the source receives only the views actually found, in grid order.
        if (this.pictureSource != null)
            this.pictureSource.setViews(rowLayouts, imageViews);
    }

    /**
     * passes the specified model on to onPictureBound.
     *
     * @param model the model to bind.
     */
    @Override
    public void bindModel(final Object model) {
        // any model other than ModelMomentMultiPicture makes this cast throw ClassCastException.
        final ModelMomentMultiPicture mmmp = (ModelMomentMultiPicture) model;
        onPictureBound(mmmp);
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @Override
    public List getItems(int position) {
        // the position is passed on as the type argument of updateForCount.
        return loadPictures(position);
    }

    /**
     * attaches this holder as the view of the specified content.
     *
     * @param state the content to attach to.
     */
    @Override
    protected void onBind(final IModelMomentContent state) {
        attachModel((ModelMomentMultiPicture) state);
    }

    @Override
    public void onClick(final View view) {
        if (view == null) return;

        // the tag is read with the clicked view's own id as key, matching setTag in bindViews, so
        // only views registered there carry an index from 0 to 8.
        final ModelMomentMultiPicture item = (ModelMomentMultiPicture) getModel();
        final Context context = view.getContext();
        final int tag = (Integer) (view.getTag(view.getId()));
        final List<Media> images = item.getImages();
        final Media startingItem = Functions.getAt(images, tag);
        final Intent intent = ActivityImageGallery.createIntent(context, images, startingItem);
        // the gallery is started only when the view has a context.
        if (context != null) context.startActivity(intent);
    }

    /**
     * called when a model is bound; does nothing by default.
     *
     * @param model the bound model.
     */
    public void onPictureBound(final ModelMomentMultiPicture model) {
    }

    /**
     * registers this holder as the view of the picture model.
     *
     * @param src the model to attach to.
     */
    protected void attachModel(final ModelMomentMultiPicture src) {
        // a null model leaves this holder unattached.
        if (src != null) src.setView(this);
    }
}
