/*
 * Holds ids of two fonts, loaded as Typeface objects through ResourcesCompat.getFont.
 */
package com.example.barrel_sake;

public final class R$font {
  public static int alimamashuheiti = 2131230720;
  
  public static int bahnschrift = 2131230721;
  
  private R$font() {}
}
