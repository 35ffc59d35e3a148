/*
 * Holds ids of string resources. Context.getString, Resources.getString and TextView.setText(int)
 * look up the text for the current locale. Each field is only a number, so concatenating it, as in
 * "" + R$string.cancel, yields "2131820648" and not the text. getString returns plain text and
 * drops any styling a string resource holds, while Resources.getText keeps it.
 */
package com.example.barrel_sake;

public final class R$string {
  /**
   * The only name here that starts with a capital letter. It sorts first, at 2131820544, because
   * capitals come before lower-case letters in character order.
   */
  public static int No_data_available = 2131820544;
  
  public static int abandon_payment = 2131820551;
  
  public static int about_us = 2131820579;
  
  public static int account_balance = 2131820580;
  
  public static int account_license = 2131820581;
  
  public static int account_name = 2131820582;
  
  public static int account_name_full = 2131820583;
  
  public static int account_name_tips = 2131820584;
  
  public static int account_opening_permit = 2131820585;
  
  public static int actual_payment_tips = 2131820586;
  
  /**
   * add, add_address and add_address_two (2131820587 to 2131820589) are three independent strings,
   * so changing one changes only its own text.
   */
  public static int add = 2131820587;
  
  public static int add_address = 2131820588;
  
  public static int add_address_two = 2131820589;
  
  public static int add_card = 2131820590;
  
  public static int address_manger = 2131820591;
  
  public static int agree_continue = 2131820592;
  
  public static int alcohol_content = 2131820593;
  
  public static int all = 2131820594;
  
  public static int all_goodes = 2131820595;
  
  public static int already_invoice = 2131820596;
  
  public static int already_paid = 2131820597;
  
  public static int already_the_latest_version = 2131820598;
  
  public static int app_name = 2131820600;
  
  public static int apply_admission = 2131820602;
  
  public static int apply_after_sales = 2131820603;
  
  public static int apply_open_ticket = 2131820604;
  
  public static int asset_no_tips = 2131820605;
  
  public static int bank_account = 2131820606;
  
  public static int bank_account_tips = 2131820607;
  
  public static int bank_card_code = 2131820608;
  
  public static int bank_card_code_tips = 2131820609;
  
  public static int bank_card_type = 2131820610;
  
  public static int bank_name = 2131820611;
  
  public static int base_address = 2131820613;
  
  public static int bind = 2131820614;
  
  public static int bind_bank = 2131820615;
  
  public static int bind_email = 2131820616;
  
  public static int bind_phone = 2131820617;
  
  public static int bind_success = 2131820618;
  
  public static int binded = 2131820619;
  
  public static int boutique_recommendation = 2131820626;
  
  /**
   * bt_update_now (2131820631) is text, while R$id.tv_update_now (2131297310) tags a view. Showing
   * this text in that view takes setText with this id, not the view id.
   */
  public static int bt_update_now = 2131820631;
  
  public static int business_certification = 2131820632;
  
  public static int business_certification_tips = 2131820633;
  
  public static int business_license = 2131820634;
  
  public static int business_license_no = 2131820635;
  
  public static int business_register_money = 2131820636;
  
  public static int business_scope = 2131820637;
  
  public static int businessman = 2131820638;
  
  public static int buy_num_tips = 2131820639;
  
  public static int buy_order = 2131820640;
  
  public static int cancel = 2131820648;
  
  public static int cancel_apply = 2131820649;
  
  public static int card_avatar = 2131820650;
  
  public static int card_emblem = 2131820651;
  
  public static int card_info = 2131820652;
  
  public static int card_management = 2131820653;
  
  public static int card_no_tips = 2131820654;
  
  public static int card_number = 2131820655;
  
  public static int cardholder_id_number = 2131820656;
  
  public static int cardholder_id_type = 2131820657;
  
  public static int cardholder_name = 2131820658;
  
  public static int certification_bodies = 2131820659;
  
  public static int certification_open_account = 2131820660;
  
  public static int certified = 2131820661;
  
  public static int certified_open_account = 2131820662;
  
  public static int change = 2131820663;
  
  public static int change_address = 2131820664;
  
  public static int change_bank = 2131820665;
  
  public static int change_email = 2131820666;
  
  public static int change_phone = 2131820667;
  
  public static int choose = 2131820671;
  
  public static int choose_address = 2131820672;
  
  public static int choose_id_type_hint = 2131820673;
  
  public static int cleanup_complete = 2131820674;
  
  /**
   * clear_cache also appears as R$id.tv_clear_cache (2131297118), R$id.layout_clear_cache
   * (2131296677) and R$mipmap.icon_clear_cache (2131623956). All four are different values in
   * different resource kinds.
   */
  public static int clear_cache = 2131820675;
  
  public static int collection_time = 2131820677;
  
  public static int company_info = 2131820678;
  
  public static int company_name = 2131820679;
  
  public static int company_name_tips = 2131820680;
  
  public static int confirm = 2131820681;
  
  public static int confirm_apply = 2131820682;
  
  public static int confirm_delivery = 2131820683;
  
  public static int confirm_pay = 2131820684;
  
  public static int confirm_payment = 2131820685;
  
  public static int confirm_transfer = 2131820686;
  
  public static int contact_id_number = 2131820687;
  
  public static int contact_id_type = 2131820688;
  
  public static int contact_name = 2131820689;
  
  public static int contact_phone_tips = 2131820690;
  
  public static int contact_seller = 2131820691;
  
  public static int contents_introduction = 2131820692;
  
  public static int continue_date = 2131820693;
  
  public static int copy_fail = 2131820694;
  
  public static int copy_success = 2131820695;
  
  public static int country_region = 2131820696;
  
  public static int country_search_tips = 2131820697;
  
  public static int courier_info = 2131820698;
  
  public static int cyanide_content = 2131820699;
  
  public static int debit_card = 2131820700;
  
  public static int default_address = 2131820701;
  
  public static int deferred_exchange_total_price = 2131820702;
  
  public static int define = 2131820703;
  
  public static int delivery = 2131820705;
  
  public static int delivery_date = 2131820706;
  
  public static int deposit_required = 2131820707;
  
  public static int depository_expiry_date_tips = 2131820708;
  
  public static int depository_fees_tips = 2131820709;
  
  public static int deregister_account = 2131820710;
  
  public static int describe_your_problem = 2131820711;
  
  public static int destroy_hash_tips = 2131820712;
  
  public static int details = 2131820713;
  
  public static int details_address = 2131820714;
  
  public static int digital_assets = 2131820715;
  
  public static int disagree = 2131820716;
  
  public static int dispute_resolution_agreement = 2131820717;
  
  public static int door_head_img = 2131820718;
  
  public static int download = 2131820719;
  
  public static int download_certificate = 2131820720;
  
  public static int download_document_template = 2131820721;
  
  public static int electronic_contract = 2131820722;
  
  public static int email = 2131820723;
  
  public static int email_account = 2131820724;
  
  public static int email_tips = 2131820725;
  
  /**
   * empty (2131820726) is text, and R$id.empty_view and R$layout.empty_view are other kinds with
   * their own values. Passing this id where a view or layout id is expected finds nothing of the
   * right kind.
   */
  public static int empty = 2131820726;
  
  public static int enter = 2131820727;
  
  public static int enter_amount_hint = 2131820728;
  
  public static int enter_bank_name_hint = 2131820729;
  
  public static int enter_card_number_hint = 2131820730;
  
  public static int enter_email_hint = 2131820731;
  
  public static int enter_password_hint = 2131820732;
  
  public static int enter_phone_hint = 2131820733;
  
  public static int enter_real_name_hint = 2131820734;
  
  public static int enter_tax_id = 2131820735;
  
  public static int enter_verify_code = 2131820736;
  
  public static int enter_withdraw_address_hint = 2131820737;
  
  public static int enter_withdraw_amount_hint = 2131820738;
  
  public static int enterprise_certification_permissions_tips = 2131820739;
  
  public static int evidence_info = 2131820742;
  
  public static int experience_now = 2131820743;
  
  public static int express_delivery = 2131820745;
  
  public static int filter = 2131820748;
  
  public static int final_payment = 2131820749;
  
  public static int final_payment_top_tips = 2131820750;
  
  public static int find_version_update = 2131820751;
  
  public static int fund_flow = 2131820752;
  
  public static int get_verify_code = 2131820753;
  
  public static int go_certification = 2131820754;
  
  public static int go_open_ticket = 2131820755;
  
  public static int go_trade = 2131820756;
  
  public static int goods = 2131820757;
  
  public static int goods_id = 2131820758;
  
  public static int goods_id_hash = 2131820759;
  
  public static int goods_num = 2131820760;
  
  public static int goods_num_tips = 2131820761;
  
  public static int goods_number_tips = 2131820762;
  
  public static int goods_specifications = 2131820763;
  
  public static int goods_term = 2131820764;
  
  public static int goods_unit_price = 2131820765;
  
  public static int goods_unit_price_tips = 2131820766;
  
  public static int grape = 2131820767;
  
  public static int grape_points = 2131820768;
  
  public static int grape_wine = 2131820769;
  
  public static int hand_phone = 2131820770;
  
  public static int hande_fee = 2131820771;
  
  public static int help = 2131820772;
  
  public static int hint = 2131820774;
  
  public static int home = 2131820775;
  
  public static int i_know = 2131820776;
  
  public static int identification_code = 2131820778;
  
  public static int image_upload_failed = 2131820779;
  
  public static int in_storage = 2131820780;
  
  public static int industry_categories = 2131820782;
  
  public static int industry_classify = 2131820783;
  
  public static int institutional_accreditation = 2131820784;
  
  public static int insufficient_permissions = 2131820785;
  
  public static int insufficient_permissions_tips = 2131820786;
  
  public static int integral = 2131820787;
  
  public static int intimate_service = 2131820788;
  
  public static int intimate_service_tips = 2131820789;
  
  public static int inventory = 2131820790;
  
  public static int iot_detection_data = 2131820791;
  
  public static int ip_agreement = 2131820792;
  
  public static int is_clear_cache = 2131820793;
  
  public static int is_clear_order = 2131820794;
  
  public static int issuance_announcement = 2131820795;
  
  public static int issuing_unit = 2131820796;
  
  public static int jump = 2131820798;
  
  public static int latest_largest_hold = 2131820799;
  
  public static int lead = 2131820800;
  
  public static int legal_person_validity_period_end_time = 2131820801;
  
  public static int legal_person_validity_period_end_time_tips = 2131820802;
  
  public static int legal_person_validity_period_start_time = 2131820803;
  
  public static int legal_rep_id_type = 2131820804;
  
  public static int legal_rep_name = 2131820805;
  
  public static int legal_rep_phone = 2131820806;
  
  public static int lightning_arrival = 2131820816;
  
  public static int lightning_arrival_tips = 2131820817;
  
  public static int liquid_level = 2131820818;
  
  public static int loading = 2131820819;
  
  public static int log_out = 2131820820;
  
  public static int login = 2131820821;
  
  public static int login_agreement = 2131820822;
  
  public static int look_over = 2131820823;
  
  public static int mall = 2131820840;
  
  public static int massive_users = 2131820841;
  
  public static int massive_users_tips = 2131820842;
  
  public static int maturity = 2131820865;
  
  public static int merchant_address = 2131820866;
  
  public static int merchant_short_name = 2131820867;
  
  public static int message_center = 2131820868;
  
  public static int methanol = 2131820869;
  
  public static int mine = 2131820870;
  
  public static int more = 2131820871;
  
  public static int my_card = 2131820934;
  
  public static int my_delivery_code = 2131820935;
  
  public static int my_ledger = 2131820936;
  
  public static int my_online_bank = 2131820937;
  
  public static int my_wallet = 2131820938;
  
  public static int my_wallet_address = 2131820939;
  
  public static int name = 2131820940;
  
  public static int need_open_account_hint = 2131820941;
  
  public static int need_pay = 2131820942;
  
  public static int net_connect_error = 2131820943;
  
  public static int network_request_timeout = 2131820944;
  
  public static int next = 2131820945;
  
  public static int next_time = 2131820946;
  
  public static int nft_certificate_tips = 2131820947;
  
  public static int not_bind = 2131820948;
  
  public static int not_certified = 2131820949;
  
  public static int not_yet_opened = 2131820950;
  
  public static int notes = 2131820951;
  
  public static int notify = 2131820952;
  
  public static int office_space_img = 2131820953;
  
  /**
   * offline_payment (2131820954) and payment_offline (2131820983) use the same words in swapped
   * order but are separate strings. Using one in place of the other changes what is shown.
   */
  public static int offline_payment = 2131820954;
  
  public static int offline_payment_tips = 2131820955;
  
  public static int one_piece_storage = 2131820956;
  
  public static int one_piece_storage_tips = 2131820957;
  
  /**
   * Likewise online_recharge (2131820958) and payment_online (2131820984) are unrelated entries
   * despite the shared word.
   */
  public static int online_recharge = 2131820958;
  
  public static int online_recharge_tips = 2131820959;
  
  public static int open_account = 2131820960;
  
  public static int open_account_tips = 2131820961;
  
  public static int open_ticket = 2131820962;
  
  public static int open_ticket_price = 2131820963;
  
  public static int open_ticket_tips = 2131820964;
  
  public static int order = 2131820965;
  
  public static int order_details = 2131820966;
  
  public static int order_info = 2131820967;
  
  public static int order_info_tips = 2131820968;
  
  public static int order_number = 2131820969;
  
  public static int origin = 2131820970;
  
  public static int origin_tips = 2131820971;
  
  public static int payee_bank_card = 2131820977;
  
  public static int payee_name_tips = 2131820978;
  
  public static int payment = 2131820979;
  
  public static int payment_final = 2131820980;
  
  public static int payment_methods = 2131820981;
  
  public static int payment_methods_tips = 2131820982;
  
  public static int payment_offline = 2131820983;
  
  public static int payment_online = 2131820984;
  
  public static int personal_center = 2131820985;
  
  public static int phone = 2131820986;
  
  public static int photo_album = 2131820987;
  
  public static int pick_up = 2131820988;
  
  public static int pick_up_address = 2131820989;
  
  public static int please_enter_the_continue_date_period = 2131820990;
  
  public static int please_enter_the_deposit_period = 2131820991;
  
  public static int points_details = 2131820992;
  
  public static int policy_content = 2131820993;
  
  public static int policy_thank_you = 2131820994;
  
  public static int pre_sale = 2131820995;
  
  public static int prepaid_tips = 2131820996;
  
  public static int price = 2131820997;
  
  public static int privacy_dialog_tips = 2131820998;
  
  public static int privacy_policy = 2131820999;
  
  public static int privacy_terms = 2131821000;
  
  public static int produce = 2131821001;
  
  public static int product_details = 2131821002;
  
  public static int product_transfer = 2131821003;
  
  public static int production_process = 2131821004;
  
  public static int quality_grade = 2131821081;
  
  public static int quality_safety_certification = 2131821082;
  
  public static int raw_materials = 2131821083;
  
  public static int raw_materials_production_areas = 2131821084;
  
  public static int re_upload = 2131821085;
  
  public static int receiving_email = 2131821086;
  
  public static int recharge = 2131821087;
  
  public static int recharge_amount = 2131821088;
  
  public static int recharge_procedures = 2131821089;
  
  public static int refund_requested = 2131821090;
  
  public static int refund_requested_tips = 2131821091;
  
  public static int register_success = 2131821092;
  
  public static int register_success_hint = 2131821093;
  
  public static int register_type = 2131821094;
  
  public static int release_instructions = 2131821095;
  
  public static int remaining_tips = 2131821096;
  
  public static int repeat_password = 2131821097;
  
  public static int reserve_fund = 2131821098;
  
  public static int reset = 2131821099;
  
  public static int return_check_close = 2131821100;
  
  public static int saccharin_sodium = 2131821101;
  
  public static int scan = 2131821102;
  
  public static int scan_permissions_tips = 2131821103;
  
  public static int search = 2131821104;
  
  public static int security_setting = 2131821109;
  
  public static int send = 2131821110;
  
  public static int send_code = 2131821111;
  
  public static int set_avatar_permissions_tips = 2131821112;
  
  public static int set_default = 2131821113;
  
  public static int specification = 2131821116;
  
  public static int specification_tips = 2131821117;
  
  public static int stock = 2131821136;
  
  public static int storage = 2131821137;
  
  public static int store_mall = 2131821138;
  
  public static int store_order = 2131821139;
  
  public static int store_transfer = 2131821140;
  
  public static int submit_credentials = 2131821141;
  
  public static int supplier = 2131821142;
  
  public static int tax_id_tips = 2131821143;
  
  public static int temperature = 2131821144;
  
  public static int test_report = 2131821145;
  
  public static int ticket_price = 2131821146;
  
  public static int time_limit = 2131821147;
  
  public static int to = 2131821148;
  
  public static int trade_hash_tips = 2131821149;
  
  public static int trade_history = 2131821150;
  
  public static int trade_password = 2131821151;
  
  public static int trade_time_tips = 2131821152;
  
  public static int trading_account_registration = 2131821153;
  
  public static int transfer_market = 2131821154;
  
  public static int transfer_order = 2131821155;
  
  public static int under_review = 2131821156;
  
  public static int under_review_time = 2131821157;
  
  public static int unit_price_unit = 2131821158;
  
  public static int unknown_merchant = 2131821159;
  
  public static int update_business_license = 2131821160;
  
  public static int update_content_title = 2131821161;
  
  public static int update_photo = 2131821162;
  
  public static int upload_payment_receipt_permissions_tips = 2131821163;
  
  public static int upload_transfer_screenshot = 2131821164;
  
  public static int user = 2131821165;
  
  public static int user_agreement = 2131821166;
  
  public static int validity_period_end_time = 2131821167;
  
  public static int validity_period_start_time = 2131821168;
  
  public static int variety = 2131821169;
  
  public static int verify_code = 2131821170;
  
  public static int view_online = 2131821171;
  
  public static int wait_invoice = 2131821172;
  
  public static int waite_buy_payment = 2131821173;
  
  public static int waite_payment = 2131821174;
  
  /**
   * wallet (2131821175) shares its word with R$layout.activity_wallet (2131492953) and
   * R$mipmap.icon_wallet (2131624049), but each field belongs to its own resource kind.
   */
  public static int wallet = 2131821175;
  
  public static int wine = 2131821176;
  
  public static int wine_certification = 2131821177;
  
  public static int wine_points = 2131821178;
  
  public static int wine_type = 2131821179;
  
  public static int withdraw = 2131821180;
  
  public static int withdraw_address = 2131821181;
  
  public static int withdraw_amount = 2131821182;
  
  public static int withdraw_price = 2131821183;
  
  /**
   * year_tips (2131821190) and years (2131821191) are text. R$id.tv_year_tips (2131297321) and
   * R$id.year (2131297365) are view ids with unrelated values.
   */
  public static int year_tips = 2131821190;
  
  public static int years = 2131821191;
  
  private R$string() {}
}
