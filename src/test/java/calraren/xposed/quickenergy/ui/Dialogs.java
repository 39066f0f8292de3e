package calraren.xposed.quickenergy.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import org.robolectric.shadows.ShadowAlertDialog;

/** Drives the dialogs that the screens show, as a user's taps would. */
class Dialogs {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AlertDialog latest() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static EditText edit() {
        return (EditText) shadowOf(latest()).getView();
    }

    static void ok() {
        latest().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Types text into the latest edit dialog and presses OK. */
    static void enter(String text) {
        edit().setText(text);
        ok();
    }

    static void clickItem(int index) {
        shadowOf(latest()).clickOnItem(index);
        idle();
    }
}
