// Stand-in for the IndicatorSeekBar library's listener (com.warkiz.widget is not served).
package com.warkiz.widget;

/**
 * Told when a touch starts, moves and ends on an IndicatorSeekBar.
 */
public interface OnSeekChangeListener {

    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
