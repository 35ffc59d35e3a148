/*
 * Holds ids of style and theme resources, applied through calls such as Context.setTheme.
 */
package com.example.barrel_sake;

public final class R$style {
  public static int AlertDialogStyle = 2131886082;
  
  public static int AnimBottom = 2131886083;
  
  /**
   * Differs from Base_Theme_barrel_sake (2131886204) only in case and underscores, yet names a
   * separate style.
   */
  public static int Base_Theme_BarrelSake = 2131886171;
  
  public static int Base_Theme_barrel_sake = 2131886204;
  
  public static int Theme_BarrelSake = 2131886643;
  
  private R$style() {}
}
