/*
 * Moment row that, besides the shared header and counters, shows the moment's images in a
 * three-column grid backed by AdapterMomentImage. bindMoment replaces the adapter's data with the
 * moment's image list. A child click inside the grid builds a gallery Intent over all images in
 * the adapter, stores it on the model and passes the model to the ItemListener.
 */
package moment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterMomentImage;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.retrofit.entities.MomentInfo;
import com.daltador.alive.models.sort_model.MomentListModel;
import com.daltador.alive.ui.activities.ActivityImageGallery;

import gallery.Media;
import gallery.MediaItem;

import java.util.ArrayList;
import java.util.List;

import callbacks.ItemListener;

public class MomentImageViewHolder extends MomentViewHolder {
    private RecyclerView recyclerView;
    private AdapterMomentImage adapterMomentImage;


    public MomentImageViewHolder(View itemView) {
        super(itemView);

        recyclerView = itemView.findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
        // Starts empty; setNewData in bindMoment supplies the images for each bound moment.
        adapterMomentImage = new AdapterMomentImage(new ArrayList<>());
        adapterMomentImage.bindToRecyclerView(recyclerView);

    }

    /**
     * Rebuilds the media list from the adapter's current data on each click, so the gallery gets
     * every image with the clicked one preselected; when the lookup at position yields null, the
     * click is dropped.
     */
    private void onImageClicked(MomentListModel dataBindingModel, ItemListener callback,
                                 BaseQuickAdapter adapter, View view, int position) {
        List<Media> mediaList = new ArrayList<>();
        for (MomentInfo.ImageBean image: adapterMomentImage.getData()) {
            mediaList.add(MediaItem.createImage(image.getImage(), null));
        }
        Media media = (Media) Functions.getOrNull(mediaList, position);
        if (media == null) return;
        Intent intent = ActivityImageGallery.createIntent(view.getContext(), mediaList, media);
        // The Intent travels to the listener as the model's extra rather than being started here,
        // so launching the gallery is left to the callback.
        dataBindingModel.setExtra(intent);
        callback.onItemSelected(view, dataBindingModel);
    }

    @Override
    public void bindClickListeners(MomentListModel dataBindingModel, ItemListener callback) {
        super.bindClickListeners(dataBindingModel, callback);

        // The lambda captures this model and callback, so bindClickListeners must be called again
        // after the holder is bound to another moment.
        adapterMomentImage.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position)
                -> onImageClicked(dataBindingModel, callback, adapter, view, position));
    }

    @Override
    public void bindModel(Object model) {
        MomentListModel dataBindingModel = (MomentListModel) model;

        bindMoment(dataBindingModel);
    }

    @Override
    public void bindWithListener(Object model, ItemListener listener) {
        bindClickListeners((MomentListModel) model, listener);
    }

    @Override
    public void bindMoment(MomentListModel dataBindingModel) {
        super.bindMoment(dataBindingModel);

        adapterMomentImage.setNewData(dataBindingModel.getMoment().getMoment_image_list());
    }
}
