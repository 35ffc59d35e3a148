/*
 * Holds the resource ids of custom view attributes. Many of these ids reappear as entries of the
 * R$styleable arrays. The index fields there give each attribute's position in a TypedArray, so a
 * raw id from this class is not an index into one.
 */
package com.example.barrel_sake;

public final class R$attr {
  /**
   * Entry 0 of R$styleable.ViewfinderView. A TypedArray from that array is read at index
   * ViewfinderView_corner_color (0), not at 2130903660.
   */
  public static int corner_color = 2130903660;
  
  /**
   * The five dlv_ ids, 2130903706 to 2130903710, fill R$styleable.DashedLineView in this same
   * order, at positions 0 to 4.
   */
  public static int dlv_color = 2130903706;
  
  public static int dlv_dashGap = 2130903707;
  
  public static int dlv_dashWidth = 2130903708;
  
  public static int dlv_horizontal = 2130903709;
  
  public static int dlv_strokeWidth = 2130903710;
  
  /**
   * Position 1 of R$styleable.ViewfinderView. Its neighbours there follow ascending id order, not
   * the order of names in this class.
   */
  public static int frame_color = 2130903846;
  
  /**
   * Position 0 of R$styleable.FullscreenAttrs, with fullscreenTextColor (2130903848) at position
   * 1.
   */
  public static int fullscreenBackgroundColor = 2130903847;
  
  public static int fullscreenTextColor = 2130903848;
  
  public static int label_text = 2130903953;
  
  public static int label_text_color = 2130903954;
  
  public static int label_text_size = 2130903955;
  
  public static int laser_color = 2130903957;
  
  /**
   * At 2130904065 this id lies between laser_color (2130903957) and result_color (2130904281), so
   * it takes position 6 of R$styleable.ViewfinderView.
   */
  public static int mask_color = 2130904065;
  
  public static int result_color = 2130904281;
  
  public static int result_point_color = 2130904282;
  
  /**
   * Sole entry of R$styleable.Sliding2TabLayout, read at index 0.
   */
  public static int tl_textSelectSize = 2130904641;
  
  /**
   * The sixteen vciv_et_ ids run without gaps from 2130904689 to 2130904704 and match positions 0
   * to 15 of R$styleable.VerificationCodeInputView. These ids, that array and its index fields
   * must stay in step.
   */
  public static int vciv_et_background = 2130904689;
  
  public static int vciv_et_cursor_color = 2130904690;
  
  public static int vciv_et_cursor_height = 2130904691;
  
  public static int vciv_et_cursor_width = 2130904692;
  
  public static int vciv_et_foucs_background = 2130904693;
  
  public static int vciv_et_height = 2130904694;
  
  public static int vciv_et_inputType = 2130904695;
  
  public static int vciv_et_number = 2130904696;
  
  public static int vciv_et_spacing = 2130904697;
  
  public static int vciv_et_text_color = 2130904698;
  
  public static int vciv_et_text_size = 2130904699;
  
  public static int vciv_et_underline_default_color = 2130904700;
  
  public static int vciv_et_underline_focus_color = 2130904701;
  
  public static int vciv_et_underline_height = 2130904702;
  
  public static int vciv_et_underline_show = 2130904703;
  
  public static int vciv_et_width = 2130904704;
  
  private R$attr() {}
}
