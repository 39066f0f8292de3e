/*
 * Each public method opens a single-field edit dialog on the config value stored under the title's
 * text, differing only in keyboard input type. showConfigDialog ties that stored value to
 * showEditDialog, which prefills the field and passes the text to a callback only on OK. The
 * config file itself is not written here; only the in-memory setting and hasChanges change, so
 * saving is left to a later saveConfigFile.
 */
package calraren.xposed.quickenergy.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.widget.EditText;

import java.util.function.Consumer;

import calraren.xposed.quickenergy.util.FarmConfig;

/** Edit dialogs for values that the config keeps under the button's text. */
public class InputDialogUtil {

    /**
     * The title text doubles as the config key, so two buttons with the same text edit one value.
     */
    public static void showInputDialog(Context context, CharSequence title) {
        showConfigDialog(context, title, title.toString(), InputType.TYPE_CLASS_TEXT);
    }

    public static void showMultiInputDialog(Context context, CharSequence title) {
        showConfigDialog(context, title, title.toString(),
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
    }

    public static void showNumberInputDialog(Context context, CharSequence title) {
        showConfigDialog(context, title, title.toString(), InputType.TYPE_CLASS_NUMBER);
    }

    /** Edits the config's value under key; OK stores it and marks the config changed. */
    static void showConfigDialog(Context context, CharSequence title, String key, int inputType) {
        // A key with no stored value opens with an empty field.
        showEditDialog(context, title, FarmConfig.getString(key, ""), inputType, value -> {
            FarmConfig.setString(key, value);
            FarmConfig.hasChanges = true;
        });
    }

    /**
     * Cancel or dismissing the dialog calls nothing; the text is read when OK is pressed, not when
     * the dialog opens.
     */
    static void showEditDialog(Context context, CharSequence title, String value, int inputType,
            Consumer<String> onOk) {
        EditText edit = new EditText(context);
        edit.setInputType(inputType);
        edit.setText(value);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(edit)
                .setPositiveButton(android.R.string.ok,
                        (dialog, which) -> onOk.accept(edit.getText().toString()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
