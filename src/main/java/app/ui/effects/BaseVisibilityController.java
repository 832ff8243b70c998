/*
 * Base for view-visibility controllers: setViews supplies the row layouts and image views, then
 * updateForCount is called. The package-private constructor limits subclasses to this package.
 */
package app.ui.effects;

import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

public abstract class BaseVisibilityController {
    BaseVisibilityController() {
    }

    abstract public void setViews(List<LinearLayout> layouts, List<ImageView> items);
    abstract public List<ImageView> updateForCount(int count);
}
