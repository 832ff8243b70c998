/*
 * Holds pairs of an int table and its index fields as mutable static ints. Each int[] lists
 * identifier values, one of which is the platform's android.R.attr.orientation. Each field named
 * Table_attr gives the position of that attribute inside the table with the same prefix. Index
 * fields without an initializer take Java's default of 0, so they mark the first entry. In every
 * group the index values cover 0 to the table length minus one with no gap or repeat, though some
 * are declared out of order or after their table.
 */
package com.daltador.alive;

public final class R$styleable {
   
    /**
     * No initializer, so the value is 0. ArcMenu_childSize below writes the same 0 explicitly, and
     * both select the first entry of their table.
     */
    static public int ArcLayout_childSize;
    static public int ArcLayout_fromDegrees = 1;
    static public int ArcLayout_toDegrees= 2;

    /**
     * These index values repeat ArcLayout's, and the ArcMenu table holds the same three numbers in
     * the same order, so either prefix resolves to the same entries.
     */
    static public int ArcMenu_childSize = 0;
    static public int ArcMenu_fromDegrees = 1;
    static public int ArcMenu_toDegrees = 2;

    static public int CircleProgressBar_MaxSecond;
    static public int CircleProgressBar_ShowType = 1;
    static public int CircleProgressBar_circleImg = 2;

    /**
     * Eight indexes, 0 through 7, one for each CircularProgressBar entry; cpbStyle relies on the
     * default 0.
     */
    public static int CircularProgressBar_cpbStyle;
    public static int CircularProgressBar_cpb_color = 1;
    public static int CircularProgressBar_cpb_colors = 2;
    public static int CircularProgressBar_cpb_max_sweep_angle = 3;
    public static int CircularProgressBar_cpb_min_sweep_angle = 4;
    public static int CircularProgressBar_cpb_rotation_speed = 5;
    public static int CircularProgressBar_cpb_stroke_width = 6;
    public static int CircularProgressBar_cpb_sweep_speed = 7;

    /**
     * Declared out of numeric order. In table order they run borderAlpha 0 by default, borderColor
     * 1, bringToFrontCurrentSticker 2, showBorder 3 and showIcons 4, matching the five StickerView
     * entries, so showBorder selects 2130969563.
     */
    public static int StickerView_borderColor = 1;
    public static int StickerView_borderAlpha;
    public static int StickerView_showIcons = 4;
    public static int StickerView_showBorder = 3;
    public static int StickerView_bringToFrontCurrentSticker = 2;
    
    /**
     * IVBackground defaults to 0, and the four indexes map one to one onto the
     * LargeClickableImageview entries.
     */
    public static int LargeClickableImageview_IVBackground;
    public static int LargeClickableImageview_IVGravity = 1;
    public static int LargeClickableImageview_IVHeight = 2;
    public static int LargeClickableImageview_IVWidth = 3;

    /**
     * Single-entry tables need only index 0, which this field and RayLayout_leftHolderWidth both
     * get by default.
     */
    public static int LiveIcoLayout_liveIconSize;
    public static int RayLayout_leftHolderWidth;
    /**
     * Seven radius, orientation and stroke indexes, 0 to 6, for the seven-entry CustomGradientView
     * table; bottomLeftRadius is the default 0.
     */
    public static int CustomGradientView_cgv_bottomLeftRadius;
    public static int CustomGradientView_cgv_bottomRightRadius = 1;
    public static int CustomGradientView_cgv_orientation = 2;
    public static int CustomGradientView_cgv_radius = 3;
    public static int CustomGradientView_cgv_stroke = 4;
    public static int CustomGradientView_cgv_topLeftRadius = 5;
    public static int CustomGradientView_cgv_topRightRadius = 6;
    /**
     * EditProfileItem and OtherVerifyItem each use indexes 0 to 3 against their own four-entry
     * table.
     */
    public static int EditProfileItem_epi_ArrowRightVisibility;
    public static int EditProfileItem_epi_LineVisibility = 1;
    public static int EditProfileItem_epi_TextLogo = 2;
    public static int EditProfileItem_epi_Title = 3;
    public static int OtherVerifyItem_OtherVerifyArrow;
    public static int OtherVerifyItem_OtherVerifyLineVisibility = 1;
    public static int OtherVerifyItem_OtherVerifyLogo = 2;
    public static int OtherVerifyItem_OtherVerifyTitle = 3;


    /**
     * No initializer, so ripple_blur_radius is 0. The rest run 1 to 6 across the seven
     * RippleApertureView entries.
     */
    public static int RippleApertureView_ripple_blur_radius ;
    public static int RippleApertureView_ripple_color=1;
    public static int RippleApertureView_ripple_delay = 2;
    public static int RippleApertureView_ripple_duration = 3;
    public static int RippleApertureView_ripple_initial_radius=4;
    public static int RippleApertureView_ripple_stroke_width_end=5;
    public static int RippleApertureView_ripple_stroke_width_start = 6;


    /**
     * The index fields count positions in tables like this one. Reordering or inserting entries
     * without renumbering the matching fields shifts every lookup made through them.
     */
    public static int[] ArcLayout = new int[]
            {
                    2130968796,
                    2130969120,
                    2130969842
            };
    public static int[] ArcMenu = new int[]
            {
                    2130968796,
                    2130969120,
                    2130969842
            };

    public static int[] CircleProgressBar = new int[]
            {
                    2130968580,
                    2130968594,
                    2130968818
            };
    public static int[] CircularProgressBar = new int[]
            {
                    2130968952,
                    2130968953,
                    2130968954,
                    2130968955,
                    2130968956,
                    2130968957,
                    2130968958,
                    2130968959
            };

    public static int[] StickerView = new int[]
            {
                    2130968719,
                    2130968720,
                    2130968745,
                    2130969563,
                    2130969569
            };
    public static int[] LargeClickableImageview = new int[]
            {
                    2130968576,
                    2130968577,
                    2130968578,
                    2130968579
            };

    public static int[] LiveIcoLayout = new int[]{2130969329};
    /**
     * These SubItemMenu indexes sit between unrelated tables. Their table comes further down in
     * the C-style form int SubItemMenu[], which Java treats the same as int[] SubItemMenu.
     */
    static public int SubItemMenu_SubItemMenuLineVisibility;
    static public int SubItemMenu_SubItemMenuLogo = 1;
    static public int SubItemMenu_SubItemMenuLogoRight = 2;
    static public int SubItemMenu_SubItemMenuLogoVisibility = 3;
    static public int SubItemMenu_SubItemMenuRight = 4;
    static public int SubItemMenu_SubItemMenuStarText = 5;
    static public int SubItemMenu_SubItemMenuTextColor = 6;
    static public int SubItemMenu_TextMarginLeft = 7;
    public static int[] RayLayout = new int[]
            {
                    2130969303
            };
    public static int[] CustomGradientView = new int[]
            {
                    2130968777,
                    2130968778,
                    2130968779,
                    2130968780,
                    2130968781,
                    2130968782,
                    2130968783
            };
    public static int[] EditProfileItem = new int[]
            {
                    2130969038,
                    2130969039,
                    2130969040,
                    2130969041
            };
    public static int[] OtherVerifyItem = new int[]
            {
                    2130968582,
                    2130968583,
                    2130968584,
                    2130968585
            };

    public static int[] RippleApertureView = new int[]
            {
                    2130969525,
                    2130969526,
                    2130969527,
                    2130969528,
                    2130969529,
                    2130969530,
                    2130969531
            };


    /**
     * Eight entries for indexes 0 to 7. The seven values before the last are consecutive, and
     * TextMarginLeft, index 7, picks 2130968603.
     */
    static public int SubItemMenu[] = new int[]
            {
                    2130968595,
                    2130968596,
                    2130968597,
                    2130968598,
                    2130968599,
                    2130968600,
                    2130968601,
                    2130968603
            };

    /**
     * Declared pressed-first, but srcNormal is 0 and srcPressed is 1, following the table order.
     */
    public static int ImageViewButton_srcPressed = 1;
    public static int ImageViewButton_srcNormal;
    public static int[] ImageViewButton = new int[]
            {
                    2130969638,
                    2130969639
            };

    /**
     * The largest group: sixteen indexes, 0 to 15, for the sixteen SmoothProgressBar entries, with
     * spbStyle at the default 0.
     */
    public static int SmoothProgressBar_spbStyle;
    public static int SmoothProgressBar_spb_background = 1;
    public static int SmoothProgressBar_spb_color = 2;
    public static int SmoothProgressBar_spb_colors = 3;
    public static int SmoothProgressBar_spb_generate_background_with_colors = 4;
    public static int SmoothProgressBar_spb_gradients = 5;
    public static int SmoothProgressBar_spb_interpolator = 6;
    public static int SmoothProgressBar_spb_mirror_mode = 7;
    public static int SmoothProgressBar_spb_progressiveStart_activated = 8;
    public static int SmoothProgressBar_spb_progressiveStart_speed = 9;
    public static int SmoothProgressBar_spb_progressiveStop_speed = 10;
    public static int SmoothProgressBar_spb_reversed = 11;
    public static int SmoothProgressBar_spb_sections_count = 12;
    public static int SmoothProgressBar_spb_speed = 13;
    public static int SmoothProgressBar_spb_stroke_separator_length = 14;
    public static int SmoothProgressBar_spb_stroke_width = 15;
    public static int[] SmoothProgressBar = new int[]
            {
                    2130969617,
                    2130969618,
                    2130969619,
                    2130969620,
                    2130969621,
                    2130969622,
                    2130969623,
                    2130969624,
                    2130969625,
                    2130969626,
                    2130969627,
                    2130969628,
                    2130969629,
                    2130969630,
                    2130969631,
                    2130969632
            };

    /**
     * starMargin is 0 by default and starSize is 1, for the two ViewRating entries.
     */
    public static int ViewRating_starMargin;
    public static int ViewRating_starSize = 1;
    public static int[] ViewRating = new int[]
            {
                    2130969700,
                    2130969701
            };



    /**
     * A one-entry table, so scaleType needs only the default index 0.
     */
    public static int MxVideoView_scaleType;
    public static int[] MxVideoView = new int[]
            {
                    2130969536
            };

    /**
     * NeedControlArrow is 0 by default and ViewLineVisibility is 7, the last of the eight
     * SafeVerifyItem entries.
     */
    public static int SafeVerifyItem_NeedControlArrow;
    public static int SafeVerifyItem_SafeVerifyArrowVisibility = 1;
    public static int SafeVerifyItem_SafeVerifyLogo = 2;
    public static int SafeVerifyItem_SafeVerifyPhoneVisibility = 3;
    public static int SafeVerifyItem_SafeVerifySummary = 4;
    public static int SafeVerifyItem_SafeVerifyTitle = 5;
    public static int SafeVerifyItem_SafeVerifyVerifyVisibility = 6;
    public static int SafeVerifyItem_ViewLineVisibility = 7;

    public static int[] SafeVerifyItem = new int[]
            {
                    2130968581,
                    2130968588,
                    2130968589,
                    2130968590,
                    2130968591,
                    2130968592,
                    2130968593,
                    2130968608
            };

    public static int UserLocationView_ulv_type;
    /**
     * Uses the short array-initializer form, which yields the same one-element int[] as new
     * int[]{...}. The same holds for HperHotView, LiveFansCardLayout, LiveLevelLayout and
     * SpannedGridLayoutManager.
     */
    public static int[] UserLocationView =
            {
                    2130969880
            };
    /**
     * This single index is written out as 0, the same value an omitted initializer gives its
     * neighbours.
     */
    public static int HperHotView_hv_type = 0;
    public static int[] HperHotView =
            {
                    2130969148
            };

    /**
     * Four indexes, with eyeVisibility defaulting to 0, for the four PasswordItem entries.
     */
    public static int PasswordItem_eyeVisibility;
    public static int PasswordItem_lineVisibility = 1;
    public static int PasswordItem_passwordHint = 2;
    public static int PasswordItem_passwordTitle = 3;
    public static int[] PasswordItem = new int[]
            {
                    2130969064,
                    2130969311,
                    2130969440,
                    2130969441
            };

    /**
     * Twelve indexes declared out of order. Sorted, they run 0 to 11 with no gap or repeat:
     * spEllipsize 0 selects 2130969604 and spTextStyle 11 selects 2130969615.
     */
    public static int SpecialNicknameView_spSingleLine = 7;
    public static int SpecialNicknameView_spTextStyle = 11;
    public static int SpecialNicknameView_spEllipsize = 0;
    public static int SpecialNicknameView_spText = 8;
    public static int SpecialNicknameView_spTextColor = 9;
    public static int SpecialNicknameView_spTextSize = 10;
    public static int SpecialNicknameView_spGravity = 1;
    public static int SpecialNicknameView_spShadowColor = 3;
    public static int SpecialNicknameView_spShadowRadius = 6;
    public static int SpecialNicknameView_spShadowDx = 4;
    public static int SpecialNicknameView_spShadowDy = 5;
    public static int SpecialNicknameView_spNickname = 2;
    public static int[] SpecialNicknameView = new int[]
            {
                    2130969604,
                    2130969605,
                    2130969606,
                    2130969607,
                    2130969608,
                    2130969609,
                    2130969610,
                    2130969611,
                    2130969612,
                    2130969613,
                    2130969614,
                    2130969615
            };


    /**
     * In table order: flingFactor 0, loopEnabled 1, singlePageFling 2, triggerOffset 3 and type 4,
     * across the five RecyclerViewPager entries.
     */
    public static int RecyclerViewPager_flingFactor;
    public static int RecyclerViewPager_singlePageFling = 2;
    public static int RecyclerViewPager_loopEnabled = 1;
    public static int RecyclerViewPager_triggerOffset = 3;
    public static int RecyclerViewPager_type = 4;
    public static int[] RecyclerViewPager = new int[]
            {
                    2130969083,
                    2130969335,
                    2130969595,
                    2130969875,
                    2130969879
            };


    /**
     * Read in table order: dragEdge 0 by default, flingVelocity 1, minDistRequestDisallowParent 2
     * and mode 3.
     */
    public static int SwipeRevealLayout_minDistRequestDisallowParent = 2;
    public static int SwipeRevealLayout_mode = 3;
    public static int SwipeRevealLayout_flingVelocity = 1;
    public static int SwipeRevealLayout_dragEdge;
    public static int[] SwipeRevealLayout = new int[]
            {
                    2130969005,
                    2130969084,
                    2130969382,
                    2130969396
            };



    /**
     * assignLogo is 0 by default and prefix is 1, for the two VerifyItem entries.
     */
    public static int VerifyItem_assignLogo;
    public static int VerifyItem_prefix = 1;
    public static int[] VerifyItem = new int[]
            {
                    2130968677,
                    2130969469
            };

    /**
     * This table comes before its fifteen indexes. align, index 0, takes the first entry and
     * text_size, index 14, the last, 2130969807.
     */
    public static int[] ImageWithTextView = new int[]
            {
                    2130968661,
                    2130968785,
                    2130969125,
                    2130969162,
                    2130969163,
                    2130969164,
                    2130969165,
                    2130969166,
                    2130969186,
                    2130969378,
                    2130969773,
                    2130969804,
                    2130969805,
                    2130969806,
                    2130969807
            };
    public static int ImageWithTextView_align;
    public static int ImageWithTextView_max_width = 9;
    public static int ImageWithTextView_img_select = 6;
    /**
     * text_color_select is 13, between text_color 12 and text_size 14, so these three read the
     * last three entries in order 12, 13, 14.
     */
    public static int ImageWithTextView_text_color_select = 13;
    public static int ImageWithTextView_gravity = 2;
    public static int ImageWithTextView_img_res = 5;
    public static int ImageWithTextView_img_w = 7;
    public static int ImageWithTextView_is_bold = 8;
    public static int ImageWithTextView_text = 10;
    public static int ImageWithTextView_text_color = 12;
    public static int ImageWithTextView_text_size = 14;
    public static int ImageWithTextView_img_padding = 4;
    public static int ImageWithTextView_img_h = 3;
    public static int ImageWithTextView_text_check = 11;
    public static int ImageWithTextView_check_default = 1;

    /**
     * Index 0 is the field named ABelowText and index 1 is AboveText, so the below-text entry
     * comes first in SettingsItem.
     */
    public static int SettingsItem_settingsItemAboveText = 1;
    public static int SettingsItem_settingsItemABelowText = 0;
    public static int[] SettingsItem = new int[]
            {
                    2130969554,
                    2130969555
            };


    /**
     * centerLineWidth defaults to 0 and lines_color is 1.
     */
    public static int ViewArrow_centerLineWidth;
    public static int ViewArrow_lines_color = 1;
    public static int[] ViewArrow = new int[]
            {
                    2130968776,
                    2130969313
            };


    /**
     * Declared width-first, but borderColor is 0 and borderWidth is 1, following the table.
     */
    public static int CountDownView_cdvBorderWidth = 1;
    public static int CountDownView_cdvBorderColor;
    public static int[] CountDownView = new int[]
            {
                    2130968774,
                    2130968775
            };


    /**
     * cardHeight is 0 and cardWidth is 1. The closing brace shares the last entry's line, which
     * changes nothing.
     */
    public static int LiveFansCardLayout_cardHeight;
    public static int LiveFansCardLayout_cardWidth = 1;
    public static int[] LiveFansCardLayout =
            {
                    2130968768,
                    2130968773};

    public static int LiveLevelLayout_liveLevelHeight;
    public static int LiveLevelLayout_liveLevelWidth = 1;
    public static int[] LiveLevelLayout =
            {
                    2130969330,
                    2130969331};

    /**
     * Index 0 points at the platform attribute android.R.attr.orientation. aspectRatio 1 and
     * spanCount 2 point at the two numeric entries after it.
     */
    public static int SpannedGridLayoutManager_android_orientation;
    public static int SpannedGridLayoutManager_aspectRatio = 1;
    public static int SpannedGridLayoutManager_spanCount = 2;
    public static int[] SpannedGridLayoutManager =
            {
                    android.R.attr.orientation,
                    2130968676,
                    2130969616
            };

    /**
     * Seven indexes, 0 to 6, matching the seven HorizontalProgress entries in the same order.
     */
    public static int HorizontalProgress_ReachColor;
    public static int HorizontalProgress_ReachHeight = 1;
    public static int HorizontalProgress_TextColor = 2;
    public static int HorizontalProgress_TextOffset = 3;
    public static int HorizontalProgress_TextSize = 4;
    public static int HorizontalProgress_UnReachColor = 5;
    public static int HorizontalProgress_UnReachHeight = 6;
    public static int[] HorizontalProgress = new int[]
            {
                    2130968586,
                    2130968587,
                    2130968602,
                    2130968604,
                    2130968605,
                    2130968606,
                    2130968607
            };

    /**
     * Fourteen indexes, 0 to 13. pinInputType, index 13, picks the final PinEntryView entry,
     * 2130969456.
     */
    public static int PinEntryView_accentRequiresFocus;
    public static int PinEntryView_accentType = 1;
    public static int PinEntryView_accentWidth = 2;
    public static int PinEntryView_digitBackground = 3;
    public static int PinEntryView_digitElevation = 4;
    public static int PinEntryView_digitHeight = 5;
    public static int PinEntryView_digitSpacing = 6;
    public static int PinEntryView_digitTextColor = 7;
    public static int PinEntryView_digitTextSize = 8;
    public static int PinEntryView_digitWidth = 9;
    public static int PinEntryView_mask = 10;
    public static int PinEntryView_numDigits = 11;
    public static int PinEntryView_pinAccentColor = 12;
    public static int PinEntryView_pinInputType = 13;
    public static int[] PinEntryView = new int[]
            {
                    2130968609,
                    2130968610,
                    2130968611,
                    2130968988,
                    2130968989,
                    2130968990,
                    2130968991,
                    2130968992,
                    2130968993,
                    2130968994,
                    2130969336,
                    2130969415,
                    2130969455,
                    2130969456
            };


}
