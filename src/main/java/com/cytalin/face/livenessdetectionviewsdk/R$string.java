/*
 * Maps names to integer identifiers for string resources, one public static final int per name.
 * Code that needs the text passes one of these values to an Android lookup such as
 * Context.getString, which returns the text for the current configuration. Nothing here changes at
 * run time, there are no methods, and the class holds no state beyond these constants. Entries
 * with the abc_ prefix, app_name and status_bar_notification_info_overflow are listed first, then
 * a long cytalin_camera_ block used by the camera and settings screens.
 */
package com.cytalin.face.livenessdetectionviewsdk;

/**
 * Each field is set from a literal, so Java treats it as a compile-time constant and copies the
 * number into every class that reads it; a changed value here reaches those classes only after
 * they are recompiled too.
 */
public final class R$string {
  /**
   * The abc_ values rise by one from 2131755010 to 2131755017, then jump to 2131755028 for
   * abc_search_hint, eleven higher. Offsets between names are therefore not dependable, so look
   * each id up by name rather than adding to a neighbour.
   */
  public static final int abc_action_bar_home_description=2131755010;
  public static final int abc_action_bar_up_description=2131755011;
  public static final int abc_action_menu_overflow_description=2131755012;
  public static final int abc_action_mode_done=2131755013;
  public static final int abc_activity_chooser_view_see_all=2131755014;
  public static final int abc_activitychooserview_choose_application=2131755015;
  public static final int abc_capital_off=2131755016;
  public static final int abc_capital_on=2131755017;
  public static final int abc_search_hint=2131755028;
  public static final int abc_searchview_description_clear=2131755029;
  public static final int abc_searchview_description_query=2131755030;
  public static final int abc_searchview_description_search=2131755031;
  public static final int abc_searchview_description_submit=2131755032;
  public static final int abc_searchview_description_voice=2131755033;
  public static final int abc_shareactionprovider_share_with=2131755034;
  public static final int abc_shareactionprovider_share_with_application=2131755035;
  public static final int abc_toolbar_collapse_description=2131755036;
  /**
   * The value 2131755041 lies below the whole cytalin_camera_ block, so source order and numeric
   * order differ here.
   */
  public static final int app_name=2131755041;
  /**
   * The value 2131755367 is the largest in the class, above the cytalin_camera_ block that ends at
   * 2131755255, even though it is listed before that block.
   */
  public static final int status_bar_notification_info_overflow=2131755367;
  /**
   * From here on, the cytalin_camera_ strings run in steps of one from ...176 to ...255, in the
   * same order as their names.
   */
  public static final int cytalin_camera_app_name=2131755176;
  public static final int cytalin_camera_camera_disabled=2131755177;
  public static final int cytalin_camera_camera_error_title=2131755178;
  public static final int cytalin_camera_camera_menu_more_label=2131755179;
  public static final int cytalin_camera_cannot_connect_camera=2131755180;
  public static final int cytalin_camera_count_down_title_text=2131755181;
  public static final int cytalin_camera_dialog_ok=2131755182;
  public static final int cytalin_camera_effect_none=2131755183;
  public static final int cytalin_camera_find_faces=2131755184;
  public static final int cytalin_camera_find_no_faces=2131755185;
  public static final int cytalin_camera_flash_off=2131755186;
  public static final int cytalin_camera_flash_on=2131755187;
  public static final int cytalin_camera_image_file_name_format=2131755188;
  public static final int cytalin_camera_out_of_memory_warning=2131755189;
  /**
   * These countdown names sort as fifteen, off, one, ten, three, so their ids follow the spelling
   * and not the length of the countdown; code must not rank durations by comparing these ids.
   */
  public static final int cytalin_camera_pref_camera_countdown_label_fifteen=2131755190;
  public static final int cytalin_camera_pref_camera_countdown_label_off=2131755191;
  public static final int cytalin_camera_pref_camera_countdown_label_one=2131755192;
  public static final int cytalin_camera_pref_camera_countdown_label_ten=2131755193;
  public static final int cytalin_camera_pref_camera_countdown_label_three=2131755194;
  /**
   * Entry and label names with the same suffix sit in separate runs, for example
   * flashmode_entry_auto at 2131755196 and flashmode_label_auto at 2131755200. Each must be looked
   * up by its own name.
   */
  public static final int cytalin_camera_pref_camera_flashmode_default=2131755195;
  public static final int cytalin_camera_pref_camera_flashmode_entry_auto=2131755196;
  public static final int cytalin_camera_pref_camera_flashmode_entry_off=2131755197;
  public static final int cytalin_camera_pref_camera_flashmode_entry_on=2131755198;
  public static final int cytalin_camera_pref_camera_flashmode_label=2131755199;
  public static final int cytalin_camera_pref_camera_flashmode_label_auto=2131755200;
  public static final int cytalin_camera_pref_camera_flashmode_label_off=2131755201;
  public static final int cytalin_camera_pref_camera_flashmode_label_on=2131755202;
  public static final int cytalin_camera_pref_camera_flashmode_no_flash=2131755203;
  public static final int cytalin_camera_pref_camera_flashmode_title=2131755204;
  /**
   * The focus-mode pairs are spaced differently from the flash-mode pairs: focusmode_entry_auto is
   * 2131755205 and focusmode_label_auto is 2131755208, three apart instead of four.
   */
  public static final int cytalin_camera_pref_camera_focusmode_entry_auto=2131755205;
  public static final int cytalin_camera_pref_camera_focusmode_entry_infinity=2131755206;
  public static final int cytalin_camera_pref_camera_focusmode_entry_macro=2131755207;
  public static final int cytalin_camera_pref_camera_focusmode_label_auto=2131755208;
  public static final int cytalin_camera_pref_camera_focusmode_label_infinity=2131755209;
  public static final int cytalin_camera_pref_camera_focusmode_label_macro=2131755210;
  public static final int cytalin_camera_pref_camera_focusmode_title=2131755211;
  public static final int cytalin_camera_pref_camera_hdr_default=2131755212;
  public static final int cytalin_camera_pref_camera_hdr_label=2131755213;
  public static final int cytalin_camera_pref_camera_hdr_plus_default=2131755214;
  public static final int cytalin_camera_pref_camera_id_default=2131755215;
  public static final int cytalin_camera_pref_camera_id_entry_back=2131755216;
  public static final int cytalin_camera_pref_camera_id_entry_front=2131755217;
  public static final int cytalin_camera_pref_camera_id_label_back=2131755218;
  public static final int cytalin_camera_pref_camera_id_label_front=2131755219;
  public static final int cytalin_camera_pref_camera_id_title=2131755220;
  /**
   * Picture sizes are ordered by spelling, so 13mp comes before 1_3mp and qvga and vga come last.
   * The ids say nothing about which size is larger.
   */
  public static final int cytalin_camera_pref_camera_picturesize_entry_13mp=2131755221;
  public static final int cytalin_camera_pref_camera_picturesize_entry_1_3mp=2131755222;
  public static final int cytalin_camera_pref_camera_picturesize_entry_1_5mp=2131755223;
  public static final int cytalin_camera_pref_camera_picturesize_entry_1mp=2131755224;
  public static final int cytalin_camera_pref_camera_picturesize_entry_2mp=2131755225;
  public static final int cytalin_camera_pref_camera_picturesize_entry_2mp_wide=2131755226;
  public static final int cytalin_camera_pref_camera_picturesize_entry_3mp=2131755227;
  public static final int cytalin_camera_pref_camera_picturesize_entry_4mp=2131755228;
  public static final int cytalin_camera_pref_camera_picturesize_entry_5mp=2131755229;
  public static final int cytalin_camera_pref_camera_picturesize_entry_8mp=2131755230;
  public static final int cytalin_camera_pref_camera_picturesize_entry_qvga=2131755231;
  public static final int cytalin_camera_pref_camera_picturesize_entry_vga=2131755232;
  public static final int cytalin_camera_pref_camera_picturesize_title=2131755233;
  public static final int cytalin_camera_pref_camera_scenemode_title=2131755234;
  public static final int cytalin_camera_pref_camera_settings_category=2131755235;
  public static final int cytalin_camera_pref_camera_timer_default=2131755236;
  public static final int cytalin_camera_pref_camera_timer_sound_default=2131755237;
  public static final int cytalin_camera_pref_camera_timer_sound_title=2131755238;
  public static final int cytalin_camera_pref_camera_timer_title=2131755239;
  public static final int cytalin_camera_pref_camera_video_flashmode_default=2131755240;
  public static final int cytalin_camera_pref_camera_whitebalance_default=2131755241;
  public static final int cytalin_camera_pref_exposure_default=2131755242;
  public static final int cytalin_camera_pref_exposure_label=2131755243;
  public static final int cytalin_camera_pref_exposure_title=2131755244;
  public static final int cytalin_camera_sd_cannot_used=2131755245;
  public static final int cytalin_camera_set_duration=2131755246;
  /**
   * Each setting_on and setting_off name has a separate _value id one higher, for example
   * 2131755247 and 2131755248. Passing one where the other is expected yields different text.
   */
  public static final int cytalin_camera_setting_off=2131755247;
  public static final int cytalin_camera_setting_off_value=2131755248;
  public static final int cytalin_camera_setting_on=2131755249;
  public static final int cytalin_camera_setting_on_value=2131755250;
  public static final int cytalin_camera_tap_to_focus=2131755251;
  public static final int cytalin_camera_time_lapse_hours=2131755252;
  public static final int cytalin_camera_time_lapse_interval_set=2131755253;
  public static final int cytalin_camera_time_lapse_minutes=2131755254;
  public static final int cytalin_camera_time_lapse_seconds=2131755255;

  /**
   * The private constructor, together with the final modifier, allows neither instances nor
   * subclasses; the fields are reached only through the class name.
   */
  private R$string() {}
}
