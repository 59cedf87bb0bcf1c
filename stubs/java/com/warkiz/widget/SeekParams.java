// Stand-in for IndicatorSeekBar 2.x (com.warkiz.widget): what onSeeking reports.
package com.warkiz.widget;

/**
 * thumbPosition is the index of the tick nearest the thumb and tickText that tick's text; both
 * stay -1 / null when the bar has fewer than two ticks.
 */
public class SeekParams {
    public IndicatorSeekBar seekBar;
    public int progress;
    public float progressFloat;
    public boolean fromUser;
    public int thumbPosition = -1;
    public String tickText;

    SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
