package com.chad.library;

public final class R {
    public static final class layout {
        public static final int 	abc_action_bar_title_item = 2131427344; // 0x7f0b0010
        public static final int 	abc_action_bar_up_container = 2131427345; // 0x7f0b0011
        public static final int 	abc_action_menu_item_layout = 2131427346; // 0x7f0b0012
        public static final int 	abc_action_menu_layout = 2131427347; // 0x7f0b0013
        public static final int 	abc_action_mode_bar = 2131427348; // 0x7f0b0014
        public static final int 	abc_action_mode_close_item_material = 2131427349; // 0x7f0b0015
        public static final int 	abc_activity_chooser_view = 2131427350; // 0x7f0b0016
        public static final int 	abc_activity_chooser_view_list_item = 2131427351; // 0x7f0b0017
        public static final int 	abc_alert_dialog_button_bar_material = 2131427352; // 0x7f0b0018
        public static final int 	abc_alert_dialog_material = 2131427353; // 0x7f0b0019
        public static final int 	abc_alert_dialog_title_material = 2131427354; // 0x7f0b001a
        public static final int 	abc_cascading_menu_item_layout = 2131427355; // 0x7f0b001b
        public static final int 	abc_dialog_title_material = 2131427356; // 0x7f0b001c
        public static final int 	abc_expanded_menu_layout = 2131427357; // 0x7f0b001d
        public static final int 	abc_list_menu_item_checkbox = 2131427358; // 0x7f0b001e
        public static final int 	abc_list_menu_item_icon = 2131427359; // 0x7f0b001f
        public static final int 	abc_list_menu_item_layout = 2131427360; // 0x7f0b0020
        public static final int 	abc_list_menu_item_radio = 2131427361; // 0x7f0b0021
        public static final int 	abc_popup_menu_header_item_layout = 2131427362; // 0x7f0b0022
        public static final int 	abc_popup_menu_item_layout = 2131427363; // 0x7f0b0023
        public static final int 	abc_screen_content_include = 2131427364; // 0x7f0b0024
        public static final int 	abc_screen_simple = 2131427365; // 0x7f0b0025
        public static final int 	abc_screen_simple_overlay_action_mode = 2131427366; // 0x7f0b0026
        public static final int 	abc_screen_toolbar = 2131427367; // 0x7f0b0027
        public static final int 	abc_search_dropdown_item_icons_2line = 2131427368; // 0x7f0b0028
        public static final int 	abc_search_view = 2131427369; // 0x7f0b0029
        public static final int 	abc_select_dialog_material = 2131427370; // 0x7f0b002a
        public static final int 	abc_tooltip = 2131427371; // 0x7f0b002b
        public static final int brvah_quick_view_load_more = 2131427413;
        public static final int 	custom_dialog = 2131427418; // 0x7f0b005a
        public static final int 	notification_action = 2131427560; // 0x7f0b00e8
        public static final int 	notification_action_tombstone = 2131427561; // 0x7f0b00e9
        public static final int 	notification_template_custom_big = 2131427568; // 0x7f0b00f0
        public static final int 	notification_template_icon_group = 2131427569; // 0x7f0b00f1
        public static final int 	notification_template_part_chronometer = 2131427573; // 0x7f0b00f5
        public static final int 	notification_template_part_time = 2131427574; // 0x7f0b00f6
        public static final int 	select_dialog_item_material = 2131427614; // 0x7f0b011e
        public static final int 	select_dialog_multichoice_material = 2131427615; // 0x7f0b011f
        public static final int 	select_dialog_singlechoice_material = 2131427616; // 0x7f0b0120
        public static final int 	support_simple_spinner_dropdown_item = 2131427617; // 0x7f0b0121

        private layout() {}
    }
    public static final class string {
        public static final int 	abc_action_bar_home_description = 2131820544; // 0x7f110000
        public static final int 	abc_action_bar_up_description = 2131820545; // 0x7f110001
        public static final int 	abc_action_menu_overflow_description = 2131820546; // 0x7f110002
        public static final int 	abc_action_mode_done = 2131820547; // 0x7f110003
        public static final int 	abc_activity_chooser_view_see_all = 2131820548; // 0x7f110004
        public static final int 	abc_activitychooserview_choose_application = 2131820549; // 0x7f110005
        public static final int 	abc_capital_off = 2131820550; // 0x7f110006
        public static final int 	abc_capital_on = 2131820551; // 0x7f110007
        public static final int 	abc_menu_alt_shortcut_label = 2131820552; // 0x7f110008
        public static final int 	abc_menu_ctrl_shortcut_label = 2131820553; // 0x7f110009
        public static final int 	abc_menu_delete_shortcut_label = 2131820554; // 0x7f11000a
        public static final int 	abc_menu_enter_shortcut_label = 2131820555; // 0x7f11000b
        public static final int 	abc_menu_function_shortcut_label = 2131820556; // 0x7f11000c
        public static final int 	abc_menu_meta_shortcut_label = 2131820557; // 0x7f11000d
        public static final int 	abc_menu_shift_shortcut_label = 2131820558; // 0x7f11000e
        public static final int 	abc_menu_space_shortcut_label = 2131820559; // 0x7f11000f
        public static final int 	abc_menu_sym_shortcut_label = 2131820560; // 0x7f110010
        public static final int 	abc_prepend_shortcut_label = 2131820561; // 0x7f110011
        public static final int 	abc_search_hint = 2131820562; // 0x7f110012
        public static final int 	abc_searchview_description_clear = 2131820563; // 0x7f110013
        public static final int 	abc_searchview_description_query = 2131820564; // 0x7f110014
        public static final int 	abc_searchview_description_search = 2131820565; // 0x7f110015
        public static final int 	abc_searchview_description_submit = 2131820566; // 0x7f110016
        public static final int 	abc_searchview_description_voice = 2131820567; // 0x7f110017
        public static final int 	abc_shareactionprovider_share_with = 2131820568; // 0x7f110018
        public static final int 	abc_shareactionprovider_share_with_application = 2131820569; // 0x7f110019
        public static final int 	abc_toolbar_collapse_description = 2131820570; // 0x7f11001a
        public static final int 	brvah_load_complete = 2131820580; // 0x7f110024
        public static final int 	brvah_load_end = 2131820581; // 0x7f110025
        public static final int 	brvah_load_failed = 2131820582; // 0x7f110026
        public static final int 	brvah_loading = 2131820583; // 0x7f110027
        public static final int 	search_menu_title = 2131820839; // 0x7f110127
        public static final int 	status_bar_notification_info_overflow = 2131820841; // 0x7f110129

        private string() {}
    }
}
