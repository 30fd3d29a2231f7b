/*
 * Gives each layout resource an int for inflation calls such as
 * Activity.setContentView(R$layout.activity_main) and LayoutInflater.inflate(R$layout.item_album,
 * parent, false). The int only selects which XML is inflated; the ids of the views inside the
 * result come from R$id, and a layout int passed to findViewById matches nothing.
 */
package com.velnovex.zuji;

public final class R$layout {
    /**
     * For a layout given to setContentView, the call must come before any findViewById on the
     * activity, since findViewById returns null while no hierarchy exists.
     */
    public static final int activity_about_us = 2131427372;
    public static final int activity_add_watermark = 2131427373;
    public static final int activity_album = 2131427374;
    public static final int activity_album_list = 2131427375;
    public static final int activity_album_map = 2131427376;
    public static final int activity_camera = 2131427377;
    public static final int activity_create_video = 2131427378;
    public static final int activity_crop = 2131427379;
    public static final int activity_custom_watermark = 2131427380;
    public static final int activity_edit_baby_info = 2131427381;
    public static final int activity_edit_watermark = 2131427382;
    public static final int activity_image_preview = 2131427383;
    public static final int activity_img_crop = 2131427384;
    public static final int activity_light_up_list = 2131427385;
    public static final int activity_light_up_map = 2131427386;
    public static final int activity_location_list = 2131427387;
    public static final int activity_login = 2131427388;
    public static final int activity_main = 2131427389;
    public static final int activity_map_setting = 2131427390;
    public static final int activity_mosaic = 2131427391;
    public static final int activity_pic_preview = 2131427392;
    public static final int activity_qradd_text = 2131427393;
    public static final int activity_qrbg = 2131427394;
    public static final int activity_qrcard = 2131427395;
    public static final int activity_qrcode = 2131427396;
    public static final int activity_qrcolor = 2131427397;
    public static final int activity_qrlogo = 2131427398;
    public static final int activity_qrresult = 2131427399;
    public static final int activity_qrtext = 2131427400;
    public static final int activity_qrurl = 2131427401;
    public static final int activity_sel_city = 2131427402;
    public static final int activity_shape = 2131427403;
    public static final int activity_share_album_map = 2131427404;
    public static final int activity_share_map = 2131427405;
    public static final int activity_splash = 2131427406;
    public static final int activity_splicing = 2131427407;
    public static final int activity_user_agreement = 2131427408;
    public static final int activity_video_play = 2131427409;
    public static final int activity_vip = 2131427410;
    public static final int activity_watermark = 2131427411;
    public static final int activity_watermark_edit = 2131427412;
    public static final int dialog_agreement = 2131427434;
    public static final int dialog_bottom_format_list = 2131427435;
    public static final int dialog_custom_bottom_input = 2131427436;
    public static final int dialog_loading = 2131427437;
    public static final int dialog_show_tip = 2131427438;
    public static final int dialog_top_item_content = 2131427439;
    public static final int dialog_vip = 2131427440;
    /**
     * When a layout like fragment_camera is inflated in Fragment.onCreateView, the form
     * inflate(id, container, false) is needed; attaching with true gives the view a parent, and
     * the FragmentManager's own attach then fails with IllegalStateException.
     */
    public static final int fragment_camera = 2131427449;
    public static final int fragment_footprint = 2131427450;
    public static final int fragment_home = 2131427451;
    public static final int fragment_light_up_map = 2131427452;
    public static final int fragment_mine = 2131427453;
    public static final int fragment_pic_slide = 2131427454;
    public static final int fragment_sel_domestic = 2131427455;
    public static final int fragment_sel_foreign = 2131427456;
    public static final int fragment_video = 2131427457;
    public static final int fragment_watermark_dialog = 2131427458;
    public static final int fragment_watermark_type = 2131427459;
    public static final int include_brush = 2131427462;
    public static final int include_text = 2131427464;
    /**
     * When a layout like item_album is inflated for a RecyclerView row,
     * inflate(R$layout.item_album, parent, false) lets the parent supply LayoutParams for the
     * root's layout_ attributes while leaving attachment to the RecyclerView; passing true would
     * add the view twice and throw IllegalStateException.
     */
    public static final int item_album = 2131427465;
    public static final int item_album_list = 2131427466;
    public static final int item_album_preview = 2131427467;
    public static final int item_area_details = 2131427468;
    public static final int item_area_type = 2131427469;
    public static final int item_baby_info = 2131427470;
    public static final int item_camera_filter = 2131427471;
    public static final int item_city_line = 2131427472;
    public static final int item_color_picker = 2131427473;
    public static final int item_crop_img_three = 2131427474;
    public static final int item_crop_img_two = 2131427475;
    public static final int item_light_up = 2131427478;
    public static final int item_map_view = 2131427479;
    public static final int item_pic_splicing = 2131427480;
    public static final int item_picture = 2131427481;
    public static final int item_poi = 2131427482;
    public static final int item_search_city = 2131427483;
    public static final int item_sel_map_style = 2131427484;
    public static final int item_share_list = 2131427485;
    public static final int item_text_color = 2131427486;
    public static final int item_vip_menu = 2131427487;
    public static final int item_water_filter = 2131427488;
    public static final int item_water_shape = 2131427489;
    public static final int item_watermark = 2131427490;
    public static final int item_watermark_filter = 2131427491;
    public static final int item_watermark_setting_text_color = 2131427492;
    public static final int item_watermark_shape = 2131427493;
    public static final int layout_draw_canvas = 2131427510;
    public static final int popup_baby_info = 2131427577;
    public static final int popup_bottom_share_app = 2131427578;
    public static final int popup_camera_filter = 2131427579;
    public static final int popup_color_picker = 2131427580;
    public static final int popup_contact_us = 2131427581;
    public static final int popup_custom_watermark = 2131427582;
    public static final int popup_loading = 2131427583;
    public static final int popup_login_tip = 2131427584;
    public static final int popup_logo_setting = 2131427585;
    public static final int popup_permission_tip = 2131427586;
    public static final int popup_sel_splicing_type = 2131427587;
    public static final int popup_select_type = 2131427588;
    public static final int popup_watermark_setting = 2131427589;
    public static final int rv_item_format = 2131427612;
    public static final int rv_item_wm_item = 2131427613;
    /**
     * Each wm_ stem has one _template entry and one or two _item entries, for example
     * wm_engineering_1_item, wm_engineering_1_item_2 and wm_engineering_1_template (2131427657 to
     * 2131427659), so code choosing layouts by stem must cover both the one-item and two-item
     * cases.
     */
    public static final int wm_baby_1_item = 2131427653;
    public static final int wm_baby_1_template = 2131427654;
    public static final int wm_custom_item = 2131427655;
    public static final int wm_custom_template = 2131427656;
    public static final int wm_engineering_1_item = 2131427657;
    public static final int wm_engineering_1_item_2 = 2131427658;
    public static final int wm_engineering_1_template = 2131427659;
    public static final int wm_engineering_2_item = 2131427660;
    public static final int wm_engineering_2_item_2 = 2131427661;
    public static final int wm_engineering_2_template = 2131427662;
    public static final int wm_generic_1_item = 2131427663;
    public static final int wm_generic_1_template = 2131427664;
    public static final int wm_generic_2_item = 2131427665;
    public static final int wm_generic_2_template = 2131427666;
    public static final int wm_generic_3_item = 2131427667;
    public static final int wm_generic_3_template = 2131427668;
    public static final int wm_generic_4_item = 2131427669;
    public static final int wm_generic_4_template = 2131427670;
    public static final int wm_generic_5_item = 2131427671;
    public static final int wm_generic_5_template = 2131427672;
    public static final int wm_generic_6_item = 2131427673;
    public static final int wm_generic_6_template = 2131427674;
    public static final int wm_generic_7_item = 2131427675;
    public static final int wm_generic_7_template = 2131427676;
    public static final int wm_property_1_item = 2131427677;
    public static final int wm_property_1_template = 2131427678;
    public static final int wm_property_2_item = 2131427679;
    public static final int wm_property_2_item_2 = 2131427680;
    public static final int wm_property_2_template = 2131427681;
    public static final int wm_property_3_item = 2131427682;
    public static final int wm_property_3_item_2 = 2131427683;
    public static final int wm_property_3_template = 2131427684;
    public static final int wm_scene_1_item = 2131427685;
    public static final int wm_scene_1_template = 2131427686;
    public static final int wm_work_1_item = 2131427687;
    /**
     * Values rise in the same order as the names, so wm_work_1_item (2131427687) sits just before
     * wm_work_1_template (2131427688); the numbers identify layouts and carry no meaning as
     * positions.
     */
    public static final int wm_work_1_template = 2131427688;

    private R$layout() {
    }
}
