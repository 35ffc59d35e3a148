/*
 * Holds integer handles for animation resources, to be passed to APIs such as
 * AnimationUtils.loadAnimation.
 */
package com.example.barrel_sake;

public final class R$anim {
  public static int anim_bottom_in = 2130771980;
  
  public static int anim_top_out = 2130771981;
  
  public static int push_bottom_in = 2130772030;
  
  public static int push_bottom_out = 2130772031;
  
  private R$anim() {}
}
