/*
 * Video tile that shows a preview image and opens a gallery when tapped. Binding registers the
 * holder as the video model's view, remembers the model and turns tapping off; for asset states
 * NONE and NORMAL it also calls getSmallSizeImage on the model. onImageChanged then either shows
 * the file at the size given to setSize and turns tapping back on, or shows the moments
 * placeholder with tapping off. A tap therefore works only while an image file is shown.
 */
package app.messages;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.servers.central.remote_files.RemoteFileArgs;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.help_classes.PortraitImageHelper;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.models.EAssetState;
import com.daltador.alive.models.moment.IModelMomentContent;
import com.daltador.alive.models.moment.ModelMomentDataVideo;
import com.daltador.alive.ui.activities.ActivityImageGallery;

import java.util.ArrayList;
import java.util.List;

import tortevik.MomentImageView;

public class VideoGridHolder extends MomentViewHolder implements View.OnClickListener, MomentImageView {
    private ImageView imageView;
    private ModelMomentDataVideo video;
    private int width;
    private int height;

    public VideoGridHolder(ViewGroup parent) {
        super(parent, R.layout.control_message_video_grid);
        initViews();
        prepare();
    }

    private void prepare() {
    }

    private void initViews() {
        imageView = getView().findViewById(R.id.img);
        // Long clicks go to the base handler, which returns false, so they are not consumed.
        imageView.setOnLongClickListener(this);
    }

    public boolean updateVideo(ModelMomentDataVideo oldModel, ModelMomentDataVideo newModel) {
        // The base result is ignored; the previous model, if any, gets compareAndResetView with
        // this holder, and the update is always accepted.
        super.canUpdate(oldModel, newModel);
        if (oldModel != null) {
            oldModel.compareAndResetView(this);
        }
        return true;
    }

    @Override
    public boolean canUpdate(IModelMomentContent oldModel, IModelMomentContent newModel) {
        return updateVideo((ModelMomentDataVideo) oldModel, (ModelMomentDataVideo) newModel);
    }

    public void setSize(int width, int height) {
        // Used by displayFileSized; both values stay 0 until setSize is called.
        this.width = width;
        this.height = height;
    }

    @Override
    protected void onBind(IModelMomentContent model) {
        bindVideo((ModelMomentDataVideo) model);
    }

    protected void bindVideo(ModelMomentDataVideo model) {
        model.setView(this);
        video = model;
        // The listener stays cleared until an image file arrives through onImageChanged.
        imageView.setOnClickListener(null);
        EAssetState assetState = model.getAssetState();
        // For any other asset state, no image is requested here.
        if (assetState == EAssetState.NONE || assetState == EAssetState.NORMAL) {
            model.getSmallSizeImage();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Only the image view is wired to this listener, and the id check ignores any other
        // sender.
        if (imageView.getId() == id) {
            Activity activity = ProgramControllerHelper.getController().getCurrentActivity();

            // Nothing opens without a current activity or a bound video.
            if (activity == null || video == null) {
                return;
            }

            List<Object> files = new ArrayList<>();
            files.add(video);

            // The gallery gets a one-item list holding this video, with the video itself as the
            // item to start at.
            Intent intent = ActivityImageGallery.createIntent(activity, Functions.asList(video), video);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onImageChanged(RemoteFileArgs args) {
        if (args.hasFile()) {
            imageView.setOnClickListener(this);
            ImageLoader.displayFileSized(args.getFile(), imageView, width, height);
        } else {
            imageView.setOnClickListener(null);
            onImageDefault();
        }
    }

    @Override
    public void onImageDefault() {
        ImageLoader.showResource(imageView, PortraitImageHelper.PortraitLoader.momentsPlaceholder);
    }
}
