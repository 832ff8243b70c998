/*
 * Shows a wallpaper preview tile. getView inflates the layout once, tags it with this object and
 * finds the image view. setWallpaper stores the id and loads the small drawable registered for it
 * as a cached bitmap. setHighlighted switches the tile background between two colours. getView
 * must run before setWallpaper or setHighlighted, because both use views it creates.
 */
package app.ui.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.ImageHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.help_classes.BackgroundRegistry;

public class WallpaperView {

    private Context context;
    private View view;
    private ImageView wallpaperImage;
    private int wallpaperId;
    public WallpaperView(Context context) {

        this.context=context;
    }

    private void findViews() {

        wallpaperImage=(ImageView) view.findViewById(R.id.imgWallpaper);
    }

    public View getView() {

        if(view==null) {
            view= LayoutInflater.from(context).inflate(R.layout.control_wallpaper, null);
            view.setTag(this);
            findViews();
        }
        return view;
    }

    public void setWallpaper(int resourceId) {

        // On a 1080 px wide screen, the target width works out to (int)(1080 * 0.9f) = 972 px.
        this.wallpaperId=resourceId;
        // preview is scaled to 90% of the screen width
        wallpaperImage.setImageBitmap(ImageHelper.getCachedBitmap(BackgroundRegistry.instance.getSmallDrawable(resourceId),
                (int)(My.Device.getScreenWidth()*0.9f)));
    }

    public void setHighlighted(boolean highlighted) {

        // Colour resource ids are resolved to colour values through ContextHelper before they are
        // applied.
        int color=highlighted?R.color.lrp_blue3:R.color.lrp_white;
        view.setBackgroundColor(ContextHelper.getColor(color));
    }
}
