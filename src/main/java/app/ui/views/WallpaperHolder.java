/*
 * Holds one wallpaper tile. Its view is inflated lazily on the first getView call, and the image
 * is fetched by URL through the environment's remote image cache. A listener then draws the
 * downloaded file or a gray placeholder. setHighlighted tints the tile's background to mark
 * whether it is highlighted.
 */
package app.ui.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.servers.central.FileImageListener;
import com.daltador.alive.common.servers.central.remote_files.RemoteFileArgs;
import com.daltador.alive.common.servers.central.remote_files.RemoteImageArgs;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.hp_interfaces.BaseServiceHolder;

public class WallpaperHolder extends BaseServiceHolder {
    private View wallpaperView;

    private Context context;
    private ImageView wallpaperImage;
    private String wallpaperUrl;


    private FileImageListener fileListener = new FileImageListener() {
        @Override
        public void onDownloaded(RemoteFileArgs args) {
            super.onDownloaded(args);

            // A download that produced no file falls back to the gray placeholder.
            if (args.hasFile()) {
                ImageLoader.displayFile(args.getFile(), wallpaperImage);
            } else {
                onShowDefault();
            }
        }

        @Override
        public void onShowDefault() {
            super.onShowDefault();

            ImageLoader.showResource(wallpaperImage, R.drawable.gray_big);
        }
    };

    public WallpaperHolder(com.daltador.alive.entities.profile.UserSessionContext environment, Context context) {
        super(environment);
        this.context = context;
    }

    private void findViews() {
        wallpaperImage = (ImageView) wallpaperView.findViewById(R.id.imgWallpaper);
    }

    public View getView() {
        // Inflated only once; later calls return the same view, tagged with this holder so the
        // view leads back to it.
        if (wallpaperView == null) {
            wallpaperView = LayoutInflater.from(context).inflate(R.layout.control_wallpaper, null);
            wallpaperView.setTag(this);
            findViews();
        }

        return wallpaperView;
    }

    /**
     * getView must have run before the download completes, because the listener draws into
     * wallpaperImage.
     */
    public void loadWallpaper(String url) {
        // Keeps the last requested URL in wallpaperUrl.
        this.wallpaperUrl = url;
        getEnvironment().getRemoteCache().getImageRequests().request(new RemoteImageArgs(getEnvironment().getRequestFactory().createFileRequest(url)), fileListener);
    }

    /*
        Подсвечивает обои цветом фона в зависимости от флага
     */

    public void setHighlighted(boolean highlighted) {
        // Needs the view from getView; a highlighted tile gets lrp_blue3, otherwise lrp_white.
        int colorId = highlighted ? R.color.lrp_blue3: R.color.lrp_white;
        wallpaperView.setBackgroundColor(ContextHelper.getColor(colorId));
    }
}
