/*
 * Forwards media button presses by rebroadcasting the pressed key code under the
 * org.k52.listen.AUDIO_BUTTON action. Intents with another action, or with no key event, are
 * ignored.
 */
package org.k52.listen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

//
// MediaButtonReceiver
//
// メディアボタンの押下をBroadcastで通知
//

public class MediaButtonReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String intentAction = intent.getAction();
        if (!Intent.ACTION_MEDIA_BUTTON.equals(intentAction)) {
            return;
        }
        KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        if (event == null) {
            return;
        }
        int action = event.getAction();
        // Only key-down is forwarded, so one press and its release yield a single broadcast.
        if (action == KeyEvent.ACTION_DOWN) {
            Intent svcintent = new Intent();
            svcintent.putExtra("keycode", event.getKeyCode());
            svcintent.setAction("org.k52.listen.AUDIO_BUTTON");
            context.sendBroadcast(svcintent);
        }
    }
}
