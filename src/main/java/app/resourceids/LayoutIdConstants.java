/*
 * Exposes a layout resource id from the support2 library's R class.
 */
package app.resourceids;

public abstract class LayoutIdConstants {
    public static int brvah_quick_view_load_more = com.daltador.alive.support2.R.layout.brvah_quick_view_load_more;
}
