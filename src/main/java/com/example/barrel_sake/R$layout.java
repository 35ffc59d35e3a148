/*
 * Holds ids of layout resources. Activity.setContentView, LayoutInflater.inflate and View.inflate
 * take one of these and build the view tree it describes. The ids of the views inside that tree
 * come from R$id, a separate class with its own values.
 */
package com.example.barrel_sake;

public final class R$layout {
  public static int activity_add_address = 2131492912;
  
  public static int activity_add_bank_card = 2131492913;
  
  public static int activity_address_manger = 2131492914;
  
  public static int activity_amout_payment = 2131492915;
  
  public static int activity_apply_delivery = 2131492916;
  
  public static int activity_apply_open_ticket = 2131492917;
  
  public static int activity_bank_card = 2131492918;
  
  public static int activity_become_supplier = 2131492919;
  
  public static int activity_bill_web = 2131492920;
  
  /**
   * activity_bind_bank (2131492921) and fragment_bind_bank (2131492984) are separate layout
   * resources. Views tagged inside one are only found after that one has been inflated.
   */
  public static int activity_bind_bank = 2131492921;
  
  public static int activity_bind_success = 2131492922;
  
  public static int activity_capture = 2131492923;
  
  public static int activity_confirm_payment = 2131492924;
  
  public static int activity_courier_detail = 2131492925;
  
  public static int activity_delayed_exchange = 2131492926;
  
  public static int activity_edit_email = 2131492927;
  
  /**
   * activity_edit_phone and activity_edit_email are adjacent ids (2131492928 and 2131492927) but
   * separate layouts. Sharing words in a name shares nothing else.
   */
  public static int activity_edit_phone = 2131492928;
  
  public static int activity_electronic_contract = 2131492929;
  
  public static int activity_factory_online_play = 2131492930;
  
  public static int activity_fund_flow = 2131492931;
  
  public static int activity_goods_detail = 2131492932;
  
  public static int activity_goods_id_hash = 2131492933;
  
  public static int activity_login = 2131492934;
  
  public static int activity_main = 2131492935;
  
  public static int activity_message = 2131492936;
  
  public static int activity_my_ledger = 2131492937;
  
  public static int activity_nft_certificate = 2131492938;
  
  public static int activity_online_play = 2131492939;
  
  public static int activity_open_account = 2131492940;
  
  public static int activity_open_account_success = 2131492941;
  
  public static int activity_order = 2131492942;
  
  public static int activity_order_details = 2131492943;
  
  public static int activity_points_details = 2131492944;
  
  public static int activity_recharge = 2131492945;
  
  public static int activity_refund_requested = 2131492946;
  
  public static int activity_search = 2131492947;
  
  public static int activity_security_set = 2131492948;
  
  public static int activity_select_country = 2131492949;
  
  public static int activity_splash = 2131492950;
  
  public static int activity_test_report = 2131492951;
  
  public static int activity_upload_payment_receipt = 2131492952;
  
  public static int activity_wallet = 2131492953;
  
  public static int activity_withdraw = 2131492954;
  
  public static int base_refresh_layout = 2131492955;
  
  public static int bs_xpopup_ext_time_picker = 2131492958;
  
  public static int common_title_layout = 2131492959;
  
  public static int default_item_city = 2131492961;
  
  public static int dialog_config = 2131492977;
  
  public static int dialog_iot_detection_data = 2131492978;
  
  public static int dialog_pick_up_qrcode = 2131492979;
  
  public static int dialog_privacy_policy = 2131492980;
  
  public static int dialog_update = 2131492981;
  
  public static int diy_toast = 2131492982;
  
  /**
   * Shares its name with R$id.empty_view but not its value: 2131492983 here, 2131296491 there.
   * Inflation takes this one, while findViewById takes the other.
   */
  public static int empty_view = 2131492983;
  
  public static int fragment_bind_bank = 2131492984;
  
  public static int fragment_buy_order = 2131492985;
  
  public static int fragment_certify_register = 2131492986;
  
  public static int fragment_express_delivery = 2131492987;
  
  public static int fragment_goods_list = 2131492988;
  
  public static int fragment_home = 2131492989;
  
  public static int fragment_mall = 2131492990;
  
  public static int fragment_mine = 2131492991;
  
  public static int fragment_open_account = 2131492992;
  
  public static int fragment_pick_up = 2131492993;
  
  public static int fragment_store_order = 2131492994;
  
  public static int fragment_transfer_order = 2131492995;
  
  public static int gv_filter_image = 2131492996;
  
  /**
   * Row layouts like the item_ ones are usually inflated with LayoutInflater.inflate(id, parent,
   * false). A RecyclerView adapter must not attach the row itself, because the list adds it.
   */
  public static int item_address_manger = 2131492999;
  
  public static int item_bank_card = 2131493000;
  
  public static int item_buy_order = 2131493001;
  
  public static int item_courier = 2131493002;
  
  public static int item_courier_info = 2131493003;
  
  public static int item_deposit_withdrawal_record = 2131493004;
  
  public static int item_electronic_contract = 2131493005;
  
  public static int item_filter_base = 2131493006;
  
  public static int item_goods_id_hash = 2131493007;
  
  public static int item_goods_info = 2131493008;
  
  public static int item_goods_info_introduce = 2131493009;
  
  public static int item_goods_info_pic = 2131493010;
  
  public static int item_goods_label = 2131493011;
  
  public static int item_goods_list = 2131493012;
  
  public static int item_goods_pic = 2131493013;
  
  public static int item_home_banner = 2131493014;
  
  public static int item_ledger_filter = 2131493015;
  
  public static int item_mall_filter_type = 2131493016;
  
  public static int item_message = 2131493017;
  
  public static int item_mine_order_tab = 2131493018;
  
  public static int item_my_ledger = 2131493019;
  
  public static int item_nft_certificate = 2131493020;
  
  public static int item_options = 2131493021;
  
  public static int item_order_button = 2131493022;
  
  public static int item_order_filter = 2131493023;
  
  public static int item_payment_method = 2131493024;
  
  public static int item_payment_methods = 2131493025;
  
  public static int item_points_details = 2131493026;
  
  public static int item_pop_order_button = 2131493027;
  
  public static int item_select_country = 2131493028;
  
  public static int item_test_report = 2131493029;
  
  public static int item_update = 2131493030;
  
  public static int marquee_notice = 2131493042;
  
  /**
   * net_error_empty_view is a layout id, while R$id.net_empty_view (2131296821) tags a view. The
   * different names and values keep the two from being confused at a call site.
   */
  public static int net_error_empty_view = 2131493089;
  
  /**
   * pop_citypicker (2131493105) and popup_city_picker (2131493110) are two layouts. The five
   * values between them belong to other popup_ entries in character order.
   */
  public static int pop_citypicker = 2131493105;
  
  public static int popup_apply_after_sale = 2131493106;
  
  public static int popup_choose_map = 2131493107;
  
  public static int popup_choose_network = 2131493108;
  
  public static int popup_choose_options = 2131493109;
  
  public static int popup_city_picker = 2131493110;
  
  public static int popup_continue_order = 2131493111;
  
  public static int popup_del_bank_card = 2131493112;
  
  public static int popup_invoice_info = 2131493113;
  
  public static int popup_ledger_filter = 2131493114;
  
  public static int popup_loading = 2131493115;
  
  public static int popup_mall_filter = 2131493116;
  
  public static int popup_offline_pay_info = 2131493117;
  
  public static int popup_online_recharge = 2131493118;
  
  public static int popup_order_button = 2131493119;
  
  public static int popup_payment_methods = 2131493120;
  
  public static int popup_product_transfer = 2131493121;
  
  public static int popup_send_code = 2131493122;
  
  public static int popup_transfer_edit = 2131493123;
  
  public static int popup_transfer_price = 2131493124;
  
  private R$layout() {}
}
