/*
 * Maps the three launcher image names to int constants 0x7f070000 through 0x7f070002, with no
 * instance possible.
 */
package calraren.xposed.quickenergy;

public final class R$mipmap {
  public static final int ic_launcher = 0x7f070000;

  public static final int ic_launcher_foreground = 0x7f070001;

  public static final int ic_launcher_round = 0x7f070002;

  private R$mipmap() {}
}
