/*
 * Maps 19 layout names to int constants 0x7f060000 through 0x7f060012, in name order, inside a
 * class that cannot be instantiated from outside.
 */
package calraren.xposed.quickenergy;

public final class R$layout {
  public static final int activity_html_viewer = 0x7f060000;

  public static final int activity_main = 0x7f060001;

  public static final int activity_settings = 0x7f060002;

  public static final int activity_start_dialog = 0x7f060003;

  /**
   * R$id also has a field named backup, with value 0x7f050000. This one is 0x7f060004, so
   * R$layout.backup and R$id.backup are different constants that differ in their upper bits.
   */
  public static final int backup = 0x7f060004;

  public static final int backup_dialog = 0x7f060005;

  public static final int base_settings = 0x7f060006;

  public static final int common_title = 0x7f060007;

  public static final int dialog_list = 0x7f060008;

  public static final int farm_settings = 0x7f060009;

  public static final int forest_settings = 0x7f06000a;

  public static final int include_settings = 0x7f06000b;

  public static final int item_view_layout = 0x7f06000c;

  public static final int list_item = 0x7f06000d;

  public static final int little_settings = 0x7f06000e;

  public static final int more_settings = 0x7f06000f;

  public static final int new_settings = 0x7f060010;

  public static final int other_settings = 0x7f060011;

  public static final int savemode_settings = 0x7f060012;

  private R$layout() {}
}
