/*
 * Holds ids that tag views in layouts. Activity.findViewById and View.findViewById search a view
 * tree for the view carrying the given value and return null when no view has it. A view id does
 * not name a layout or a string, so the same word under another class here is a different
 * resource. These fields are not final and so are not constant expressions. Code that dispatches
 * on a clicked view's id must compare with if-else, because a switch using these fields as case
 * labels does not compile.
 */
package com.example.barrel_sake;

public final class R$id {
  public static int appBarLayout = 2131296360;
  
  public static int auto_focus = 2131296369;
  
  public static int banner = 2131296371;
  
  public static int btnCancel = 2131296389;
  
  public static int btnConfirm = 2131296391;
  
  public static int container = 2131296429;
  
  public static int coordinator_layout = 2131296435;
  
  public static int custom_view_pager = 2131296442;
  
  public static int day = 2131296446;
  
  public static int decode = 2131296449;
  
  public static int decode_failed = 2131296450;
  
  public static int decode_succeeded = 2131296451;
  
  public static int default_item_city_name_tv = 2131296454;
  
  /**
   * empty_img, empty_view and empty_view_txt (2131296490 to 2131296492) have counterparts
   * net_empty_img, net_empty_view and net_empty_view_txt (2131296820 to 2131296822). The values
   * differ, so a lookup for one set never returns views tagged with the other.
   */
  public static int empty_img = 2131296490;
  
  /**
   * This value is looked up inside whichever tree was inflated. If that tree holds more than one
   * view with it, findViewById returns the first one met in its depth-first,
   * parent-before-children walk.
   */
  public static int empty_view = 2131296491;
  
  public static int empty_view_txt = 2131296492;
  
  public static int encode_failed = 2131296493;
  
  public static int encode_succeeded = 2131296494;
  
  /**
   * findViewById returns a View, and the cast a caller applies must match the class the layout
   * actually declares for this id, whatever the et_ prefix suggests. A mismatched cast fails with
   * ClassCastException at run time.
   */
  public static int et_address = 2131296501;
  
  public static int et_amount = 2131296502;
  
  public static int et_bank_account = 2131296503;
  
  public static int et_bank_card_code = 2131296504;
  
  public static int et_bank_name = 2131296505;
  
  public static int et_business_license_end_time = 2131296506;
  
  public static int et_business_license_no = 2131296507;
  
  public static int et_business_license_start_time = 2131296508;
  
  public static int et_business_scope = 2131296509;
  
  public static int et_card_number = 2131296510;
  
  public static int et_company_name = 2131296511;
  
  public static int et_confirm_password = 2131296512;
  
  public static int et_contact_id_number = 2131296513;
  
  public static int et_deposit_period = 2131296514;
  
  public static int et_email = 2131296515;
  
  public static int et_email_code = 2131296516;
  
  public static int et_end_time = 2131296517;
  
  public static int et_enter_tax_id = 2131296518;
  
  public static int et_id_number = 2131296519;
  
  public static int et_legal_rep_id_no = 2131296521;
  
  public static int et_legal_rep_name = 2131296522;
  
  public static int et_legal_rep_phone = 2131296523;
  
  public static int et_merchant_address = 2131296524;
  
  public static int et_merchant_short_name = 2131296525;
  
  public static int et_name = 2131296526;
  
  /**
   * et_num (2131296527) and tv_num (2131297219) are separate ids. A view tagged with one is never
   * returned for the other.
   */
  public static int et_num = 2131296527;
  
  public static int et_password = 2131296528;
  
  public static int et_phone = 2131296529;
  
  public static int et_phone_code = 2131296530;
  
  public static int et_price = 2131296531;
  
  public static int et_problem = 2131296532;
  
  public static int et_receiving_email = 2131296533;
  
  public static int et_register_money = 2131296534;
  
  public static int et_remark = 2131296535;
  
  public static int et_search = 2131296536;
  
  public static int et_start_time = 2131296537;
  
  public static int et_transfer_num = 2131296538;
  
  public static int et_transfer_price = 2131296539;
  
  public static int hour = 2131296581;
  
  public static int id_city = 2131296584;
  
  public static int id_district = 2131296585;
  
  public static int id_province = 2131296586;
  
  /**
   * The suffix account_license recurs across prefixes: iv_account_license 2131296607,
   * layout_account_license 2131296664, tv_again_account_license 2131297081,
   * tv_download_account_license 2131297156 and tv_update_account_license 2131297304. Only the
   * names link them, so each is found separately.
   */
  public static int iv_account_license = 2131296607;
  
  public static int iv_account_opening_permit = 2131296608;
  
  public static int iv_add_img = 2131296609;
  
  public static int iv_agree_protocol = 2131296610;
  
  public static int iv_arrow = 2131296611;
  
  public static int iv_avatar = 2131296612;
  
  public static int iv_back = 2131296613;
  
  public static int iv_banner_bg = 2131296614;
  
  public static int iv_bg = 2131296615;
  
  public static int iv_business_license = 2131296616;
  
  public static int iv_card_avatar = 2131296617;
  
  public static int iv_card_emblem = 2131296618;
  
  public static int iv_choose = 2131296619;
  
  public static int iv_content = 2131296620;
  
  public static int iv_country_icon = 2131296621;
  
  public static int iv_del = 2131296622;
  
  public static int iv_del_address = 2131296623;
  
  public static int iv_door_head_img = 2131296624;
  
  public static int iv_edit_address = 2131296625;
  
  public static int iv_file_state = 2131296626;
  
  public static int iv_filter = 2131296627;
  
  /**
   * Values follow character order, so iv_four (2131296628), iv_one (2131296641), iv_three
   * (2131296657) and iv_two (2131296658) come in that order. The numbers carry no counting order.
   */
  public static int iv_four = 2131296628;
  
  public static int iv_gif = 2131296629;
  
  public static int iv_goods_pic = 2131296630;
  
  public static int iv_icon = 2131296631;
  
  public static int iv_image = 2131296632;
  
  public static int iv_index_toolbar_bg = 2131296633;
  
  public static int iv_is_open_ticket = 2131296634;
  
  public static int iv_lift = 2131296635;
  
  public static int iv_logo = 2131296636;
  
  public static int iv_logo_black = 2131296637;
  
  public static int iv_map = 2131296638;
  
  public static int iv_message = 2131296639;
  
  public static int iv_office_space_img = 2131296640;
  
  public static int iv_one = 2131296641;
  
  public static int iv_pay_methods = 2131296642;
  
  public static int iv_phone = 2131296643;
  
  public static int iv_pic = 2131296644;
  
  /**
   * iv_qr_code (2131296648) and iv_qrcode (2131296649) differ only by an underscore but are
   * distinct values. A layout tagged with one is not matched by a lookup for the other.
   */
  public static int iv_qr_code = 2131296648;
  
  public static int iv_qrcode = 2131296649;
  
  public static int iv_report_logo = 2131296650;
  
  public static int iv_right = 2131296651;
  
  public static int iv_seek_bar = 2131296652;
  
  public static int iv_seek_bar_three = 2131296653;
  
  public static int iv_seek_bar_two = 2131296654;
  
  public static int iv_set_default = 2131296655;
  
  public static int iv_three = 2131296657;
  
  public static int iv_two = 2131296658;
  
  public static int launch_product_query = 2131296662;
  
  public static int layout_account_license = 2131296664;
  
  public static int layout_account_opening_permit = 2131296665;
  
  public static int layout_address = 2131296666;
  
  public static int layout_agree_protocol = 2131296667;
  
  public static int layout_asset = 2131296668;
  
  public static int layout_bottom_sheet = 2131296669;
  
  public static int layout_business_certification = 2131296670;
  
  public static int layout_business_license = 2131296671;
  
  public static int layout_buy_price = 2131296672;
  
  public static int layout_card_avatar = 2131296673;
  
  public static int layout_card_emblem = 2131296674;
  
  public static int layout_center_info = 2131296675;
  
  public static int layout_certified_open_account = 2131296676;
  
  public static int layout_clear_cache = 2131296677;
  
  public static int layout_company_name = 2131296678;
  
  public static int layout_country = 2131296679;
  
  public static int layout_date = 2131296680;
  
  public static int layout_deposit_period = 2131296681;
  
  public static int layout_depository_expiry_date = 2131296682;
  
  public static int layout_door_head_img = 2131296683;
  
  public static int layout_electronic_contract = 2131296684;
  
  public static int layout_email = 2131296685;
  
  public static int layout_fee = 2131296686;
  
  public static int layout_goods_state = 2131296687;
  
  public static int layout_hande_fee = 2131296688;
  
  public static int layout_hold_num = 2131296689;
  
  public static int layout_industry_categories = 2131296690;
  
  public static int layout_info = 2131296691;
  
  public static int layout_item = 2131296692;
  
  public static int layout_nft_certificate = 2131296693;
  
  public static int layout_office_space_img = 2131296694;
  
  public static int layout_one_piece_storage = 2131296695;
  
  public static int layout_one_piece_storage_info = 2131296696;
  
  public static int layout_order_info = 2131296697;
  
  public static int layout_paid = 2131296698;
  
  public static int layout_pay_amount = 2131296699;
  
  public static int layout_pay_info = 2131296700;
  
  public static int layout_pay_time = 2131296701;
  
  public static int layout_phone = 2131296702;
  
  public static int layout_phone_code = 2131296703;
  
  public static int layout_price_select = 2131296704;
  
  public static int layout_qrcode = 2131296705;
  
  public static int layout_recharge = 2131296706;
  
  public static int layout_right = 2131296707;
  
  public static int layout_seek_bar = 2131296708;
  
  public static int layout_self_pickup_info = 2131296709;
  
  public static int layout_set_default = 2131296710;
  
  public static int layout_specification = 2131296711;
  
  public static int layout_tab = 2131296712;
  
  public static int layout_test_report = 2131296713;
  
  public static int layout_tips_price = 2131296714;
  
  public static int layout_title = 2131296715;
  
  public static int layout_toolbar = 2131296716;
  
  public static int layout_top = 2131296717;
  
  public static int layout_trade_completed = 2131296718;
  
  public static int layout_trade_hash = 2131296719;
  
  public static int layout_under_review = 2131296720;
  
  public static int layout_unit_price = 2131296721;
  
  public static int layout_wallet = 2131296722;
  
  public static int layout_withdraw = 2131296723;
  
  public static int ll_title = 2131296735;
  
  public static int ll_title_background = 2131296736;
  
  public static int loadview = 2131296745;
  
  public static int min = 2131296776;
  
  public static int month = 2131296779;
  
  public static int mv_notice = 2131296812;
  
  public static int net_empty_img = 2131296820;
  
  public static int net_empty_view = 2131296821;
  
  public static int net_empty_view_txt = 2131296822;
  
  public static int number = 2131296834;
  
  public static int numberPassword = 2131296835;
  
  public static int photo_view = 2131296873;
  
  public static int quit = 2131296901;
  
  /**
   * recyclerView (2131296908) and recycler_view (2131296909) are likewise two ids, not two
   * spellings of one.
   */
  public static int recyclerView = 2131296908;
  
  public static int recycler_view = 2131296909;
  
  /**
   * Four more recycler_view_ ids, 2131296910 to 2131296913, let one layout tree tag several list
   * views without clashing.
   */
  public static int recycler_view_button = 2131296910;
  
  public static int recycler_view_filter = 2131296911;
  
  public static int recycler_view_goods_info = 2131296912;
  
  public static int recycler_view_two = 2131296913;
  
  public static int refreshLayout = 2131296914;
  
  public static int restart_preview = 2131296917;
  
  public static int return_scan_result = 2131296918;
  
  public static int rl_title = 2131296925;
  
  public static int scanner_view = 2131296937;
  
  public static int second = 2131296954;
  
  public static int seek_bar = 2131296955;
  
  public static int seek_bar_normal = 2131296956;
  
  public static int sv_one_piece_storage = 2131297007;
  
  public static int tab_layout = 2131297010;
  
  public static int tab_main = 2131297011;
  
  public static int text = 2131297025;
  
  public static int textPassword = 2131297028;
  
  public static int timepicker = 2131297043;
  
  public static int toast_msg = 2131297049;
  
  public static int toolbar_layout = 2131297051;
  
  public static int tv_abandon_payment = 2131297071;
  
  public static int tv_about_us = 2131297072;
  
  public static int tv_account_balance = 2131297073;
  
  public static int tv_account_balance_tips = 2131297074;
  
  public static int tv_account_balance_unit = 2131297075;
  
  public static int tv_account_state = 2131297076;
  
  public static int tv_add = 2131297077;
  
  public static int tv_address = 2131297078;
  
  public static int tv_address_detail = 2131297079;
  
  public static int tv_address_manger = 2131297080;
  
  /**
   * Each of the seven tv_again_ suffixes also appears among the tv_update_ ids further down, for
   * example tv_again_card_avatar 2131297084 and tv_update_card_avatar 2131297307. tv_update_now
   * has no tv_again_ partner.
   */
  public static int tv_again_account_license = 2131297081;
  
  public static int tv_again_account_opening_permit = 2131297082;
  
  public static int tv_again_business_license = 2131297083;
  
  public static int tv_again_card_avatar = 2131297084;
  
  public static int tv_again_card_emblem = 2131297085;
  
  public static int tv_again_door_head_img = 2131297086;
  
  public static int tv_again_office_space_img = 2131297087;
  
  public static int tv_agree_protocol = 2131297088;
  
  public static int tv_all_transfer = 2131297089;
  
  public static int tv_already_open = 2131297090;
  
  public static int tv_already_paid = 2131297091;
  
  public static int tv_amount = 2131297092;
  
  public static int tv_apply = 2131297093;
  
  public static int tv_apply_after_sales = 2131297094;
  
  public static int tv_area_code = 2131297095;
  
  public static int tv_asset_no = 2131297096;
  
  public static int tv_asset_no_tips = 2131297097;
  
  public static int tv_bank_account = 2131297099;
  
  public static int tv_bank_card_code = 2131297100;
  
  public static int tv_bank_card_type = 2131297101;
  
  public static int tv_base_address = 2131297102;
  
  public static int tv_bd = 2131297103;
  
  public static int tv_bind = 2131297104;
  
  public static int tv_business_certification = 2131297105;
  
  public static int tv_button_more = 2131297106;
  
  public static int tv_button_name = 2131297107;
  
  public static int tv_buy_num = 2131297108;
  
  public static int tv_buy_num_title = 2131297109;
  
  public static int tv_buy_price = 2131297110;
  
  public static int tv_buy_unit_price = 2131297111;
  
  public static int tv_cancel = 2131297112;
  
  public static int tv_cancel_state = 2131297113;
  
  public static int tv_card_management = 2131297114;
  
  public static int tv_card_no = 2131297115;
  
  public static int tv_caution_money = 2131297116;
  
  public static int tv_choose_address = 2131297117;
  
  public static int tv_clear_cache = 2131297118;
  
  public static int tv_close = 2131297119;
  
  public static int tv_code = 2131297120;
  
  public static int tv_confirm = 2131297121;
  
  public static int tv_confirm_apply = 2131297122;
  
  public static int tv_confirm_delivery = 2131297123;
  
  public static int tv_confirm_pay = 2131297124;
  
  public static int tv_confirm_payment = 2131297125;
  
  public static int tv_confirm_transfer = 2131297126;
  
  public static int tv_consignee = 2131297127;
  
  public static int tv_contact_id_type = 2131297128;
  
  public static int tv_contact_phone = 2131297129;
  
  public static int tv_contact_phone_tips = 2131297130;
  
  public static int tv_contact_seller = 2131297131;
  
  public static int tv_content = 2131297132;
  
  public static int tv_continue = 2131297133;
  
  public static int tv_country_name = 2131297134;
  
  public static int tv_courier_address = 2131297135;
  
  public static int tv_courier_info = 2131297136;
  
  public static int tv_courier_name = 2131297137;
  
  public static int tv_debug = 2131297141;
  
  public static int tv_default_address = 2131297142;
  
  public static int tv_define = 2131297143;
  
  public static int tv_del = 2131297144;
  
  public static int tv_delivery_date = 2131297145;
  
  public static int tv_delivery_state = 2131297146;
  
  public static int tv_deposit = 2131297147;
  
  public static int tv_deposit_required_tips = 2131297148;
  
  public static int tv_deposit_unit = 2131297149;
  
  public static int tv_depository_expiry_date = 2131297150;
  
  public static int tv_depository_fees = 2131297151;
  
  public static int tv_depository_fees_tips = 2131297152;
  
  public static int tv_deregister_account = 2131297153;
  
  public static int tv_dispute_resolution_agreement = 2131297154;
  
  public static int tv_download = 2131297155;
  
  public static int tv_download_account_license = 2131297156;
  
  public static int tv_download_account_opening_permit = 2131297157;
  
  public static int tv_download_certificate = 2131297158;
  
  public static int tv_email = 2131297160;
  
  public static int tv_email_send = 2131297161;
  
  public static int tv_end_date = 2131297162;
  
  public static int tv_evidence_info = 2131297163;
  
  public static int tv_fee = 2131297164;
  
  public static int tv_file_name = 2131297165;
  
  public static int tv_filter = 2131297166;
  
  public static int tv_filter_name = 2131297167;
  
  public static int tv_four = 2131297169;
  
  public static int tv_four_tips = 2131297170;
  
  public static int tv_fund_flow = 2131297171;
  
  public static int tv_gd = 2131297172;
  
  public static int tv_go_trade = 2131297173;
  
  public static int tv_goods_id = 2131297174;
  
  public static int tv_goods_id_hash = 2131297175;
  
  public static int tv_goods_name = 2131297176;
  
  public static int tv_goods_no = 2131297177;
  
  public static int tv_goods_no_tips = 2131297178;
  
  public static int tv_goods_num = 2131297179;
  
  public static int tv_goods_num_tips = 2131297180;
  
  public static int tv_goods_specifications = 2131297181;
  
  public static int tv_goods_state = 2131297182;
  
  public static int tv_goods_term = 2131297183;
  
  public static int tv_goods_unit_price = 2131297184;
  
  public static int tv_goods_unit_price_tips = 2131297185;
  
  public static int tv_hand_phone = 2131297186;
  
  public static int tv_hande_fee = 2131297187;
  
  public static int tv_hande_fee_tips = 2131297188;
  
  public static int tv_heading = 2131297189;
  
  public static int tv_help = 2131297190;
  
  public static int tv_hold_num = 2131297191;
  
  public static int tv_i_know = 2131297192;
  
  public static int tv_id = 2131297193;
  
  public static int tv_id_type = 2131297194;
  
  public static int tv_identification_code = 2131297195;
  
  public static int tv_industry_categories = 2131297196;
  
  public static int tv_industry_classify = 2131297197;
  
  public static int tv_integral = 2131297198;
  
  public static int tv_inventory = 2131297199;
  
  public static int tv_ip_agreement = 2131297200;
  
  public static int tv_jump = 2131297201;
  
  public static int tv_label = 2131297202;
  
  public static int tv_legal_rep_id_type = 2131297203;
  
  public static int tv_log_out = 2131297204;
  
  public static int tv_login = 2131297205;
  
  public static int tv_look_asset = 2131297206;
  
  public static int tv_look_destroy_hash = 2131297207;
  
  public static int tv_look_hash = 2131297208;
  
  public static int tv_look_nft_certificate = 2131297209;
  
  public static int tv_look_over = 2131297210;
  
  public static int tv_mall = 2131297211;
  
  public static int tv_my_delivery_code = 2131297213;
  
  public static int tv_my_delivery_code_tips = 2131297214;
  
  public static int tv_my_ledger = 2131297215;
  
  public static int tv_my_wallet_address = 2131297216;
  
  public static int tv_name = 2131297217;
  
  public static int tv_next = 2131297218;
  
  public static int tv_num = 2131297219;
  
  public static int tv_one = 2131297220;
  
  public static int tv_one_piece_storage_tips = 2131297221;
  
  public static int tv_one_tips = 2131297222;
  
  public static int tv_online_bank = 2131297223;
  
  public static int tv_open = 2131297224;
  
  public static int tv_options = 2131297225;
  
  public static int tv_order_info = 2131297226;
  
  public static int tv_order_number = 2131297227;
  
  public static int tv_order_tips = 2131297228;
  
  public static int tv_origin = 2131297229;
  
  public static int tv_origin_tips = 2131297230;
  
  public static int tv_pay_methods = 2131297232;
  
  public static int tv_pay_state = 2131297233;
  
  public static int tv_pay_time = 2131297234;
  
  public static int tv_pay_time_tips = 2131297235;
  
  public static int tv_payee_bank_card = 2131297236;
  
  public static int tv_payee_name = 2131297237;
  
  public static int tv_payment = 2131297238;
  
  public static int tv_payment_method = 2131297239;
  
  public static int tv_payment_methods = 2131297240;
  
  public static int tv_phone = 2131297241;
  
  public static int tv_phone_code = 2131297242;
  
  public static int tv_phone_send = 2131297243;
  
  public static int tv_phone_send_tips = 2131297244;
  
  public static int tv_pick_up_address = 2131297245;
  
  public static int tv_pick_up_address_tips = 2131297246;
  
  public static int tv_please_enter_the_deposit_period = 2131297247;
  
  public static int tv_policy = 2131297248;
  
  public static int tv_price = 2131297249;
  
  public static int tv_price_select = 2131297250;
  
  public static int tv_price_type = 2131297251;
  
  public static int tv_price_unit = 2131297252;
  
  public static int tv_privacy_policy = 2131297253;
  
  public static int tv_production_process = 2131297254;
  
  public static int tv_protocol = 2131297255;
  
  public static int tv_quality_grade = 2131297256;
  
  public static int tv_recharge = 2131297257;
  
  public static int tv_register_success = 2131297258;
  
  public static int tv_register_type = 2131297259;
  
  public static int tv_release = 2131297260;
  
  public static int tv_remaining_tips = 2131297261;
  
  public static int tv_reset = 2131297262;
  
  public static int tv_right = 2131297263;
  
  public static int tv_sales_type = 2131297264;
  
  public static int tv_search = 2131297266;
  
  public static int tv_search_black = 2131297267;
  
  public static int tv_security_setting = 2131297268;
  
  public static int tv_specification = 2131297270;
  
  public static int tv_specification_tips = 2131297271;
  
  public static int tv_start_date = 2131297272;
  
  public static int tv_state = 2131297273;
  
  public static int tv_state_tips = 2131297274;
  
  public static int tv_style = 2131297275;
  
  public static int tv_supplier = 2131297276;
  
  public static int tv_tab = 2131297277;
  
  /**
   * Character order puts tv_tab_three (2131297279) before tv_tab_two (2131297281), so comparing
   * these values gives no tab order.
   */
  public static int tv_tab_one = 2131297278;
  
  public static int tv_tab_three = 2131297279;
  
  public static int tv_tab_two = 2131297281;
  
  public static int tv_tax_id = 2131297282;
  
  public static int tv_test_report = 2131297283;
  
  public static int tv_three = 2131297285;
  
  public static int tv_three_tips = 2131297286;
  
  public static int tv_time = 2131297287;
  
  public static int tv_tips = 2131297288;
  
  public static int tv_tips_price = 2131297289;
  
  public static int tv_tips_price_state = 2131297290;
  
  public static int tv_tips_price_unit = 2131297291;
  
  public static int tv_title = 2131297292;
  
  public static int tv_trade_hash = 2131297294;
  
  public static int tv_trade_hash_tips = 2131297295;
  
  public static int tv_trade_time = 2131297296;
  
  public static int tv_trade_time_tips = 2131297297;
  
  public static int tv_transfer_price = 2131297298;
  
  public static int tv_two = 2131297299;
  
  public static int tv_two_tips = 2131297300;
  
  public static int tv_tx = 2131297301;
  
  public static int tv_type = 2131297302;
  
  public static int tv_unit_price = 2131297303;
  
  public static int tv_update_account_license = 2131297304;
  
  public static int tv_update_account_opening_permit = 2131297305;
  
  public static int tv_update_business_license = 2131297306;
  
  public static int tv_update_card_avatar = 2131297307;
  
  public static int tv_update_card_emblem = 2131297308;
  
  public static int tv_update_door_head_img = 2131297309;
  
  public static int tv_update_now = 2131297310;
  
  public static int tv_update_office_space_img = 2131297311;
  
  public static int tv_upload = 2131297312;
  
  public static int tv_version = 2131297313;
  
  public static int tv_waite_payment = 2131297314;
  
  public static int tv_wallet_address = 2131297315;
  
  public static int tv_wine_type = 2131297316;
  
  public static int tv_withdraw = 2131297317;
  
  public static int tv_withdraw_address = 2131297318;
  
  public static int tv_withdraw_price = 2131297319;
  
  public static int tv_year = 2131297320;
  
  public static int tv_year_tips = 2131297321;
  
  /**
   * Other ids ending in right include iv_right 2131296651, layout_right 2131296707 and tv_right
   * 2131297263. Each tags its own view, and a lookup must use the exact name the layout uses.
   */
  public static int txt_iv_right = 2131297322;
  
  public static int txt_right = 2131297323;
  
  /**
   * This view id shares a prefix with the vciv_et_ attribute ids in R$attr (2130904689 to
   * 2130904704), but it belongs to a different resource kind and is not interchangeable with them.
   */
  public static int vciv_code = 2131297329;
  
  public static int view_bg = 2131297334;
  
  public static int view_gradient_bg = 2131297335;
  
  public static int view_line = 2131297336;
  
  public static int view_line_top = 2131297337;
  
  public static int view_red = 2131297339;
  
  public static int view_spase = 2131297340;
  
  public static int view_state = 2131297341;
  
  public static int view_top = 2131297342;
  
  /**
   * Unrelated in value to the R$styleable.ViewfinderView array despite the shared word. This one
   * tags a view, while that array lists attribute ids.
   */
  public static int viewfinder_content = 2131297348;
  
  public static int web_view = 2131297352;
  
  public static int year = 2131297365;
  
  /**
   * Private and empty, so no instance can be created and callers read the fields through the
   * class.
   */
  private R$id() {}
}
