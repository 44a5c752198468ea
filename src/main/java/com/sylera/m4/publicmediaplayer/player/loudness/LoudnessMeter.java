package com.sylera.m4.publicmediaplayer.player.loudness;

/**
 * ITU-R BS.1770 loudness meter: K-weighting (high shelf + high pass) per channel, mean square in
 * 100 ms steps, short-term loudness over the last 3 s and gated integrated loudness.
 */
public class LoudnessMeter {

    private static final int STEP_MS = 100;
    private static final int SHORT_TERM_STEPS = 30;
    private static final int BLOCK_STEPS = 4;
    private static final double ABSOLUTE_GATE_LUFS = -70.0;

    private int sampleRate;
    private int channels;
    private double[][] state;
    private double[] shelfB, shelfA, hpB, hpA;
    private int stepSamples;
    private int stepCount;
    private double stepSum;
    /** mean square of each finished 100 ms step, newest last, at most SHORT_TERM_STEPS kept */
    private final java.util.ArrayDeque<Double> steps = new java.util.ArrayDeque<>();
    /** mean squares of the 400 ms blocks (75 % overlap) for the integrated value */
    private final java.util.ArrayList<Double> blocks = new java.util.ArrayList<>();

    public LoudnessMeter() {
        configure(48000, 2);
    }

    public LoudnessMeter(int sampleRate, int channels) {
        configure(sampleRate, channels);
    }

    public synchronized void configure(int sampleRate, int channels) {
        this.sampleRate = sampleRate;
        this.channels = Math.max(1, channels);
        this.stepSamples = Math.max(1, sampleRate * STEP_MS / 1000);
        // pre-filter (high shelf, +4 dB at 1.68 kHz) and RLB high pass at 38 Hz, for any rate
        double f0 = 1681.974450955533, g = 3.999843853973347, q = 0.7071752369554196;
        double k = Math.tan(Math.PI * f0 / sampleRate);
        double vh = Math.pow(10.0, g / 20.0), vb = Math.pow(vh, 0.4996667741545416);
        double a0 = 1.0 + k / q + k * k;
        shelfB = new double[]{(vh + vb * k / q + k * k) / a0, 2.0 * (k * k - vh) / a0, (vh - vb * k / q + k * k) / a0};
        shelfA = new double[]{1.0, 2.0 * (k * k - 1.0) / a0, (1.0 - k / q + k * k) / a0};
        double f1 = 38.13547087602444, q1 = 0.5003270373238773;
        k = Math.tan(Math.PI * f1 / sampleRate);
        double a1 = 1.0 + k / q1 + k * k;
        hpB = new double[]{1.0, -2.0, 1.0};
        hpA = new double[]{1.0, 2.0 * (k * k - 1.0) / a1, (1.0 - k / q1 + k * k) / a1};
        reset();
    }

    public synchronized void reset() {
        state = new double[this.channels][4];
        stepCount = 0;
        stepSum = 0;
        steps.clear();
        blocks.clear();
    }

    /** Feeds interleaved 16-bit PCM samples. */
    public synchronized void process(short[] pcm, int length) {
        double[] frame = new double[channels];
        for (int i = 0; i + channels <= length; i += channels) {
            for (int c = 0; c < channels; c++) {
                frame[c] = pcm[i + c] / 32768.0;
            }
            addFrame(frame);
        }
    }

    /** Feeds interleaved float samples in [-1, 1]. */
    public synchronized void process(float[] pcm, int length) {
        double[] frame = new double[channels];
        for (int i = 0; i + channels <= length; i += channels) {
            for (int c = 0; c < channels; c++) {
                frame[c] = pcm[i + c];
            }
            addFrame(frame);
        }
    }

    private void addFrame(double[] frame) {
        double sum = 0;
        for (int c = 0; c < channels; c++) {
            double[] s = state[c];
            // direct form II transposed, two stages
            double x = frame[c];
            double y = shelfB[0] * x + s[0];
            s[0] = shelfB[1] * x - shelfA[1] * y + s[1];
            s[1] = shelfB[2] * x - shelfA[2] * y;
            double z = hpB[0] * y + s[2];
            s[2] = hpB[1] * y - hpA[1] * z + s[3];
            s[3] = hpB[2] * y - hpA[2] * z;
            sum += z * z;
        }
        stepSum += sum;
        if (++stepCount >= stepSamples) {
            steps.addLast(stepSum / stepCount);
            while (steps.size() > SHORT_TERM_STEPS) {
                steps.removeFirst();
            }
            stepSum = 0;
            stepCount = 0;
            if (steps.size() >= BLOCK_STEPS) {
                blocks.add(meanOfLast(BLOCK_STEPS));
            }
        }
    }

    private double meanOfLast(int n) {
        double total = 0;
        int i = 0;
        java.util.Iterator<Double> it = steps.descendingIterator();
        while (it.hasNext() && i < n) {
            total += it.next();
            i++;
        }
        return i == 0 ? 0 : total / i;
    }

    private static double toLufs(double meanSquare) {
        return meanSquare <= 0 ? Double.NEGATIVE_INFINITY : -0.691 + 10.0 * Math.log10(meanSquare);
    }

    /** Loudness of the last 3 s (or less, at the start); NaN before the first 100 ms. */
    public synchronized double getShortTermLoudness() {
        if (steps.isEmpty()) {
            return Double.NaN;
        }
        return toLufs(meanOfLast(SHORT_TERM_STEPS));
    }

    /** Gated integrated loudness (absolute gate -70 LUFS, relative gate -10 LU); NaN if silent. */
    public synchronized double getIntegratedLoudness() {
        double sum = 0;
        int n = 0;
        for (double b : blocks) {
            if (toLufs(b) > ABSOLUTE_GATE_LUFS) {
                sum += b;
                n++;
            }
        }
        if (n == 0) {
            return Double.NaN;
        }
        double relativeGate = toLufs(sum / n) - 10.0;
        sum = 0;
        n = 0;
        for (double b : blocks) {
            double l = toLufs(b);
            if (l > ABSOLUTE_GATE_LUFS && l > relativeGate) {
                sum += b;
                n++;
            }
        }
        return n == 0 ? Double.NaN : toLufs(sum / n);
    }
}
