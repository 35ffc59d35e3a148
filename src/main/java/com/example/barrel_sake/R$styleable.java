/*
 * Holds, for five custom views, an array of attribute ids plus each attribute's position in that
 * array. Passing an array such as DashedLineView to obtainStyledAttributes yields a TypedArray
 * whose slot i holds the attribute at position i. The fields named View_attribute are exactly
 * those positions. Each array entry equals the matching R$attr value, so arrays, index fields and
 * R$attr must change together.
 */
package com.example.barrel_sake;

public final class R$styleable {
  /**
   * Has no initializer, so Java gives it 0, which is its position in DashedLineView. Unlike the
   * other zero indexes it is not assigned again in the static block.
   */
  public static int DashedLineView_dlv_color;
  
  public static int DashedLineView_dlv_dashGap = 1;
  
  public static int DashedLineView_dlv_dashWidth = 2;
  
  public static int DashedLineView_dlv_horizontal = 3;
  
  public static int DashedLineView_dlv_strokeWidth = 4;
  
  public static int FullscreenAttrs_fullscreenBackgroundColor;
  
  public static int FullscreenAttrs_fullscreenTextColor = 1;
  
  public static int Sliding2TabLayout_tl_textSelectSize;
  
  public static int VerificationCodeInputView_vciv_et_background;
  
  public static int VerificationCodeInputView_vciv_et_cursor_color = 1;
  
  public static int VerificationCodeInputView_vciv_et_cursor_height = 2;
  
  public static int VerificationCodeInputView_vciv_et_cursor_width = 3;
  
  public static int VerificationCodeInputView_vciv_et_foucs_background = 4;
  
  public static int VerificationCodeInputView_vciv_et_height = 5;
  
  public static int VerificationCodeInputView_vciv_et_inputType = 6;
  
  public static int VerificationCodeInputView_vciv_et_number = 7;
  
  public static int VerificationCodeInputView_vciv_et_spacing = 8;
  
  public static int VerificationCodeInputView_vciv_et_text_color = 9;
  
  public static int VerificationCodeInputView_vciv_et_text_size = 10;
  
  public static int VerificationCodeInputView_vciv_et_underline_default_color = 11;
  
  public static int VerificationCodeInputView_vciv_et_underline_focus_color = 12;
  
  public static int VerificationCodeInputView_vciv_et_underline_height = 13;
  
  public static int VerificationCodeInputView_vciv_et_underline_show = 14;
  
  public static int VerificationCodeInputView_vciv_et_width = 15;
  
  public static int ViewfinderView_corner_color;
  
  public static int ViewfinderView_frame_color = 1;
  
  public static int ViewfinderView_label_text = 2;
  
  public static int ViewfinderView_label_text_color = 3;
  
  public static int ViewfinderView_label_text_size = 4;
  
  public static int ViewfinderView_laser_color = 5;
  
  public static int ViewfinderView_mask_color = 6;
  
  public static int ViewfinderView_result_color = 7;
  
  public static int ViewfinderView_result_point_color = 8;
  
  static {
    // Sets the position-0 indexes explicitly. The fields already default to 0, so these lines
    // change no value.
    FullscreenAttrs_fullscreenBackgroundColor = 0;
    Sliding2TabLayout_tl_textSelectSize = 0;
    ViewfinderView_corner_color = 0;
    VerificationCodeInputView_vciv_et_background = 0;
    // Worked check: 2130903706 to 2130903710 are R$attr.dlv_color, dlv_dashGap, dlv_dashWidth,
    // dlv_horizontal and dlv_strokeWidth, at positions 0 to 4, as the index fields above state.
    DashedLineView = new int[] { 
        2130903706, 2130903707, 2130903708, 2130903709, 2130903710 };
    FullscreenAttrs = new int[] { 2130903847, 2130903848 };
    Sliding2TabLayout = new int[] { 2130904641 };
    // Sixteen entries, R$attr ids 2130904689 to 2130904704 in ascending order. The matching index
    // fields run 0 to 15, so TypedArray.length() for this array is 16.
    VerificationCodeInputView = new int[] { 
        2130904689, 2130904690, 2130904691, 2130904692, 2130904693, 2130904694, 2130904695, 2130904696, 2130904697, 2130904698, 
        2130904699, 2130904700, 2130904701, 2130904702, 2130904703, 2130904704 };
    // Positions 0 to 8 hold corner_color, frame_color, label_text, label_text_color,
    // label_text_size, laser_color, mask_color, result_color and result_point_color from R$attr,
    // in the ascending order of their ids.
    ViewfinderView = new int[] { 
        2130903660, 2130903846, 2130903953, 2130903954, 2130903955, 2130903957, 2130904065, 2130904281, 
        2130904282 };
  }
  
  /**
   * Declared after the static block and without an initializer. Java allows this because the block
   * only assigns to it. An initializer added here would run after the block and replace the array
   * it set.
   */
  public static int[] DashedLineView;
  
  public static int[] FullscreenAttrs;
  
  public static int[] Sliding2TabLayout;
  
  public static int[] VerificationCodeInputView;
  
  public static int[] ViewfinderView;
  
  private R$styleable() {}
}
