package tooltips;

/**
 * Done on the text input page closes the overlay and sets SEND_TIP_SEEN.
 */
class TextTooltipListener extends TooltipsManager.TooltipListenerAdapter {
    final TooltipsManager manager;

    TextTooltipListener(TooltipsManager toolTipsManager) {
        toolTipsManager.super();
        manager = toolTipsManager;
    }

    @Override
    public void onDone() {
        manager.dismissTooltips();
        manager.markSendTipSeen();
    }
}
