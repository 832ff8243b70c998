/*
 * Shows the first image of a moment in a list row and sizes the ImageView to fit bounds taken from
 * the screen width; tapping the image opens an image gallery. bindModel and bindWithListener cast
 * the generic row model and delegate to bindMoment and bindClickListeners, and each of those runs
 * the shared MomentViewHolder logic first. When the image's stored width and height are both
 * known, the view is sized before loading. Otherwise the bitmap is loaded first and the view is
 * sized from it. A tap builds the gallery intent, stores it on the model and hands the model to
 * the listener.
 */
package moment;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.retrofit.entities.MomentInfo;
import com.daltador.alive.models.sort_model.MomentListModel;
import com.daltador.alive.ui.activities.ActivityImageGallery;

import callbacks.ItemListener;
import gallery.Media;
import gallery.MediaItem;

import glidetargets.BitmapTarget;

import image.util.ImageUtils;
import image.util.ImageUtils.Size2;

import java.util.ArrayList;
import java.util.List;

public class ImageMomentViewHolder extends MomentViewHolder {
    private ImageView image;

    public ImageMomentViewHolder(View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.ivImage);
    }

    /**
     * Upper bound for the image width: on a 1080-pixel-wide screen, 1080 × 0.515625 = 556.875,
     * which the cast truncates to 556.
     */
    private int computeImageWidth() {
        return (int) (My.Device.getScreenWidth() * 0.515625);
    }

    /**
     * Upper bound for the image height: on the same screen, 1080 × 0.2375 = 256.5, which truncates
     * to 256.
     */
    private int computeImageHeight() {
        return (int) (My.Device.getScreenWidth() * 0.237500);
    }

    /**
     * Every image of the moment becomes a gallery item; if the list is empty there is no first
     * item, and the listener is not notified.
     */
    private static void openImageGallery(MomentListModel model, ItemListener listener, View v) {
        List<Media> list = new ArrayList<>();
        for (MomentInfo.ImageBean im : model.getMoment().getMoment_image_list()) {
            list.add(MediaItem.createImage(im.getImage(), null));
        }
        Media initItem = (Media) Functions.getOrNull(list, 0);
        if (initItem == null) return;
        // The intent is set on the model before the callback, so the listener receives a model
        // that already carries it.
        model.setExtra(ActivityImageGallery.createIntent(v.getContext(), list, initItem));
        listener.onItemSelected(v, model);
    }

    @Override
    public void bindClickListeners(MomentListModel model, ItemListener listener) {
        super.bindClickListeners(model, listener);
        // Each bind replaces the earlier click listener, so a recycled row opens the gallery for
        // its current model.
        image.setOnClickListener(v -> openImageGallery(model, listener, v));
    }

    @Override
    public void bindModel(Object iviewmodel) {
        // The casts in bindModel and bindWithListener throw ClassCastException for any model that
        // is not a MomentListModel.
        bindMoment((MomentListModel) iviewmodel);
    }

    @Override
    public void bindWithListener(Object iviewmodel, ItemListener listener) {
        bindClickListeners((MomentListModel) iviewmodel, listener);
    }

    @Override
    public void bindMoment(final MomentListModel moment) {
        super.bindMoment(moment);

        // The moment must have at least one image, because the first entry is read directly; a
        // zero width or height sends the load to the path that measures the decoded bitmap.
        if (moment.getMoment().getMoment_image_list().get(0).getWidth() != 0 && moment.getMoment().getMoment_image_list().get(0).getHeight() != 0) {
            // The stored dimensions are fitted into the screen-derived bounds and the view is
            // resized before the load starts, so the row already has its final size while the
            // placeholder shows.
            Size2 size2 = ImageUtils.fitSize(moment.getMoment().getMoment_image_list().get(0).getWidth(), moment.getMoment().getMoment_image_list().get(0).getHeight(), computeImageWidth(), computeImageHeight());
            ViewGroup.LayoutParams p = image.getLayoutParams();
            p.width = size2.width;
            p.height = size2.height;
            image.setLayoutParams(p);
            com.bumptech.glide.Glide.with(image.getContext()).load(moment.getMoment().getMoment_image_list().get(0).getThumbnail()).placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder).into(image);
        } else {
            // Size unknown: load the bitmap first and size the view from it
            com.bumptech.glide.Glide.with(image.getContext()).asBitmap().load(moment.getMoment().getMoment_image_list().get(0).getThumbnail()).placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder).into(new BitmapTarget(image) {
                // Glide hands the decoded resource here, and it is cast to Bitmap because the
                // request used asBitmap.
                @Override
                protected void setResource(Object item) {
                    showBitmap((Bitmap) item);
                }

                protected void showBitmap(Bitmap bitmap) {
                    // A null bitmap leaves the view's size and content unchanged.
                    if (bitmap != null) {
                        Size2 size2 = ImageUtils.fitSize(bitmap.getWidth(), bitmap.getHeight(), computeImageWidth(), computeImageHeight());
                        ViewGroup.LayoutParams p = image.getLayoutParams();
                        p.width = size2.width;
                        p.height = size2.height;
                        image.setLayoutParams(p);
                        image.setImageBitmap(bitmap);
                    }
                }
            });
        }
    }
}
