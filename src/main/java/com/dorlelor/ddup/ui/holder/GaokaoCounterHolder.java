/*
 * Counts down to an exam window that opens at 00:00 on 7 June, measured from the given moment, and
 * takes the target year from the device clock. Before that moment it shows whole days left. From
 * 00:00 to 09:00 that day it shows hours left, with a fraction. From 09:00 until 10 June 00:00 it
 * hides the number and shows the congratulation views. After that it counts days to 7 June of the
 * following year. Each bind first restores the day unit, the countdown label and the visibility of
 * the unit, the label and both success views.
 */
package com.dorlelor.ddup.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dorlelor.baseapp.ui.holder.DataHolder;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.databinding.HolderGaokaoCounterBinding;

import java.util.Calendar;

public class GaokaoCounterHolder extends DataHolder<HolderGaokaoCounterBinding, Calendar> {
    public GaokaoCounterHolder(@NonNull ViewGroup vg) {
        super(HolderGaokaoCounterBinding.inflate(LayoutInflater.from(vg.getContext()), vg, false));

    }

    @Override
    public void onDataUpdated(@NonNull Calendar data, @NonNull HolderGaokaoCounterBinding binding) {
        getBinding().tvTimeUnit.setText("天");
        getBinding().tvCountLabel.setText(R.string.count_gk_remain_date);
        getBinding().tvTimeUnit.setVisibility(View.VISIBLE);
        getBinding().tvCountLabel.setVisibility(View.VISIBLE);
        getBinding().tvCongratulate.setVisibility(View.GONE);
        getBinding().tvGkSuccess.setVisibility(View.GONE);

        // Starts from the current time and replaces only month, day, hour and minute, so seconds
        // and milliseconds still come from the clock.
        Calendar target = Calendar.getInstance();
        target.set(Calendar.MONTH, Calendar.JUNE);
        target.set(Calendar.DATE, 7);
        target.set(Calendar.HOUR_OF_DAY, 0);
        target.set(Calendar.MINUTE, 0);

        // compareTo <= 0 means the target is not after data. Each nested test therefore moves the
        // target to the next later boundary.
        if (target.compareTo(data) <= 0) {
            target.set(Calendar.HOUR_OF_DAY, 9);
            if (target.compareTo(data) <= 0) {
                target.set(Calendar.HOUR_OF_DAY, 0);
                target.set(Calendar.DATE, 10);
                if (target.compareTo(data) <= 0) {
                    target.set(Calendar.YEAR, target.get(Calendar.YEAR) + 1);
                    target.set(Calendar.DATE, 7);
                    target.set(Calendar.HOUR_OF_DAY, 0);
                    getBinding().tvTargetLabel.setText(getBinding().getRoot().getContext()
                            .getString(R.string.count_gk_target_date_format,
                                    target.get(Calendar.YEAR), target.get(Calendar.MONTH) + 1, target.get(Calendar.DATE)));
                    // Rounds the remaining day fraction up, the same way as the pre-window branch
                    // below.
                    int count = (int) Math.ceil((double) (target.getTime().getTime() - data.getTime().getTime()) / (24 * 60 * 60 * 1000));
                    getBinding().tvRemainTime.setText(String.valueOf(count));
                } else {
                    getBinding().tvCountLabel.setText(R.string.count_gk_success_remain_date);
                    getBinding().tvTargetLabel.setText(getBinding().getRoot().getContext()
                            .getString(R.string.count_gk_target_date_format,
                                    data.get(Calendar.YEAR), data.get(Calendar.MONTH) + 1, data.get(Calendar.DATE)));
                    getBinding().tvTimeUnit.setVisibility(View.GONE);
                    getBinding().tvRemainTime.setVisibility(View.GONE);
                    getBinding().tvCongratulate.setVisibility(View.VISIBLE);
                    getBinding().tvGkSuccess.setVisibility(View.VISIBLE);
                }
            } else {
                getBinding().tvTargetLabel.setText(getBinding().getRoot().getContext()
                        .getString(R.string.count_gk_target_date_format,
                                target.get(Calendar.YEAR), target.get(Calendar.MONTH) + 1, target.get(Calendar.DATE)));
                // Hours stay a double, so data at 06:00 against a 09:00 target shows 3.0.
                double hour = (double) (target.getTime().getTime() - data.getTime().getTime()) / (60 * 60 * 1000);

                getBinding().tvRemainTime.setText(String.valueOf(hour));
                getBinding().tvTimeUnit.setText("时");
            }
        } else {
            getBinding().tvTargetLabel.setText(getBinding().getRoot().getContext()
                    .getString(R.string.count_gk_target_date_format,
                            target.get(Calendar.YEAR), target.get(Calendar.MONTH) + 1, target.get(Calendar.DATE)));
            // Rounds up: data on 1 June at 12:00 against 7 June 00:00 leaves 5.5 days (seconds
            // aside), which shows as 6.
            int count = (int) Math.ceil((double) (target.getTime().getTime() - data.getTime().getTime()) / (24 * 60 * 60 * 1000));
            getBinding().tvRemainTime.setText(String.valueOf(count));
        }

    }
}
