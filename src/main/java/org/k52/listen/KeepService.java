/*
 * Runs as a foreground service that shows a minimal-importance notification which opens
 * MainActivity. Once per service instance, it starts a timer that broadcasts the
 * org.k52.listen.KEEP_ACTIVITY action every 15 seconds after a 5-second delay. Each onStartCommand
 * rebuilds the channel and notification and re-enters the foreground, while serviceStatus keeps
 * later start commands from scheduling a second task. onDestroy clears the flag and cancels the
 * timer, which stops the broadcasts.
 */
package org.k52.listen;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

//
// KeepService
//
// 常駐Notificationを表示し、定期的にBroadcastを送信するフォアグラウンドサービス
//

public class KeepService extends Service {

    /**
     * One timer thread is shared by all start commands on this instance; once cancelled in
     * onDestroy it cannot accept new tasks.
     */
    Timer timer = new Timer();

    // タイマーが既に起動しているか
    public boolean serviceStatus = false;

    @Override
    public void onCreate() {
        Log.d("LISNA SERVICE", "onCreate");
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // START_STICKY による再起動時は intent が null になる
        if (intent == null) {
            intent = new Intent();
        }
        // Falls back to request code 0 when the extra is absent, including with the empty intent
        // built for a sticky restart.
        int req_code = intent.getIntExtra("REQUEST_CODE", 0);
        Context c = getApplicationContext();
        // Android 12 (S) の場合は mutable/immutable を指定する
        PendingIntent pendingIntent = PendingIntent.getActivity(c, req_code, new Intent(c, MainActivity.class),
                PendingIntent.FLAG_IMMUTABLE);
        // Android 8 (O) 以降は Notification Channel の初期化が必要
        NotificationChannel notifCh = new NotificationChannel("lisna_notif_ch", "LISNA",
                NotificationManager.IMPORTANCE_MIN);
        NotificationManager manager = getSystemService(NotificationManager.class);
        // Runs on every start command; registering the same channel id again updates the existing
        // channel rather than adding another.
        manager.createNotificationChannel(notifCh);
        // フォアグラウンドサービス要件としての常駐Notification
        Notification notif = new Notification.Builder(c, "lisna_notif_ch")
                .setContentTitle(getString(R.string.mess_backgroundkeep))
                .setSmallIcon(R.drawable.icon_notification)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build();
        // Id 2 identifies the ongoing notification, so later start commands replace it in place
        // instead of stacking new ones.
        startForeground(2, notif);

        // Timerで定期的にBroadcast送信
        // 重複動作しないようにstatus確認
        if (serviceStatus) {
            // すでに起動している
            Log.d("LISNA SERVICE", "timer duplicate");
        } else {
            // 未起動なのでタイマー起動
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    // The broadcast carries only the action and no extras; fixed-rate scheduling
                    // makes late runs catch up instead of drifting the 15000 ms period.
                    Intent intent = new Intent();
                    intent.setAction("org.k52.listen.KEEP_ACTIVITY");
                    getBaseContext().sendBroadcast(intent);
                }
            }, 5000, 15000);
            Log.d("LISNA SERVICE", "start keep_activity");
            serviceStatus = true;
        }
        // START_STICKY lets the system recreate the service after it is killed, and that call
        // arrives with the null intent handled above.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        Log.d("LISNA SERVICE", "onDestroy/stop keep_activity");
        super.onDestroy();
        // Clearing the flag and cancelling the timer together end the periodic broadcasts for this
        // instance.
        serviceStatus = false;
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so the service can only be started.
        return null;
    }
}
