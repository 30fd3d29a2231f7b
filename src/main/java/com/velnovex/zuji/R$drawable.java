/*
 * Lists the drawable resources as int constants accepted by drawable APIs such as
 * ImageView.setImageResource and ContextCompat.getDrawable. Each int is resolved at run time
 * against the app's packaged resources, so it is only meaningful together with the resources it
 * was assigned for.
 */
package com.velnovex.zuji;

/**
 * The private constructor is never called inside the class, so the fields are reached only
 * statically, for example R$drawable.car.
 */
public final class R$drawable {
    /**
     * setImageResource(R$drawable.baseline_settings_24) loads and sets the image in one call,
     * while ContextCompat.getDrawable returns a Drawable object that can be tinted, mutated or
     * measured before it is set.
     */
    public static final int baseline_edit_location_alt_24 = 2131165272;
    public static final int baseline_emoji_transportation_24 = 2131165273;
    public static final int baseline_photo_camera_back_24 = 2131165274;
    public static final int baseline_settings_24 = 2131165275;
    /**
     * Values rise in the same order as the names here, car at 2131165290 directly before
     * circle_000000_40 at 2131165291, so the numbers serve only as identity and carry no ordering
     * or grouping a caller may rely on.
     */
    public static final int car = 2131165290;
    public static final int circle_000000_40 = 2131165291;
    public static final int circle_48 = 2131165292;
    public static final int circle_ffffff = 2131165293;
    public static final int circle_ffffff_stork = 2131165294;
    public static final int circle_main_color = 2131165295;
    public static final int circle_main_color_200 = 2131165296;
    public static final int circle_main_color_70_200 = 2131165297;
    public static final int circle_main_color_selcected = 2131165298;
    public static final int circle_main_color_stork = 2131165299;
    public static final int circle_main_color_unselected = 2131165300;
    public static final int custtexture = 2131165301;
    public static final int defaultcluster = 2131165302;
    public static final int horizontal_progress_drawable = 2131165353;
    public static final int ic_about_us_account_circle_24 = 2131165354;
    public static final int ic_about_us_content_paste_24 = 2131165355;
    public static final int ic_about_us_free_cancellation_24 = 2131165356;
    public static final int ic_about_us_info_24 = 2131165357;
    public static final int ic_about_us_text_snippet_24 = 2131165358;
    public static final int ic_about_us_warning_24 = 2131165359;
    public static final int ic_close_black = 2131165367;
    public static final int ic_item_delete_forever_24 = 2131165368;
    public static final int ic_item_play_circle_24 = 2131165369;
    public static final int ic_mine_contact_page_24 = 2131165371;
    public static final int ic_mine_image_24 = 2131165372;
    public static final int ic_mine_insert_emoticon_24 = 2131165373;
    public static final int ic_mine_perm_device_information_24 = 2131165374;
    public static final int ic_mine_share_24 = 2131165375;
    public static final int ic_nav_edit_location_alt_24 = 2131165380;
    public static final int ic_nav_hiking_24 = 2131165381;
    public static final int ic_nav_linked_camera_24 = 2131165382;
    public static final int ic_nav_person_outline_24 = 2131165383;
    public static final int ic_nav_videocam_24 = 2131165384;
    public static final int ic_pic_sel_close_24 = 2131165385;
    public static final int ic_qr_color_photo_size_select_actual_24 = 2131165386;
    public static final int ic_qr_color_photo_size_select_large_24 = 2131165387;
    public static final int ic_qr_logo_photo_library_36 = 2131165388;
    public static final int ic_qr_logo_replay_36 = 2131165389;
    public static final int ic_qr_result_color_lens_24 = 2131165390;
    public static final int ic_qr_result_emoji_emotions_24 = 2131165391;
    public static final int ic_qr_result_flip_to_back_24 = 2131165392;
    public static final int ic_qr_result_text_fields_24 = 2131165393;
    public static final int ic_qr_result_text_format_24 = 2131165394;
    public static final int ic_test_looks_one_24 = 2131165396;
    public static final int ic_test_looks_two_24 = 2131165397;
    public static final int ic_watermark_format_quote_24 = 2131165398;
    public static final int ic_watermark_house_24 = 2131165399;
    public static final int ic_watermark_location_on_24 = 2131165400;
    public static final int icon_openmap_mark = 2131165401;
    public static final int infowindow_bg = 2131165402;
    /**
     * The rb_ prefix here does not tie these entries to the R$id entries with the same prefix: an
     * id such as R$id.rb_brush (2131231491) passed to getDrawable fails with
     * Resources.NotFoundException, while R$drawable.rb_watermark_tab (2131165502) resolves.
     */
    public static final int rb_clear = 2131165500;
    public static final int rb_watermark_brush = 2131165501;
    public static final int rb_watermark_tab = 2131165502;
    public static final int rect_0a62d0_4 = 2131165503;
    public static final int rect_1cb31c_top_4 = 2131165504;
    public static final int rect_46bb36_25 = 2131165505;
    public static final int rect_4d000000_4 = 2131165506;
    public static final int rect_4d999999_4 = 2131165507;
    public static final int rect_4dffffff_8 = 2131165508;
    public static final int rect_80ff4c47_4 = 2131165509;
    public static final int rect_80ff4c47_8 = 2131165510;
    public static final int rect_858585_4 = 2131165511;
    public static final int rect_cccccc_12 = 2131165512;
    public static final int rect_cccccc_8 = 2131165513;
    public static final int rect_e59560_8 = 2131165532;
    public static final int rect_ebebeb_8 = 2131165533;
    public static final int rect_ebf1fd_8 = 2131165534;
    public static final int rect_edit_input = 2131165535;
    public static final int rect_f3f5f8_4 = 2131165536;
    public static final int rect_f3f5f8_8 = 2131165537;
    public static final int rect_fdc032_8 = 2131165538;
    public static final int rect_ffffff_100_stork = 2131165539;
    public static final int rect_ffffff_16 = 2131165540;
    public static final int rect_ffffff_4 = 2131165541;
    public static final int rect_ffffff_60_4 = 2131165542;
    public static final int rect_ffffff_8 = 2131165543;
    public static final int rect_ffffff_8_top = 2131165544;
    public static final int rect_ffffff_bottom_4 = 2131165545;
    public static final int rect_ffffff_stork_2 = 2131165546;
    public static final int rect_ffffff_top_16 = 2131165547;
    public static final int rect_ffffff_top_8 = 2131165548;
    public static final int rect_main_color_100 = 2131165549;
    public static final int rect_main_color_100_stork = 2131165550;
    public static final int rect_main_color_2 = 2131165551;
    public static final int rect_main_color_30_8 = 2131165552;
    public static final int rect_main_color_4 = 2131165553;
    public static final int rect_main_color_70_8 = 2131165554;
    public static final int rect_main_color_8 = 2131165555;
    public static final int rect_main_color_8_2 = 2131165556;
    /**
     * rect_setting_thumb, rect_setting_thumb_normal and rect_setting_thumb_pressed are three
     * independent ints (2131165558, 2131165559, 2131165560); code picks one by naming it, and
     * nothing in this class derives one from another.
     */
    public static final int rect_setting_progress = 2131165557;
    public static final int rect_setting_thumb = 2131165558;
    public static final int rect_setting_thumb_normal = 2131165559;
    public static final int rect_setting_thumb_pressed = 2131165560;
    public static final int rect_share_map_bottom_bg = 2131165561;
    public static final int rect_share_map_info_bg = 2131165562;
    public static final int rect_stork_172349_2 = 2131165563;
    public static final int rect_stork_172349_fill_79a9ab_2 = 2131165564;
    public static final int rect_stork_172349_fill_8b8b8b_2 = 2131165565;
    public static final int rect_stork_172349_fill_ffffff_2 = 2131165566;
    public static final int rect_stork_333333_4 = 2131165567;
    public static final int rect_stork_666666_fill_d2d2d2_6 = 2131165568;
    public static final int rect_stork_999999_4 = 2131165569;
    public static final int rect_stork_ffffff_6 = 2131165570;
    public static final int rect_stork_main_color_100 = 2131165571;
    public static final int rect_stork_main_color_4 = 2131165572;
    public static final int rect_stork_main_color_8 = 2131165573;
    /**
     * Resources.getResourceEntryName(R$drawable.sel_area_bg) returns "sel_area_bg", which gives
     * readable log output where the bare int 2131165576 would not.
     */
    public static final int sel_area_bg = 2131165576;
    public static final int sel_area_text_color = 2131165577;
    public static final int sel_checkbox = 2131165578;
    public static final int sel_filter_text_color = 2131165579;
    public static final int sel_home_type_bg = 2131165580;
    public static final int sel_home_type_text_color = 2131165581;
    public static final int sel_map_checkbox = 2131165582;
    public static final int sel_num_bg = 2131165583;
    public static final int sel_num_text_color = 2131165584;
    public static final int selector_watermark_text_color = 2131165586;
    public static final int shape_ver_line = 2131165587;
    public static final int shape_vip_menu_nor = 2131165588;
    public static final int shape_vip_menu_sel = 2131165589;
    public static final int text_underline = 2131165592;
    public static final int timeline_indicator = 2131165593;
    /**
     * A lookup with an int that no packaged drawable carries throws Resources.NotFoundException
     * rather than returning null, so code that builds drawable ints from anything other than these
     * fields must be ready for that exception.
     */
    public static final int watermark_seekbar_bg = 2131165648;

    private R$drawable() {
    }
}
