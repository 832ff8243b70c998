/*
 * Base for rows in a HUD list. Each row keeps the HudRootView it belongs to.
 */
package app.ui.views;

import android.view.View;

import app.model5.SortableItem;
import com.daltador.alive.common.ui.controls.HudRootView;

import java.util.List;

public abstract class HudRow {

    protected HudRootView root;
    HudRow(HudRootView root) {

        this.root=root;
    }

    public abstract void updateChildren(boolean isExpd, List items);

    public abstract boolean isSelectable();

    public abstract void unbind();

    public abstract void bind(SortableItem item, int position);

    /**
     * Does nothing unless a subclass overrides it.
     */
    public void bindExtra(SortableItem item, int position, int menuId, int subcategoryId) {

    }

    public abstract View createView();
}
