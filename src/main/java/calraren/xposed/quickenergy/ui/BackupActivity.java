/*
 * Lets the user store WebDAV credentials and back up or restore the module's files through
 * BackupUtil, keeping network work off the UI thread. onClick dispatches by view id. The save
 * button opens an AccountDialog whose confirm action leads to onSaveClick and then to saveAccount
 * on a worker thread. The backup and restore buttons first require the stored URL, user and
 * password to be non-empty. Workers report results as toasts posted through runOnUiThread, and a
 * successful save or restore sets FarmConfig.shouldReload.
 */
package calraren.xposed.quickenergy.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import calraren.xposed.quickenergy.R;
import calraren.xposed.quickenergy.util.BackupUtil;
import calraren.xposed.quickenergy.util.FarmConfig;

public class BackupActivity extends BaseActivity {
  /**
   * Character table read by decode; each message is a slice of it XORed with the key passed for
   * that call.
   */
  private static short[] encoded = {-24751, -25803, 17859, 20266, 29138, 29142, 30664, 22763, 20241, 25596, 21363, 31104, 28282, 31158, -21086, 18635, 30626, 32471, 20056, 24265, 24992, 21492, -30752, 20894, -23218, -18384, -30529, 32471, -30201, -21416, 30796, 2661, 32414, -25175, -28020, -22869, -28647, 13472, -4577, 13545, -16327, -6576, -3670, -4971, -9689, -18365, -18356, -18362, -18352, -18355, -18357, -18362, -18420, -18357, -18356, -18346, -18361, -18356, -18346, -18420, -18365, -18367, -18346, -18357, -18355, -18356, -18420, -18316, -18325, -18329, -18315, -30381, -30385, -30385, -30389, -30392, -30463, -30444, -30444, -30381, -30370, -30377, -30389, -30443, -30383, -30382, -30374, -30379, -30372, -30386, -30380, -30398, -30386, -30379, -30443, -30376, -30380, -30378, -30444};
  /**
   * Assigned each time the save button opens the dialog; onSaveClick and saveAccount read it, so
   * they run only after that assignment.
   */
  AccountDialog dialog;

  private void onSaveClick(View view) {
    Editable userName = dialog.userNameEdit.getText();
    Editable password = dialog.passwordEdit.getText();
    // Null or empty fields are rejected before any network call, with a toast, and the dialog
    // stays open.
    if (userName == null || password == null || userName.toString().equals("") || password.toString().equals("")) {
      Toast.makeText(this, decode(0, 7, 5286), Toast.LENGTH_SHORT).show();
      return;
    }
    // prepareBackup contacts the server, so it runs on a new thread rather than the UI thread.
    new Thread(() -> saveAccount(userName, password)).start();
  }

  /**
   * 备份数据
   */
  private void backupData() {
    // Uses the stored credentials, which onClick has already checked are all non-empty.
    boolean back = BackupUtil.backup(FarmConfig.getDavUrl(), FarmConfig.getDavUser(), FarmConfig.getDavPassword());
    if (back) {
      runOnUiThread(() -> Toast.makeText(this, decode(7, 11, 492), Toast.LENGTH_SHORT).show());
    } else {
      runOnUiThread(() -> Toast.makeText(this, decode(11, 15, 8327), Toast.LENGTH_SHORT).show());
    }
  }


  /**
   * 还原数据
   */
  private void restoreData() {
    //还原数据
    boolean back = BackupUtil.restore(FarmConfig.getDavUrl(), FarmConfig.getDavUser(), FarmConfig.getDavPassword());
    if (back) {
      // Marks that the local files were replaced so the configuration gets reloaded.
      FarmConfig.shouldReload = true;
      runOnUiThread(() -> Toast.makeText(this, decode(15, 19, 7367), Toast.LENGTH_SHORT).show());
    } else {
      runOnUiThread(() -> Toast.makeText(this, decode(19, 23, 2757), Toast.LENGTH_SHORT).show());
    }
  }

  /**
   * 保存账号
   */
  private void saveAccount(Editable userName, Editable password) {
    // The new user name and password are tested against the existing URL before anything is
    // stored; they are kept only if the remote directory exists or can be created.
    boolean prepared = BackupUtil.prepareBackup(FarmConfig.getDavUrl(), userName.toString(), password.toString());
    if (prepared) {
      // The URL is written back unchanged; only the user name and password are new values.
      FarmConfig.setDavUrl(FarmConfig.getDavUrl());
      FarmConfig.setDavUser(userName.toString());
      FarmConfig.setDavPassword(password.toString());
      // The config file is written first, and only then is shouldReload raised.
      FarmConfig.saveConfigFile();
      FarmConfig.shouldReload = true;
      dialog.dismiss();
      runOnUiThread(() -> Toast.makeText(this, decode(23, 27, -9696), Toast.LENGTH_SHORT).show());
    } else {
      runOnUiThread(() -> Toast.makeText(this, decode(27, 37, -2711), Toast.LENGTH_SHORT).show());
    }
  }

  public void onClick(View v) {
    // Decoded on every click, but shown only by the backup and restore cases when a credential is
    // blank.
    String msg = decode(37,45,-16553);
    switch (v.getId()) {
      case R.id.btn_save:
        dialog = new AccountDialog(this, v1 -> {
          //保存账号
          onSaveClick(v1);
        });
        dialog.show();
        break;
      case R.id.btn_backup:
        // Any one blank value among URL, user and password blocks the backup and shows the shared
        // message.
        if (FarmConfig.getDavUrl().equals("") || FarmConfig.getDavUser().equals("") || FarmConfig.getDavPassword().equals("")) {
          Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        } else {
          //备份数据
          new Thread(() -> backupData()).start();
        }
        break;
      case R.id.btn_restore:
        if (FarmConfig.getDavUrl().equals("") || FarmConfig.getDavUser().equals("") || FarmConfig.getDavPassword().equals("")) {
          Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        } else {
          //还原数据
          new Thread(() -> restoreData()).start();
        }
        break;
      case R.id.view_donate:
        // Action and data URI both come from decode; startActivity opens whatever activity handles
        // that intent.
        Intent intent = new Intent(decode(45,71,-18398));
        intent.setData(Uri.parse(decode(71,99,-30405)));
        startActivity(intent);
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.backup);
  }

  /**
   * Copies entries off to len-1 of encoded, XORing each with xor and narrowing it to char, so len
   * is an end index rather than a length; for example, decode(7, 11, 492) yields four chars taken
   * from entries 7, 8, 9 and 10.
   */
  private static String decode(int off, int len, int xor) {
    char[] chars = new char[len - off];
    for (int i = 0; i < len - off; i++)
      chars[i] = (char) (encoded[off + i] ^ xor);
    return new String(chars);
  }
}
