/*
 * Stand-in for an outside helper that BackupUtil calls by this obfuscated name: tells whether a
 * text is empty. A small replacement written from its caller, not the helper itself.
 */
package u1d35.u1428.u1428.u1428;

public class uff9e_2 {
    public static boolean ﹳ(String s) {
        return s == null || s.length() == 0;
    }
}
