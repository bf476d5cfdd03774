/*
 * Checks that of three intents, MediaButtonReceiver forwards only the ACTION_MEDIA_BUTTON
 * key-down, as a single AUDIO_BUTTON broadcast holding the keycode that MainActivity's receiver
 * reads.
 */
package org.k52.listen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MediaButtonReceiverTest {

    @Test
    public void keyDownBroadcastsAudioButton() {
        Application app = RuntimeEnvironment.getApplication();
        Intent down = new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT));
        Intent up = new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT));
        Intent other = new Intent("other").putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT));
        for (Intent intent : new Intent[] {down, up}) {
            // Both are sent with the package set so the app's receiver gets them, and the key-up
            // must not be forwarded.
            app.sendBroadcast(intent.setPackage(app.getPackageName()));
        }
        // Called directly so the receiver sees an action other than ACTION_MEDIA_BUTTON, which it
        // must ignore.
        new MediaButtonReceiver().onReceive(app, other);
        // Delivers the queued broadcasts before counting.
        shadowOf(Looper.getMainLooper()).idle();

        List<Intent> sent = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> "org.k52.listen.AUDIO_BUTTON".equals(i.getAction())).collect(Collectors.toList());
        // Of three inputs, only the key-down yields a broadcast.
        assertEquals(1, sent.size());
        assertEquals(KeyEvent.KEYCODE_MEDIA_NEXT, sent.get(0).getIntExtra("keycode", 0));
    }
}
