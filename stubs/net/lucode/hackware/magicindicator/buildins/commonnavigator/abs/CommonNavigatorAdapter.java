// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: a
// tab strip whose navigator lays out title views in a row and draws a rounded pill indicator under
// the selected one, following the pager it is bound to.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {
    private Runnable observer;

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);

    public final void notifyDataSetChanged() {
        if (observer != null) {
            observer.run();
        }
    }

    public final void setObserver(Runnable observer) {
        this.observer = observer;
    }
}
