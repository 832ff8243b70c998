/*
 * Shows a moment's first image in one ImageView, sized to fit a box derived from the screen width,
 * and turns a tap into a gallery intent. bindData first loads the first image's thumbnail as a
 * bitmap through a custom target. It then computes a fitted size from the model's stored
 * dimensions when both are nonzero, or from the decoded bitmap otherwise. That size is applied to
 * the view's layout params, and a second Glide load then draws the thumbnail center-cropped to
 * exactly that size. bindData expects at least one image, since it reads element 0.
 */
package app.moment.holder;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import callbacks.ItemListener;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.retrofit.entities.MomentInfo;
import com.daltador.alive.models.sort_model.MomentListModel;
import com.daltador.alive.ui.activities.ActivityImageGallery;

import gallery.MediaItem;
import gallery.Media;

import glidetargets.BitmapTarget;

import java.util.ArrayList;
import java.util.List;

import image.util.ImageUtils;

public class ImageMomentViewHolder extends MomentViewHolder{
    private ImageView imageView;

    public ImageMomentViewHolder(View item) {
        super(item);
        imageView = item.findViewById(R.id.ivImage);
    }

    @Override
    public void setClickListeners(MomentListModel item, ItemListener itemListener) {
        super.setClickListeners(item,itemListener);
        // super runs first, so the base class's listeners are in place before the image tap
        // listener is added.
        imageView.setOnClickListener(view -> openImageGallery(item, itemListener, view));
    }

    /**
     * Builds a media list from every image of the moment, in list order, and passes the first one
     * as the starting item of the gallery intent.
     */
    private static void openImageGallery(MomentListModel model, ItemListener listener, View view) {
        List<Media> data = new ArrayList<>();
        for(MomentInfo.ImageBean image : model.getMoment().getMoment_image_list()){
            data.add(MediaItem.createImage(image.getImage(),null));
        }
        // With no images there is no first item, so no intent is stored and the listener is not
        // called.
        Media media = Functions.getOrNull(data, 0);
        if (media == null) return;
        // The intent is only stored on the model; the listener receives the model carrying it and
        // decides what to do.
        model.setExtra(ActivityImageGallery.createIntent(view.getContext(), data, media));
        listener.onItemSelected(view, model);
    }

    @Override
    public void bindModel(Object item) {
       bindData((MomentListModel) item);
    }

    @Override
    public void bindWithListener(Object item, ItemListener itemListener) {
        MomentListModel momentListModel = (MomentListModel) item;
        // Only wires click listeners; the views are filled by bindData through bindModel.
        setClickListeners(momentListModel,itemListener);
    }


    /**
     * With a 1080-pixel screen width this gives 556, as 556.875 is truncated.
     */
    private int computeMaxWidth(){
        return (int) (My.Device.getScreenWidth() * 0.515625);
    }

    /**
     * With a 1080-pixel screen width this gives 256, as 256.5 is truncated.
     */
    private int computeMaxHeight(){
        return (int) (My.Device.getScreenWidth() * 0.2375);
    }

    @Override
    public void bindData(final MomentListModel item) {
        super.bindData(item);

        // known image size: fit it from the model, otherwise from the loaded bitmap
        if (item.getMoment().getMoment_image_list().get(0).getWidth() != 0 && item.getMoment().getMoment_image_list().get(0).getHeight() != 0) {
            // Resets to WRAP_CONTENT so a size fitted during an earlier bind of this holder does
            // not carry over while the thumbnail loads.
            ViewGroup.LayoutParams iparams = imageView.getLayoutParams();
            iparams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            iparams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            imageView.setLayoutParams(iparams);
            // This bitmap is not put into the view by this code; its arrival triggers the resize,
            // and the shown image comes from the second load in applyLayout.
            Glide.with(imageView.getContext()).asBitmap().load(item.getMoment().getMoment_image_list().get(0).getThumbnail())
                    .placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_placeholder)
                    .into(new BitmapTarget(imageView) {

                        @Override
                        protected void setResource(Object resource) {
                            applyBitmap((Bitmap) resource);
                        }

                        protected void applyBitmap(Bitmap bitmap) {
                            if (bitmap != null) {
                                // Size comes from the model's stored dimensions, so here the
                                // bitmap only signals a successful load; a null bitmap leaves the
                                // view at WRAP_CONTENT.
                                ImageUtils.Size2 fittedSize = ImageUtils.fitSize(
                                        item.getMoment().getMoment_image_list().get(0).getWidth(),
                                        item.getMoment().getMoment_image_list().get(0).getHeight(),
                                        computeMaxWidth(), computeMaxHeight());
                                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                                params.width = fittedSize.width;
                                params.height = fittedSize.height;
                                imageView.setLayoutParams(params);
                                // Deferred to the view's message queue, so the second load starts
                                // after this callback returns and the new layout params have been
                                // queued.
                                imageView.post(()->applyLayout(fittedSize));
                            }
                        }
                        private void applyLayout(final ImageUtils.Size2 fittedSize) {
                            // Reloads the same thumbnail scaled and center-cropped to exactly the
                            // fitted box, so it fills the resized view.
                            Glide.with(imageView.getContext())
                                    .load(item.getMoment().getMoment_image_list().get(0).getThumbnail())
                                    .override(fittedSize.width, fittedSize.height)
                                    .centerCrop()
                                    .placeholder(R.drawable.ic_placeholder)
                                    .error(R.drawable.ic_placeholder)
                                    .into(imageView);
                        }
                    });
        } else {
            ViewGroup.LayoutParams iparams = imageView.getLayoutParams();
            iparams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            iparams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            imageView.setLayoutParams(iparams);
            Glide.with(imageView.getContext()).asBitmap().load(item.getMoment().getMoment_image_list().get(0).getThumbnail())
                    .placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_placeholder)
                    .into(new BitmapTarget(imageView) {
                        @Override
                        protected void setResource(Object resource) {
                            applyBitmap((Bitmap) resource);
                        }

                        protected void applyBitmap(Bitmap bitmap) {

                            if (bitmap != null) {
                                // Without stored dimensions, the decoded bitmap's own width and
                                // height are fitted instead.
                                ImageUtils.Size2 fittedSize = ImageUtils.fitSize(bitmap.getWidth(), bitmap.getHeight(), computeMaxWidth(), computeMaxHeight());
                                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                                params.width = fittedSize.width;
                                params.height = fittedSize.height;
                                imageView.setLayoutParams(params);
                                imageView.post(() ->applyLayout(fittedSize));
                            }
                        }
                        private void applyLayout(final ImageUtils.Size2 fittedSize) {
                            Glide.with(imageView.getContext())
                                    .load(item.getMoment().getMoment_image_list().get(0).getThumbnail())
                                    .override(fittedSize.width, fittedSize.height)
                                    .centerCrop()
                                    .placeholder(R.drawable.ic_placeholder)
                                    .error(R.drawable.ic_placeholder)
                                    .into(imageView);
                        }
                    });
        }

    }
}
