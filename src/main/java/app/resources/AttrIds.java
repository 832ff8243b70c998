/*
 * Integer identifiers for layout, font and coordinator attributes, one static field per attribute
 * name.
 */
package app.resources;

public abstract class AttrIds {
    /**
     * The fields are static but not final, so they are not compile-time constants: they cannot
     * serve as switch case labels, and any code may reassign them.
     */
    public static int alpha = 2130968665;
    public static int coordinatorLayoutStyle = 2130968909;
    public static int font = 2130969105;
    public static int fontProviderAuthority = 2130969107;
    public static int fontProviderCerts = 2130969108;
    public static int fontProviderFetchStrategy = 2130969109;
    public static int fontProviderFetchTimeout = 2130969110;
    public static int fontProviderPackage = 2130969111;
    public static int fontProviderQuery = 2130969112;
    public static int fontStyle = 2130969114;
    public static int fontVariationSettings = 2130969116;
    public static int fontWeight = 2130969117;
    public static int keylines = 2130969220;
    public static int layout_anchor = 2130969230;
    public static int layout_anchorGravity = 2130969231;
    public static int layout_behavior = 2130969232;
    public static int layout_dodgeInsetEdges = 2130969277;
    public static int layout_insetEdge = 2130969289;
    public static int layout_keyline = 2130969290;
    public static int statusBarBackground = 2130969714;
    public static int ttcIndex = 2130969878;
}
