/*
 * Stand-in for the chart library MPAndroidChart, which cannot be had here (no registry serves it):
 * only the members the app calls.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet {
    int getEntryCount();
    BarEntry getEntryForIndex(int index);
    int getColor(int index);
}
