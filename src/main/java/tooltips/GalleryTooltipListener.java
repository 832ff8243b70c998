package tooltips;

/**
 * Done closes the tip and sets GALLERY_TIP_SEEN, so canShowGalleryTips then returns false.
 */
class GalleryTooltipListener extends TooltipsManager.TooltipListenerAdapter {
    final TooltipsManager manager;

    GalleryTooltipListener(TooltipsManager toolTipsManager) {
        toolTipsManager.super();
        manager = toolTipsManager;
    }

    @Override
    public void onDone() {
        manager.dismissTooltips();
        manager.markGalleryTipSeen();
    }
}
