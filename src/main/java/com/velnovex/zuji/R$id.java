/*
 * Names every view and item identifier of the app as an int constant, for lookups such as
 * findViewById and comparisons such as v.getId() == R$id.btn_ok. A layout assigns one of these
 * ints to a view and code later finds or identifies that view by the same int. The int alone says
 * nothing about which layout holds the view or what class it is, so a wrong cast after
 * findViewById fails only at run time with ClassCastException. Since the fields are static final
 * literals, they can serve as switch case labels and are copied into callers when those are
 * compiled.
 */
package com.velnovex.zuji;

public final class R$id {
    /**
     * agree (2131230811), cb_agree (2131230916) and tv_agree (2131231744) are three distinct ints;
     * a click handler comparing getId() with one of them never matches a view carrying another.
     */
    public static final int agree = 2131230811;
    public static final int arrowView = 2131230828;
    public static final int backTv = 2131230838;
    public static final int bottom = 2131230849;
    /**
     * findViewById(R$id.btn_back) searches only the hierarchy it is called on and returns null
     * when no view there carries 2131230873, so a call made before setContentView, or on a
     * different layout, yields null rather than an error.
     */
    public static final int btn_back = 2131230873;
    public static final int btn_close = 2131230876;
    public static final int btn_comp = 2131230878;
    public static final int btn_delete = 2131230879;
    public static final int btn_login = 2131230887;
    /**
     * Because btn_ok is a constant expression, a click handler can use case R$id.btn_ok: inside
     * switch (v.getId()); Java rejects duplicate case labels, so two ids of equal value could not
     * both appear in one switch.
     */
    public static final int btn_ok = 2131230888;
    public static final int btn_pay = 2131230889;
    public static final int btn_privacy2 = 2131230895;
    public static final int btn_privacy4 = 2131230896;
    public static final int btn_rename = 2131230897;
    public static final int btn_share = 2131230903;
    public static final int bubbleBl = 2131230906;
    public static final int cameraView = 2131230912;
    public static final int cb_agree = 2131230916;
    public static final int cb_ali_pay = 2131230917;
    public static final int cb_wx_pay = 2131230919;
    public static final int cl_vip_feature = 2131230938;
    /**
     * When container (2131230948) or fragment_container (2131231089) is given to
     * FragmentTransaction.add or replace, a ViewGroup with that id must exist in the host's
     * current layout; otherwise the commit fails with IllegalArgumentException when no view is
     * found for the id.
     */
    public static final int container = 2131230948;
    public static final int dataTv = 2131230965;
    public static final int dialog_bt_dis = 2131230982;
    public static final int dialog_bt_ok = 2131230983;
    /**
     * dialog_loading_view (2131230989) and loading_view (2131231322) are different ints; a
     * Dialog's findViewById searches the dialog's own window, so a view inside a dialog layout is
     * not found through the activity's findViewById.
     */
    public static final int dialog_loading_view = 2131230989;
    public static final int dialog_tv_text = 2131230991;
    public static final int dialog_tv_title = 2131230992;
    public static final int disagree = 2131230999;
    public static final int doodle_container = 2131231009;
    public static final int et_company = 2131231055;
    /**
     * EditText content survives a configuration change only when its view has an id such as
     * et_content (2131231056), because the framework keys saved view state by id; two views
     * sharing one id in one hierarchy overwrite each other's saved state.
     */
    public static final int et_content = 2131231056;
    public static final int et_contents = 2131231057;
    public static final int et_email = 2131231058;
    public static final int et_input = 2131231059;
    public static final int et_name = 2131231060;
    public static final int et_phone = 2131231061;
    public static final int et_post = 2131231062;
    public static final int et_text = 2131231063;
    public static final int et_title = 2131231064;
    public static final int fl_max_layout = 2131231079;
    public static final int fl_watermark_dialog = 2131231080;
    public static final int fragment_container = 2131231089;
    public static final int gsy_video = 2131231108;
    public static final int guideline = 2131231109;
    /**
     * horizontal, vertical, left, right, top and bottom are ordinary ids like the rest; their
     * values (for example horizontal = 2131231119) bear no relation to LinearLayout.HORIZONTAL or
     * Gravity.LEFT and cannot stand in for them.
     */
    public static final int horizontal = 2131231119;
    public static final int imageView = 2131231128;
    /**
     * include_brush (2131231143) and include_text (2131231144) here name views, while
     * R$layout.include_brush (2131427462) and R$layout.include_text (2131427464) name layouts;
     * passing the R$id value to an inflate call or the R$layout value to findViewById fails even
     * though the field names match.
     */
    public static final int include_brush = 2131231143;
    public static final int include_text = 2131231144;
    public static final int iv1 = 2131231151;
    public static final int iv_add_pic = 2131231156;
    public static final int iv_album = 2131231157;
    public static final int iv_animate = 2131231158;
    public static final int iv_avatar = 2131231159;
    public static final int iv_back = 2131231160;
    public static final int iv_bg = 2131231161;
    public static final int iv_camera_flash = 2131231162;
    public static final int iv_camera_scale = 2131231163;
    public static final int iv_camera_switch = 2131231164;
    public static final int iv_check_status = 2131231165;
    public static final int iv_choice = 2131231166;
    public static final int iv_clear = 2131231167;
    public static final int iv_clear_info = 2131231168;
    public static final int iv_close = 2131231169;
    public static final int iv_color = 2131231170;
    public static final int iv_comp = 2131231171;
    public static final int iv_compTextInput = 2131231172;
    public static final int iv_del_info = 2131231173;
    public static final int iv_delete = 2131231174;
    public static final int iv_filter = 2131231175;
    public static final int iv_filter_icon = 2131231176;
    public static final int iv_icon = 2131231177;
    public static final int iv_loading = 2131231179;
    public static final int iv_location = 2131231180;
    public static final int iv_logo = 2131231181;
    public static final int iv_map = 2131231182;
    public static final int iv_music = 2131231183;
    public static final int iv_new = 2131231184;
    public static final int iv_pic = 2131231186;
    public static final int iv_play_video = 2131231189;
    public static final int iv_preview = 2131231190;
    public static final int iv_qr_code = 2131231191;
    public static final int iv_redo = 2131231192;
    public static final int iv_round = 2131231193;
    public static final int iv_select = 2131231194;
    public static final int iv_select_btn = 2131231195;
    public static final int iv_share = 2131231196;
    public static final int iv_state_ic = 2131231197;
    public static final int iv_take_photo = 2131231199;
    public static final int iv_temp_01 = 2131231200;
    public static final int iv_toolbar_back = 2131231201;
    public static final int iv_undo = 2131231202;
    public static final int iv_vip_status = 2131231203;
    public static final int iv_watermark = 2131231204;
    public static final int iv_watermark_icon = 2131231205;
    public static final int iv_wm_item_icon = 2131231206;
    public static final int iv_wx = 2131231207;
    public static final int left = 2131231226;
    public static final int llShareContainer = 2131231236;
    public static final int ll_about_us = 2131231237;
    public static final int ll_add_custom_item = 2131231238;
    public static final int ll_add_watermark = 2131231239;
    public static final int ll_album = 2131231240;
    public static final int ll_ali_pay = 2131231241;
    public static final int ll_avatar = 2131231242;
    public static final int ll_bottom = 2131231243;
    public static final int ll_bottom_info = 2131231244;
    public static final int ll_bottom_tool = 2131231245;
    public static final int ll_bottom_tools = 2131231246;
    public static final int ll_brush = 2131231247;
    public static final int ll_camera_filter = 2131231248;
    public static final int ll_click_light = 2131231249;
    public static final int ll_connect_us = 2131231250;
    public static final int ll_create_qr_code = 2131231251;
    public static final int ll_create_video = 2131231252;
    public static final int ll_del = 2131231253;
    public static final int ll_edit = 2131231254;
    public static final int ll_empty_img = 2131231255;
    public static final int ll_filter = 2131231256;
    public static final int ll_icon_stork = 2131231257;
    public static final int ll_img_num = 2131231258;
    public static final int ll_item_bg = 2131231259;
    public static final int ll_layout = 2131231260;
    public static final int ll_loading = 2131231261;
    public static final int ll_location = 2131231262;
    public static final int ll_login = 2131231263;
    public static final int ll_logo_setting = 2131231264;
    public static final int ll_logoff = 2131231265;
    public static final int ll_member_center = 2131231266;
    public static final int ll_menu = 2131231267;
    public static final int ll_navigation = 2131231268;
    public static final int ll_pay = 2131231269;
    public static final int ll_pic_add_watermark = 2131231270;
    public static final int ll_pic_crop = 2131231271;
    public static final int ll_pic_edit = 2131231272;
    public static final int ll_pic_splicing = 2131231273;
    public static final int ll_placeholder = 2131231274;
    public static final int ll_placeholder_pic = 2131231275;
    public static final int ll_preview = 2131231277;
    public static final int ll_privacy = 2131231278;
    public static final int ll_privacy_cancel = 2131231279;
    public static final int ll_sel_alipay = 2131231280;
    public static final int ll_sel_custom = 2131231281;
    public static final int ll_sel_info = 2131231282;
    public static final int ll_sel_none = 2131231283;
    public static final int ll_sel_qq = 2131231284;
    public static final int ll_sel_sina = 2131231285;
    public static final int ll_sel_taobao = 2131231286;
    public static final int ll_sel_wechat = 2131231287;
    public static final int ll_select_pic = 2131231288;
    public static final int ll_set_location = 2131231289;
    public static final int ll_setting = 2131231290;
    public static final int ll_shape = 2131231291;
    public static final int ll_share = 2131231292;
    public static final int ll_share_app = 2131231293;
    public static final int ll_share_link = 2131231294;
    public static final int ll_share_moment = 2131231295;
    public static final int ll_share_wx = 2131231296;
    public static final int ll_splash = 2131231297;
    public static final int ll_template = 2131231299;
    public static final int ll_test = 2131231300;
    public static final int ll_text = 2131231301;
    public static final int ll_time = 2131231302;
    public static final int ll_time_root = 2131231303;
    public static final int ll_toolbar = 2131231304;
    public static final int ll_user_agreement = 2131231305;
    public static final int ll_verify = 2131231306;
    public static final int ll_version_info = 2131231307;
    public static final int ll_waterTrans = 2131231308;
    public static final int ll_water_size = 2131231309;
    public static final int ll_watermark = 2131231310;
    public static final int ll_watermark_camera = 2131231311;
    public static final int ll_wm_save = 2131231312;
    public static final int ll_works = 2131231313;
    public static final int ll_wx_pay = 2131231314;
    public static final int loading_view = 2131231322;
    /**
     * main (2131231325) names a view; R$layout.activity_main (2131427389) is the layout, and only
     * that one is accepted by setContentView.
     */
    public static final int main = 2131231325;
    public static final int mapPreviewIv = 2131231326;
    public static final int map_view = 2131231327;
    /**
     * Shares its name with R$navigation.mobile_navigation (2131623937) but not its value, so the
     * two cannot be swapped for each other.
     */
    public static final int mobile_navigation = 2131231357;
    /**
     * If passed to Navigation.findNavController(activity, R$id.nav_host_fragment_activity_main),
     * the view carrying this id must host a NavController, or the call throws
     * IllegalStateException.
     */
    public static final int nav_host_fragment_activity_main = 2131231393;
    public static final int nav_host_fragment_camera = 2131231394;
    public static final int nav_view = 2131231396;
    public static final int navigation = 2131231397;
    /**
     * MenuItem.getItemId() returns ints from this class, never the R$menu values that name whole
     * menu resources, so a selection listener compares against entries such as navigation_home
     * (2131231404).
     */
    public static final int navigation_camera = 2131231402;
    public static final int navigation_home = 2131231404;
    public static final int navigation_me = 2131231405;
    public static final int navigation_video = 2131231406;
    public static final int ns_view = 2131231418;
    public static final int numberTv = 2131231420;
    public static final int photoEditorView = 2131231449;
    public static final int picIv = 2131231451;
    public static final int picPreviewVp = 2131231452;
    public static final int picRv = 2131231453;
    public static final int placeholderIv = 2131231456;
    public static final int progress = 2131231462;
    public static final int progressBar1 = 2131231463;
    public static final int pv_preview = 2131231483;
    /**
     * RadioGroup.getCheckedRadioButtonId() returns the checked child's id, for example
     * radio_btn_vertical (2131231486), or -1 when nothing is checked, so callers must handle -1 as
     * well as the listed ids.
     */
    public static final int radio_btn_horizontal = 2131231485;
    public static final int radio_btn_vertical = 2131231486;
    public static final int radio_group_type = 2131231487;
    public static final int range_value = 2131231489;
    /**
     * rb_brushSize1 to rb_brushSize7 hold consecutive values 2131231492 to 2131231498, but that
     * order holds only for these values; mapping a checked id to a size should name each field,
     * since value - rb_brushSize1 breaks as soon as ids shift.
     */
    public static final int rb_brush = 2131231491;
    public static final int rb_brushSize1 = 2131231492;
    public static final int rb_brushSize2 = 2131231493;
    public static final int rb_brushSize3 = 2131231494;
    public static final int rb_brushSize4 = 2131231495;
    public static final int rb_brushSize5 = 2131231496;
    public static final int rb_brushSize6 = 2131231497;
    public static final int rb_brushSize7 = 2131231498;
    public static final int rb_crop = 2131231499;
    public static final int rb_filter = 2131231500;
    public static final int rb_mosaic = 2131231501;
    public static final int rb_shape = 2131231502;
    public static final int rb_text = 2131231503;
    /**
     * RadioGroup.check(R$id.rb_brush) selects the child with that id and check(-1) clears the
     * group, so passing an id of a view outside the group leaves no button selected.
     */
    public static final int rg_brush = 2131231511;
    public static final int rg_tools = 2131231512;
    public static final int right = 2131231513;
    public static final int rl_album_map = 2131231518;
    public static final int rl_back = 2131231519;
    public static final int rl_bg = 2131231520;
    public static final int rl_choice = 2131231521;
    public static final int rl_icon_stork = 2131231522;
    public static final int rl_img = 2131231523;
    public static final int rl_layout = 2131231524;
    public static final int rl_light_up_map = 2131231525;
    public static final int rl_permission_request = 2131231526;
    public static final int rl_pic = 2131231527;
    public static final int rl_placeholder = 2131231528;
    public static final int rl_sel_mode = 2131231529;
    public static final int rl_splicing = 2131231530;
    public static final int rl_toolbar = 2131231532;
    public static final int rl_top_tool = 2131231533;
    public static final int rl_wm_item = 2131231534;
    public static final int rv_album = 2131231542;
    public static final int rv_baby_info = 2131231543;
    public static final int rv_brushColor = 2131231544;
    public static final int rv_camera_filter = 2131231545;
    public static final int rv_city = 2131231546;
    public static final int rv_color = 2131231547;
    public static final int rv_crop_img = 2131231548;
    public static final int rv_filter = 2131231549;
    public static final int rv_format = 2131231550;
    public static final int rv_light_up = 2131231551;
    public static final int rv_location = 2131231552;
    public static final int rv_map_style = 2131231553;
    public static final int rv_menu = 2131231554;
    public static final int rv_pic = 2131231555;
    public static final int rv_province = 2131231556;
    public static final int rv_search_result = 2131231557;
    public static final int rv_sel_position = 2131231558;
    public static final int rv_shape = 2131231559;
    public static final int rv_shapeColor = 2131231560;
    public static final int rv_share_city = 2131231561;
    public static final int rv_watermark = 2131231563;
    public static final int rv_wm_item = 2131231564;
    public static final int rv_wm_item_1 = 2131231565;
    public static final int rv_wm_item_2 = 2131231566;
    public static final int sb_paint_trans = 2131231570;
    public static final int sb_text_size = 2131231571;
    public static final int sb_waterTrans = 2131231572;
    public static final int scrollView = 2131231579;
    /**
     * One OnSeekBarChangeListener can serve seekbar_pic_alpha, seekbar_pic_position,
     * seekbar_pic_size and seekbar_watermark_size (2131231592 to 2131231595) by switching on
     * seekBar.getId(), because each callback receives the SeekBar that changed.
     */
    public static final int seekbar_pic_alpha = 2131231592;
    public static final int seekbar_pic_position = 2131231593;
    public static final int seekbar_pic_size = 2131231594;
    public static final int seekbar_watermark_size = 2131231595;
    public static final int segment_tab_layout = 2131231596;
    /**
     * Ids in this class are valid keys for View.setTag(int, Object); that method throws
     * IllegalArgumentException for ints that are not application resource ids, so a literal such
     * as 1 cannot take their place.
     */
    public static final int selectIv = 2131231597;
    public static final int shapeView = 2131231602;
    /**
     * The capital L is part of the field name; Java names are case-sensitive, so
     * R$id.sliding_tab_Layout must be written exactly as declared.
     */
    public static final int sliding_tab_Layout = 2131231616;
    public static final int subview = 2131231653;
    public static final int tab_layout = 2131231664;
    public static final int tipTextView = 2131231709;
    public static final int top = 2131231718;
    public static final int tv1 = 2131231733;
    public static final int tv2 = 2131231734;
    public static final int tv3 = 2131231735;
    public static final int tv_add_baby_info = 2131231740;
    public static final int tv_add_city = 2131231741;
    public static final int tv_add_text = 2131231742;
    public static final int tv_address = 2131231743;
    public static final int tv_agree = 2131231744;
    public static final int tv_area = 2131231745;
    public static final int tv_area_title = 2131231746;
    public static final int tv_baby_age = 2131231748;
    public static final int tv_baby_name = 2131231749;
    public static final int tv_back = 2131231750;
    public static final int tv_beat_rate = 2131231751;
    public static final int tv_bg = 2131231752;
    public static final int tv_bg_select = 2131231753;
    public static final int tv_birthday = 2131231754;
    public static final int tv_cancel = 2131231755;
    public static final int tv_cancel_btn = 2131231756;
    public static final int tv_card = 2131231757;
    public static final int tv_cities = 2131231758;
    public static final int tv_city = 2131231759;
    public static final int tv_city_list = 2131231760;
    public static final int tv_city_number = 2131231761;
    public static final int tv_clean = 2131231762;
    public static final int tv_click_save = 2131231763;
    public static final int tv_code_bg_select = 2131231764;
    public static final int tv_color = 2131231765;
    public static final int tv_confirm = 2131231766;
    public static final int tv_confirm_btn = 2131231767;
    public static final int tv_content = 2131231768;
    public static final int tv_count = 2131231769;
    public static final int tv_create_code = 2131231770;
    public static final int tv_cur_date = 2131231771;
    public static final int tv_cur_date_hide = 2131231772;
    public static final int tv_cur_time = 2131231773;
    public static final int tv_cur_time_hide = 2131231774;
    public static final int tv_cur_time_title = 2131231775;
    public static final int tv_date = 2131231780;
    public static final int tv_del = 2131231781;
    public static final int tv_del_wm_btn = 2131231782;
    public static final int tv_edit = 2131231784;
    public static final int tv_exit = 2131231785;
    public static final int tv_filter_title = 2131231786;
    public static final int tv_format = 2131231788;
    public static final int tv_four = 2131231789;
    public static final int tv_hint = 2131231790;
    public static final int tv_i_know = 2131231791;
    public static final int tv_img_num = 2131231792;
    public static final int tv_info = 2131231793;
    public static final int tv_lighting_ratio = 2131231794;
    public static final int tv_login_status = 2131231796;
    public static final int tv_logo = 2131231797;
    public static final int tv_mode = 2131231799;
    public static final int tv_mode_info = 2131231800;
    public static final int tv_nine = 2131231801;
    public static final int tv_no_data = 2131231802;
    public static final int tv_number = 2131231803;
    public static final int tv_other_info = 2131231804;
    public static final int tv_photography_info = 2131231806;
    /**
     * tv_price (2131231807) and tv_price1 (2131231808) are separate views' ids; a view found
     * through one is never the view found through the other.
     */
    public static final int tv_price = 2131231807;
    public static final int tv_price1 = 2131231808;
    public static final int tv_privacy1 = 2131231809;
    public static final int tv_privacy3 = 2131231810;
    public static final int tv_province = 2131231812;
    public static final int tv_record = 2131231813;
    public static final int tv_refuse = 2131231814;
    public static final int tv_req_permission = 2131231815;
    public static final int tv_reset = 2131231816;
    public static final int tv_save = 2131231817;
    public static final int tv_save_pic = 2131231818;
    public static final int tv_save_wm_btn = 2131231819;
    public static final int tv_sel_num = 2131231820;
    public static final int tv_select_pic = 2131231821;
    public static final int tv_setting = 2131231823;
    public static final int tv_setting_baby_logo = 2131231824;
    public static final int tv_setting_info = 2131231825;
    public static final int tv_shape = 2131231826;
    public static final int tv_shapeHint = 2131231827;
    public static final int tv_share = 2131231828;
    public static final int tv_share_pic = 2131231829;
    public static final int tv_six = 2131231830;
    public static final int tv_splicing = 2131231831;
    public static final int tv_start_splicing = 2131231832;
    public static final int tv_temp_01 = 2131231834;
    public static final int tv_text = 2131231835;
    public static final int tv_text_mark = 2131231836;
    public static final int tv_three = 2131231837;
    public static final int tv_time = 2131231838;
    /**
     * tv_title is 2131231839 and tv_title1 to tv_title6 run 2131231840 to 2131231845, yet code
     * should still list the fields rather than add an index to tv_title, because resource changes
     * can renumber them.
     */
    public static final int tv_title = 2131231839;
    public static final int tv_title1 = 2131231840;
    public static final int tv_title2 = 2131231841;
    public static final int tv_title3 = 2131231842;
    public static final int tv_title4 = 2131231843;
    public static final int tv_title5 = 2131231844;
    public static final int tv_title6 = 2131231845;
    public static final int tv_toolbar_back = 2131231846;
    public static final int tv_toolbar_right = 2131231847;
    public static final int tv_toolbar_title = 2131231848;
    public static final int tv_two = 2131231850;
    /**
     * tv_url (2131231851) and tv_url_1 to tv_url_5 (2131231852 to 2131231856) are six independent
     * ids; an array of these field values is the way to loop over them by position.
     */
    public static final int tv_url = 2131231851;
    public static final int tv_url_1 = 2131231852;
    public static final int tv_url_2 = 2131231853;
    public static final int tv_url_3 = 2131231854;
    public static final int tv_url_4 = 2131231855;
    public static final int tv_url_5 = 2131231856;
    public static final int tv_username = 2131231857;
    public static final int tv_verify = 2131231858;
    public static final int tv_version = 2131231859;
    public static final int tv_vip_agreement = 2131231860;
    public static final int tv_vip_info = 2131231861;
    public static final int tv_vip_time = 2131231862;
    public static final int tv_water = 2131231863;
    public static final int tv_watermark_title = 2131231864;
    public static final int tv_wm_item_content = 2131231865;
    public static final int tv_wm_item_title = 2131231866;
    public static final int tv_wm_title = 2131231867;
    public static final int tv_yuan = 2131231868;
    public static final int vertical = 2131231891;
    public static final int view = 2131231895;
    public static final int view_cut = 2131231898;
    public static final int view_divide = 2131231899;
    public static final int vp_search = 2131231910;
    public static final int webView = 2131231911;

    private R$id() {
    }
}
