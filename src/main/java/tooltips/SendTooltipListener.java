package tooltips;

import android.view.View;

/**
 * Next swaps in the text input page for the same view; Skip closes and sets SEND_TIP_SEEN.
 */
class SendTooltipListener extends TooltipsManager.TooltipListenerAdapter { final View view;

    final TooltipsManager manager;

    SendTooltipListener(TooltipsManager toolTipsManager, View view) {
        toolTipsManager.super();
        manager = toolTipsManager;
        this.view = view;
    }

    @Override
    public void onNext() {
        manager.showTextInputTooltips(view);
    }

    @Override
    public void onSkip() {
        manager.dismissTooltips();
        manager.markSendTipSeen();
    }
}
