/*
 * Implements every SeekBar listener callback with an empty body, so a subclass overrides only the
 * callbacks it needs.
 */
package com.dorlelor.corelib.adapter;

import android.widget.SeekBar;

public class OnSeekBarChangeAdapterListener implements SeekBar.OnSeekBarChangeListener {

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
