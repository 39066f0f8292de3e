/*
 * Thin wrappers over Android's Log for debug messages and errors with their stack trace.
 */
package calraren.xposed.quickenergy.util;

import android.util.Log;

public class DebugLog {
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(String tag, Throwable t) {
        Log.e(tag, String.valueOf(t.getMessage()), t);
    }
}
