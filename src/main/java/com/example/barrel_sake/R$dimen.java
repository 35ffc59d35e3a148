/*
 * Holds ids of dimension resources, not sizes. Resources.getDimension, getDimensionPixelSize or
 * getDimensionPixelOffset read the stored value and convert its unit for the current screen
 * density. Any number inside a field's name is just part of the name, so the real size has to be
 * read from the resource.
 */
package com.example.barrel_sake;

public final class R$dimen {
  /**
   * Entries follow the character order of their names, not the number in them. dimen_100dp
   * (2131099790) comes before dimen_10dp (2131099791), so neighbouring values say nothing about
   * relative size.
   */
  public static int dimen_100dp = 2131099790;
  
  public static int dimen_10dp = 2131099791;
  
  public static int dimen_110dp = 2131099792;
  
  public static int dimen_120dp = 2131099793;
  
  public static int dimen_124dp = 2131099794;
  
  public static int dimen_12dp = 2131099795;
  
  public static int dimen_130dp = 2131099796;
  
  public static int dimen_135dp = 2131099797;
  
  public static int dimen_13dp = 2131099798;
  
  public static int dimen_140dp = 2131099799;
  
  public static int dimen_14dp = 2131099800;
  
  public static int dimen_150dp = 2131099801;
  
  public static int dimen_15dp = 2131099802;
  
  public static int dimen_160dp = 2131099803;
  
  public static int dimen_168dp = 2131099804;
  
  public static int dimen_16dp = 2131099805;
  
  public static int dimen_170dp = 2131099806;
  
  public static int dimen_17dp = 2131099807;
  
  public static int dimen_180dp = 2131099808;
  
  public static int dimen_18dp = 2131099809;
  
  public static int dimen_190dp = 2131099810;
  
  public static int dimen_19dp = 2131099811;
  
  /**
   * dimen_1dp gets 2131099812, after dimen_19dp and before dimen_200dp, for the same
   * character-ordering reason.
   */
  public static int dimen_1dp = 2131099812;
  
  public static int dimen_200dp = 2131099813;
  
  public static int dimen_20dp = 2131099814;
  
  public static int dimen_220dp = 2131099815;
  
  public static int dimen_22dp = 2131099816;
  
  public static int dimen_24dp = 2131099817;
  
  public static int dimen_250dp = 2131099818;
  
  public static int dimen_25dp = 2131099819;
  
  public static int dimen_260dp = 2131099820;
  
  public static int dimen_280dp = 2131099821;
  
  public static int dimen_28dp = 2131099822;
  
  public static int dimen_2dp = 2131099823;
  
  public static int dimen_30dp = 2131099824;
  
  public static int dimen_32dp = 2131099825;
  
  public static int dimen_34dp = 2131099826;
  
  public static int dimen_35dp = 2131099827;
  
  public static int dimen_36dp = 2131099828;
  
  public static int dimen_38dp = 2131099829;
  
  public static int dimen_3dp = 2131099830;
  
  public static int dimen_40dp = 2131099831;
  
  public static int dimen_42dp = 2131099832;
  
  public static int dimen_44dp = 2131099833;
  
  public static int dimen_45dp = 2131099834;
  
  public static int dimen_48dp = 2131099835;
  
  public static int dimen_4dp = 2131099836;
  
  public static int dimen_500dp = 2131099837;
  
  public static int dimen_50dp = 2131099838;
  
  public static int dimen_52dp = 2131099839;
  
  public static int dimen_54dp = 2131099840;
  
  public static int dimen_55dp = 2131099841;
  
  public static int dimen_5dp = 2131099842;
  
  public static int dimen_60dp = 2131099843;
  
  public static int dimen_64dp = 2131099844;
  
  public static int dimen_65dp = 2131099845;
  
  public static int dimen_68dp = 2131099846;
  
  public static int dimen_6dp = 2131099847;
  
  public static int dimen_70dp = 2131099848;
  
  public static int dimen_75dp = 2131099849;
  
  public static int dimen_7dp = 2131099850;
  
  public static int dimen_80dp = 2131099851;
  
  public static int dimen_83dp = 2131099852;
  
  public static int dimen_86dp = 2131099853;
  
  public static int dimen_87dp = 2131099854;
  
  public static int dimen_8dp = 2131099855;
  
  public static int dimen_90dp = 2131099856;
  
  public static int dimen_95dp = 2131099857;
  
  public static int dimen_half = 2131099858;
  
  /**
   * An int handle carries no unit. A margin taken from one of these ids must pass through a
   * Resources getter before it is given to layout parameters in pixels.
   */
  public static int fragment_horizontal_margin = 2131099864;
  
  public static int fragment_vertical_margin = 2131099865;
  
  public static int text_margin = 2131100523;
  
  /**
   * The text_size_ fields are dimension ids too. TextView.setTextSize(float) would read the raw id
   * as a size, so convert with getDimension and pass the pixels through
   * setTextSize(TypedValue.COMPLEX_UNIT_PX, value).
   */
  public static int text_size_10sp = 2131100524;
  
  public static int text_size_11sp = 2131100525;
  
  public static int text_size_12sp = 2131100526;
  
  public static int text_size_13sp = 2131100527;
  
  public static int text_size_14sp = 2131100528;
  
  public static int text_size_15sp = 2131100529;
  
  public static int text_size_16sp = 2131100530;
  
  public static int text_size_17sp = 2131100531;
  
  public static int text_size_18sp = 2131100532;
  
  public static int text_size_19sp = 2131100533;
  
  /**
   * text_size_20sp (2131100534) comes right after text_size_19sp and before text_size_22sp. There
   * is no text_size_21sp field here, so code cannot ask for that size by name.
   */
  public static int text_size_20sp = 2131100534;
  
  public static int text_size_22sp = 2131100535;
  
  public static int text_size_23sp = 2131100536;
  
  public static int text_size_24sp = 2131100537;
  
  public static int text_size_26sp = 2131100538;
  
  public static int text_size_28sp = 2131100539;
  
  public static int text_size_30sp = 2131100540;
  
  public static int text_size_32sp = 2131100541;
  
  public static int text_size_36sp = 2131100542;
  
  public static int text_size_40sp = 2131100543;
  
  public static int text_size_42sp = 2131100544;
  
  public static int text_size_50sp = 2131100545;
  
  private R$dimen() {}
}
