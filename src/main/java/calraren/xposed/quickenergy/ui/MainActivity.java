/*
 * Main screen that starts the settings, farm or backup screen depending on which view was clicked.
 */
package calraren.xposed.quickenergy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import calraren.xposed.quickenergy.R;

public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    /**
     * Matches the clicked view's id against the three buttons; any other id does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.settings:
                startActivity(new Intent(this, BaseSettingsActivity.class));
                break;
            case R.id.farm:
                startActivity(new Intent(this, FarmSettingsActivity.class));
                break;
            case R.id.backup:
                startActivity(new Intent(this, BackupActivity.class));
                break;
        }
    }
}
