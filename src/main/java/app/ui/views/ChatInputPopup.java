/*
 * Shows an emoticon input panel in a popup window pinned to the bottom of the anchor view. The
 * popup's content view is inflated once and the pager's view is added to it then, so later shows
 * reuse both. showPopup builds a new window only when none is held, and dismissPopup drops the
 * window so the next show builds a fresh one around the same cached view.
 */
package app.ui.views;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.IKeyboardHolder;

public class ChatInputPopup {
    private Context context;
    private PopupWindow popup;

    private View popupView;
    private EmoticonPager inputController;
    private FrameLayout smileFrame;

    private View anchorView;

    public ChatInputPopup(Context context, View anchor, IKeyboardHolder inputHolder) {
        this.context = context;
        this.anchorView = anchor;

        this.inputController = new EmoticonPager(context, inputHolder);
    }

    private View createPopupView() {
        // Inflating only once matters: the pager's view gets a parent here, and adding a view that
        // already has a parent throws IllegalStateException.
        if (popupView == null) {
            popupView = LayoutInflater.from(context).inflate(R.layout.layout_pupupchatinputtext, null);

            this.smileFrame = (FrameLayout) popupView.findViewById(R.id.content_frameSmiles);
            this.smileFrame.addView(this.inputController.getView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        return popupView;
    }

    public EmoticonPager getInputController() {
        return inputController;
    }

    public void dismissPopup() {
        // Only a popup that is still showing is dismissed and forgotten; a held popup that is not
        // showing keeps its reference, so showPopup will not create another.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
            popup = null;
        }
    }

    public void showPopup() {
        if (popup == null) {
            inputController.updateRecentAvailability();
            // The last argument makes the window non-focusable, so focus stays with the window
            // underneath it.
            popup = new PopupWindow(createPopupView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            popup.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        }
        // Runs on every call, including when the popup was already showing.
        inputController.updateHeight();
    }
}
