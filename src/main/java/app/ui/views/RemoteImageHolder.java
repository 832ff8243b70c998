/*
 * Builds a small view from layout_remote_image and fills its image by asking the IModelImage for
 * its picture once, at construction. The model reports back through a FileImageListener, which
 * shows the downloaded file or, when there is none, a gray placeholder.
 */
package app.ui.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.daltador.alive.R;
import com.daltador.alive.common.servers.central.FileImageListener;
import com.daltador.alive.common.servers.central.remote_files.RemoteFileArgs;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.models.IModelImage;

public class RemoteImageHolder {
    private final View rootView;
    
    private ImageView imageView;
    private final Context context;
    private final IModelImage model;
    
    /**
     * Each override calls the base method first. A result with no file falls through to
     * onShowDefault, so the placeholder is shown.
     */
    private FileImageListener loadListener = new FileImageListener() {
        @Override
        public void onDownloaded(RemoteFileArgs result) {
            super.onDownloaded(result);
            if(result.hasFile()) {
                ImageLoader.displayFile(result.getFile(), imageView);
            } else {
                onShowDefault();
            }
        }
    
        @Override
        public void onShowDefault() {
            super.onShowDefault();
            ImageLoader.showResource(imageView, R.drawable.gray_big);
        }
    };
    
    public RemoteImageHolder(Context context, IModelImage model){

        this.model = model;
        this.context = context;
        // Inflated with no parent, so the layout root's own layout params are not applied; whoever
        // attaches getView() must supply them.
        this.rootView = LayoutInflater.from(context).inflate(R.layout.layout_remote_image, null);
        
        // findViews must run before loadImage, because the listener writes into imageView.
        findViews();
        onInitDone();
        loadImage();
    }
    
    private void loadImage() {
        model.getImage(loadListener);
    }
    
    private void onInitDone() {
    
    }
    
    private void findViews() {
        this.imageView = rootView.findViewById(R.id.img);
    }
    
    public View getView() {
        return rootView;
    }
    
    
}
