package tooltips;

/**
 * Done closes the tips and sets DORBENO_TIP_SEEN, so canShowDorbenoTips then returns false.
 */
class DorbenoTooltipListener extends TooltipsManager.TooltipListenerAdapter {
    final TooltipsManager manager;

    DorbenoTooltipListener(TooltipsManager toolTipsManager) {
        toolTipsManager.super();
        manager = toolTipsManager;
    }

    @Override
    public void onDone() {
        manager.dismissTooltips();
        manager.markDorbenoTipSeen();
    }
}
