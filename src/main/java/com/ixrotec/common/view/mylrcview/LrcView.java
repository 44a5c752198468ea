/*
 * Parses LRC text into two parallel lists, with times sorted ascending and each line's text at the
 * matching index. The current line is the last entry whose time is not after the play position,
 * and every line is drawn at a fixed row spacing from the vertical centre by its distance from
 * that line. loadLrc rebuilds both lists and then calls updateTime. updateTime only changes
 * currentLine and redraws, and setLoading swaps the lyrics for a placeholder message.
 */
package com.ixrotec.common.view.mylrcview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Lyrics of the playing song from LRC text ("[mm:ss.xx]line"): the line at the play position is
 * drawn in the middle, highlighted, with its neighbours above and below.
 */
public class LrcView extends View {

    /**
     * Matches [minutes:seconds] with an optional fraction after a dot or a colon; group 3 holds
     * the fraction.
     */
    private static final Pattern TIME = Pattern.compile("\\[(\\d+):(\\d+)(?:[.:](\\d+))?]");

    /**
     * Kept sorted ascending, and index i belongs with lines.get(i).
     */
    private final List<Long> times = new ArrayList<>();
    private final List<String> lines = new ArrayList<>();
    private final Paint normal = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint current = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the highlighted line; it is 0 when no time has been reached yet.
     */
    private int currentLine;
    private boolean loading;

    public LrcView(Context context) {
        this(context, null);
    }

    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float sp = getResources().getDisplayMetrics().scaledDensity;
        normal.setTextSize(15 * sp);
        normal.setColor(Color.GRAY);
        normal.setTextAlign(Paint.Align.CENTER);
        // Copies the grey paint's size and centre alignment, so only the colour differs.
        current.set(normal);
        current.setColor(Color.WHITE);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        invalidate();
    }

    /** Parses lrcText and moves to the line at time (ms). */
    public void loadLrc(String lrcText, long time) {
        times.clear();
        lines.clear();
        // Clearing the loading state lets the parsed lyrics show at once.
        loading = false;
        if (lrcText != null) {
            // Splits on both LF and CRLF line ends.
            for (String raw : lrcText.split("\\r?\\n")) {
                Matcher m = TIME.matcher(raw);
                List<Long> stamps = new ArrayList<>();
                // end moves past each tag found, so the line's text is whatever follows the last
                // tag.
                int end = 0;
                while (m.find()) {
                    long ms = Long.parseLong(m.group(1)) * 60000 + Long.parseLong(m.group(2)) * 1000;
                    if (m.group(3) != null) {
                        // The fraction is padded or cut to three digits and read as milliseconds:
                        // "5" becomes 500, "12" becomes 120 and "1234" becomes 123. For example,
                        // [01:02.5] gives 60000 + 2000 + 500 = 62500.
                        String f = (m.group(3) + "00").substring(0, 3);
                        ms += Long.parseLong(f);
                    }
                    stamps.add(ms);
                    end = m.end();
                }
                // A line with several tags, such as "[00:10][00:50]chorus", is inserted once per
                // time; a line with no tag adds nothing.
                for (Long t : stamps) {
                    int i = 0;
                    // Inserting after all equal or smaller times keeps the list sorted and keeps
                    // equal times in input order.
                    while (i < times.size() && times.get(i) <= t) {
                        i++;
                    }
                    times.add(i, t);
                    // Inserted at the same index as its time, so the two lists stay aligned.
                    lines.add(i, raw.substring(end).trim());
                }
            }
        }
        updateTime(time, false);
    }

    /** Moves to the line being sung at time (ms). */
    public void updateTime(long time, boolean animate) {
        int line = 0;
        // Because times are ascending, line ends as the last index at or before time. With times
        // 0, 5000 and 9000, a time of 6000 gives 1, and a time before the first entry gives 0.
        for (int i = 0; i < times.size(); i++) {
            if (times.get(i) <= time) {
                line = i;
            }
        }
        currentLine = line;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // Each row is twice the text size high.
        float row = normal.getTextSize() * 2;
        if (loading || lines.isEmpty()) {
            // Draws one of two fixed messages, and the loading one takes precedence over empty
            // lyrics.
            canvas.drawText(loading ? "歌词加载中…" : "暂无歌词", cx, cy, normal);
            return;
        }
        for (int i = 0; i < lines.size(); i++) {
            float y = cy + (i - currentLine) * row;
            // Lines more than one row outside the view are skipped.
            if (y > -row && y < getHeight() + row) {
                canvas.drawText(lines.get(i), cx, y, i == currentLine ? current : normal);
            }
        }
    }
}
