/*
 * Tests the loudness normalisation pieces one at a time with numbers that can be worked out by
 * hand. LoudnessMeter is fed synthetic PCM, while GainController and LiveStreamHandler get
 * loudness readings with millisecond timestamps. GainApplier drives VolumePlayer, which only
 * records the gain volume it is given. LoudnessCoordinator is checked for a prescanned track and a
 * live stream, and the shared config is reset to defaults before each test.
 */
package com.sylera.m4.publicmediaplayer.player;

import android.app.Application;

import com.sylera.her.audio.player.data.model.AudioEntity;
import com.sylera.m4.publicmediaplayer.player.loudness.GainApplier;
import com.sylera.m4.publicmediaplayer.player.loudness.GainController;
import com.sylera.m4.publicmediaplayer.player.loudness.LiveStreamHandler;
import com.sylera.m4.publicmediaplayer.player.loudness.LoudnessConfig;
import com.sylera.m4.publicmediaplayer.player.loudness.LoudnessCoordinator;
import com.sylera.m4.publicmediaplayer.player.loudness.LoudnessMeter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Loudness normalisation: the meter, the gain controller, the live handler, the gain maths. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoudnessTest {

    private LoudnessConfig config;

    /** Records the gain volume the applier sets. */
    static class VolumePlayer extends IPlayerImpl {
        /**
         * The value -1 shows that the applier never set a volume.
         */
        float gainVolume = -1f;
        @Override public void setDataSource(String path) { }
        @Override public void start() { }
        @Override public void pause() { }
        @Override public void seekTo(long msec) { }
        @Override public void release() { }
        @Override public int getDuration() { return 0; }
        @Override public int getCurrentPosition() { return 0; }
        @Override public int getCachePercent() { return 0; }
        @Override public void setGainVolume(float volume) { gainVolume = volume; }
    }

    @Before
    public void setUp() {
        config = LoudnessConfig.getInstance(RuntimeEnvironment.getApplication());
        // The config comes from getInstance, so settings changed elsewhere, such as
        // AudioTestSupport.reset() disabling it, would otherwise carry over.
        config.resetToDefault();
    }

    private static short[] sine(int rate, double amplitude, double seconds) {
        // A 1 kHz tone at amplitude times full scale, where 0.1 is -20 dBFS. At 48 000 Hz for 4 s
        // the array holds 192 000 samples.
        short[] pcm = new short[(int) (rate * seconds)];
        for (int i = 0; i < pcm.length; i++) {
            pcm[i] = (short) Math.round(amplitude * 32767 * Math.sin(2 * Math.PI * 1000 * i / rate));
        }
        return pcm;
    }

    @Test
    public void meterReadsAOneKilohertzToneAtItsBs1770Loudness() {
        LoudnessMeter meter = new LoudnessMeter(48000, 1);
        short[] tone = sine(48000, 0.1, 4);
        meter.process(tone, tone.length);
        // a -20 dBFS sine in one channel is -23.0 LUFS
        assertEquals(-23.0, meter.getShortTermLoudness(), 0.3);
        assertEquals(-23.0, meter.getIntegratedLoudness(), 0.3);

        meter.reset();
        // One second of zeros is gated out entirely, so the integrated value is NaN rather than a
        // number.
        meter.process(new short[48000], 48000);
        assertTrue("silence is gated out", Double.isNaN(meter.getIntegratedLoudness()));
    }

    @Test
    public void gainControllerStepsTowardsTargetWithinRateAndRange() {
        GainController c = new GainController(config);
        // -30 LUFS is 7 LU under the -23 target; the gain may rise 1 dB per second
        assertEquals(1.0, c.process(-30, 1000), 1e-9);
        // Two seconds in, the rise is held to 2 dB even though 7 dB are still missing.
        assertEquals(2.0, c.process(-30, 2000), 1e-9);
        assertEquals("silence holds the gain", 2.0, c.process(-80, 3000), 1e-9);
        double g = 0;
        // Readings of -50 ask for 27 dB. Rising 1 dB per second from 2 dB reaches 9 dB at t = 10
        // s, so the later iterations show that the cap holds.
        for (int t = 4; t < 60; t++) {
            g = c.process(-50, t * 1000L);
        }
        assertEquals("capped at the +9 dB maximum", 9.0, g, 1e-9);
        c.setMode(GainController.Mode.LOCKED);
        // LOCKED keeps 9 dB even though -10 LUFS would call for a cut.
        assertEquals(9.0, c.process(-10, 70_000), 1e-9);
    }

    @Test
    public void liveHandlerLocksOnceConvergedAndResetsOnAProgrammeJump() {
        LiveStreamHandler live = new LiveStreamHandler(config);
        // A first reading 2.5 LU above the -23 target at t = 1 s already counts as converged.
        live.updateMeasurement(-20.5, 1000);
        assertTrue(live.isConverged());
        double locked = live.getGainDb();
        live.updateMeasurement(-24, 5000);
        assertEquals("locked gain does not follow", locked, live.getGainDb(), 1e-9);
        // -32 arrives 200 ms after the last reading and is 8 LU below -24, inside the 500 ms
        // window, so the lock is dropped.
        live.updateMeasurement(-32, 5200);
        assertTrue("a 8 LU jump within 500 ms starts over", !live.isConverged());
    }

    @Test
    public void gainApplierTurnsCutsIntoVolumeAndBoostsIntoFullVolume() {
        VolumePlayer p = new VolumePlayer();
        GainApplier applier = new GainApplier(p);
        // -6 dB maps to a linear volume of 10^(-6/20) ≈ 0.501.
        applier.applyNormalizeGain(-6);
        assertEquals(0.501f, p.gainVolume, 0.001f);
        applier.applyDuckGain(-6);
        // The normalise and duck gains add, -6 + -6 = -12 dB, which is 10^(-12/20) ≈ 0.251.
        assertEquals(-12.0, applier.getTotalGainDb(), 1e-9);
        assertEquals(0.251f, p.gainVolume, 0.001f);
        // A duck of 0 removes that cut, leaving only the +4 dB boost, and the volume stays at 1.
        applier.applyDuckGain(0);
        applier.applyNormalizeGain(4);
        assertEquals("a boost without an enhancer keeps full volume", 1.0f, p.gainVolume, 0f);
    }

    @Test
    public void coordinatorAppliesPrescanGainAndSkipsLiveStreams() {
        LoudnessCoordinator coordinator = LoudnessCoordinator.getInstance(RuntimeEnvironment.getApplication());
        // The coordinator is a singleton, so its cache is cleared and no earlier gain for t1 is
        // reused.
        coordinator.clearCache();
        List<Double> applied = new ArrayList<>();
        coordinator.setGainCallback(applied::add);
        AudioEntity track = new AudioEntity();
        track.setPlayId("t1");
        track.setPlayUrl("http://127.0.0.1:9/t1.mp3");
        // A prescanned -26 LUFS yields one positive gain at start, and getGainDb then reports that
        // same value for the track.
        coordinator.startPlayback(track, -26.0);
        assertEquals(1, applied.size());
        assertTrue(applied.get(0) > 0);
        assertEquals(applied.get(0), coordinator.getGainDb(track), 1e-9);
        coordinator.stopPlayback();

        AudioEntity radio = new AudioEntity();
        radio.setPlayId("r1");
        radio.setPlayUrl("http://127.0.0.1:9/radio/r1.m3u8");
        applied.clear();
        // The .m3u8 radio entity has no prescan value, so it gets no gain at start. The first
        // realtime reading below applies one.
        coordinator.startPlayback(radio, null);
        assertTrue("no gain for a live stream at start", applied.isEmpty());
        coordinator.updateRealtimeMeasurement(-30);
        assertEquals(1, applied.size());
        coordinator.stopPlayback();
    }
}
