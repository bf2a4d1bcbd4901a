// Stand-in for the IndicatorSeekBar library's SeekParams (com.warkiz.widget is not served).
package com.warkiz.widget;

/**
 * The state of an IndicatorSeekBar while it is being moved.
 */
public class SeekParams {
    /**
     * Lacks the library's seekBar, thumbPosition and tickText fields.
     */
    public int progress;
    public float progressFloat;
    public boolean fromUser;

    SeekParams(IndicatorSeekBar seekBar, boolean fromUser) {
        this.progress = seekBar.getProgress();
        this.progressFloat = seekBar.getProgressFloat();
        this.fromUser = fromUser;
    }
}
