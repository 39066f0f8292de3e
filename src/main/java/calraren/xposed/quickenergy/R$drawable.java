/*
 * Maps 15 drawable names to int constants that count up by one from 0x7f040000, in name order,
 * inside a class that cannot be instantiated.
 */
package calraren.xposed.quickenergy;

public final class R$drawable {
  public static final int button = 0x7f040000;

  public static final int ic_about = 0x7f040001;

  public static final int ic_backup = 0x7f040002;

  public static final int ic_farm = 0x7f040003;

  public static final int ic_forest = 0x7f040004;

  public static final int ic_log = 0x7f040005;

  public static final int ic_money = 0x7f040006;

  public static final int ic_nick_name = 0x7f040007;

  public static final int ic_note = 0x7f040008;

  public static final int ic_pass = 0x7f040009;

  public static final int ic_phone = 0x7f04000a;

  public static final int ic_qq = 0x7f04000b;

  public static final int ic_right_arrow = 0x7f04000c;

  public static final int ic_settings = 0x7f04000d;

  /**
   * ic_share is the last entry: its low value 0x0e is 14, the position of the fifteenth field when
   * button is counted as zero.
   */
  public static final int ic_share = 0x7f04000e;

  private R$drawable() {}
}
