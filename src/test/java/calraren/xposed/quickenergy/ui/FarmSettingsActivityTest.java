/*
 * Tests the farm settings screen the same way: the @Before step writes a friend map and a config
 * with option1 and option20 set, opens the activity, and tests click views or set switches, then
 * pause and read the config back. Checkboxes and switches both map to optionN keys, so a single
 * config flag shows in both widget kinds. Dialog work goes through Dialogs; the list test also
 * keeps its own reference to the list dialog, because a number dialog opened from it becomes the
 * latest one.
 */
package calraren.xposed.quickenergy.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.text.InputType;
import android.widget.Checkable;
import android.widget.TextView;

import com.suke.widget.SwitchButton;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import calraren.xposed.quickenergy.AppTestRunner;
import calraren.xposed.quickenergy.R;
import calraren.xposed.quickenergy.util.FarmConfig;
import calraren.xposed.quickenergy.util.FileUtil;

@RunWith(AppTestRunner.class)
public class FarmSettingsActivityTest {
    private ActivityController<FarmSettingsActivity> controller;
    private FarmSettingsActivity activity;

    @Before
    public void writeFilesAndOpen() {
        FileUtil.writeToFile("{\"2088001\":\"Alice\",\"2088002\":\"Bob\"}", FileUtil.getIdMapFile());
        // Only these two flags are set; the options tested as false rely on their defaults.
        FileUtil.writeToFile("{\"option1\":true,\"option20\":true}", FileUtil.getConfigFile());
        open();
    }

    private void open() {
        controller = Robolectric.buildActivity(FarmSettingsActivity.class).setup();
        activity = controller.get();
        Dialogs.idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        Dialogs.idle();
    }

    private boolean checked(int id) {
        // The cast is used for both checkboxes and switches here, so one helper reads either kind.
        return ((Checkable) activity.findViewById(id)).isChecked();
    }

    private static JSONObject config() throws Exception {
        return new JSONObject(FileUtil.readFromFile(FileUtil.getConfigFile()));
    }

    @Test
    public void switchesAndCheckBoxesShowTheConfigFile() {
        assertTrue(checked(R.id.farm_option1));
        // option1 drives both farm_option1 and farm_switch1.
        assertTrue(checked(R.id.farm_switch1));
        assertTrue(checked(R.id.farm_switch20));
        assertFalse(checked(R.id.farm_option2));
        assertFalse(checked(R.id.farm_switch28));
    }

    @Test
    public void checkBoxSetsItsOption() {
        // A tick updates FarmConfig right away, before any pause.
        click(R.id.farm_option19);
        assertTrue(FarmConfig.isOption19());
        assertFalse(FarmConfig.isOption18());
    }

    @Test
    public void checkBoxTickIsKeptWhenASwitchChangesBeforeLeaving() throws Exception {
        // The checkbox change comes before a switch change, and both must reach the file at pause.
        click(R.id.farm_option19);
        activity.<SwitchButton>findViewById(R.id.farm_switch28).setChecked(true);
        Dialogs.idle();
        controller.pause();
        assertTrue(config().getBoolean("option19"));
        assertTrue(config().getBoolean("option28"));
    }

    @Test
    public void switchChangeIsSavedOnPauseAndShownAfterReopening() throws Exception {
        activity.<SwitchButton>findViewById(R.id.farm_switch28).setChecked(true);
        // Turning switch1 off clears option1, which after reopening shows as farm_option1
        // unchecked.
        activity.<SwitchButton>findViewById(R.id.farm_switch1).setChecked(false);
        Dialogs.idle();
        controller.pause();
        assertTrue(config().getBoolean("option28"));
        assertFalse(config().getBoolean("option1"));
        assertNotNull(ShadowToast.getLatestToast());

        open();
        assertTrue(checked(R.id.farm_switch28));
        assertFalse(checked(R.id.farm_option1));
    }

    @Test
    public void listDialogsKeepTheCheckedIdsAndTheirNumbers() throws Exception {
        click(R.id.farm_setting1);
        // Items are friend names in list order; clicking item 1 checks the second id.
        assertEquals("Alice", Dialogs.latest().getListView().getAdapter().getItem(0));
        Dialogs.clickItem(1);
        Dialogs.ok();

        click(R.id.farm_setting6);
        // Kept because the number dialog that an item click opens replaces it as Dialogs.latest().
        AlertDialog list = Dialogs.latest();
        Dialogs.clickItem(1);
        // Checking an item in this list opens a number entry dialog for that friend.
        assertTrue((Dialogs.edit().getInputType() & InputType.TYPE_CLASS_NUMBER) != 0);
        Dialogs.enter("3"); // the number for Bob
        // shadowOf(list) targets the list itself, since Dialogs.clickItem would act on the latest
        // dialog instead.
        shadowOf(list).clickOnItem(0);
        Dialogs.enter("5"); // the number for Alice
        shadowOf(list).clickOnItem(1); // unchecking Bob drops his number too
        list.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Dialogs.idle();
        controller.pause();
        // options1 comes from the first list; options5 and options6 from the second hold ids and
        // their numbers in matching order, with the unchecked id and its number both gone.
        assertEquals("[\"2088002\"]", config().getJSONArray("options1").toString());
        assertEquals("[\"2088001\"]", config().getJSONArray("options5").toString());
        assertEquals("[\"5\"]", config().getJSONArray("options6").toString());
    }

    @Test
    public void numberButtonKeepsWhatWasEntered() throws Exception {
        // The button text is the config key, read before clicking.
        String key = activity.<TextView>findViewById(R.id.farm_setting12).getText().toString();
        click(R.id.farm_setting12);
        assertTrue((Dialogs.edit().getInputType() & InputType.TYPE_CLASS_NUMBER) != 0);
        Dialogs.enter("42");
        // Reopening the dialog shows the entered value before any pause has saved it.
        click(R.id.farm_setting12);
        assertEquals("42", Dialogs.edit().getText().toString());
        controller.pause();
        assertEquals("42", config().getString(key));
    }

    @Test
    public void leavingTheScreenWritesFriendMapRecordAndDataFiles() throws Exception {
        // Pausing alone, with no change, writes the friend map back and creates the record and
        // data files.
        controller.pause();
        assertEquals("Bob", new JSONObject(FileUtil.readFromFile(FileUtil.getIdMapFile())).getString("2088002"));
        assertTrue(FileUtil.getRecordFile().exists());
        assertTrue(FileUtil.getDataFile().exists());
    }
}
