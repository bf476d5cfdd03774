/*
 * Shows the preferences declared in the setting XML; WidgetTest checks that a transparency chosen
 * here changes the widget background.
 */
package org.k52.listen;

import android.os.Bundle;
import android.preference.PreferenceActivity;

//
// SettingActivity
//
// 設定画面 (ウィジェットの背景の透過率)
//

public class SettingActivity extends PreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.setting);
    }
}
