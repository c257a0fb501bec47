/*
 * Holds dimension resource ids as public integer constants, most given at their declarations and
 * two assigned in the static block. The values form two consecutive runs, 2131165935 to 2131165941
 * and 2131166434 to 2131166448.
 */
package app.ids;

public final class DimenIds {
    public static final int compat_button_inset_horizontal_material = 2131165935;
    public static final int compat_button_inset_vertical_material = 2131165936;
    public static final int compat_button_padding_horizontal_material = 2131165937;
    public static final int compat_button_padding_vertical_material = 2131165938;
    public static final int compat_control_corner_material = 2131165939;
    /**
     * Blank finals: each must be assigned exactly once in the static block, or the class won't
     * compile.
     */
    public static final int compat_notification_large_icon_max_height;
    public static final int compat_notification_large_icon_max_width;
    public static final int notification_action_icon_size = 2131166434;
    public static final int notification_action_text_size = 2131166435;
    public static final int notification_big_circle_margin = 2131166436;
    public static final int notification_content_margin_start = 2131166437;
    public static final int notification_large_icon_height = 2131166438;
    public static final int notification_large_icon_width = 2131166439;
    public static final int notification_main_column_padding_top = 2131166440;
    public static final int notification_media_narrow_margin = 2131166441;
    public static final int notification_right_icon_size = 2131166442;
    public static final int notification_right_side_padding_top = 2131166443;
    public static final int notification_small_icon_background_padding = 2131166444;
    public static final int notification_small_icon_size_as_large = 2131166445;
    public static final int notification_subtext_size = 2131166446;
    public static final int notification_top_pad = 2131166447;
    public static final int notification_top_pad_large_text = 2131166448;

    static {
        // These two are read at run time by other classes, while constants with initializers are
        // copied into other classes when those compile, so changing one of those requires
        // rebuilding the code that uses it.
        compat_notification_large_icon_max_height = 2131165940;
        compat_notification_large_icon_max_width = 2131165941;
    }
}
