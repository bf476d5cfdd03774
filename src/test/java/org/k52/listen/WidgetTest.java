/*
 * Drives the home-screen Widget through broadcasts on the main looper and reads the views it shows
 * through ShadowWidgetManager. The tests cover the title and play/pause image set from
 * metachanged, the buttons' route to WidgetService, and the background colour set from the
 * transparency preference. setUp() creates one widget from the widget layout. Each test then sends
 * updates or metachanged intents and inspects widget().
 */
package org.k52.listen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWidgetManager.class)
public class WidgetTest {

    private Application app;
    private ShadowWidgetManager manager;
    private int id;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The cast works only because @Config installs ShadowWidgetManager for AppWidgetManager.
        manager = (ShadowWidgetManager) shadowOf(AppWidgetManager.getInstance(app));
        // As on the phone, a full update replaces the shown views.
        manager.setAlwaysRecreateViewsDuringUpdate(true);
        id = manager.createWidget(Widget.class, R.layout.widget);
    }

    private View widget() {
        return manager.getViewFor(id);
    }

    private void send(Intent intent) {
        // setPackage addresses the app's own receivers, and idling delivers the broadcast before
        // the caller reads the views.
        app.sendBroadcast(intent.setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a metachanged intent shaped like the one MainActivity sends, with fixed track, artist
     * and album so the expected title text is known.
     */
    private Intent meta(String app, boolean playing) {
        return new Intent("com.android.music.metachanged").putExtra("app", app).putExtra("playing", playing)
                .putExtra("track", "Song").putExtra("artist", "Band").putExtra("album", "Record");
    }

    private int image() {
        // Reads which drawable resource the play/pause button currently shows.
        return shadowOf(((ImageButton) widget().findViewById(R.id.widgetButtonPlayAndStop)).getDrawable()).getCreatedFromResId();
    }

    private String title() {
        return ((TextView) widget().findViewById(R.id.widgetSoundTitle)).getText().toString();
    }

    @Test
    public void metachangedFromThisAppSetsTitleAndImage() {
        send(meta("Listen", true));
        // The title combines track, artist and album in this exact spacing.
        assertEquals("Song - Band  /Record", title());
        assertEquals(R.drawable.widget_button_pause, image());

        // None of the next three sends may change what is shown: a meta from another app, a full
        // update, and a WIDGWT_BUTTON broadcast.
        send(meta("Other", false));
        send(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE));
        send(new Intent("org.k52.listen.WIDGWT_BUTTON").putExtra("button", "next"));
        assertEquals("Song - Band  /Record", title());
        assertEquals(R.drawable.widget_button_pause, image());

        send(meta("Listen", false));
        // A meta from this app with playing false turns the button back to the start image.
        assertEquals(R.drawable.widget_button_start, image());
    }

    @Test
    public void buttonsReachWidgetService() {
        // Clicks are made on the views shown after a full update, and each must start
        // WidgetService with its own "button" value.
        send(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE));
        int[] ids = {R.id.widgetButtonPre, R.id.widgetButtonPlayAndStop, R.id.widgetButtonNext};
        String[] buttons = {"pre", "playandstop", "next"};
        for (int k = 0; k < ids.length; k++) {
            widget().findViewById(ids[k]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(app).getNextStartedService();
            assertEquals(WidgetService.class.getName(), started.getComponent().getClassName());
            assertEquals(buttons[k], started.getStringExtra("button"));
        }
    }

    @Test
    public void backgroundAlphaFollowsTransparency() {
        send(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE));
        // With no stored preference, the background is expected to be 0x7f000000.
        assertEquals(0x7f000000, ((ColorDrawable) widget().getBackground()).getColor());

        // commit() writes synchronously, so the next update already reads "half", which is
        // expected to give 0xff000000.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("setting_widget_transparency", "half").commit();
        send(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE));
        assertEquals(0xff000000, ((ColorDrawable) widget().getBackground()).getColor());
    }

    @Test
    public void settingScreenChangesBackground() {
        // The settings screen is reached through MainActivity's menu, and the started intent's
        // component confirms which activity opened.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shadowOf(main).clickMenuItem(R.id.menu_settings));
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), opened.getComponent().getClassName());

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, opened).setup().get();
        ((ListPreference) setting.findPreference("setting_widget_transparency")).setValue("20");
        send(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE));
        assertEquals(0x33000000, ((ColorDrawable) widget().getBackground()).getColor());
    }
}
