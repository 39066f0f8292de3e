/*
 * Maps eight color names to the resource IDs 0x7f030000 through 0x7f030007 in ASCII name order.
 * colorAccent precedes color_alpha because 'A' sorts before '_'.
 */
package calraren.xposed.quickenergy;

public final class R$color {
  public static final int colorAccent = 0x7f030000;

  public static final int colorPrimary = 0x7f030001;

  public static final int colorPrimaryDark = 0x7f030002;

  public static final int color_alpha = 0x7f030003;

  public static final int color_btn_down = 0x7f030004;

  public static final int color_red = 0x7f030005;

  public static final int ic_launcher_background = 0x7f030006;

  public static final int textColor = 0x7f030007;

  private R$color() {}
}
