/*
 * Base class for feed cell holders. Both constructors pass the view setup to BaseHolder and then
 * store the presenter. When the presenter is non-null, its moment state becomes the holder's tag.
 */
package app.chat2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.feed.adapters.MomentCellAdapter;

public abstract class BaseFeedViewHolder extends BaseHolder {

    /**
     * This is the payload marker that subclasses compare in onPayloads. It is a boxed Integer 1,
     * so equals matches only Integer 1.
     */
    public static final Object LIKE_KEY = 1;
    private MomentCellAdapter presenter;

    BaseFeedViewHolder(ViewGroup view, int layout, MomentCellAdapter presenter) {
        super(view, layout);
        setPresenter(presenter);
    }

    BaseFeedViewHolder(Context context, View view, MomentCellAdapter presenter) {
        super(context, view);
        setPresenter(presenter);
    }

    public void setPresenter(MomentCellAdapter presenter) {
        this.presenter = presenter;
        if (presenter != null)
            setTag(presenter.getMomentState());
    }

    MomentCellAdapter getPresenter() {
        return presenter;
    }

    public void setViewVisibility(int visibility) {
        getView().setVisibility(visibility);
    }
}
