/*
 * Wraps one ModelBindable in an inflated frame that adds a close button and a foreground view.
 * bindModel and getModel pass through to the wrapped content and return nothing when there is
 * none. Clicks and long clicks on the foreground reach the caller's listeners with the root view
 * as their source, and the close button reports this container through OnCloseListener.
 */
package app.ui.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.daltador.alive.R;

public class CloseContainer implements  ModelBindable, View.OnClickListener {

    public interface OnCloseListener {
        void onClose(CloseContainer control);
    }

    private final View rootView;
    private FrameLayout container;
    private OnCloseListener closeListener;
    private View.OnClickListener clickListener;
    private View.OnLongClickListener longClickListener;
    private int containerId;
    private View closeButton;
    private View foreground;

    /**
     * Forwards foreground clicks to clickListener with rootView as the view, so callers get the
     * container's root rather than the foreground.
     */
    private View.OnClickListener clickForwarder = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (clickListener != null)
                clickListener.onClick(rootView);
        }
    };

    private View.OnLongClickListener longClickForwarder = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (longClickListener != null)
                return longClickListener.onLongClick(rootView);
            // Without a listener the long click is reported as not consumed.
            return false;
        }
    };

    private ModelBindable content;


    public CloseContainer(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_closecontainer, null);
        // The tag lets code that holds only the root view get back to this container.
        rootView.setTag(this);
        closeButton = rootView.findViewById(R.id.btnClose);
        foreground = rootView.findViewById(R.id.pnlForeground);
        container = (FrameLayout) rootView.findViewById(R.id.pnlContainer);

        closeButton.setOnClickListener(this);

    }

    @Override
    public void bindModel(Object model) {
        if (content != null)
            content.bindModel(model);
    }

    public ModelBindable getContent() {
        return content;
    }

    public int getContainerId() {
        return containerId;
    }

    /**
     * Replaces any previous content view. The value must not be null, because its view is added at
     * once at wrap-content size.
     */
    public void setContent(ModelBindable value) {
        content = value;

        container.removeAllViews();
        container.addView(content.getView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public Object getModel() {
        if (content != null)
            return content.getModel();
        return null;
    }

    @Override
    public View getView() {
        return rootView;
    }

    public void setCloseListener(OnCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * The foreground gets the forwarder only while a listener is set; passing null detaches it.
     * setLongClickListener below follows the same rule.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        if (clickListener == null)
            foreground.setOnClickListener(null);
        else
            foreground.setOnClickListener(clickForwarder);
    }

    public void setLongClickListener(View.OnLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
        if (longClickListener == null)
            foreground.setOnLongClickListener(null);
        else
            foreground.setOnLongClickListener(longClickForwarder);
    }

    public void setContainerId(int value) {
        containerId = value;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == closeButton.getId()) {
            if (closeListener != null)
                closeListener.onClose(this);
        }
    }


}
