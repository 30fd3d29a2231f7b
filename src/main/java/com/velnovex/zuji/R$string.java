/*
 * Holds the int keys of the app's string resources, which Context.getString, Resources.getString
 * and TextView.setText(int) turn into text for the current locale.
 */
package com.velnovex.zuji;

public final class R$string {
    /**
     * One int serves every locale: getString(R$string.app_name) returns whichever translation the
     * current configuration selects, so text fetched once and kept can go stale after a locale
     * change.
     */
    public static final int app_name = 2131820575;
    public static final int app_name_watermark = 2131820576;
    public static final int camera_permission_tip = 2131820591;
    public static final int crop_clean = 2131820621;
    public static final int crop_pic_none = 2131820622;
    public static final int crop_save_pic = 2131820623;
    public static final int crop_select_pic = 2131820624;
    public static final int crop_title = 2131820625;
    /**
     * getString(id, args) formats the text with String.format rules: arguments beyond the
     * placeholders are ignored, while too few arguments for its placeholders throw
     * MissingFormatArgumentException.
     */
    public static final int interceptor_camera_location_permission_tip = 2131820645;
    public static final int interceptor_camera_location_read_permission_tip = 2131820646;
    public static final int interceptor_camera_record_location_permission_tip = 2131820647;
    public static final int interceptor_camera_record_location_read_permission_tip = 2131820648;
    public static final int interceptor_location_permission_tip = 2131820649;
    public static final int interceptor_read_media_location_permission_tip = 2131820650;
    public static final int interceptor_read_permission_tip = 2131820651;
    public static final int mine_about_us = 2131820674;
    public static final int mine_contact_us = 2131820675;
    public static final int mine_login_in = 2131820676;
    public static final int mine_login_out = 2131820677;
    public static final int mine_me_works = 2131820678;
    public static final int mine_member = 2131820679;
    public static final int mine_privacy = 2131820680;
    public static final int mine_share_app = 2131820681;
    public static final int mine_title = 2131820682;
    public static final int mine_user_agreement = 2131820683;
    public static final int nav_camera = 2131820721;
    public static final int nav_footprint = 2131820722;
    public static final int nav_home = 2131820723;
    public static final int nav_mine = 2131820724;
    public static final int nav_video = 2131820725;
    public static final int qr_add_text_color = 2131820817;
    public static final int qr_add_text_size = 2131820818;
    public static final int qr_add_text_title = 2131820819;
    public static final int qr_bg_title = 2131820820;
    public static final int qr_card = 2131820821;
    public static final int qr_color_bg_color = 2131820822;
    public static final int qr_color_code_color = 2131820823;
    public static final int qr_color_title = 2131820824;
    public static final int qr_create_code = 2131820825;
    public static final int qr_hint_text = 2131820826;
    public static final int qr_hint_url = 2131820827;
    public static final int qr_logo_title = 2131820828;
    public static final int qr_result = 2131820829;
    public static final int qr_text = 2131820830;
    public static final int qr_title = 2131820831;
    public static final int qr_url = 2131820832;
    /**
     * TextView.setText(R$string.qr_url_1) uses the int overload and shows the resource text,
     * whereas setText(String.valueOf(R$string.qr_url_1)) would show the number 2131820833.
     */
    public static final int qr_url_1 = 2131820833;
    public static final int qr_url_2 = 2131820834;
    public static final int qr_url_3 = 2131820835;
    public static final int qr_url_4 = 2131820836;
    public static final int qr_url_5 = 2131820837;
    public static final int read_storage_permission = 2131820838;
    public static final int share_app_name = 2131820840;
    public static final int title_sign_out = 2131820845;
    public static final int video_permission_tip = 2131820856;
    /**
     * getText keeps any styling spans in the resource text while getString returns plain text;
     * both throw Resources.NotFoundException for an int with no string behind it.
     */
    public static final int watermark_safe_info = 2131820857;

    private R$string() {
    }
}
