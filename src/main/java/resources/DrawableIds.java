/*
 * Table of Android drawable resource ids, each held in a public static int named after its
 * drawable. The fields are not final, so they can be reassigned at runtime and are not inlined
 * into callers as compile-time constants.
 */
package resources;

public abstract class DrawableIds {

    public static int abc_vector_test = 0x7f080054;

    public static int notification_action_background = 0x7f080a26;

    public static int notification_bg = 0x7f080a27;

    public static int notification_bg_low = 0x7f080a28;

    public static int notification_bg_low_normal = 0x7f080a29;

    public static int notification_bg_low_pressed = 0x7f080a2a;

    public static int notification_bg_normal = 0x7f080a2b;

    public static int notification_bg_normal_pressed = 0x7f080a2c;

    public static int notification_icon_background = 0x7f080a2d;

    public static int notification_template_icon_bg = 0x7f080a2e;

    public static int notification_template_icon_low_bg = 0x7f080a2f;

    public static int notification_tile_bg = 0x7f080a30;

    public static int notify_panel_notification_icon_bg = 0x7f080a31;
}
