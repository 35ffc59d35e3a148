/*
 * Holds ids of mipmap images. ImageView.setImageResource or ContextCompat.getDrawable load them,
 * picking the copy that suits the screen density.
 */
package com.example.barrel_sake;

public final class R$mipmap {
  public static int bg_index_toobar = 2131623936;
  
  public static int bg_login = 2131623937;
  
  public static int bg_supplier = 2131623938;
  
  public static int bg_wallet_card = 2131623939;
  
  public static int bg_white_depression = 2131623940;
  
  public static int ic_clear = 2131623941;
  
  public static int ic_empty = 2131623942;
  
  /**
   * ic_launcher here (2131623943) and R$drawable.ic_launcher_background and ic_launcher_foreground
   * (2131165330, 2131165331) live in different resource kinds and carry different values.
   */
  public static int ic_launcher = 2131623943;
  
  public static int icon_about_us = 2131623944;
  
  public static int icon_add_img = 2131623945;
  
  public static int icon_add_photo = 2131623946;
  
  public static int icon_address = 2131623947;
  
  public static int icon_apply_ticket = 2131623948;
  
  public static int icon_back = 2131623949;
  
  public static int icon_balance_payment = 2131623950;
  
  public static int icon_big_empty = 2131623951;
  
  public static int icon_captcha = 2131623952;
  
  public static int icon_card_management = 2131623953;
  
  public static int icon_choose_options = 2131623954;
  
  public static int icon_choose_payment = 2131623955;
  
  public static int icon_clear_cache = 2131623956;
  
  public static int icon_close_dialog = 2131623957;
  
  public static int icon_coin = 2131623958;
  
  public static int icon_copy_one = 2131623959;
  
  public static int icon_curier_copy = 2131623960;
  
  public static int icon_del_address = 2131623961;
  
  public static int icon_del_img = 2131623962;
  
  public static int icon_dialog_close = 2131623963;
  
  public static int icon_dialog_othr_close = 2131623964;
  
  public static int icon_down = 2131623965;
  
  public static int icon_edit_address = 2131623966;
  
  public static int icon_filter_close = 2131623967;
  
  public static int icon_filter_open = 2131623968;
  
  public static int icon_fund_flow = 2131623969;
  
  public static int icon_help = 2131623970;
  
  /**
   * icon_home_normal and icon_home_pass are consecutive values (2131623971, 2131623972) but two
   * separate images. Nothing in this class links them, so any pairing is made by the code that
   * picks one.
   */
  public static int icon_home_normal = 2131623971;
  
  public static int icon_home_pass = 2131623972;
  
  public static int icon_index_black_logo = 2131623973;
  
  public static int icon_index_seach = 2131623974;
  
  public static int icon_index_white_logo = 2131623975;
  
  public static int icon_ip_agreement = 2131623976;
  
  public static int icon_login_back = 2131623977;
  
  public static int icon_login_lift_bg = 2131623978;
  
  public static int icon_login_logo = 2131623979;
  
  public static int icon_login_right_bg = 2131623980;
  
  /**
   * icon_mall_normal and icon_mall_pass (2131623981, 2131623982) are a separate pair of separate
   * images in the same way.
   */
  public static int icon_mall_normal = 2131623981;
  
  public static int icon_mall_pass = 2131623982;
  
  public static int icon_medium_empty = 2131623983;
  
  public static int icon_message_author = 2131623984;
  
  public static int icon_mine_message = 2131623985;
  
  /**
   * icon_mine_normal and icon_mine_pass (2131623986, 2131623987) follow the same pattern.
   */
  public static int icon_mine_normal = 2131623986;
  
  public static int icon_mine_pass = 2131623987;
  
  public static int icon_open_dialog = 2131623988;
  
  public static int icon_open_ticket = 2131623989;
  
  public static int icon_order_all = 2131623990;
  
  public static int icon_order_already_invoice = 2131623991;
  
  public static int icon_order_in_storage = 2131623992;
  
  public static int icon_order_pay_time = 2131623993;
  
  public static int icon_order_under_review = 2131623994;
  
  public static int icon_order_wait_invoice = 2131623995;
  
  public static int icon_order_wait_payment = 2131623996;
  
  public static int icon_pay_certify = 2131623997;
  
  public static int icon_payee_bank_card = 2131623998;
  
  public static int icon_pdf_download = 2131623999;
  
  public static int icon_phone = 2131624000;
  
  public static int icon_pic_lift = 2131624001;
  
  public static int icon_pic_right = 2131624002;
  
  public static int icon_pick_up_map = 2131624003;
  
  public static int icon_pick_up_phone = 2131624004;
  
  public static int icon_pick_up_qrcode = 2131624005;
  
  public static int icon_pick_up_qrcode_app_logo = 2131624006;
  
  public static int icon_pick_up_to = 2131624007;
  
  public static int icon_privacy_policy = 2131624008;
  
  public static int icon_purse = 2131624009;
  
  public static int icon_recharge = 2131624010;
  
  public static int icon_refund_requested = 2131624011;
  
  /**
   * Eight icon_report_ ids run from 2131624012 to 2131624019, one per suffix. Mapping a file kind
   * to one of them, or back, needs explicit if-else or a map, since these non-final fields cannot
   * be case labels.
   */
  public static int icon_report_exe = 2131624012;
  
  public static int icon_report_pdf = 2131624013;
  
  public static int icon_report_png = 2131624014;
  
  public static int icon_report_ppt = 2131624015;
  
  public static int icon_report_txt = 2131624016;
  
  public static int icon_report_word = 2131624017;
  
  public static int icon_report_xls = 2131624018;
  
  public static int icon_report_zip = 2131624019;
  
  public static int icon_required = 2131624020;
  
  public static int icon_security = 2131624021;
  
  public static int icon_security_setting = 2131624022;
  
  /**
   * icon_seek_bar (2131624023) and icon_seek_bar_def (2131624024) are distinct images, and
   * choosing between them is up to the caller.
   */
  public static int icon_seek_bar = 2131624023;
  
  public static int icon_seek_bar_def = 2131624024;
  
  public static int icon_select_def = 2131624025;
  
  /**
   * icon_set_def_address and icon_set_def_address_def (2131624026, 2131624027) are likewise two
   * independent images.
   */
  public static int icon_set_def_address = 2131624026;
  
  public static int icon_set_def_address_def = 2131624027;
  
  public static int icon_small_empty = 2131624028;
  
  public static int icon_store_mall_order = 2131624029;
  
  public static int icon_store_transfer_order = 2131624030;
  
  public static int icon_success = 2131624031;
  
  public static int icon_supplier = 2131624032;
  
  /**
   * icon_supplier_choose and icon_supplier_choose_def (2131624033, 2131624034) are two more
   * independent images in the same pattern.
   */
  public static int icon_supplier_choose = 2131624033;
  
  public static int icon_supplier_choose_def = 2131624034;
  
  /**
   * Character order again: icon_supplier_four (2131624035) precedes icon_supplier_one
   * (2131624037), icon_supplier_three (2131624041) and icon_supplier_two (2131624042).
   */
  public static int icon_supplier_four = 2131624035;
  
  public static int icon_supplier_logo = 2131624036;
  
  public static int icon_supplier_one = 2131624037;
  
  public static int icon_supplier_people = 2131624038;
  
  public static int icon_supplier_service = 2131624039;
  
  public static int icon_supplier_super = 2131624040;
  
  public static int icon_supplier_three = 2131624041;
  
  public static int icon_supplier_two = 2131624042;
  
  public static int icon_test_report = 2131624043;
  
  public static int icon_ticket = 2131624044;
  
  public static int icon_to_right = 2131624045;
  
  public static int icon_transfer_choose = 2131624046;
  
  public static int icon_under_review = 2131624047;
  
  public static int icon_update_top = 2131624048;
  
  public static int icon_wallet = 2131624049;
  
  public static int icon_wallet_down = 2131624050;
  
  public static int icon_wallet_logo = 2131624051;
  
  public static int icon_withdraw = 2131624052;
  
  public static int icon_withraw_right = 2131624053;
  
  private R$mipmap() {}
}
