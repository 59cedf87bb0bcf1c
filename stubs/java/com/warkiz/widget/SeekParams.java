// Stand-in for IndicatorSeekBar 2.x (com.warkiz.widget): what onSeeking reports.
package com.warkiz.widget;

/**
 * tickText is the text of the tick nearest the thumb; it stays null when the bar has fewer than
 * two ticks.
 */
public class SeekParams {
    /**
     * The library's SeekParams also has progress, fromUser, thumbPosition and seekBar; only
     * tickText exists here.
     */
    public String tickText;
}
