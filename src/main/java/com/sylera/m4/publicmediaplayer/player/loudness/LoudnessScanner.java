/*
 * Decodes the start of an audio source on one background thread and measures its gated integrated
 * loudness with a LoudnessMeter, giving up after a caller-chosen timeout. scanL0 hands
 * decodeAndMeasure to the executor and blocks until it returns; on timeout or any error it cancels
 * the task and returns null. decodeAndMeasure takes the first audio track, feeds extractor samples
 * through a MediaCodec decoder until a time limit or the end of the stream, and passes the decoded
 * 16-bit PCM to the meter. After shutdown, every scan returns null at once.
 */
package com.sylera.m4.publicmediaplayer.player.loudness;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import com.blankj.utilcode.util.LogUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Pre-scan (L0): decodes the first seconds of a track and measures its integrated loudness.
 */
public class LoudnessScanner {

    private static final String TAG = "LoudnessScanner";

    /**
     * A single thread runs scans one at a time, so a second call waits in the queue behind the
     * first.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * @return integrated loudness in LUFS of the first {@code durationSec} seconds, or null when
     * the source cannot be decoded in {@code timeoutMs}
     */
    public Double scanL0(String url, int durationSec, int timeoutMs) {
        // Submitting after shutdown would throw RejectedExecutionException, so a shut-down scanner
        // returns null without submitting.
        if (url == null || executor.isShutdown()) {
            return null;
        }
        Future<Double> future = executor.submit(() -> decodeAndMeasure(url, durationSec));
        try {
            // The timeout counts from the submit, so time spent queued behind another scan uses up
            // part of timeoutMs.
            return future.get(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            // Cancelling with interrupt sets the worker's interrupted flag; the decode loop checks
            // it on each pass and stops, and its finally block then releases the codec and
            // extractor.
            future.cancel(true);
            LogUtils.w(TAG, "scanL0 failed: " + e);
            return null;
        }
    }

    private Double decodeAndMeasure(String url, int durationSec) throws Exception {
        MediaExtractor extractor = new MediaExtractor();
        MediaCodec codec = null;
        try {
            extractor.setDataSource(url);
            int track = -1;
            MediaFormat format = null;
            // Only the first track whose MIME type starts with "audio/" is decoded; video and
            // later audio tracks are ignored.
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat f = extractor.getTrackFormat(i);
                String mime = f.getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("audio/")) {
                    track = i;
                    format = f;
                    break;
                }
            }
            if (track < 0) {
                return null;
            }
            extractor.selectTrack(track);
            int rate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            int channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            LoudnessMeter meter = new LoudnessMeter(rate, channels);
            codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            codec.configure(format, null, null, 0);
            codec.start();
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            // The limit is in microseconds, the unit of extractor sample times: durationSec 10
            // gives 10,000,000; the long literal keeps large values from overflowing int.
            long limitUs = durationSec * 1_000_000L;
            boolean inputDone = false;
            short[] pcm = new short[0];
            // Each pass feeds at most one input buffer and drains at most one output buffer,
            // waiting up to 10 ms for each.
            while (!Thread.currentThread().isInterrupted()) {
                if (!inputDone) {
                    int in = codec.dequeueInputBuffer(10_000);
                    if (in >= 0) {
                        ByteBuffer buf = codec.getInputBuffer(in);
                        int size = extractor.readSampleData(buf, 0);
                        // Once the extractor has no data left, or the next sample lies past the
                        // limit, an empty end-of-stream buffer is queued instead of that sample,
                        // so the decoder flushes what it holds and flags its last output.
                        if (size < 0 || extractor.getSampleTime() > limitUs) {
                            codec.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            codec.queueInputBuffer(in, 0, size, extractor.getSampleTime(), 0);
                            extractor.advance();
                        }
                    }
                }
                // Negative results such as try-again or format change carry no data and just lead
                // to the next pass.
                int out = codec.dequeueOutputBuffer(info, 10_000);
                if (out >= 0) {
                    ByteBuffer buf = codec.getOutputBuffer(out);
                    // info.size counts bytes of interleaved 16-bit samples: 4096 bytes give 2048
                    // samples, 1024 frames in stereo. The array only grows and is reused.
                    int samples = info.size / 2;
                    if (pcm.length < samples) pcm = new short[samples];
                    buf.position(info.offset);
                    buf.order(ByteOrder.nativeOrder()).asShortBuffer().get(pcm, 0, samples);
                    meter.process(pcm, samples);
                    // The buffer goes back to the codec only after its samples are copied into
                    // pcm.
                    codec.releaseOutputBuffer(out, false);
                    // The end-of-stream buffer may still carry data, which is measured before the
                    // loop ends.
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        break;
                    }
                }
            }
            // NaN, meaning every 400 ms block fell below the gates or less than 400 ms was
            // decoded, becomes null like a failure.
            double l = meter.getIntegratedLoudness();
            return Double.isNaN(l) ? null : l;
        } finally {
            if (codec != null) {
                try {
                    // stop can throw when the codec never reached the started state; it is ignored
                    // so that release still runs.
                    codec.stop();
                } catch (Exception ignored) {
                }
                codec.release();
            }
            extractor.release();
        }
    }

    /**
     * shutdownNow also interrupts a scan that is running.
     */
    public void shutdown() {
        executor.shutdownNow();
    }
}
