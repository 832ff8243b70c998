package design;

/**
 * Ids of views that the material library's layouts hold, such as the sheet of a bottom sheet
 * dialog.
 */
public final class DesignIds {
    public static final int design_bottom_sheet = com.google.android.material.R.id.design_bottom_sheet;

    private DesignIds() {
    }
}
