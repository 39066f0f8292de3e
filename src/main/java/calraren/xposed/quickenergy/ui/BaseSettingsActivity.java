/*
 * Settings screen that loads the module's global switches from FarmConfig, lets the user edit
 * them, and saves them back, along with a per-user choice kept as a JSON object in the user choice
 * file. onCreate wires the listeners, fills in the user choice and user id files when they are
 * empty, and builds the status line; onResume copies FarmConfig values into the switches.
 * onCheckedChanged marks FarmConfig as dirty, and onPause writes the switches back only when that
 * flag is set. onClick sends buttons to dialog helpers, and one button opens a two-option dialog
 * whose result flows through handleChoice, applyValue and saveChoice. Every user-visible string
 * comes from decryptString over one shared static table.
 */
package calraren.xposed.quickenergy.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.suke.widget.SwitchButton;

import org.json.JSONException;
import org.json.JSONObject;

import calraren.xposed.quickenergy.util.ForestManager;
import calraren.xposed.quickenergy.util.StatusManager;
import calraren.xposed.quickenergy.util.FarmConfig;
import calraren.xposed.quickenergy.util.RecordManager;
import calraren.xposed.quickenergy.util.FileUtil;

/**
 * Serves as the listener for all five SwitchButtons, so onCheckedChanged must tell them apart by
 * view id.
 */
public class BaseSettingsActivity extends BaseActivity implements SwitchButton.OnCheckedChangeListener {

    /**
     * Status line showing the stored choice for the current user id; applyValue and saveChoice
     * rewrite it, and clicking it copies the user id.
     */
    TextView statusText;

    /**
     * Untitled dialog built in onCreate; the only action on it shown here is dismissing it from
     * onClick.
     */
    Dialog dialog;

    /**
     * The first four switches mirror FarmConfig flags; componentSwitch reflects and sets a package
     * component's enabled state instead.
     */
    SwitchButton immediateEffectSwitch, recordLogSwitch, showToastSwitch, stayAwakeSwitch, componentSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Numeric layout resource id; the view ids looked up below must exist in this layout, or
        // findViewById returns null and setting the listener fails.
        setContentView(2131099654);
        // Raises every manager's reload flag so each one reads its files again rather than keeping
        // values cached before this screen opened.
        FarmConfig.shouldReload = true;
        ForestManager.shouldReload = true;
        RecordManager.shouldReload = true;
        StatusManager.shouldReload = true;

        immediateEffectSwitch = findViewById(2131034334);
        immediateEffectSwitch.setOnCheckedChangeListener(this);
        recordLogSwitch = findViewById(2131034374);
        recordLogSwitch.setOnCheckedChangeListener(this);
        showToastSwitch = findViewById(2131034380);
        showToastSwitch.setOnCheckedChangeListener(this);
        stayAwakeSwitch = findViewById(2131034382);
        stayAwakeSwitch.setOnCheckedChangeListener(this);
        componentSwitch = findViewById(2131034332);
        componentSwitch.setOnCheckedChangeListener(this);

        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(2131099651);
        ImageView btn = dialog.findViewById(2131034403);
        statusText = findViewById(2131034262);
        statusText.setOnClickListener((v) -> copyUserIdToClipboard(v));

        // The empty string stands for a missing or empty file, and all three branches below test
        // for it.
        String config = FileUtil.readFromFile(FileUtil.getUserChoiceFile());
        try {
            String userId = FileUtil.readFromFile(FileUtil.getUserIdFile());
            String defaultStatus = decryptString(84, 94, 24789);
            String defaultUserId = decryptString(94, 101, 30477);
            // With no choice file yet, a fresh object maps the default user id to a default value,
            // and the id file is written only if it is also empty.
            if ("".equals(config)) {
                JSONObject object = new JSONObject();
                object.put(defaultUserId, decryptString(101, 105, 28554));
                FileUtil.writeToFile(FarmConfig.formatJson(object, false), FileUtil.getUserChoiceFile());
                statusText.setText(defaultStatus);
                if ("".equals(userId)) FileUtil.writeToFile(defaultUserId, FileUtil.getUserIdFile());
            } else if ("".equals(userId)) {
                statusText.setText(defaultStatus);
                FileUtil.writeToFile(defaultUserId, FileUtil.getUserIdFile());
            } else {
                // getString throws JSONException when the stored user id has no entry; the catch
                // below then leaves statusText as the layout set it.
                JSONObject object = new JSONObject(config);
                // The default user id gets a shorter status with no user name; any other id also
                // shows the name that ForestManager looks up.
                if (defaultUserId.equals(userId)) {
                    statusText.setText(decryptString(105, 107, 27773)
                            + object.getString(userId) + decryptString(109, 113, 29074));
                } else {
                    statusText.setText(decryptString(105, 107, 27773) + object.getString(userId)
                            + decryptString(107, 108, 32470) + ForestManager.getUserName(userId)
                            + decryptString(108, 109, 28646));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // hasChanges is set only by onCheckedChanged, so a visit that changes nothing skips both
        // the write and the toast.
        if (FarmConfig.hasChanges) {
            FarmConfig.setRecordLogEnabled(recordLogSwitch.isChecked());
            FarmConfig.setShowToastEnabled(showToastSwitch.isChecked());
            FarmConfig.setStayAwakeEnabled(stayAwakeSwitch.isChecked());
            FarmConfig.setImmediateEffectEnabled(immediateEffectSwitch.isChecked());
            // The flag stays true when saving fails, so the next pause tries to save again.
            FarmConfig.hasChanges = !FarmConfig.saveConfigFile();
            Toast.makeText(this, decryptString(113, 117, -7703), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        immediateEffectSwitch.setChecked(FarmConfig.isImmediateEffectEnabled());
        recordLogSwitch.setChecked(FarmConfig.isRecordLogEnabled());
        showToastSwitch.setChecked(FarmConfig.isShowToastEnabled());
        stayAwakeSwitch.setChecked(FarmConfig.isStayAwakeEnabled());
        // The component name is MainActivity's canonical name plus a decoded suffix;
        // onCheckedChanged must build the same name, or the two would act on different components.
        int componentState = getPackageManager().getComponentEnabledSetting(new ComponentName(this,
                MainActivity.class.getCanonicalName() + decryptString(117, 122, -29063)));
        // States above 1 are the disabled variants (DISABLED is 2) and DEFAULT is 0, so the switch
        // shows checked exactly when onCheckedChanged would have disabled the component.
        componentSwitch.setChecked(componentState > 1);
    }

    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        // At most one of these is non-null, and each case below uses whichever type its view id is
        // laid out as.
        CheckBox checkBox = v instanceof CheckBox ? (CheckBox) v : null;
        Button button = v instanceof Button ? (Button) v : null;
        switch (v.getId()) {
            case 2131034176:
                InputDialogUtil.showInputDialog(this, button.getText());
                break;
            case 2131034192:
                InputDialogUtil.showMultiInputDialog(this, button.getText());
                break;
            case 2131034257:
                FarmConfig.setStayAwakeEnabled(checkBox.isChecked());
                break;
            case 2131034252:
                FarmConfig.setRecordLogEnabled(checkBox.isChecked());
                break;
            case 2131034256:
                FarmConfig.setShowToastEnabled(checkBox.isChecked());
                break;
            case 2131034232:
                FarmConfig.setImmediateEffectEnabled(checkBox.isChecked());
                break;
            case 2131034224:
                FarmConfig.setExtraFilesEnabled(checkBox.isChecked());
                break;
            case 2131034195:
                // Passes null as the final argument to DialogUtil.
                DialogUtil.showOptionDialog(this, button.getText(), OptionsProvider.getOptionItems(), FarmConfig.getSelectedList(), null);
                break;
            case 2131034177:
                TimeDialogUtil.showTimeDialog(this, button.getText(), TimeDialogUtil.TimeSetting.RESTART_DATA);
                break;
            case 2131034200:
                TimeDialogUtil.showTimeDialog(this, button.getText(), TimeDialogUtil.TimeSetting.XEDGE_PRO_DATA);
                break;
            case 2131034123:
                // The only time-dialog case that takes its title from the string table rather than
                // from the button label.
                TimeDialogUtil.showTimeDialog(this, decryptString(78, 84, -26076), TimeDialogUtil.TimeSetting.ADD_BIG);
                break;
            case 2131034187:
                TimeDialogUtil.showTimeDialog(this, button.getText(), TimeDialogUtil.TimeSetting.START_TIME);
                break;
            case 2131034131: {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(decryptString(56, 68, -26634));
                String secondOption = decryptString(68, 72, -32760);
                // holds the currently selected option, updated by the choice list
                String[] choice = new String[] { secondOption };
                // The file is read once here, and the lambdas below capture this text, so a later
                // write to the file does not reach them.
                String config = FileUtil.readFromFile(FileUtil.getUserChoiceFile());
                String userId = FileUtil.readFromFile(FileUtil.getUserIdFile());
                // Without a stored user id the preselection stays on secondOption.
                if (!"".equals(userId)) {
                    try {
                        JSONObject object = new JSONObject(config);
                        if (object.has(userId)) {
                            choice[0] = object.getString(userId);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                String firstOption = decryptString(72, 76, -32531);
                String[] options = new String[] { firstOption, secondOption };
                // Any stored value other than firstOption, including an unknown one, preselects
                // index 1.
                int lastChoiceIndex = firstOption.equals(choice[0]) ? 0 : 1;
                // The positive button reads choice[0], which the single-choice listener below
                // updates, so it acts on the last option tapped.
                DialogInterface.OnClickListener onClickListener = (DialogInterface dialog, int which) -> {
                    handleChoice(choice, config, userId, dialog, which);
                };
                builder.setPositiveButton(decryptString(76, 78, -26854), onClickListener);
                builder.setSingleChoiceItems(options, lastChoiceIndex, (DialogInterface dialog, int which) -> {
                    choice[0] = options[which];
                });
                builder.create().show();
                break;
            }
            case 2131034263:
                dialog.dismiss();
                break;
        }
    }

    private void handleChoice(String[] choice, String config, String userId, DialogInterface dialog,
            int which) {
        // Acts only when the selection equals one of two values from the string table; any other
        // selection does nothing.
        String selected = choice[0];
        String firstValue = decryptString(0, 4, 9907);
        if (selected.equals(firstValue)) {
            applyValue(config, userId, firstValue);
        } else {
            String secondValue = decryptString(4, 8, 4107);
            if (selected.equals(secondValue)) {
                applyValue(config, userId, secondValue);
            }
        }
    }

    private void applyValue(String config, String userId, String value) {
        // For one particular user id, the change waits for a confirmation dialog and is saved
        // through saveChoice; every other id is saved right away.
        if (decryptString(25, 32, -7820).equals(userId)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(decryptString(32, 41, -4083) + value + decryptString(41, 42, -1752));
            DialogInterface.OnClickListener onClickListener = (DialogInterface dialog, int which) -> {
                saveChoice(config, userId, value, dialog, which);
            };
            builder.setPositiveButton(decryptString(42, 44, -913), onClickListener);
            builder.setNegativeButton(decryptString(44, 46, -1458), null);
            builder.create().show();
        } else {
            // Writes only when a choice file and a user id both exist, but the status text is
            // updated either way.
            if (!"".equals(config) && !"".equals(userId)) {
                try {
                    JSONObject object = new JSONObject(config);
                    object.put(userId, value);
                    FileUtil.writeToFile(FarmConfig.formatJson(object, false), FileUtil.getUserChoiceFile());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The status text includes the user name looked up for this id.
            String status = ForestManager.getUserName(userId);
            statusText
                    .setText(decryptString(46, 48, -5270) + value + decryptString(48, 49, -6797) + status + decryptString(49, 50, -7766));
        }
    }

    private void saveChoice(String config, String userId, String value, DialogInterface dialog, int which) {
        // Unlike applyValue, checks only that the config is non-empty, because it is reached only
        // for the user id checked in applyValue.
        if (!"".equals(config)) {
            try {
                JSONObject object = new JSONObject(config);
                object.put(userId, value);
                FileUtil.writeToFile(FarmConfig.formatJson(object, false), FileUtil.getUserChoiceFile());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        statusText.setText(decryptString(50, 52, -4962) + value + decryptString(52, 56, -8563));
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // The component switch changes the package manager directly; every other switch only
        // raises FarmConfig.hasChanges for onPause.
        if (2131034332 == view.getId()) {
            // Checked disables the component; unchecked returns it to DEFAULT (0) instead of
            // forcing it enabled. DONT_KILL_APP keeps the app running after the change.
            int state = isChecked ? PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    : PackageManager.COMPONENT_ENABLED_STATE_DEFAULT;
            getPackageManager().setComponentEnabledSetting(new ComponentName(this,
                    MainActivity.class.getCanonicalName() + decryptString(122, 127, 2994)), state,
                    PackageManager.DONT_KILL_APP);
        } else if (!FarmConfig.hasChanges) FarmConfig.hasChanges = true;
    }

    /**
     * Copies the content of the user id file to the clipboard.
     *
     * The file content is put on the system clipboard as plain text, and a
     * toast message is shown afterwards.
     *
     * @param view The view that triggered this method (not currently used).
     */
    private void copyUserIdToClipboard(View view) {
        // Get the system clipboard service
        ClipboardManager clipboard = (ClipboardManager) getSystemService(decryptString(8, 17, 7429));

        // Read the content of the user id file
        String userId = FileUtil.readFromFile(FileUtil.getUserIdFile());

        // Create a new clip data object
        ClipData clip = ClipData.newPlainText(decryptString(17, 21, 15965), userId);

        // Copy the clip data to the clipboard
        clipboard.setPrimaryClip(clip);

        // Display a toast message
        Toast.makeText(BaseSettingsActivity.this, decryptString(21, 25, 7999), Toast.LENGTH_SHORT).show();
    }


    /**
     * Shared table that every decryptString call slices; each call site's start and end must fall
     * inside it, or indexing throws.
     */
    private static short[] cipherData = new short[] {32660,30020,19602,31164,19460,17404,31274,20228,7526,7529,7532,7541,7527,7530,7524,7543,7521,15913,15928,15918,15913,17970,19721,32047,19872,-7920,-7919,-7918,-7915,-7935,-7912,-7936,-30621,-21609,31667,-28829,28373,31657,-26068,-20734,-16841,-1769,-31743,-22539,-22120,-26682,-19399,-18137,-6821,-7805,-19507,-16685,-8539,16469,21801,-8540,7169,7240,-5992,-14171,-14917,6864,-15359,-7822,-10103,-7458,-553,-14087,-9209,-11265,-5591,-8441,-9782,-11494,-5428,-8222,-4236,-13184,5559,-13503,-15613,-13869,-26035,-26048,16262,12952,15578,13090,2804,16346,24829,-499,-5263,24828,30569,30568,30571,30572,30584,30561,30585,13189,15485,1451,12421,13102,15920,32510,28623,29114,-4278,-1482,29115,-20940,-17743,-31751,-19594,-29128,-29163,-29168,-29160,-29174,3059,3038,3035,3027,3009};
    /**
     * Returns end minus start chars, each one the table entry XORed with key; for example,
     * decryptString(105, 107, k) yields a two-char string.
     */
    private static String decryptString(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            // The short is widened to int and XORed with the int key, and the char cast keeps only
            // the low 16 bits, so a negative key acts like key & 0xFFFF.
            chars[i] = (char) (cipherData[start + i] ^ key);
        }
        return new String(chars);
    }


}
