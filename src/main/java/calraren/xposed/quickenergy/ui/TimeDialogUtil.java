package calraren.xposed.quickenergy.ui;

import android.content.Context;
import android.text.InputType;

/** Edit dialogs for the values that the config keeps under each setting's name. */
public class TimeDialogUtil {

    public enum TimeSetting {
        RESTART_DATA, XEDGE_PRO_DATA, ADD_BIG, START_TIME, ANTSTALL_TIME, LATEST_PLAY_GAME_TIME,
        SENDBACK_STARTTIME, SENDBACK_TIME
    }

    public static void showTimeDialog(Context context, CharSequence title, TimeSetting setting) {
        InputDialogUtil.showConfigDialog(context, title, setting.name(), InputType.TYPE_CLASS_TEXT);
    }
}
