/*
 * Holder for a picture tile built from a grid layout of up to three rows and nine image views. It
 * collects whichever of these views exist in the layout and hands them to its visibility
 * controller, which then decides which image views getItems returns for a given row count. Without
 * a controller, getItems returns an empty list. On each bind, the old model is asked to
 * compareAndResetView against this holder, and the holder then registers itself as the new model's
 * view.
 */
package app.messages;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.models.moment.IModelMomentContent;
import com.daltador.alive.models.moment.ModelMomentDataPicture;

import java.util.ArrayList;
import java.util.List;

import tortevik.MomentListView;
import app.ui.effects.BaseVisibilityController;

public class PictureGridHolder extends MomentViewHolder implements MomentListView {

    /**
     * initViews skips ids that are missing from the inflated layout, so the collected lists can be
     * shorter than these arrays.
     */
    private static final int[] imageIds = {
            R.id.imgGrid1, R.id.imgGrid2, R.id.imgGrid3,
            R.id.imgGrid4, R.id.imgGrid5, R.id.imgGrid6,
            R.id.imgGrid7, R.id.imgGrid8, R.id.imgGrid9};

    private static final int[] rowIds = {
            R.id.row1, R.id.row2, R.id.row3,
    };

    private List imageViews;
    private List rows;

    @Override
    public boolean canUpdate(IModelMomentContent oldModel, IModelMomentContent newModel) {
        return updatePicture ((ModelMomentDataPicture) oldModel, (ModelMomentDataPicture) newModel);
    }

    private int rowHeight, rowWidth;
    private BaseVisibilityController callback;

    public PictureGridHolder(ViewGroup parent, BaseVisibilityController callback) {
        super(parent, R.layout.control_grid_pictures);
        this.callback = callback;
        prepare();
        initViews();
    }

    private List loadImages(int rowsCount) {
        if (callback==null) {
            return new ArrayList();
        } else {
            return callback.updateForCount(rowsCount);
        }
    }

    private void initViews() {
        imageViews = new ArrayList();
        rows = new ArrayList();

        View view = getView();
        for (int id : rowIds) {
            LinearLayout row = view.findViewById(id);
            if (row != null){
                rows.add(row);
            }
        }

        for (int id : imageIds) {
            ImageView imageView = view.findViewById(id);
            if (imageView != null) {
                imageViews.add(imageView);
            }
        }
        // The views are handed over once, at construction, and later getItems calls depend on the
        // controller still holding them.
        if (callback != null) {
            callback.setViews(rows, imageViews);
        }
    }

    private void prepare() {
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @Override
    public List getItems(int rowsCount) {
        return loadImages(rowsCount);
    }

    @Override
    protected void onBind(IModelMomentContent model) {
        bindPicture((ModelMomentDataPicture) model);
    }

    public boolean updatePicture(ModelMomentDataPicture oldModel, ModelMomentDataPicture newModel){
        // The base check always allows the update, so its result is ignored and the update always
        // goes ahead.
        super.canUpdate(oldModel, newModel);
        // On the first bind there is no old model, so nothing is reset.
        if (oldModel!=null) {
            oldModel.compareAndResetView(this);
        }
        return true;
    }

    void setSize(int width, int height) {
        this.rowWidth = width;
        this.rowHeight = height;
    }

    protected void bindPicture(ModelMomentDataPicture model){
        model.setView(this);
    }
}
