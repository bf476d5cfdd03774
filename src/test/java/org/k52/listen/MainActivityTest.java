/*
 * Robolectric tests for MainActivity. Each fills the shadow Music folder, launches the activity
 * with a "play" extra, and checks the metachanged broadcasts, toasts and service calls that
 * result. music() must run before start() because the activity lists the folder only once, in
 * onCreate. Broadcasts accumulate on the application shadow, so lastMeta() reads the newest state
 * after each step.
 */
package org.k52.listen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    // Puts files into the Music folder; each is 1 s long and tagged with an artist and album
    private File[] music(String... names) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        dir.mkdirs();
        File[] files = new File[names.length];
        for (int k = 0; k < names.length; k++) {
            files[k] = new File(dir, names[k]);
            files[k].createNewFile();
            // Registering the empty files with the media shadows lets MediaPlayer prepare them and
            // lets the retriever find tags. MediaInfo(1000, 0) means a 1000 ms length with no
            // preparation delay. k in the tag values is the position in names, not in the sorted
            // list.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(files[k].getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
            ShadowMediaMetadataRetriever.addMetadata(files[k].getPath(), MediaMetadataRetriever.METADATA_KEY_ARTIST, "Artist " + k);
            ShadowMediaMetadataRetriever.addMetadata(files[k].getPath(), MediaMetadataRetriever.METADATA_KEY_ALBUM, "Album " + k);
        }
        return files;
    }

    private MainActivity start(int play) {
        Intent intent = new Intent(app, MainActivity.class).putExtra("play", play);
        // setup() runs the lifecycle through onCreate, where handle() acts on the "play" extra.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private void press(int keycode) {
        app.sendBroadcast(new Intent("org.k52.listen.AUDIO_BUTTON").putExtra("keycode", keycode));
        // Idling delivers the broadcast to the activity's registered receiver before the caller
        // checks the results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<Intent> metas() {
        return shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> "com.android.music.metachanged".equals(i.getAction())).collect(Collectors.toList());
    }

    private Intent lastMeta() {
        List<Intent> metas = metas();
        // Throws when nothing was broadcast; every caller expects at least one meta.
        return metas.get(metas.size() - 1);
    }

    @Test
    public void playsInNameOrderAndFollowsButtons() throws IOException {
        // a.mp3 is created second, so it carries Artist 1, but sorting makes it the first file
        // played.
        music("b.mp3", "a.mp3");
        start(1);
        Intent meta = lastMeta();
        assertEquals("Listen", meta.getStringExtra("app"));
        assertTrue(meta.getBooleanExtra("playing", false));
        assertEquals("a.mp3", meta.getStringExtra("track"));
        assertEquals("Artist 1", meta.getStringExtra("artist"));
        assertEquals("Album 1", meta.getStringExtra("album"));

        press(KeyEvent.KEYCODE_MEDIA_NEXT);
        assertEquals("b.mp3", lastMeta().getStringExtra("track"));
        assertTrue(lastMeta().getBooleanExtra("playing", false));

        // At the last file, next would be index 2, so only the no-more toast appears.
        press(KeyEvent.KEYCODE_MEDIA_NEXT);
        assertEquals(app.getString(R.string.mess_no_more), ShadowToast.getTextOfLatestToast());

        // The player is playing, so this press pauses it and the meta reports playing false.
        press(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        assertEquals("b.mp3", lastMeta().getStringExtra("track"));
        assertFalse(lastMeta().getBooleanExtra("playing", true));
    }

    @Test
    public void trackEndPlaysNextThenStops() throws IOException {
        music("a.mp3", "b.mp3");
        start(1);
        // 1100 ms passes the 1000 ms length, which fires the completion listener that starts
        // b.mp3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("b.mp3", lastMeta().getStringExtra("track"));
        assertTrue(lastMeta().getBooleanExtra("playing", false));
        // The second end is on the last file, so the track does not change and only playing
        // becomes false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("b.mp3", lastMeta().getStringExtra("track"));
        assertFalse(lastMeta().getBooleanExtra("playing", true));
    }

    @Test
    public void emptyFolderGivesNoData() {
        start(1);
        assertEquals(app.getString(R.string.mess_no_data), ShadowToast.getTextOfLatestToast());
        // play() returns before sendMeta, so nothing is broadcast.
        assertTrue(metas().isEmpty());
    }

    @Test
    public void unreadableFileGivesCannotPlay() throws IOException {
        File[] files = music("a.mp3");
        // setDataSource now throws, which sends start() down its catch path.
        ShadowMediaPlayer.addException(DataSource.toDataSource(files[0].getPath()), new IOException("bad"));
        start(1);
        assertEquals(app.getString(R.string.mess_cannot_play), ShadowToast.getTextOfLatestToast());
        // The catch path still broadcasts, with playing false because the player was dropped.
        assertFalse(lastMeta().getBooleanExtra("playing", true));
    }

    @Test
    public void backgroundStartMovesBackAndJoinsServices() {
        // There is no "play" extra, so only the background branch of handle() runs.
        Intent intent = new Intent(app, MainActivity.class).putExtra("background", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        // the bound WidgetService is listed first, then the started KeepService
        assertEquals(WidgetService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
        assertEquals(KeepService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
