/*
 * Maps drawable resource names to int identifiers through public static fields, giving code a
 * named number to pass wherever a drawable id is expected. The class is final with a private
 * constructor, so it is only read through its statics. Every value starts with 0x7f07, and the
 * fields are listed alphabetically by name with values ascending along that order, so neighbouring
 * names get neighbouring numbers unless the sequence skips. Since no field is final, references
 * are not folded into literals; each read goes to the field at run time.
 */
package com.scwang.smart.refresh.layout.kernel;

public final class R$drawable {
    /**
     * No instance is ever needed; the private constructor stops callers from creating one, and
     * nothing inside the class calls it.
     */
    private R$drawable() {
    }

    /**
     * The lowest value in this class is 0x7f070029 rather than 0x7f070000, and the run from here
     * through avd_show_password is unbroken: 81 names take 0x7f070029 to 0x7f070079, since 0x79
     * minus 0x29 is 0x50, or 80 steps.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 0x7f070029;
    public static int abc_action_bar_item_background_material = 0x7f07002a;
    public static int abc_btn_borderless_material = 0x7f07002b;
    public static int abc_btn_check_material = 0x7f07002c;
    /**
     * Because names are sorted, a name that extends another by a suffix sits right after it:
     * abc_btn_check_material is 0x7f07002c and abc_btn_check_material_anim is 0x7f07002d.
     */
    public static int abc_btn_check_material_anim = 0x7f07002d;
    public static int abc_btn_check_to_on_mtrl_000 = 0x7f07002e;
    public static int abc_btn_check_to_on_mtrl_015 = 0x7f07002f;
    public static int abc_btn_colored_material = 0x7f070030;
    public static int abc_btn_default_mtrl_shape = 0x7f070031;
    public static int abc_btn_radio_material = 0x7f070032;
    public static int abc_btn_radio_material_anim = 0x7f070033;
    public static int abc_btn_radio_to_on_mtrl_000 = 0x7f070034;
    public static int abc_btn_radio_to_on_mtrl_015 = 0x7f070035;
    public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f070036;
    public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f070037;
    public static int abc_cab_background_internal_bg = 0x7f070038;
    public static int abc_cab_background_top_material = 0x7f070039;
    public static int abc_cab_background_top_mtrl_alpha = 0x7f07003a;
    public static int abc_control_background_material = 0x7f07003b;
    public static int abc_dialog_material_background = 0x7f07003c;
    public static int abc_edit_text_material = 0x7f07003d;
    public static int abc_ic_ab_back_material = 0x7f07003e;
    public static int abc_ic_arrow_drop_right_black_24dp = 0x7f07003f;
    public static int abc_ic_clear_material = 0x7f070040;
    public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f070041;
    public static int abc_ic_go_search_api_material = 0x7f070042;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070043;
    public static int abc_ic_menu_cut_mtrl_alpha = 0x7f070044;
    public static int abc_ic_menu_overflow_material = 0x7f070045;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070046;
    public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f070047;
    public static int abc_ic_menu_share_mtrl_alpha = 0x7f070048;
    public static int abc_ic_search_api_material = 0x7f070049;
    public static int abc_ic_voice_search_api_material = 0x7f07004a;
    /**
     * Dark and light variants sort next to each other and so differ by one: 0x7f07004b here,
     * 0x7f07004c on the next line.
     */
    public static int abc_item_background_holo_dark = 0x7f07004b;
    public static int abc_item_background_holo_light = 0x7f07004c;
    /**
     * Sorting compares characters, so material precedes mtrl ('a' before 't') and this entry gets
     * the smaller value 0x7f07004d.
     */
    public static int abc_list_divider_material = 0x7f07004d;
    public static int abc_list_divider_mtrl_alpha = 0x7f07004e;
    public static int abc_list_focused_holo = 0x7f07004f;
    public static int abc_list_longpressed_holo = 0x7f070050;
    public static int abc_list_pressed_holo_dark = 0x7f070051;
    public static int abc_list_pressed_holo_light = 0x7f070052;
    public static int abc_list_selector_background_transition_holo_dark = 0x7f070053;
    public static int abc_list_selector_background_transition_holo_light = 0x7f070054;
    public static int abc_list_selector_disabled_holo_dark = 0x7f070055;
    public static int abc_list_selector_disabled_holo_light = 0x7f070056;
    public static int abc_list_selector_holo_dark = 0x7f070057;
    public static int abc_list_selector_holo_light = 0x7f070058;
    public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f070059;
    public static int abc_popup_background_mtrl_mult = 0x7f07005a;
    public static int abc_ratingbar_indicator_material = 0x7f07005b;
    public static int abc_ratingbar_material = 0x7f07005c;
    public static int abc_ratingbar_small_material = 0x7f07005d;
    public static int abc_scrubber_control_off_mtrl_alpha = 0x7f07005e;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07005f;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070060;
    public static int abc_scrubber_primary_mtrl_alpha = 0x7f070061;
    public static int abc_scrubber_track_mtrl_alpha = 0x7f070062;
    public static int abc_seekbar_thumb_material = 0x7f070063;
    public static int abc_seekbar_tick_mark_material = 0x7f070064;
    public static int abc_seekbar_track_material = 0x7f070065;
    public static int abc_spinner_mtrl_am_alpha = 0x7f070066;
    public static int abc_spinner_textfield_background_material = 0x7f070067;
    public static int abc_star_black_48dp = 0x7f070068;
    public static int abc_star_half_black_48dp = 0x7f070069;
    public static int abc_switch_thumb_material = 0x7f07006a;
    public static int abc_switch_track_mtrl_alpha = 0x7f07006b;
    public static int abc_tab_indicator_material = 0x7f07006c;
    public static int abc_tab_indicator_mtrl_alpha = 0x7f07006d;
    /**
     * abc_text_ entries come before abc_textfield_ entries because the underscore, 0x5f, sorts
     * before the letter 'f', 0x66.
     */
    public static int abc_text_cursor_material = 0x7f07006e;
    public static int abc_text_select_handle_left_mtrl = 0x7f07006f;
    public static int abc_text_select_handle_middle_mtrl = 0x7f070070;
    public static int abc_text_select_handle_right_mtrl = 0x7f070071;
    public static int abc_textfield_activated_mtrl_alpha = 0x7f070072;
    public static int abc_textfield_default_mtrl_alpha = 0x7f070073;
    public static int abc_textfield_search_activated_mtrl_alpha = 0x7f070074;
    public static int abc_textfield_search_default_mtrl_alpha = 0x7f070075;
    public static int abc_textfield_search_material = 0x7f070076;
    public static int abc_vector_test = 0x7f070077;
    /**
     * avd_show_password, at 0x7f070079, closes the unbroken run that began at
     * abc_ab_share_pack_mtrl_alpha.
     */
    public static int avd_hide_password = 0x7f070078;
    public static int avd_show_password = 0x7f070079;
    /**
     * Numbering skips one step here: the previous field is 0x7f070079 and this one is 0x7f07007b,
     * so 0x7f07007a is not assigned in this class.
     */
    public static int btn_checkbox_checked_mtrl = 0x7f07007b;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f07007c;
    public static int btn_checkbox_unchecked_mtrl = 0x7f07007d;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f07007e;
    public static int btn_radio_off_mtrl = 0x7f07007f;
    public static int btn_radio_off_to_on_mtrl_animation = 0x7f070080;
    public static int btn_radio_on_mtrl = 0x7f070081;
    public static int btn_radio_on_to_off_mtrl_animation = 0x7f070082;
    public static int design_fab_background = 0x7f070083;
    public static int design_ic_visibility = 0x7f070084;
    public static int design_ic_visibility_off = 0x7f070085;
    public static int design_password_eye = 0x7f070086;
    public static int design_snackbar_background = 0x7f070087;
    public static int ic_arrow_back_black_24 = 0x7f070088;
    /**
     * A larger jump: 0x7f070088 is followed by 0x7f07008f, leaving six values, 0x7f070089 to
     * 0x7f07008e, without a field here.
     */
    public static int ic_clear_black_24 = 0x7f07008f;
    public static int ic_clock_black_24dp = 0x7f070090;
    public static int ic_keyboard_black_24dp = 0x7f070091;
    /**
     * Two values, 0x7f070092 and 0x7f070093, are skipped between ic_keyboard_black_24dp and this
     * field.
     */
    public static int ic_m3_chip_check = 0x7f070094;
    public static int ic_m3_chip_checked_circle = 0x7f070095;
    public static int ic_m3_chip_close = 0x7f070096;
    public static int ic_mtrl_checked_circle = 0x7f070097;
    public static int ic_mtrl_chip_checked_black = 0x7f070098;
    public static int ic_mtrl_chip_checked_circle = 0x7f070099;
    public static int ic_mtrl_chip_close_circle = 0x7f07009a;
    public static int ic_search_black_24 = 0x7f07009b;
    /**
     * After 0x7f07009b the sequence resumes at 0x7f07009e, skipping 0x7f07009c and 0x7f07009d.
     * Names beginning with m3 come ahead of the material ones because the digit '3' sorts before
     * the letter 'a'.
     */
    public static int m3_avd_hide_password = 0x7f07009e;
    public static int m3_avd_show_password = 0x7f07009f;
    public static int m3_bottom_sheet_drag_handle = 0x7f0700a0;
    public static int m3_password_eye = 0x7f0700a1;
    public static int m3_popupmenu_background_overlay = 0x7f0700a2;
    public static int m3_radiobutton_ripple = 0x7f0700a3;
    public static int m3_selection_control_ripple = 0x7f0700a4;
    public static int m3_tabs_background = 0x7f0700a5;
    public static int m3_tabs_line_indicator = 0x7f0700a6;
    public static int m3_tabs_rounded_line_indicator = 0x7f0700a7;
    public static int m3_tabs_transparent_background = 0x7f0700a8;
    public static int material_cursor_drawable = 0x7f0700a9;
    public static int material_ic_calendar_black_24dp = 0x7f0700aa;
    public static int material_ic_clear_black_24dp = 0x7f0700ab;
    public static int material_ic_edit_black_24dp = 0x7f0700ac;
    public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f0700ad;
    public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f0700ae;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0700af;
    public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f0700b0;
    public static int material_ic_menu_arrow_down_black_24dp = 0x7f0700b1;
    public static int material_ic_menu_arrow_up_black_24dp = 0x7f0700b2;
    /**
     * mtrl_bottomsheet_drag_handle and m3_bottom_sheet_drag_handle are distinct fields with
     * distinct values, 0x7f0700b3 and 0x7f0700a0; their names differ in prefix and in the
     * underscore inside bottom_sheet, so one cannot stand in for the other.
     */
    public static int mtrl_bottomsheet_drag_handle = 0x7f0700b3;
    /**
     * The mtrl_checkbox_button group runs unbroken from 0x7f0700b4 to 0x7f0700bd, ten fields, with
     * the bare name first because a prefix sorts before its extensions.
     */
    public static int mtrl_checkbox_button = 0x7f0700b4;
    public static int mtrl_checkbox_button_checked_unchecked = 0x7f0700b5;
    public static int mtrl_checkbox_button_icon = 0x7f0700b6;
    public static int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f0700b7;
    public static int mtrl_checkbox_button_icon_checked_unchecked = 0x7f0700b8;
    public static int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f0700b9;
    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f0700ba;
    public static int mtrl_checkbox_button_icon_unchecked_checked = 0x7f0700bb;
    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f0700bc;
    public static int mtrl_checkbox_button_unchecked_checked = 0x7f0700bd;
    public static int mtrl_dialog_background = 0x7f0700be;
    public static int mtrl_dropdown_arrow = 0x7f0700bf;
    public static int mtrl_ic_arrow_drop_down = 0x7f0700c0;
    public static int mtrl_ic_arrow_drop_up = 0x7f0700c1;
    public static int mtrl_ic_cancel = 0x7f0700c2;
    public static int mtrl_ic_check_mark = 0x7f0700c3;
    public static int mtrl_ic_checkbox_checked = 0x7f0700c4;
    public static int mtrl_ic_checkbox_unchecked = 0x7f0700c5;
    public static int mtrl_ic_error = 0x7f0700c6;
    public static int mtrl_ic_indeterminate = 0x7f0700c7;
    public static int mtrl_navigation_bar_item_background = 0x7f0700c8;
    public static int mtrl_popupmenu_background = 0x7f0700c9;
    public static int mtrl_popupmenu_background_overlay = 0x7f0700ca;
    /**
     * The ten mtrl_switch_thumb fields take 0x7f0700cb through 0x7f0700d4 in name order, so the
     * unsuffixed thumb comes first and unchecked_pressed comes last.
     */
    public static int mtrl_switch_thumb = 0x7f0700cb;
    public static int mtrl_switch_thumb_checked = 0x7f0700cc;
    public static int mtrl_switch_thumb_checked_pressed = 0x7f0700cd;
    public static int mtrl_switch_thumb_checked_unchecked = 0x7f0700ce;
    public static int mtrl_switch_thumb_pressed = 0x7f0700cf;
    public static int mtrl_switch_thumb_pressed_checked = 0x7f0700d0;
    public static int mtrl_switch_thumb_pressed_unchecked = 0x7f0700d1;
    public static int mtrl_switch_thumb_unchecked = 0x7f0700d2;
    public static int mtrl_switch_thumb_unchecked_checked = 0x7f0700d3;
    public static int mtrl_switch_thumb_unchecked_pressed = 0x7f0700d4;
    public static int mtrl_switch_track = 0x7f0700d5;
    public static int mtrl_switch_track_decoration = 0x7f0700d6;
    public static int mtrl_tabs_default_indicator = 0x7f0700d7;
    public static int navigation_empty_icon = 0x7f0700d8;
    public static int notification_action_background = 0x7f0700d9;
    /**
     * The notification_bg family runs in name order from 0x7f0700da for notification_bg to
     * 0x7f0700df for notification_bg_normal_pressed, with the low entries ahead of the normal
     * ones.
     */
    public static int notification_bg = 0x7f0700da;
    public static int notification_bg_low = 0x7f0700db;
    public static int notification_bg_low_normal = 0x7f0700dc;
    public static int notification_bg_low_pressed = 0x7f0700dd;
    public static int notification_bg_normal = 0x7f0700de;
    public static int notification_bg_normal_pressed = 0x7f0700df;
    public static int notification_icon_background = 0x7f0700e0;
    /**
     * One value, 0x7f0700e1, is skipped between notification_icon_background and this field.
     */
    public static int notification_template_icon_bg = 0x7f0700e2;
    public static int notification_template_icon_low_bg = 0x7f0700e3;
    public static int notification_tile_bg = 0x7f0700e4;
    /**
     * notify sorts after notification because at the sixth letter 'y' follows 'i'.
     */
    public static int notify_panel_notification_icon_bg = 0x7f0700e5;
    /**
     * This is the widest gap in the class: 0x7f0700e5 jumps to 0x7f070128, so 66 values,
     * 0x7f0700e6 through 0x7f070127, have no field here, and any lookup that steps through
     * consecutive numbers must tolerate such holes.
     */
    public static int test_level_drawable = 0x7f070128;
    public static int tooltip_frame_dark = 0x7f070129;
    /**
     * 0x7f07012a is the highest value in the class, so every field here lies between 0x7f070029
     * and 0x7f07012a inclusive.
     */
    public static int tooltip_frame_light = 0x7f07012a;
}
