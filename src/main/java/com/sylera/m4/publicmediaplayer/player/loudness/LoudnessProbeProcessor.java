package com.sylera.m4.publicmediaplayer.player.loudness;

import androidx.media3.common.C;
import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.audio.BaseAudioProcessor;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Pass-through audio processor for the ExoPlayer sink: copies the 16-bit PCM unchanged to the
 * output and feeds it to a LoudnessMeter, so the short-term loudness can be read while playing.
 */
public class LoudnessProbeProcessor extends BaseAudioProcessor {

    private final LoudnessMeter meter = new LoudnessMeter();
    private short[] scratch = new short[0];

    public LoudnessMeter getMeter() {
        return meter;
    }

    @Override
    protected AudioFormat onConfigure(AudioFormat inputAudioFormat) throws UnhandledAudioFormatException {
        if (inputAudioFormat.encoding != C.ENCODING_PCM_16BIT) {
            // other encodings pass through the sink without this processor
            return AudioFormat.NOT_SET;
        }
        meter.configure(inputAudioFormat.sampleRate, inputAudioFormat.channelCount);
        return inputAudioFormat;
    }

    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        int remaining = inputBuffer.remaining();
        if (remaining == 0) {
            return;
        }
        int samples = remaining / 2;
        if (scratch.length < samples) {
            scratch = new short[samples];
        }
        inputBuffer.duplicate().order(ByteOrder.nativeOrder()).asShortBuffer().get(scratch, 0, samples);
        meter.process(scratch, samples);
        ByteBuffer out = replaceOutputBuffer(remaining);
        out.put(inputBuffer);
        out.flip();
    }

    @Override
    protected void onReset() {
        meter.reset();
    }
}
