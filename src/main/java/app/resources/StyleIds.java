/*
 * Integer identifiers for notification text appearance and widget styles, held in static non-final
 * fields that any code may reassign and that cannot serve as switch case labels.
 */
package app.resources;

public abstract class StyleIds {
    public static int TextAppearance_Compat_Notification = 2131886511;
    public static int TextAppearance_Compat_Notification_Info = 2131886512;
    public static int TextAppearance_Compat_Notification_Line2 = 2131886514;
    public static int TextAppearance_Compat_Notification_Time = 2131886517;
    public static int TextAppearance_Compat_Notification_Title = 2131886519;
    public static int Widget_Compat_NotificationActionContainer = 2131886764;
    public static int Widget_Compat_NotificationActionText = 2131886765;
    public static int Widget_Support_CoordinatorLayout = 2131886891;
}
