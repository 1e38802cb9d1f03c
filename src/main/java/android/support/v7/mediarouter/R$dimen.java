/*
 * Maps each dimension resource name to a fixed int identifier as a public static final field. Code
 * can then refer to a dimension by a checked name instead of a raw number. The class holds no
 * state and no methods, only these constants. Each initializer is a compile-time constant, so any
 * class that reads a field has the number built in when that class is compiled, and a changed
 * value here reaches it only after it is rebuilt. Fields are listed in name order, and their
 * values rise down the list, though not always by one.
 */
package android.support.v7.mediarouter;

public final class R$dimen
{
    /**
     * From here through abc_text_size_title_material_toolbar the values rise by exactly one per
     * field, from 2131165184 to 2131165257. For example, abc_action_bar_elevation_material is
     * 2131165184 plus 5, or 2131165189.
     */
    public static final int abc_action_bar_content_inset_material = 2131165184;
    public static final int abc_action_bar_content_inset_with_nav = 2131165185;
    public static final int abc_action_bar_default_height_material = 2131165186;
    public static final int abc_action_bar_default_padding_end_material = 2131165187;
    public static final int abc_action_bar_default_padding_start_material = 2131165188;
    public static final int abc_action_bar_elevation_material = 2131165189;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165190;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165191;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165192;
    public static final int abc_action_bar_progress_bar_size = 2131165193;
    public static final int abc_action_bar_stacked_max_height = 2131165194;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165195;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165196;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165197;
    public static final int abc_action_button_min_height_material = 2131165198;
    public static final int abc_action_button_min_width_material = 2131165199;
    public static final int abc_action_button_min_width_overflow_material = 2131165200;
    public static final int abc_alert_dialog_button_bar_height = 2131165201;
    public static final int abc_button_inset_horizontal_material = 2131165202;
    public static final int abc_button_inset_vertical_material = 2131165203;
    public static final int abc_button_padding_horizontal_material = 2131165204;
    public static final int abc_button_padding_vertical_material = 2131165205;
    public static final int abc_cascading_menus_min_smallest_width = 2131165206;
    /**
     * The one camel-case name in the class sits in name order like the rest, between
     * abc_cascading_menus_min_smallest_width and abc_control_corner_material, so its value is one
     * past 2131165206.
     */
    public static final int abc_config_prefDialogWidth = 2131165207;
    public static final int abc_control_corner_material = 2131165208;
    public static final int abc_control_inset_material = 2131165209;
    public static final int abc_control_padding_material = 2131165210;
    public static final int abc_dialog_fixed_height_major = 2131165211;
    public static final int abc_dialog_fixed_height_minor = 2131165212;
    public static final int abc_dialog_fixed_width_major = 2131165213;
    public static final int abc_dialog_fixed_width_minor = 2131165214;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165215;
    public static final int abc_dialog_list_padding_top_no_title = 2131165216;
    public static final int abc_dialog_min_width_major = 2131165217;
    public static final int abc_dialog_min_width_minor = 2131165218;
    public static final int abc_dialog_padding_material = 2131165219;
    public static final int abc_dialog_padding_top_material = 2131165220;
    public static final int abc_dialog_title_divider_material = 2131165221;
    /**
     * This id, 2131165222, differs from disabled_alpha_material_dark further down (2131165366).
     * The shared suffix does not make the two fields interchangeable, and swapping one name for
     * the other points at another resource.
     */
    public static final int abc_disabled_alpha_material_dark = 2131165222;
    public static final int abc_disabled_alpha_material_light = 2131165223;
    public static final int abc_dropdownitem_icon_width = 2131165224;
    public static final int abc_dropdownitem_text_padding_left = 2131165225;
    public static final int abc_dropdownitem_text_padding_right = 2131165226;
    public static final int abc_edit_text_inset_bottom_material = 2131165227;
    public static final int abc_edit_text_inset_horizontal_material = 2131165228;
    public static final int abc_edit_text_inset_top_material = 2131165229;
    public static final int abc_floating_window_z = 2131165230;
    public static final int abc_list_item_padding_horizontal_material = 2131165231;
    public static final int abc_panel_menu_list_width = 2131165232;
    public static final int abc_progress_bar_height_material = 2131165233;
    public static final int abc_search_view_preferred_height = 2131165234;
    public static final int abc_search_view_preferred_width = 2131165235;
    public static final int abc_seekbar_track_background_height_material = 2131165236;
    public static final int abc_seekbar_track_progress_height_material = 2131165237;
    public static final int abc_select_dialog_padding_start_material = 2131165238;
    public static final int abc_switch_padding = 2131165239;
    public static final int abc_text_size_body_1_material = 2131165240;
    public static final int abc_text_size_body_2_material = 2131165241;
    public static final int abc_text_size_button_material = 2131165242;
    public static final int abc_text_size_caption_material = 2131165243;
    public static final int abc_text_size_display_1_material = 2131165244;
    public static final int abc_text_size_display_2_material = 2131165245;
    public static final int abc_text_size_display_3_material = 2131165246;
    /**
     * The display sizes 1 to 4 take consecutive ids 2131165244 to 2131165247, matching the digit
     * order in their names.
     */
    public static final int abc_text_size_display_4_material = 2131165247;
    public static final int abc_text_size_headline_material = 2131165248;
    public static final int abc_text_size_large_material = 2131165249;
    public static final int abc_text_size_medium_material = 2131165250;
    public static final int abc_text_size_menu_header_material = 2131165251;
    public static final int abc_text_size_menu_material = 2131165252;
    public static final int abc_text_size_small_material = 2131165253;
    public static final int abc_text_size_subhead_material = 2131165254;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165255;
    public static final int abc_text_size_title_material = 2131165256;
    public static final int abc_text_size_title_material_toolbar = 2131165257;
    /**
     * The run of consecutive values ends here: the field before is 2131165257 and this one is
     * 2131165366. Code must not treat the ids in this class as one unbroken range.
     */
    public static final int disabled_alpha_material_dark = 2131165366;
    public static final int disabled_alpha_material_light = 2131165367;
    /**
     * The values jump again, from 2131165367 on the line before to 2131165371. After the hint_
     * entries a further jump follows, from 2131165377 to 2131165381.
     */
    public static final int highlight_alpha_material_colored = 2131165371;
    public static final int highlight_alpha_material_dark = 2131165372;
    public static final int highlight_alpha_material_light = 2131165373;
    public static final int hint_alpha_material_dark = 2131165374;
    public static final int hint_alpha_material_light = 2131165375;
    public static final int hint_pressed_alpha_material_dark = 2131165376;
    public static final int hint_pressed_alpha_material_light = 2131165377;
    /**
     * The mr_ entries run from 2131165381 to 2131165386. The notification_ entries then carry on
     * without a gap, from 2131165387 to the last field in the class.
     */
    public static final int mr_controller_volume_group_list_item_height = 2131165381;
    public static final int mr_controller_volume_group_list_item_icon_size = 2131165382;
    public static final int mr_controller_volume_group_list_max_height = 2131165383;
    public static final int mr_controller_volume_group_list_padding_top = 2131165384;
    /**
     * These two fields have their own ids, separate from abc_dialog_fixed_width_major (2131165213)
     * and abc_dialog_fixed_width_minor (2131165214) even though the names share a suffix.
     */
    public static final int mr_dialog_fixed_width_major = 2131165385;
    public static final int mr_dialog_fixed_width_minor = 2131165386;
    public static final int notification_action_icon_size = 2131165387;
    public static final int notification_action_text_size = 2131165388;
    public static final int notification_big_circle_margin = 2131165389;
    public static final int notification_content_margin_start = 2131165390;
    public static final int notification_large_icon_height = 2131165391;
    public static final int notification_large_icon_width = 2131165392;
    public static final int notification_main_column_padding_top = 2131165393;
    public static final int notification_media_narrow_margin = 2131165394;
    public static final int notification_right_icon_size = 2131165395;
    public static final int notification_right_side_padding_top = 2131165396;
    public static final int notification_small_icon_background_padding = 2131165397;
    public static final int notification_small_icon_size_as_large = 2131165398;
    public static final int notification_subtext_size = 2131165399;
    public static final int notification_top_pad = 2131165400;
    /**
     * This is the largest value here, 2131165401. Like every field in the class it is positive and
     * well below Integer.MAX_VALUE (2147483647), so it fits a Java int with no sign issue.
     */
    public static final int notification_top_pad_large_text = 2131165401;
}
