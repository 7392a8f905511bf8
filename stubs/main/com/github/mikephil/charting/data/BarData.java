/*
 * Stand-in for the chart library MPAndroidChart, which cannot be had here (no registry serves it):
 * only the members the app calls.
 */
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData {
    private final List<IBarDataSet> dataSets;

    public BarData(List<IBarDataSet> dataSets) { this.dataSets = dataSets; }

    public int getDataSetCount() { return dataSets.size(); }
    public IBarDataSet getDataSetByIndex(int index) { return dataSets.get(index); }
    /**
     * Does nothing; MPAndroidChart recomputes the data's bounds here.
     */
    public void notifyDataChanged() { }
    public void setValueFormatter(LargeValueFormatter formatter) { }
    public void setValueTypeface(Typeface typeface) { }
}
