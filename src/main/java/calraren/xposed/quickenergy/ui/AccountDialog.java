/*
 * Builds its view from the backup_dialog layout and keeps the two fields public so the save
 * listener can read what was typed.
 */
package calraren.xposed.quickenergy.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import calraren.xposed.quickenergy.R;

/** Asks for the WebDAV account; the save button calls the listener given. */
public class AccountDialog extends Dialog {
    public EditText userNameEdit;
    public EditText passwordEdit;

    public AccountDialog(Context context, View.OnClickListener onSave) {
        super(context);
        setTitle(R.string.webdav_account);
        setContentView(R.layout.backup_dialog);
        userNameEdit = findViewById(R.id.setBackupUsername);
        passwordEdit = findViewById(R.id.setBackupPwd);
        // Nothing here dismisses the dialog, so it stays open until the listener closes it.
        findViewById(R.id.backupSave).setOnClickListener(onSave);
    }
}
