/*
 * Maps each drawable resource name to a fixed int identifier as a public static final field. There
 * is no other state or behaviour in the class. Many names come in numbered series, such as frames
 * 00 to 22, or in dark and light pairs. Where such a series is listed without a break, its ids
 * rise by one per field in listing order. Yet the numbers in the names are not offsets that code
 * could add to a first id, as the two-frame entries near the top show. Every initializer is a
 * compile-time constant, so a class that reads one of these fields holds the value as it was when
 * that class was compiled. A new number written here does not reach that class until it is
 * rebuilt.
 */
package android.support.v7.mediarouter;

public final class R$drawable
{
    /**
     * The abc_ entries form one run without gaps, from 2131230726 to abc_vector_test at
     * 2131230808. abc_btn_check_material, for instance, is the fourth entry and so has 2131230729.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
    public static final int abc_action_bar_item_background_material = 2131230727;
    public static final int abc_btn_borderless_material = 2131230728;
    public static final int abc_btn_check_material = 2131230729;
    /**
     * Only the _000 and _015 names exist here, and their ids are next to each other, 2131230730
     * and 2131230731. The number in a name therefore says nothing about the distance between two
     * ids.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
    public static final int abc_btn_colored_material = 2131230732;
    public static final int abc_btn_default_mtrl_shape = 2131230733;
    public static final int abc_btn_radio_material = 2131230734;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
    /**
     * The same holds for this pair: _00001 and _00012 take 2131230737 and 2131230738, one apart,
     * whatever the names' digits suggest.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;
    public static final int abc_cab_background_internal_bg = 2131230739;
    public static final int abc_cab_background_top_material = 2131230740;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230741;
    public static final int abc_control_background_material = 2131230742;
    public static final int abc_dialog_material_background = 2131230743;
    public static final int abc_edit_text_material = 2131230744;
    public static final int abc_ic_ab_back_material = 2131230745;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;
    public static final int abc_ic_clear_material = 2131230747;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;
    public static final int abc_ic_go_search_api_material = 2131230749;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;
    public static final int abc_ic_menu_overflow_material = 2131230752;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;
    public static final int abc_ic_search_api_material = 2131230756;
    /**
     * The three sizes of each star icon come in the order 16, 36, 48 because that is their name
     * order. The full star at 36 is 2131230758 and the half star at 36 is three ids later,
     * 2131230761.
     */
    public static final int abc_ic_star_black_16dp = 2131230757;
    public static final int abc_ic_star_black_36dp = 2131230758;
    public static final int abc_ic_star_black_48dp = 2131230759;
    public static final int abc_ic_star_half_black_16dp = 2131230760;
    public static final int abc_ic_star_half_black_36dp = 2131230761;
    public static final int abc_ic_star_half_black_48dp = 2131230762;
    public static final int abc_ic_voice_search_api_material = 2131230763;
    /**
     * Holo-named drawables come in dark and light pairs that sit side by side, with dark sorting
     * first by name. abc_item_background_holo_dark is 2131230764 and its light partner is
     * 2131230765.
     */
    public static final int abc_item_background_holo_dark = 2131230764;
    public static final int abc_item_background_holo_light = 2131230765;
    public static final int abc_list_divider_mtrl_alpha = 2131230766;
    public static final int abc_list_focused_holo = 2131230767;
    public static final int abc_list_longpressed_holo = 2131230768;
    public static final int abc_list_pressed_holo_dark = 2131230769;
    public static final int abc_list_pressed_holo_light = 2131230770;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230771;
    public static final int abc_list_selector_background_transition_holo_light = 2131230772;
    public static final int abc_list_selector_disabled_holo_dark = 2131230773;
    public static final int abc_list_selector_disabled_holo_light = 2131230774;
    public static final int abc_list_selector_holo_dark = 2131230775;
    public static final int abc_list_selector_holo_light = 2131230776;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230777;
    public static final int abc_popup_background_mtrl_mult = 2131230778;
    public static final int abc_ratingbar_indicator_material = 2131230779;
    public static final int abc_ratingbar_material = 2131230780;
    public static final int abc_ratingbar_small_material = 2131230781;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230782;
    /**
     * Like the pairs above, _000 and _005 are adjacent ids, 2131230783 and 2131230784.
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230783;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230784;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230785;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230786;
    public static final int abc_seekbar_thumb_material = 2131230787;
    public static final int abc_seekbar_tick_mark_material = 2131230788;
    public static final int abc_seekbar_track_material = 2131230789;
    public static final int abc_spinner_mtrl_am_alpha = 2131230790;
    public static final int abc_spinner_textfield_background_material = 2131230791;
    public static final int abc_switch_thumb_material = 2131230792;
    public static final int abc_switch_track_mtrl_alpha = 2131230793;
    public static final int abc_tab_indicator_material = 2131230794;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
    public static final int abc_text_cursor_material = 2131230796;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230797;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230798;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230799;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230800;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230801;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230802;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230803;
    public static final int abc_textfield_default_mtrl_alpha = 2131230804;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230805;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230806;
    public static final int abc_textfield_search_material = 2131230807;
    /**
     * This is the last of the contiguous abc_ run, at 2131230808. The next field starts at
     * 2131230928, so nothing in this class lies between the two.
     */
    public static final int abc_vector_test = 2131230808;
    public static final int ic_audiotrack_dark = 2131230928;
    public static final int ic_audiotrack_light = 2131230929;
    /**
     * The close icons start at 2131230940, not at 2131230930 after ic_audiotrack_light. That is
     * another jump in the sequence.
     */
    public static final int ic_dialog_close_dark = 2131230940;
    public static final int ic_dialog_close_light = 2131230941;
    /**
     * The sixteen collapse frames, 00 to 15, take consecutive ids starting at 2131230953. Frame n
     * has 2131230953 plus n: frame 07 is 2131230960 and frame 15 is 2131230968.
     */
    public static final int ic_group_collapse_00 = 2131230953;
    public static final int ic_group_collapse_01 = 2131230954;
    public static final int ic_group_collapse_02 = 2131230955;
    public static final int ic_group_collapse_03 = 2131230956;
    public static final int ic_group_collapse_04 = 2131230957;
    public static final int ic_group_collapse_05 = 2131230958;
    public static final int ic_group_collapse_06 = 2131230959;
    public static final int ic_group_collapse_07 = 2131230960;
    public static final int ic_group_collapse_08 = 2131230961;
    public static final int ic_group_collapse_09 = 2131230962;
    public static final int ic_group_collapse_10 = 2131230963;
    public static final int ic_group_collapse_11 = 2131230964;
    public static final int ic_group_collapse_12 = 2131230965;
    public static final int ic_group_collapse_13 = 2131230966;
    public static final int ic_group_collapse_14 = 2131230967;
    public static final int ic_group_collapse_15 = 2131230968;
    /**
     * The expand frames start one past collapse frame 15, so expand frame n is 2131230969 plus n.
     * Frame 10, for example, is 2131230979 and frame 15 is 2131230984.
     */
    public static final int ic_group_expand_00 = 2131230969;
    public static final int ic_group_expand_01 = 2131230970;
    public static final int ic_group_expand_02 = 2131230971;
    public static final int ic_group_expand_03 = 2131230972;
    public static final int ic_group_expand_04 = 2131230973;
    public static final int ic_group_expand_05 = 2131230974;
    public static final int ic_group_expand_06 = 2131230975;
    public static final int ic_group_expand_07 = 2131230976;
    public static final int ic_group_expand_08 = 2131230977;
    public static final int ic_group_expand_09 = 2131230978;
    public static final int ic_group_expand_10 = 2131230979;
    public static final int ic_group_expand_11 = 2131230980;
    public static final int ic_group_expand_12 = 2131230981;
    public static final int ic_group_expand_13 = 2131230982;
    public static final int ic_group_expand_14 = 2131230983;
    public static final int ic_group_expand_15 = 2131230984;
    /**
     * The ids jump from 2131230984 to 2131230998 here. The pause and play icons then follow in
     * dark and light pairs up to 2131231001.
     */
    public static final int ic_media_pause_dark = 2131230998;
    public static final int ic_media_pause_light = 2131230999;
    public static final int ic_media_play_dark = 2131231000;
    public static final int ic_media_play_light = 2131231001;
    /**
     * Connected frames 00 to 22 each have a dark and a light field, 46 in all, with ids rising by
     * one per line. Dark frame n is 2131231004 plus 2n and light frame n is one more. Frame 22
     * dark is 2131231004 plus 44, or 2131231048, and its light partner is 2131231049.
     */
    public static final int ic_mr_button_connected_00_dark = 2131231004;
    public static final int ic_mr_button_connected_00_light = 2131231005;
    public static final int ic_mr_button_connected_01_dark = 2131231006;
    public static final int ic_mr_button_connected_01_light = 2131231007;
    public static final int ic_mr_button_connected_02_dark = 2131231008;
    public static final int ic_mr_button_connected_02_light = 2131231009;
    public static final int ic_mr_button_connected_03_dark = 2131231010;
    public static final int ic_mr_button_connected_03_light = 2131231011;
    public static final int ic_mr_button_connected_04_dark = 2131231012;
    public static final int ic_mr_button_connected_04_light = 2131231013;
    public static final int ic_mr_button_connected_05_dark = 2131231014;
    public static final int ic_mr_button_connected_05_light = 2131231015;
    public static final int ic_mr_button_connected_06_dark = 2131231016;
    public static final int ic_mr_button_connected_06_light = 2131231017;
    public static final int ic_mr_button_connected_07_dark = 2131231018;
    public static final int ic_mr_button_connected_07_light = 2131231019;
    public static final int ic_mr_button_connected_08_dark = 2131231020;
    public static final int ic_mr_button_connected_08_light = 2131231021;
    public static final int ic_mr_button_connected_09_dark = 2131231022;
    public static final int ic_mr_button_connected_09_light = 2131231023;
    public static final int ic_mr_button_connected_10_dark = 2131231024;
    /**
     * Mid-sequence check: frame 10 light is 2131231004 plus 20 plus 1, or 2131231025, which
     * matches this field.
     */
    public static final int ic_mr_button_connected_10_light = 2131231025;
    public static final int ic_mr_button_connected_11_dark = 2131231026;
    public static final int ic_mr_button_connected_11_light = 2131231027;
    public static final int ic_mr_button_connected_12_dark = 2131231028;
    public static final int ic_mr_button_connected_12_light = 2131231029;
    public static final int ic_mr_button_connected_13_dark = 2131231030;
    public static final int ic_mr_button_connected_13_light = 2131231031;
    public static final int ic_mr_button_connected_14_dark = 2131231032;
    public static final int ic_mr_button_connected_14_light = 2131231033;
    public static final int ic_mr_button_connected_15_dark = 2131231034;
    public static final int ic_mr_button_connected_15_light = 2131231035;
    public static final int ic_mr_button_connected_16_dark = 2131231036;
    public static final int ic_mr_button_connected_16_light = 2131231037;
    public static final int ic_mr_button_connected_17_dark = 2131231038;
    public static final int ic_mr_button_connected_17_light = 2131231039;
    public static final int ic_mr_button_connected_18_dark = 2131231040;
    public static final int ic_mr_button_connected_18_light = 2131231041;
    public static final int ic_mr_button_connected_19_dark = 2131231042;
    public static final int ic_mr_button_connected_19_light = 2131231043;
    public static final int ic_mr_button_connected_20_dark = 2131231044;
    public static final int ic_mr_button_connected_20_light = 2131231045;
    public static final int ic_mr_button_connected_21_dark = 2131231046;
    public static final int ic_mr_button_connected_21_light = 2131231047;
    public static final int ic_mr_button_connected_22_dark = 2131231048;
    public static final int ic_mr_button_connected_22_light = 2131231049;
    /**
     * The connecting frames begin right after connected frame 22 light and keep the same layout.
     * Dark frame n is 2131231050 plus 2n and light frame n is one more, so frame 22 dark is
     * 2131231094 and frame 22 light is 2131231095.
     */
    public static final int ic_mr_button_connecting_00_dark = 2131231050;
    public static final int ic_mr_button_connecting_00_light = 2131231051;
    public static final int ic_mr_button_connecting_01_dark = 2131231052;
    public static final int ic_mr_button_connecting_01_light = 2131231053;
    public static final int ic_mr_button_connecting_02_dark = 2131231054;
    public static final int ic_mr_button_connecting_02_light = 2131231055;
    public static final int ic_mr_button_connecting_03_dark = 2131231056;
    public static final int ic_mr_button_connecting_03_light = 2131231057;
    public static final int ic_mr_button_connecting_04_dark = 2131231058;
    public static final int ic_mr_button_connecting_04_light = 2131231059;
    public static final int ic_mr_button_connecting_05_dark = 2131231060;
    public static final int ic_mr_button_connecting_05_light = 2131231061;
    public static final int ic_mr_button_connecting_06_dark = 2131231062;
    public static final int ic_mr_button_connecting_06_light = 2131231063;
    public static final int ic_mr_button_connecting_07_dark = 2131231064;
    public static final int ic_mr_button_connecting_07_light = 2131231065;
    public static final int ic_mr_button_connecting_08_dark = 2131231066;
    public static final int ic_mr_button_connecting_08_light = 2131231067;
    public static final int ic_mr_button_connecting_09_dark = 2131231068;
    public static final int ic_mr_button_connecting_09_light = 2131231069;
    public static final int ic_mr_button_connecting_10_dark = 2131231070;
    /**
     * Check: connecting frame 10 light is 2131231050 plus 20 plus 1, or 2131231071, as given here.
     */
    public static final int ic_mr_button_connecting_10_light = 2131231071;
    public static final int ic_mr_button_connecting_11_dark = 2131231072;
    public static final int ic_mr_button_connecting_11_light = 2131231073;
    public static final int ic_mr_button_connecting_12_dark = 2131231074;
    public static final int ic_mr_button_connecting_12_light = 2131231075;
    public static final int ic_mr_button_connecting_13_dark = 2131231076;
    public static final int ic_mr_button_connecting_13_light = 2131231077;
    public static final int ic_mr_button_connecting_14_dark = 2131231078;
    public static final int ic_mr_button_connecting_14_light = 2131231079;
    public static final int ic_mr_button_connecting_15_dark = 2131231080;
    public static final int ic_mr_button_connecting_15_light = 2131231081;
    public static final int ic_mr_button_connecting_16_dark = 2131231082;
    public static final int ic_mr_button_connecting_16_light = 2131231083;
    public static final int ic_mr_button_connecting_17_dark = 2131231084;
    public static final int ic_mr_button_connecting_17_light = 2131231085;
    public static final int ic_mr_button_connecting_18_dark = 2131231086;
    public static final int ic_mr_button_connecting_18_light = 2131231087;
    public static final int ic_mr_button_connecting_19_dark = 2131231088;
    public static final int ic_mr_button_connecting_19_light = 2131231089;
    public static final int ic_mr_button_connecting_20_dark = 2131231090;
    public static final int ic_mr_button_connecting_20_light = 2131231091;
    public static final int ic_mr_button_connecting_21_dark = 2131231092;
    public static final int ic_mr_button_connecting_21_light = 2131231093;
    public static final int ic_mr_button_connecting_22_dark = 2131231094;
    public static final int ic_mr_button_connecting_22_light = 2131231095;
    /**
     * These single-image button states carry on from connecting frame 22 light: disabled dark is
     * 2131231096, and the run ends at ic_mr_button_grey with 2131231100. Grey has no dark or light
     * partner.
     */
    public static final int ic_mr_button_disabled_dark = 2131231096;
    public static final int ic_mr_button_disabled_light = 2131231097;
    public static final int ic_mr_button_disconnected_dark = 2131231098;
    public static final int ic_mr_button_disconnected_light = 2131231099;
    public static final int ic_mr_button_grey = 2131231100;
    /**
     * The sequence jumps from 2131231100 to 2131231132. The six volume-type icons take 2131231132
     * to 2131231137. Because of name order the speaker-group pair falls between speaker dark and
     * speaker light.
     */
    public static final int ic_vol_type_speaker_dark = 2131231132;
    public static final int ic_vol_type_speaker_group_dark = 2131231133;
    public static final int ic_vol_type_speaker_group_light = 2131231134;
    public static final int ic_vol_type_speaker_light = 2131231135;
    public static final int ic_vol_type_tv_dark = 2131231136;
    public static final int ic_vol_type_tv_light = 2131231137;
    /**
     * The mr_ entries are one run without gaps, from 2131231149 to 2131231166. Each has its own id
     * apart from the ic_ series above: mr_button_connected_dark (2131231149) is not
     * ic_mr_button_connected_00_dark (2131231004).
     */
    public static final int mr_button_connected_dark = 2131231149;
    public static final int mr_button_connected_light = 2131231150;
    public static final int mr_button_connecting_dark = 2131231151;
    public static final int mr_button_connecting_light = 2131231152;
    public static final int mr_button_dark = 2131231153;
    public static final int mr_button_light = 2131231154;
    public static final int mr_dialog_close_dark = 2131231155;
    public static final int mr_dialog_close_light = 2131231156;
    public static final int mr_dialog_material_background_dark = 2131231157;
    public static final int mr_dialog_material_background_light = 2131231158;
    /**
     * mr_group_collapse and mr_group_expand are single ids, 2131231159 and 2131231160. They are
     * separate from the sixteen numbered ic_group_collapse and ic_group_expand frame ids.
     */
    public static final int mr_group_collapse = 2131231159;
    public static final int mr_group_expand = 2131231160;
    public static final int mr_media_pause_dark = 2131231161;
    public static final int mr_media_pause_light = 2131231162;
    public static final int mr_media_play_dark = 2131231163;
    public static final int mr_media_play_light = 2131231164;
    /**
     * The audiotrack pair here has ids 2131231165 and 2131231166, which differ from
     * ic_audiotrack_dark and ic_audiotrack_light (2131230928 and 2131230929).
     */
    public static final int mr_vol_type_audiotrack_dark = 2131231165;
    public static final int mr_vol_type_audiotrack_light = 2131231166;
    /**
     * The notification entries start at 2131231168. The next field is 2131231170, so 2131231169
     * matches no field in this class.
     */
    public static final int notification_action_background = 2131231168;
    /**
     * From here to the end the values are consecutive, from 2131231170 to 2131231180.
     * notification_bg_normal, for instance, is the fifth of them at 2131231174.
     */
    public static final int notification_bg = 2131231170;
    public static final int notification_bg_low = 2131231171;
    public static final int notification_bg_low_normal = 2131231172;
    public static final int notification_bg_low_pressed = 2131231173;
    public static final int notification_bg_normal = 2131231174;
    public static final int notification_bg_normal_pressed = 2131231175;
    public static final int notification_icon_background = 2131231176;
    public static final int notification_template_icon_bg = 2131231177;
    public static final int notification_template_icon_low_bg = 2131231178;
    public static final int notification_tile_bg = 2131231179;
    /**
     * The last and largest value in the class is 2131231180, still positive and well below
     * Integer.MAX_VALUE. Its name differs from the notification_ prefix but sorts straight after
     * notification_tile_bg, since "notifi" comes before "notify".
     */
    public static final int notify_panel_notification_icon_bg = 2131231180;
}
