/*
 * Exposes view resource ids from the support2 library's R class as static fields of one class,
 * keeping the same names. The fields are public and not final, so each one takes its value when
 * this class initializes, and any code can reassign it later.
 */
package app.resourceids;

public abstract class ViewIdConstants {
    /**
     * Each field copies the R value of the same name, so renaming a field has no effect on the
     * resource it points to.
     */
    public static int BaseQuickAdapter_databinding_support = com.daltador.alive.support2.R.id.BaseQuickAdapter_databinding_support;

    public static int BaseQuickAdapter_dragging_support = com.daltador.alive.support2.R.id.BaseQuickAdapter_dragging_support;

    public static int BaseQuickAdapter_swiping_support = com.daltador.alive.support2.R.id.BaseQuickAdapter_swiping_support;

    public static int BaseQuickAdapter_viewholder_support = com.daltador.alive.support2.R.id.BaseQuickAdapter_viewholder_support;

    public static int load_more_load_end_view = com.daltador.alive.support2.R.id.load_more_load_end_view;

    public static int load_more_load_fail_view = com.daltador.alive.support2.R.id.load_more_load_fail_view;

    public static int load_more_loading_view = com.daltador.alive.support2.R.id.load_more_loading_view;

    public static int loading_progress = com.daltador.alive.support2.R.id.loading_progress;

    public static int loading_text = com.daltador.alive.support2.R.id.loading_text;

    public static int tv_prompt = com.daltador.alive.support2.R.id.tv_prompt;
}
