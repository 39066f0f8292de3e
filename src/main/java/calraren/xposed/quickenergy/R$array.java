/*
 * Holds the single int ID for an array resource, in a final class whose private constructor
 * prevents any instance.
 */
package calraren.xposed.quickenergy;

public final class R$array {
  public static final int sentences = 0x7f010000;

  private R$array() {}
}
