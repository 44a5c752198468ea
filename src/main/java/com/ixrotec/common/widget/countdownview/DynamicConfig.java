/*
 * Immutable flags and separators that CountdownView.show reads to pick which units appear and what
 * goes between them. Values are set on the Builder and copied by build, so changing the Builder
 * later does not alter configs already built.
 */
package com.ixrotec.common.widget.countdownview;

/**
 * Which time units a CountdownView shows.
 */
public class DynamicConfig {

    /**
     * Package-private so CountdownView can read them directly; they cannot change once built.
     */
    final boolean showDay;
    final boolean showHour;
    final boolean showMinute;
    final boolean showSecond;
    /**
     * suffixHour goes between hours and minutes only when hours are shown; suffixMinute goes
     * before the seconds whenever any text comes before them.
     */
    final String suffixHour;
    final String suffixMinute;

    private DynamicConfig(Builder b) {
        suffixHour = b.suffixHour;
        suffixMinute = b.suffixMinute;
        showDay = b.showDay;
        showHour = b.showHour;
        showMinute = b.showMinute;
        showSecond = b.showSecond;
    }

    public static class Builder {
        /**
         * Defaults: no day part, with hours, minutes and seconds shown.
         */
        private boolean showDay;
        private boolean showHour = true;
        private boolean showMinute = true;
        private boolean showSecond = true;
        private String suffixHour = ":";
        private String suffixMinute = ":";

        /** Text after the hours (":" unless set). */
        public Builder setSuffixHour(String suffix) {
            suffixHour = suffix;
            return this;
        }

        /** Text after the minutes (":" unless set). */
        public Builder setSuffixMinute(String suffix) {
            suffixMinute = suffix;
            return this;
        }

        public Builder setShowDay(boolean show) {
            showDay = show;
            return this;
        }

        public Builder setShowHour(boolean show) {
            showHour = show;
            return this;
        }

        public Builder setShowMinute(boolean show) {
            showMinute = show;
            return this;
        }

        public Builder setShowSecond(boolean show) {
            showSecond = show;
            return this;
        }

        public DynamicConfig build() {
            return new DynamicConfig(this);
        }
    }
}
