/*
 * Tests how WidgetService turns a widget click's "button" extra into playback. While bound, as
 * MainActivity keeps it, a known button goes out as an AUDIO_BUTTON broadcast with the matching
 * media keycode. After unbind, the service instead starts MainActivity in the background with a
 * "play" code. Unknown button names produce nothing.
 */
package org.k52.listen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private void press(ServiceController<WidgetService> service, String button) {
        // Each press is a separate start command that carries only the "button" extra.
        service.withIntent(new Intent(app, WidgetService.class).putExtra("button", button)).startCommand(0, 1);
    }

    @Test
    public void boundPressGoesOutAsAudioButton() {
        ServiceController<WidgetService> service = Robolectric.buildService(WidgetService.class).create().bind();
        press(service, "pre");
        press(service, "unknown");
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Only the "pre" press produced a broadcast.
        assertEquals(1, sent.size());
        assertEquals("org.k52.listen.AUDIO_BUTTON", sent.get(0).getAction());
        assertEquals(KeyEvent.KEYCODE_MEDIA_PREVIOUS, sent.get(0).getIntExtra("keycode", 0));
        assertTrue(sent.get(0).getBooleanExtra("fromWidget", false));
    }

    @Test
    public void pressAfterUnbindStartsMainActivityInBackground() {
        press(Robolectric.buildService(WidgetService.class).create().bind().unbind(), "playandstop");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // 1 is the play/pause code that MainActivity.handle() passes to play(), and "background"
        // makes it call moveTaskToBack.
        assertEquals(1, started.getIntExtra("play", 0));
        assertTrue(started.getBooleanExtra("fromWidget", false));
        assertTrue(started.getBooleanExtra("background", false));
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }
}
