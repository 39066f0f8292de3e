/*
 * Exercises the base settings screen under Robolectric: each test starts from an activity opened
 * in the @Before step, drives its switches, checkboxes and dialogs through the shared Dialogs
 * helper, then pauses the controller and reads the JSON config file back from disk. Pausing is
 * what makes the screen write the config, so every persistence assertion comes after
 * controller.pause(), and reopening with open() checks that saved values are read back into the
 * widgets. The friend id map written first supplies the entries the user list dialog shows. The
 * extra-files test also uses BackupActivityTest's local server helpers, started and stopped around
 * its body.
 */
package calraren.xposed.quickenergy.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.InputType;
import android.widget.TextView;

import com.suke.widget.SwitchButton;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;

import calraren.xposed.quickenergy.AppTestRunner;
import calraren.xposed.quickenergy.R;
import calraren.xposed.quickenergy.util.FileUtil;

@RunWith(AppTestRunner.class)
public class BaseSettingsActivityTest {
    /**
     * Replaced on every open(), so after a reopen all pauses and view lookups act on the newest
     * activity instance.
     */
    private ActivityController<BaseSettingsActivity> controller;
    private BaseSettingsActivity activity;

    @Before
    public void writeFriendMapAndOpen() {
        // Two ids mapped to names; the user list test expects the name of the second id at list
        // index 1.
        FileUtil.writeToFile("{\"2088001\":\"Alice\",\"2088002\":\"Bob\"}", FileUtil.getIdMapFile());
        open();
    }

    private void open() {
        // setup() runs create, start and resume, so the screen has loaded its files before the
        // test touches it; idling the main looper then runs any work the screen posted while
        // starting.
        controller = Robolectric.buildActivity(BaseSettingsActivity.class).setup();
        activity = controller.get();
        Dialogs.idle();
    }

    private void click(int id) {
        // Idling runs work the click posted, so a dialog it opens is the latest one by the time a
        // test asks Dialogs for it.
        activity.findViewById(id).performClick();
        Dialogs.idle();
    }

    private SwitchButton switchButton(int id) {
        return activity.findViewById(id);
    }

    /**
     * Reads the file fresh on each call, so it sees only what the activity has already written.
     */
    private static JSONObject config() throws Exception {
        return new JSONObject(FileUtil.readFromFile(FileUtil.getConfigFile()));
    }

    @Test
    public void switchChangeIsSavedOnPauseAndShownAfterReopening() throws Exception {
        // Only recordLog is turned on; stayAwake keeps its default so the test can check that one
        // switch change does not set another.
        switchButton(R.id.sb_recordLog).setChecked(true);
        Dialogs.idle();
        // The assertions that follow expect both the saved config and a toast once the screen has
        // paused.
        controller.pause();
        assertTrue(config().getBoolean("recordLog"));
        assertFalse(config().getBoolean("stayAwake"));
        assertNotNull(ShadowToast.getLatestToast());

        // A new activity reads the config from disk, so the switch states here prove the values
        // round-trip through the file.
        open();
        assertTrue(switchButton(R.id.sb_recordLog).isChecked());
        assertFalse(switchButton(R.id.sb_stayAwake).isChecked());
    }

    @Test
    public void extraFilesTickAloneIsSavedOnPauseAndBackedUpAfterReopening() throws Exception {
        // The backup needs the local server; the finally block stops it even when an assertion
        // fails.
        BackupActivityTest.startServer();
        try {
            BackupActivityTest.writeAppFiles();
            // Empty JSON objects give each of the three extra files content to back up.
            FileUtil.writeToFile("{}", FileUtil.getExtraDataFile());
            FileUtil.writeToFile("{}", FileUtil.getExtraRecordFile());
            FileUtil.writeToFile("{}", FileUtil.getExtraIdMapFile());
            // Reopened so the click below acts on an activity created after these files exist.
            open();
            // Ticking only this checkbox, with no switch change, must still be saved at pause as
            // extraFiles true.
            click(R.id.cb_edge);
            controller.pause();
            assertTrue(config().getBoolean("extraFiles"));

            open();
            BackupActivity backup = Robolectric.buildActivity(BackupActivity.class).setup().get();
            // Counting toasts before the click lets awaitToast wait for a new one rather than
            // match an older toast.
            int before = ShadowToast.shownToastCount();
            backup.findViewById(R.id.btn_backup).performClick();
            BackupActivityTest.awaitToast(before);
            // containsAll rather than equals: other app files are backed up too, and only the
            // three extra names must be among them.
            assertTrue(BackupActivityTest.backedUpNames().containsAll(
                    Set.of("extraData.json", "extraRecord.json", "extraFriendIdMap.json")));
        } finally {
            BackupActivityTest.stopServer();
        }
    }

    @Test
    public void hideSwitchDisablesAndRestoresTheLauncherAlias() {
        PackageManager pm = activity.getPackageManager();
        // The component of the launch intent is what the hide switch is expected to disable.
        ComponentName alias = pm.getLaunchIntentForPackage(activity.getPackageName()).getComponent();
        switchButton(R.id.sb_hide).setChecked(true);
        Dialogs.idle();
        // Checking the switch changes the component state at once, without any pause.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(alias));

        open();
        // The hide state is read back on reopen, so the switch shows checked.
        assertTrue(switchButton(R.id.sb_hide).isChecked());
        switchButton(R.id.sb_hide).setChecked(false);
        Dialogs.idle();
        // Unchecking restores DEFAULT rather than ENABLED, which leaves the manifest's own enabled
        // setting in charge.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, pm.getComponentEnabledSetting(alias));
    }

    @Test
    public void firstStartWritesAccountFilesAndTappingStatusCopiesUserId() throws Exception {
        // By now the screen's first start has written the user id and a choice file holding
        // exactly one entry, keyed by that id.
        String userId = FileUtil.readFromFile(FileUtil.getUserIdFile());
        JSONObject choices = new JSONObject(FileUtil.readFromFile(FileUtil.getUserChoiceFile()));
        assertEquals(1, choices.length());
        assertTrue(choices.has(userId));
        TextView status = activity.findViewById(R.id.change_view);
        assertFalse(status.getText().toString().isEmpty());

        // Tapping the status line puts the user id on the clipboard and shows a toast.
        status.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(userId, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertNotNull(ShadowToast.getLatestToast());
    }

    @Test
    public void modeDialogSavesTheChoiceForTheUser() throws Exception {
        String userId = FileUtil.readFromFile(FileUtil.getUserIdFile());
        // Runs for the first two list items, so the second pass overwrites the first choice stored
        // for the same user.
        for (int choice = 0; choice < 2; choice++) {
            click(R.id.btn_change);
            // The item text is what the choice file stores and the status line shows, so it is
            // read before the click.
            String mode = Dialogs.latest().getListView().getAdapter().getItem(choice).toString();
            Dialogs.clickItem(choice);
            Dialogs.ok();
            Dialogs.ok(); // the default user confirms
            JSONObject choices = new JSONObject(FileUtil.readFromFile(FileUtil.getUserChoiceFile()));
            assertEquals(mode, choices.getString(userId));
            TextView status = activity.findViewById(R.id.change_view);
            assertTrue(status.getText().toString().contains(mode));
        }
    }

    @Test
    public void inputDialogsKeepTheirValuesInTheConfig() throws Exception {
        // The button text is the config key, so the key is read from the view rather than written
        // out.
        TextView restartType = activity.findViewById(R.id.btn_restartType);
        click(R.id.btn_restartType);
        Dialogs.enter("2");
        TextView timeoutType = activity.findViewById(R.id.btn_timeoutType);
        click(R.id.btn_timeoutType);
        // The timeout dialog accepts multi-line input, and the newline in the entered value must
        // survive the JSON round trip.
        assertTrue((Dialogs.edit().getInputType() & InputType.TYPE_TEXT_FLAG_MULTI_LINE) != 0);
        Dialogs.enter("a\nb");
        controller.pause();
        assertEquals("2", config().getString(restartType.getText().toString()));
        assertEquals("a\nb", config().getString(timeoutType.getText().toString()));

        open();
        click(R.id.btn_restartType);
        // On reopen the dialog is pre-filled from the config.
        assertEquals("2", Dialogs.edit().getText().toString());
    }

    @Test
    public void settingDialogsKeepEachSettingsValue() throws Exception {
        // These two settings are stored under fixed upper-case keys, unlike the input dialogs
        // above whose keys come from the button text.
        click(R.id.btn_restart_data);
        Dialogs.enter("06:30");
        click(R.id.btn_addBig);
        Dialogs.enter("2088003");
        controller.pause();
        assertEquals("06:30", config().getString("RESTART_DATA"));
        assertEquals("2088003", config().getString("ADD_BIG"));

        open();
        click(R.id.btn_addBig);
        assertEquals("2088003", Dialogs.edit().getText().toString());
    }

    @Test
    public void userListDialogKeepsTheCheckedIds() throws Exception {
        // Ticking the second item, then the first, then the second again leaves only the first id
        // checked.
        click(R.id.btn_user);
        assertEquals("Bob", Dialogs.latest().getListView().getAdapter().getItem(1));
        Dialogs.clickItem(1);
        Dialogs.clickItem(0);
        Dialogs.clickItem(1);
        Dialogs.ok();
        controller.pause();
        // selectedList holds ids, not names, as a JSON array.
        assertEquals(new JSONArray().put("2088001").toString(), config().getJSONArray("selectedList").toString());
    }
}
