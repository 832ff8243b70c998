/*
 * Fills a menu row inside a given view: the container found by containerId is made visible and
 * gets its title, a MenuAction tag, a click listener and, optionally, an icon. The text-only
 * variant goes through the same path with no icon.
 */
package app.anim;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ImageViewHelper;

import app.chat2.MenuAction;

public abstract class ItemViewBinder {

    /**
     * The container must hold views with the ids txt and img. An iconRes of -1 means no icon; in
     * that case the img view's visibility is left as it was, not hidden.
     */
    public static void bindItem(View view, @IdRes int containerId, MenuAction menuAction, int titleRes, int iconRes, @Nullable Integer iconTint, @Nullable View.OnClickListener onClickListener) {
        LinearLayout linearLayout = view.findViewById(containerId);
        linearLayout.setVisibility(View.VISIBLE);
        ((TextView) linearLayout.findViewById(R.id.txt)).setText(titleRes);
        linearLayout.setTag(menuAction);
        linearLayout.setOnClickListener(onClickListener);
        if (iconRes != -1) {
            ImageView imageView = linearLayout.findViewById(R.id.img);
            imageView.setVisibility(View.VISIBLE);
            ImageViewHelper.setImage(imageView, iconRes, iconTint);
        }
    }

    public static void bindTextItem(View view, @IdRes int containerId, MenuAction menuAction, int titleRes, @Nullable View.OnClickListener onClickListener) {
        bindItem(view, containerId, menuAction, titleRes, -1, null, onClickListener);
    }
}
