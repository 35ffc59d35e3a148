/*
 * Holds ids of drawable resources, loaded through calls such as ContextCompat.getDrawable,
 * ImageView.setImageResource or View.setBackgroundResource.
 */
package com.example.barrel_sake;

public final class R$drawable {
  public static int bg_gray_line = 2131165306;
  
  public static int ic_launcher_background = 2131165330;
  
  public static int ic_launcher_foreground = 2131165331;
  
  public static int icon_gif_splash = 2131165340;
  
  public static int switch_custom_track_off = 2131165476;
  
  public static int switch_custom_track_on = 2131165477;
  
  public static int switch_ios_thumb = 2131165478;
  
  public static int switch_ios_track_selector = 2131165479;
  
  public static int vciv_paste_bg = 2131165483;
  
  public static int wheel_bg = 2131165484;
  
  public static int wheel_val = 2131165485;
  
  private R$drawable() {}
}
