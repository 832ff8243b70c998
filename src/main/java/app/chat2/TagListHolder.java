/*
 * Fills a container with one inflated tag view per string, removing earlier tag views first.
 * Subclasses can change the layout through getTagLayoutId.
 */
package app.chat2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltador.alive.R;

import java.util.List;

public class TagListHolder {

    private final ViewGroup container;

    TagListHolder(ViewGroup container) {
        this.container = container;
    }

    protected int getTagLayoutId() {
        return R.layout.tag_view;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void setTags(List tags) {
        container.removeAllViews();
        // A null list leaves the container empty.
        if (tags == null) return;

        // Elements must be Strings; any other element throws ClassCastException during the loop.
        for (String hashTag : (List<String>) tags) {
            View tagView = LayoutInflater.from(getContainer().getContext()).inflate(getTagLayoutId(), getContainer(), false);
            ((TextView) tagView.findViewById(R.id.txtTag)).setText(hashTag);
            container.addView(tagView);
        }
    }
}
