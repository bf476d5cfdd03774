/*
 * Plays the sorted files of the public Music folder with one MediaPlayer. Playback is driven by
 * the on-screen buttons, by the "play" and "background" extras of launching intents, and by
 * AUDIO_BUTTON broadcasts that carry a media keycode. Every route ends in play(), which either
 * toggles the current player or calls start() to move index. Every change of state ends in
 * sendMeta(), which updates the title and broadcasts the current track. files, index and player
 * are the shared state, and index is valid whenever files is non-empty because only start()
 * changes it.
 */
package org.k52.listen;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

//
// MainActivity
//
// Musicフォルダの曲を名前順に再生する。ウィジェット・メディアボタンの操作を受け、
// 再生状態を com.android.music.metachanged で通知する
//

public class MainActivity extends Activity {

    private MediaPlayer player;
    /**
     * Starts empty, so play() and sendMeta() see length 0 rather than null when the folder cannot
     * be listed.
     */
    private File[] files = new File[0];
    private int index = 0;

    // AUDIO_BUTTON (ウィジェット・メディアボタン) と KEEP_ACTIVITY (KeepService) を受ける
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // KEEP_ACTIVITY only re-sends the current state and never changes playback.
            if ("org.k52.listen.KEEP_ACTIVITY".equals(intent.getAction())) {
                sendMeta();
                return;
            }
            // A missing keycode reads as 0 and matches no case, so the broadcast is ignored. NEXT
            // maps to 2 rather than +1 because play() treats 1 as play/pause.
            switch (intent.getIntExtra("keycode", 0)) {
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE: play(1); break;
                case KeyEvent.KEYCODE_MEDIA_PREVIOUS: play(-1); break;
                case KeyEvent.KEYCODE_MEDIA_NEXT: play(2); break;
            }
        }
    };

    // WidgetService は binder を返さない。bind しておくとボタンが AUDIO_BUTTON で届く
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.buttonPre).setOnClickListener(v -> play(-1));
        findViewById(R.id.buttonPlayAndStop).setOnClickListener(v -> play(1));
        findViewById(R.id.buttonNext).setOnClickListener(v -> play(2));

        // listFiles returns null when the directory cannot be listed, and the isFile filter drops
        // subfolders.
        File[] list = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).listFiles(File::isFile);
        if (list != null) {
            // Files sort by path, so with b.mp3 and a.mp3 in the folder, a.mp3 becomes index 0.
            Arrays.sort(list);
            files = list;
        }

        IntentFilter filter = new IntentFilter("org.k52.listen.AUDIO_BUTTON");
        filter.addAction("org.k52.listen.KEEP_ACTIVITY");
        registerReceiver(receiver, filter);
        getSystemService(AudioManager.class).registerMediaButtonEventReceiver(new ComponentName(this, MediaButtonReceiver.class));
        bindService(new Intent(this, WidgetService.class), connection, BIND_AUTO_CREATE);
        startForegroundService(new Intent(this, KeepService.class));
        // Runs after files and the receiver are ready, so a launch with "play" set starts playback
        // at once.
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handle(intent);
    }

    // "play" は 1 再生/停止, -1 前, 2 次。"background" なら画面を後ろへ
    private void handle(Intent intent) {
        // 0 means the intent asks for no playback change.
        int code = intent.getIntExtra("play", 0);
        if (code != 0) {
            play(code);
        }
        if (intent.getBooleanExtra("background", false)) {
            moveTaskToBack(true);
        }
    }

    private void play(int code) {
        if (files.length == 0) {
            Toast.makeText(this, R.string.mess_no_data, Toast.LENGTH_SHORT).show();
            return;
        }
        if (code == 1) {
            // With no player yet, either on the first press or after a failed prepare, play/pause
            // starts the file at index instead of toggling.
            if (player == null) {
                start(index);
                return;
            }
            if (player.isPlaying()) {
                player.pause();
            } else {
                player.start();
            }
            sendMeta();
            return;
        }
        // Any code other than 1 or 2 moves back. At index 0 with code -1, next is -1 and only the
        // no-more toast appears. With two files at index 1 and code 2, next is 2 and is refused
        // the same way.
        int next = code == 2 ? index + 1 : index - 1;
        if (next < 0 || next >= files.length) {
            Toast.makeText(this, R.string.mess_no_more, Toast.LENGTH_SHORT).show();
            return;
        }
        start(next);
    }

    // 曲を切り替えて再生。終わると次の曲へ、最後の曲の後は止まる
    private void start(int i) {
        // index is set before preparing, so a file that fails is still the one sendMeta reports.
        index = i;
        // Only one MediaPlayer is held, so the old one is released before the new one is made.
        if (player != null) {
            player.release();
        }
        player = new MediaPlayer();
        try {
            player.setDataSource(files[i].getPath());
            // Prepares synchronously. On an IOException player is left null, so the next
            // play/pause retries start(index).
            player.prepare();
        } catch (IOException e) {
            player.release();
            player = null;
            Toast.makeText(this, R.string.mess_cannot_play, Toast.LENGTH_SHORT).show();
            sendMeta();
            return;
        }
        // When the last file ends, for example index 1 of two, 2 < 2 fails and the listener only
        // reports, with playing false because the player has stopped.
        player.setOnCompletionListener(mp -> {
            if (index + 1 < files.length) {
                start(index + 1);
            } else {
                sendMeta();
            }
        });
        player.start();
        sendMeta();
    }

    // Widget が読む再生状態と曲の情報
    private void sendMeta() {
        // setPackage limits the broadcast to this app's own receivers.
        Intent i = new Intent("com.android.music.metachanged").setPackage(getPackageName());
        i.putExtra("app", getString(R.string.app_name));
        // False both when no player exists and when the player is paused.
        i.putExtra("playing", player != null && player.isPlaying());
        // Guarded because files[index] would throw on an empty list; the broadcast still goes out,
        // without track data.
        if (files.length > 0) {
            File file = files[index];
            i.putExtra("track", file.getName());
            ((TextView) findViewById(R.id.soundTitle)).setText(file.getName());
            // A retriever is opened on each call to read the current file's tags, and it is
            // released below whether or not reading succeeded.
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(file.getPath());
                i.putExtra("artist", retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST));
                i.putExtra("album", retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM));
            } catch (RuntimeException e) {
                // タグを読めないファイルは artist, album なし
            }
            try {
                retriever.release();
            } catch (IOException e) {
                // 解放の失敗は無視
            }
        }
        sendBroadcast(i);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_settings) {
            startActivity(new Intent(this, SettingActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Undoes each registration made in onCreate and releases the player, so playback stops
        // with the activity.
        unregisterReceiver(receiver);
        getSystemService(AudioManager.class).unregisterMediaButtonEventReceiver(new ComponentName(this, MediaButtonReceiver.class));
        unbindService(connection);
        stopService(new Intent(this, KeepService.class));
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
