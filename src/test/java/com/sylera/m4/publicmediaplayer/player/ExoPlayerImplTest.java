/*
 * Plays a generated WAV file through the real ExoPlayerImpl engine under Robolectric. wav() writes
 * a mono 16-bit PCM tone behind a 44-byte header. The test clears any installed engine and waits
 * for exactly one prepared callback and a duration near two seconds. It then starts playback and
 * waits for one completion, alternating main-looper time with real sleeps in each wait because the
 * engine works on its own threads.
 */
package com.sylera.m4.publicmediaplayer.player;

import android.app.Application;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The media3 engine plays a local file: prepared once with its duration, then completes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExoPlayerImplTest {

    private IPlayerImpl player;

    @After
    public void tearDown() {
        if (player != null) player.release();
    }

    private static File wav(int rate, double seconds) throws Exception {
        // For 8000 Hz and 2 s this gives 16 000 samples, 32 000 data bytes and a RIFF size of 36 +
        // 32 000 = 32 036.
        int samples = (int) (rate * seconds);
        File f = File.createTempFile("tone", ".wav");
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        // The header fields in order are format 1 (PCM), one channel, sample rate, byte rate
        // rate*2, block align 2 for one 16-bit channel, 16 bits per sample, then the data length.
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVE".getBytes()).put("fmt ".getBytes())
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            // A 440 Hz sine at amplitude 3000 out of the 32767 range, written little-endian as the
            // buffer order requires.
            b.putShort((short) (3000 * Math.sin(2 * Math.PI * 440 * i / rate)));
        }
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(f))) {
            out.write(b.array());
        }
        return f;
    }

    @Test
    public void playsALocalFileFromPreparedToCompletion() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        IPlayerImpl.mInstance = null; // an engine another test installed
        player = ExoPlayerImpl.getInstance(RuntimeEnvironment.getApplication());
        // One-element arrays let the lambdas count and record, since Java lambdas capture only
        // effectively final locals.
        int[] prepared = new int[1];
        player.setOnPreparedListener(p -> prepared[0]++);
        String[] error = new String[1];
        // The error text becomes the message of the assertion below, so a failed preparation shows
        // its error code.
        player.setOnErrorListener((p, what, extra) -> error[0] = "error " + what);
        player.setDataSource(wav(8000, 2).toURI().toString());
        // Runs up to 300 rounds of 20 ms looper time plus a 5 ms real sleep.
        for (int i = 0; i < 300 && prepared[0] == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(5);
        }
        assertEquals(error[0], 1, prepared[0]);
        assertTrue("about two seconds", Math.abs(player.getDuration() - 2000) < 50);

        int[] completed = new int[1];
        player.setOnCompletionListener(p -> completed[0]++);
        player.start();
        // Runs 400 rounds of 20 ms, eight seconds of looper time for a two-second clip, and
        // exactly one completion is required.
        for (int i = 0; i < 400 && completed[0] == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(2);
        }
        assertEquals(1, completed[0]);
    }
}
