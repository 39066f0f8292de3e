/*
 * Shows the farm settings screen and keeps its controls in step with the static options held by
 * FarmConfig. onCreate binds nineteen checkbox and switch pairs plus nine switches without a
 * checkbox, and registers the activity as each switch's listener. onResume then copies
 * FarmConfig's values into every control, and onCheckedChanged raises FarmConfig.hasChanges when a
 * switch moves. onPause uses that flag to decide whether to write all 28 switch states back and
 * save the config file. Button clicks open option, time or input dialogs, while checkbox clicks
 * write their option at once and mirror it into the matching switch.
 */
package calraren.xposed.quickenergy.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import com.suke.widget.SwitchButton;

import calraren.xposed.quickenergy.R;
import calraren.xposed.quickenergy.util.FarmConfig;
import calraren.xposed.quickenergy.util.ForestManager;
import calraren.xposed.quickenergy.util.RecordManager;
import calraren.xposed.quickenergy.util.StatusManager;

/**
 * Acts as the change listener for every SwitchButton it binds, so one callback covers all 28
 * switches.
 */
public class FarmSettingsActivity extends BaseActivity
        implements SwitchButton.OnCheckedChangeListener {
    /**
     * Four shorts read only by decodeString; its one call, with indices 0 to 4, covers the whole
     * table.
     */
    private static short[] keyTable = new short[] {-18461, -23706, -26066, -21855};

    /**
     * Switch N stands for FarmConfig option N, for N from 1 to 28. onPause treats these switches
     * as the values to save, so their state overrides whatever FarmConfig held.
     */
    SwitchButton farmSwitch1;
    SwitchButton farmSwitch2;
    SwitchButton farmSwitch3;
    SwitchButton farmSwitch4;
    SwitchButton farmSwitch5;
    SwitchButton farmSwitch6;
    SwitchButton farmSwitch7;
    SwitchButton farmSwitch8;
    SwitchButton farmSwitch9;
    SwitchButton farmSwitch10;
    SwitchButton farmSwitch11;
    SwitchButton farmSwitch12;
    SwitchButton farmSwitch13;
    SwitchButton farmSwitch14;
    SwitchButton farmSwitch15;
    SwitchButton farmSwitch16;
    SwitchButton farmSwitch17;
    SwitchButton farmSwitch18;
    SwitchButton farmSwitch19;
    SwitchButton farmSwitch20;
    SwitchButton farmSwitch21;
    SwitchButton farmSwitch22;
    SwitchButton farmSwitch23;
    SwitchButton farmSwitch24;
    SwitchButton farmSwitch25;
    SwitchButton farmSwitch26;
    SwitchButton farmSwitch27;
    SwitchButton farmSwitch28;
    /**
     * Checkbox N shows option N for N from 1 to 19 only. It is paired with switch N, and a click
     * on it also moves that switch.
     */
    CheckBox farmOption1;
    CheckBox farmOption2;
    CheckBox farmOption3;
    CheckBox farmOption4;
    CheckBox farmOption5;
    CheckBox farmOption6;
    CheckBox farmOption7;
    CheckBox farmOption8;
    CheckBox farmOption9;
    CheckBox farmOption10;
    CheckBox farmOption11;
    CheckBox farmOption12;
    CheckBox farmOption13;
    CheckBox farmOption14;
    CheckBox farmOption15;
    CheckBox farmOption16;
    CheckBox farmOption17;
    CheckBox farmOption18;
    CheckBox farmOption19;

    /**
     * Click handler keyed on view id. Setting ids are handled as buttons and option ids as
     * checkboxes, so the cast that fits each case is chosen by id, not by the instanceof checks.
     * An id in neither group falls through to default and does nothing.
     */
    public void onClick(View view) {
        // Each cast yields null when the view is not of that type. Every case below uses only the
        // cast that matches its id group.
        CheckBox box = view instanceof CheckBox ? (CheckBox) view : null;
        Button button = view instanceof Button ? (Button) view : null;
        switch (view.getId()) {
            case R.id.farm_setting1:
                // The button's own label goes to the dialog as its text, together with the shared
                // item list from OptionsProvider and the FarmConfig list that this setting edits.
                DialogUtil.showOptionDialog(
                        this,
                        button.getText(),
                        OptionsProvider.getOptionItems(),
                        FarmConfig.getOptions1(),
                        null);
                break;
            case R.id.farm_setting2:
                DialogUtil.showOptionDialog(
                        this,
                        button.getText(),
                        OptionsProvider.getOptionItems(),
                        FarmConfig.getOptions2(),
                        null);
                break;
            case R.id.farm_setting3:
                // Time settings pass a TimeDialogUtil.TimeSetting constant, so one dialog helper
                // can serve several distinct time values.
                TimeDialogUtil.showTimeDialog(
                        this, button.getText(), TimeDialogUtil.TimeSetting.ANTSTALL_TIME);
                break;
            case R.id.farm_setting4:
                DialogUtil.showOptionDialog(
                        this,
                        button.getText(),
                        OptionsProvider.getOptionItems(),
                        FarmConfig.getOptions3(),
                        null);
                break;
            case R.id.farm_setting5:
                DialogUtil.showOptionDialog(
                        this,
                        button.getText(),
                        OptionsProvider.getOptionItems(),
                        FarmConfig.getOptions4(),
                        null);
                break;
            case R.id.farm_setting6:
                // The only option dialog here that gets a second FarmConfig list (options 6);
                // every other option dialog passes null in that place.
                DialogUtil.showOptionDialog(
                        this,
                        button.getText(),
                        OptionsProvider.getOptionItems(),
                        FarmConfig.getOptions5(),
                        FarmConfig.getOptions6());
                break;
            case R.id.farm_setting7:
                DialogUtil.showOptionDialog(
                        this,
                        button.getText(),
                        OptionsProvider.getOptionItems(),
                        FarmConfig.getOptions7(),
                        null);
                break;
            case R.id.farm_setting8:
                TimeDialogUtil.showTimeDialog(
                        this, button.getText(), TimeDialogUtil.TimeSetting.LATEST_PLAY_GAME_TIME);
                break;
            case R.id.farm_setting9:
                DialogUtil.showOptionDialog(
                        this,
                        button.getText(),
                        OptionsProvider.getOptionItems(),
                        FarmConfig.getOptions8(),
                        null);
                break;
            case R.id.farm_setting10:
                DialogUtil.showOptionDialog(
                        this,
                        button.getText(),
                        OptionsProvider.getOptionItems(),
                        FarmConfig.getOptions9(),
                        null);
                break;
            case R.id.farm_setting11:
                DialogUtil.showOptionDialog(
                        this,
                        button.getText(),
                        OptionsProvider.getOptionItems(),
                        FarmConfig.getOptions10(),
                        null);
                break;
            case R.id.farm_setting12:
                // Setting 12 opens a number input and setting 15 a free text input. Both get only
                // the button label, so the value they edit is chosen inside InputDialogUtil.
                InputDialogUtil.showNumberInputDialog(this, button.getText());
                break;
            case R.id.farm_setting13:
                TimeDialogUtil.showTimeDialog(
                        this, button.getText(), TimeDialogUtil.TimeSetting.SENDBACK_STARTTIME);
                break;
            case R.id.farm_setting14:
                TimeDialogUtil.showTimeDialog(
                        this, button.getText(), TimeDialogUtil.TimeSetting.SENDBACK_TIME);
                break;
            case R.id.farm_setting15:
                InputDialogUtil.showInputDialog(this, button.getText());
                break;
            case R.id.farm_setting16:
                DialogUtil.showOptionDialog(
                        this,
                        button.getText(),
                        OptionsProvider.getOptionItems(),
                        FarmConfig.getOptions11(),
                        null);
                break;
            // Each checkbox case writes the new state into FarmConfig and copies it into switch N.
            // The copy matters because onPause rewrites options 1 to 28 from the switches whenever
            // hasChanges is set, and would otherwise restore the old value.
            case R.id.farm_option16:
                FarmConfig.setOption16(box.isChecked());
                farmSwitch16.setChecked(box.isChecked());
                break;
            case R.id.farm_option8:
                FarmConfig.setOption8(box.isChecked());
                farmSwitch8.setChecked(box.isChecked());
                break;
            case R.id.farm_option17:
                FarmConfig.setOption17(box.isChecked());
                farmSwitch17.setChecked(box.isChecked());
                break;
            case R.id.farm_option7:
                FarmConfig.setOption7(box.isChecked());
                farmSwitch7.setChecked(box.isChecked());
                break;
            case R.id.farm_option1:
                FarmConfig.setOption1(box.isChecked());
                farmSwitch1.setChecked(box.isChecked());
                break;
            case R.id.farm_option10:
                FarmConfig.setOption10(box.isChecked());
                farmSwitch10.setChecked(box.isChecked());
                break;
            case R.id.farm_option6:
                FarmConfig.setOption6(box.isChecked());
                farmSwitch6.setChecked(box.isChecked());
                break;
            case R.id.farm_option13:
                FarmConfig.setOption13(box.isChecked());
                farmSwitch13.setChecked(box.isChecked());
                break;
            case R.id.farm_option12:
                FarmConfig.setOption12(box.isChecked());
                farmSwitch12.setChecked(box.isChecked());
                break;
            case R.id.farm_option19:
                FarmConfig.setOption19(box.isChecked());
                farmSwitch19.setChecked(box.isChecked());
                break;
            case R.id.farm_option18:
                FarmConfig.setOption18(box.isChecked());
                farmSwitch18.setChecked(box.isChecked());
                break;
            case R.id.farm_option14:
                FarmConfig.setOption14(box.isChecked());
                farmSwitch14.setChecked(box.isChecked());
                break;
            case R.id.farm_option15:
                FarmConfig.setOption15(box.isChecked());
                farmSwitch15.setChecked(box.isChecked());
                break;
            case R.id.farm_option9:
                FarmConfig.setOption9(box.isChecked());
                farmSwitch9.setChecked(box.isChecked());
                break;
            case R.id.farm_option4:
                FarmConfig.setOption4(box.isChecked());
                farmSwitch4.setChecked(box.isChecked());
                break;
            case R.id.farm_option2:
                FarmConfig.setOption2(box.isChecked());
                farmSwitch2.setChecked(box.isChecked());
                break;
            case R.id.farm_option3:
                FarmConfig.setOption3(box.isChecked());
                farmSwitch3.setChecked(box.isChecked());
                break;
            case R.id.farm_option11:
                FarmConfig.setOption11(box.isChecked());
                farmSwitch11.setChecked(box.isChecked());
                break;
            case R.id.farm_option5:
                FarmConfig.setOption5(box.isChecked());
                farmSwitch5.setChecked(box.isChecked());
                break;
            // Clicks from any other view are ignored.
            default:
                break;
        }
    }

    /**
     * Runs before onResume, so every control is bound by the time onResume fills it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.farm_settings);
        // Sets shouldReload on FarmConfig and three managers each time the screen is created,
        // before any value is read into the controls.
        FarmConfig.shouldReload = true;
        ForestManager.shouldReload = true;
        RecordManager.shouldReload = true;
        StatusManager.shouldReload = true;

        // For options 1 to 19, each checkbox is looked up and its partner switch gets this
        // activity as its checked-change listener. The checkboxes get no listener here, so their
        // clicks must reach onClick through the layout.
        farmOption1 = findViewById(R.id.farm_option1);
        farmSwitch1 = findViewById(R.id.farm_switch1);
        farmSwitch1.setOnCheckedChangeListener(this);

        farmOption2 = findViewById(R.id.farm_option2);
        farmSwitch2 = findViewById(R.id.farm_switch2);
        farmSwitch2.setOnCheckedChangeListener(this);

        farmOption3 = findViewById(R.id.farm_option3);
        farmSwitch3 = findViewById(R.id.farm_switch3);
        farmSwitch3.setOnCheckedChangeListener(this);

        farmOption4 = findViewById(R.id.farm_option4);
        farmSwitch4 = findViewById(R.id.farm_switch4);
        farmSwitch4.setOnCheckedChangeListener(this);

        farmOption5 = findViewById(R.id.farm_option5);
        farmSwitch5 = findViewById(R.id.farm_switch5);
        farmSwitch5.setOnCheckedChangeListener(this);

        farmOption6 = findViewById(R.id.farm_option6);
        farmSwitch6 = findViewById(R.id.farm_switch6);
        farmSwitch6.setOnCheckedChangeListener(this);

        farmOption7 = findViewById(R.id.farm_option7);
        farmSwitch7 = findViewById(R.id.farm_switch7);
        farmSwitch7.setOnCheckedChangeListener(this);

        farmOption8 = findViewById(R.id.farm_option8);
        farmSwitch8 = findViewById(R.id.farm_switch8);
        farmSwitch8.setOnCheckedChangeListener(this);

        farmOption9 = findViewById(R.id.farm_option9);
        farmSwitch9 = findViewById(R.id.farm_switch9);
        farmSwitch9.setOnCheckedChangeListener(this);

        farmOption10 = findViewById(R.id.farm_option10);
        farmSwitch10 = findViewById(R.id.farm_switch10);
        farmSwitch10.setOnCheckedChangeListener(this);

        farmOption11 = findViewById(R.id.farm_option11);
        farmSwitch11 = findViewById(R.id.farm_switch11);
        farmSwitch11.setOnCheckedChangeListener(this);

        farmOption12 = findViewById(R.id.farm_option12);
        farmSwitch12 = findViewById(R.id.farm_switch12);
        farmSwitch12.setOnCheckedChangeListener(this);

        farmOption13 = findViewById(R.id.farm_option13);
        farmSwitch13 = findViewById(R.id.farm_switch13);
        farmSwitch13.setOnCheckedChangeListener(this);

        farmOption14 = findViewById(R.id.farm_option14);
        farmSwitch14 = findViewById(R.id.farm_switch14);
        farmSwitch14.setOnCheckedChangeListener(this);

        farmOption15 = findViewById(R.id.farm_option15);
        farmSwitch15 = findViewById(R.id.farm_switch15);
        farmSwitch15.setOnCheckedChangeListener(this);

        farmOption16 = findViewById(R.id.farm_option16);
        farmSwitch16 = findViewById(R.id.farm_switch16);
        farmSwitch16.setOnCheckedChangeListener(this);

        farmOption17 = findViewById(R.id.farm_option17);
        farmSwitch17 = findViewById(R.id.farm_switch17);
        farmSwitch17.setOnCheckedChangeListener(this);

        farmOption18 = findViewById(R.id.farm_option18);
        farmSwitch18 = findViewById(R.id.farm_switch18);
        farmSwitch18.setOnCheckedChangeListener(this);

        farmOption19 = findViewById(R.id.farm_option19);
        farmSwitch19 = findViewById(R.id.farm_switch19);
        farmSwitch19.setOnCheckedChangeListener(this);

        // Switches 20 to 28 have no checkbox partner, so they can only be changed from the switch
        // itself.
        farmSwitch20 = findViewById(R.id.farm_switch20);
        farmSwitch20.setOnCheckedChangeListener(this);

        farmSwitch21 = findViewById(R.id.farm_switch21);
        farmSwitch21.setOnCheckedChangeListener(this);

        farmSwitch22 = findViewById(R.id.farm_switch22);
        farmSwitch22.setOnCheckedChangeListener(this);

        farmSwitch23 = findViewById(R.id.farm_switch23);
        farmSwitch23.setOnCheckedChangeListener(this);

        farmSwitch24 = findViewById(R.id.farm_switch24);
        farmSwitch24.setOnCheckedChangeListener(this);

        farmSwitch25 = findViewById(R.id.farm_switch25);
        farmSwitch25.setOnCheckedChangeListener(this);

        farmSwitch26 = findViewById(R.id.farm_switch26);
        farmSwitch26.setOnCheckedChangeListener(this);

        farmSwitch27 = findViewById(R.id.farm_switch27);
        farmSwitch27.setOnCheckedChangeListener(this);

        farmSwitch28 = findViewById(R.id.farm_switch28);
        farmSwitch28.setOnCheckedChangeListener(this);
    }

    /**
     * Saves on every pause. FarmConfig is saved only when a switch has changed, but the three
     * managers are saved each time.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Without this flag nothing is written back, so a checkbox click alone, which sets
        // FarmConfig directly, is kept only in memory here.
        if (FarmConfig.hasChanges) {
            FarmConfig.setOption1(farmSwitch1.isChecked());
            FarmConfig.setOption2(farmSwitch2.isChecked());
            FarmConfig.setOption3(farmSwitch3.isChecked());
            FarmConfig.setOption4(farmSwitch4.isChecked());
            FarmConfig.setOption5(farmSwitch5.isChecked());
            FarmConfig.setOption6(farmSwitch6.isChecked());
            FarmConfig.setOption7(farmSwitch7.isChecked());
            FarmConfig.setOption8(farmSwitch8.isChecked());
            FarmConfig.setOption9(farmSwitch9.isChecked());
            FarmConfig.setOption10(farmSwitch10.isChecked());
            FarmConfig.setOption11(farmSwitch11.isChecked());
            FarmConfig.setOption12(farmSwitch12.isChecked());
            FarmConfig.setOption13(farmSwitch13.isChecked());
            FarmConfig.setOption16(farmSwitch16.isChecked());
            FarmConfig.setOption14(farmSwitch14.isChecked());
            FarmConfig.setOption15(farmSwitch15.isChecked());
            FarmConfig.setOption17(farmSwitch17.isChecked());
            FarmConfig.setOption18(farmSwitch18.isChecked());
            FarmConfig.setOption19(farmSwitch19.isChecked());
            FarmConfig.setOption20(farmSwitch20.isChecked());
            FarmConfig.setOption21(farmSwitch21.isChecked());
            FarmConfig.setOption22(farmSwitch22.isChecked());
            FarmConfig.setOption23(farmSwitch23.isChecked());
            FarmConfig.setOption24(farmSwitch24.isChecked());
            FarmConfig.setOption25(farmSwitch25.isChecked());
            FarmConfig.setOption26(farmSwitch26.isChecked());
            FarmConfig.setOption27(farmSwitch27.isChecked());
            FarmConfig.setOption28(farmSwitch28.isChecked());

            // The flag is cleared only when saveConfigFile returns true. After a failed save it
            // stays set, so the next pause writes and saves again.
            FarmConfig.hasChanges = !FarmConfig.saveConfigFile();
            // The four-character message built from keyTable is shown after each save attempt,
            // whether or not the save succeeded.
            Toast.makeText(this, decodeString(0, 4, -1986), Toast.LENGTH_SHORT).show();
        }
        // These saves sit outside the hasChanges check, so they run on every pause.
        ForestManager.save();
        RecordManager.save();
        StatusManager.save();
    }

    /**
     * Refreshes every control from FarmConfig each time the screen comes to the front, so changes
     * made while it was hidden are shown. It needs the bindings made in onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Checkboxes first, options 1 to 19, with option 16 read before 14 and 15. Each read is
        // independent, so the order has no effect.
        farmOption1.setChecked(FarmConfig.isOption1());
        farmOption2.setChecked(FarmConfig.isOption2());
        farmOption3.setChecked(FarmConfig.isOption3());
        farmOption4.setChecked(FarmConfig.isOption4());
        farmOption5.setChecked(FarmConfig.isOption5());
        farmOption6.setChecked(FarmConfig.isOption6());
        farmOption7.setChecked(FarmConfig.isOption7());
        farmOption8.setChecked(FarmConfig.isOption8());
        farmOption9.setChecked(FarmConfig.isOption9());
        farmOption10.setChecked(FarmConfig.isOption10());
        farmOption11.setChecked(FarmConfig.isOption11());
        farmOption12.setChecked(FarmConfig.isOption12());
        farmOption13.setChecked(FarmConfig.isOption13());
        farmOption16.setChecked(FarmConfig.isOption16());
        farmOption14.setChecked(FarmConfig.isOption14());
        farmOption15.setChecked(FarmConfig.isOption15());
        farmOption17.setChecked(FarmConfig.isOption17());
        farmOption18.setChecked(FarmConfig.isOption18());
        farmOption19.setChecked(FarmConfig.isOption19());

        // Then all 28 switches, so each pair shows the same stored value.
        farmSwitch1.setChecked(FarmConfig.isOption1());
        farmSwitch2.setChecked(FarmConfig.isOption2());
        farmSwitch3.setChecked(FarmConfig.isOption3());
        farmSwitch4.setChecked(FarmConfig.isOption4());
        farmSwitch5.setChecked(FarmConfig.isOption5());
        farmSwitch6.setChecked(FarmConfig.isOption6());
        farmSwitch7.setChecked(FarmConfig.isOption7());
        farmSwitch8.setChecked(FarmConfig.isOption8());
        farmSwitch9.setChecked(FarmConfig.isOption9());
        farmSwitch10.setChecked(FarmConfig.isOption10());
        farmSwitch11.setChecked(FarmConfig.isOption11());
        farmSwitch12.setChecked(FarmConfig.isOption12());
        farmSwitch13.setChecked(FarmConfig.isOption13());
        farmSwitch16.setChecked(FarmConfig.isOption16());
        farmSwitch14.setChecked(FarmConfig.isOption14());
        farmSwitch15.setChecked(FarmConfig.isOption15());
        farmSwitch17.setChecked(FarmConfig.isOption17());
        farmSwitch18.setChecked(FarmConfig.isOption18());
        farmSwitch19.setChecked(FarmConfig.isOption19());
        farmSwitch20.setChecked(FarmConfig.isOption20());
        farmSwitch21.setChecked(FarmConfig.isOption21());
        farmSwitch22.setChecked(FarmConfig.isOption22());
        farmSwitch23.setChecked(FarmConfig.isOption23());
        farmSwitch24.setChecked(FarmConfig.isOption24());
        farmSwitch25.setChecked(FarmConfig.isOption25());
        farmSwitch26.setChecked(FarmConfig.isOption26());
        farmSwitch27.setChecked(FarmConfig.isOption27());
        farmSwitch28.setChecked(FarmConfig.isOption28());
    }

    /**
     * Ignores which switch moved and its new state. Turning a switch on and then back off still
     * counts as a change, so onPause will save.
     */
    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // Once the flag is set, further changes leave it as it is. Only onPause clears it, after a
        // successful save.
        if (FarmConfig.hasChanges) return;
        FarmConfig.hasChanges = true;
    }

    /**
     * Builds a string from keyTable[start] up to keyTable[end - 1]. For example, start 0 and end 4
     * give four characters, one from each table entry.
     */
    private static String decodeString(int start, int end, int key) {
        // Needs start <= end, or the array size is negative and creation throws. It also needs end
        // <= keyTable.length, or the loop runs past the table.
        char[] cs = new char[end - start];
        // Each short widens to int with its sign, is XORed with key, and the cast to char keeps
        // only the low 16 bits, so the sign of key and entry does not leak into the character.
        for (int i = 0; i < end - start; ++i) cs[i] = (char) (keyTable[start + i] ^ key);
        // The result has exactly end - start characters, and none when start equals end.
        return new String(cs);
    }
}
