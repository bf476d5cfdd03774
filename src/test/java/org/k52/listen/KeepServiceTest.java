/*
 * Checks that KeepService shows a foreground notification titled with mess_backgroundkeep. Even
 * when started twice, it must broadcast KEEP_ACTIVITY exactly once. MainActivity answers that
 * broadcast by re-sending its metachanged state.
 */
package org.k52.listen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class KeepServiceTest {

    private long keepActivities(Application app) {
        return shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> "org.k52.listen.KEEP_ACTIVITY".equals(i.getAction())).count();
    }

    @Test
    public void startShowsNotificationAndBroadcastsKeepActivityOnce() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<KeepService> service = Robolectric.buildService(KeepService.class).create();
        // A second start command must not cause a second broadcast.
        service.startCommand(0, 1);
        service.startCommand(0, 2);

        Notification notif = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals(app.getString(R.string.mess_backgroundkeep), notif.extras.getString(Notification.EXTRA_TITLE));

        // Wall-clock sleeps bound the delay: no broadcast by 4 s, exactly one by 6 s.
        Thread.sleep(4000);
        assertEquals(0, keepActivities(app));
        Thread.sleep(2000);
        assertEquals(1, keepActivities(app));
        service.destroy();
    }
}
