/*
 * Checks that the launch intent resolves to MainActivity, then clicks its three buttons in turn
 * and checks each started intent names the matching screen.
 */
package calraren.xposed.quickenergy.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import calraren.xposed.quickenergy.AppTestRunner;
import calraren.xposed.quickenergy.R;

/** The app's start: the launcher entry opens MainActivity, whose buttons open each screen. */
@RunWith(AppTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherStartsMainActivityAndItsButtonsOpenEachScreen() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent launch = pm.getLaunchIntentForPackage("calraren.xposed.quickenergy");
        // targetActivity is set for an activity alias, so the launcher entry is an alias pointing
        // at MainActivity.
        assertEquals(MainActivity.class.getName(),
                pm.getActivityInfo(launch.getComponent(), 0).targetActivity);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Buttons and screens are paired by index.
        int[] buttons = {R.id.settings, R.id.farm, R.id.backup};
        Class<?>[] screens = {BaseSettingsActivity.class, FarmSettingsActivity.class, BackupActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Each started screen is built from the recorded intent and run through its whole
            // lifecycle, so a crash in create, pause, stop or destroy fails the test.
            Robolectric.buildActivity(screens[i].asSubclass(Activity.class), next)
                    .setup().pause().stop().destroy();
        }
    }
}
