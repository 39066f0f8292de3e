/*
 * Maps 24 attribute names to int constants with no gaps between them, from 0x7f020000 to
 * 0x7f020017, in ASCII order of the names. That order puts left_icon, left_text and right_text
 * before the sb_ names, and the show_ names last. These are compile-time constants, so javac
 * copies each value into any class that reads it when that class is compiled.
 */
package calraren.xposed.quickenergy;

public final class R$attr {
  /**
   * left_icon here is 0x7f020000, while R$id.left_icon is 0x7f05009a. Each R$ class here has its
   * own upper bits (0x7f01 to 0x7f07), so equal names in different classes never share a value.
   */
  public static final int left_icon = 0x7f020000;

  public static final int left_text = 0x7f020001;

  public static final int right_text = 0x7f020002;

  public static final int sb_background = 0x7f020003;

  public static final int sb_border_width = 0x7f020004;

  public static final int sb_button_color = 0x7f020005;

  public static final int sb_checked = 0x7f020006;

  public static final int sb_checked_color = 0x7f020007;

  public static final int sb_checkline_color = 0x7f020008;

  public static final int sb_checkline_width = 0x7f020009;

  public static final int sb_effect_duration = 0x7f02000a;

  public static final int sb_enable_effect = 0x7f02000b;

  public static final int sb_shadow_color = 0x7f02000c;

  public static final int sb_shadow_effect = 0x7f02000d;

  public static final int sb_shadow_offset = 0x7f02000e;

  public static final int sb_shadow_radius = 0x7f02000f;

  public static final int sb_show_indicator = 0x7f020010;

  public static final int sb_uncheck_color = 0x7f020011;

  public static final int sb_uncheckcircle_color = 0x7f020012;

  public static final int sb_uncheckcircle_radius = 0x7f020013;

  public static final int sb_uncheckcircle_width = 0x7f020014;

  public static final int show_bottom_line = 0x7f020015;

  public static final int show_left_icon = 0x7f020016;

  public static final int show_right_arrow = 0x7f020017;

  private R$attr() {}
}
