/*
 * Extends the shared moment row with a three-column image grid. bindData fills the grid adapter
 * with the moment's image list. setClickListeners adds a child-click handler that turns the
 * adapter's images into a media list and passes the listener the item carrying a gallery intent
 * that opens at the tapped image.
 */
package app.moment.holder;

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

import callbacks.ItemListener;
import gallery.Media;
import gallery.MediaItem;

import java.util.ArrayList;
import java.util.List;

public class MomentImageHolder extends MomentViewHolder {

    private RecyclerView imageList;

    private AdapterMomentImage imageAdapter;

    public MomentImageHolder(View itemView) {
        super(itemView);
        imageList = itemView.findViewById(R.id.recyclerView);

        // The adapter starts empty and is reused; bindData replaces its data on every bind.
        imageList.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
        imageAdapter = new AdapterMomentImage(new ArrayList<>());

        imageAdapter.bindToRecyclerView(imageList);
    }

    /**
     * Builds media entries from the adapter's current data in order, so the position maps to the
     * same image. An out-of-range position gives null, and nothing is reported.
     */
    private void onImageItemClicked(MomentListModel item, ItemListener listener, BaseQuickAdapter adapter, View view, int position) {
        /* 图片集合 */
        List imageMediaList = new ArrayList<>();
        for (MomentInfo.ImageBean imageBean : imageAdapter.getData()) {
            imageMediaList.add(MediaItem.createImage(imageBean.getImage(), null));
        }

        Media media = (Media) Functions.getOrNull(imageMediaList, position);

        if (media == null) {
            return;
        }

        // The gallery intent travels on the model's extra, so the listener receives it through the
        // item.
        item.setExtra(ActivityImageGallery.createIntent(view.getContext(), imageMediaList, media));
        listener.onItemSelected(view, item);
    }

    @Override
    public void setClickListeners(MomentListModel listData, ItemListener listener) {
        super.setClickListeners(listData, listener);
        // The lambda captures this bind's model and listener; a later call replaces it.
        imageAdapter.setOnItemChildClickListener((adapter, view, position) -> onImageItemClicked(listData, listener, adapter, view, position));
    }

    @Override
    public void bindModel(Object listData) {
        MomentListModel momentListModel = (MomentListModel) listData;
        bindData(momentListModel);
    }

    @Override
    public void bindWithListener(Object listData, ItemListener listener) {
        setClickListeners((MomentListModel) listData, listener);
    }

    @Override
    public void bindData(MomentListModel item) {

        super.bindData(item);

        imageAdapter.setNewData(item.getMoment().getMoment_image_list());
    }
}
