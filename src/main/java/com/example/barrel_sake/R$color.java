/*
 * Holds ids of color resources. ContextCompat.getColor or Resources.getColor turns an id into the
 * ARGB value that drawing and text-color APIs expect.
 */
package com.example.barrel_sake;

public final class R$color {
  public static int background_info = 2131034150;
  
  public static int background_info_pass = 2131034151;
  
  public static int background_info_two = 2131034152;
  
  /**
   * Passing this field straight to a method such as TextView.setTextColor(int) would use
   * 2131034155 itself as the color, not the resource's value, so resolve it first.
   */
  public static int black = 2131034155;
  
  public static int code_send_enabled_color = 2131034170;
  
  public static int colorAmount = 2131034171;
  
  public static int colorAmount_enabled = 2131034172;
  
  public static int colorAmount_pass = 2131034173;
  
  public static int color_toast_over = 2131034174;
  
  public static int line_color = 2131034223;
  
  public static int login_background_info = 2131034224;
  
  public static int pop_shadow_color = 2131034891;
  
  public static int tab_def_color = 2131034955;
  
  public static int text_color = 2131034956;
  
  public static int text_color_two = 2131034957;
  
  public static int text_hint_color = 2131034958;
  
  public static int text_tips_color = 2131034959;
  
  public static int transparent = 2131034962;
  
  public static int transparent_pass = 2131034963;
  
  public static int white = 2131034964;
  
  public static int white_pass = 2131034965;
  
  private R$color() {}
}
