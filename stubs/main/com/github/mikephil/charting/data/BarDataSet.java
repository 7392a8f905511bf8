/*
 * Stand-in for the chart library MPAndroidChart, which cannot be had here (no registry serves it):
 * only the members the app calls. Colours are cycled over the entries.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet implements IBarDataSet {
    private List<BarEntry> values;
    private int[] colors = {0xFF8CEAFF};

    /**
     * The label is dropped; MPAndroidChart keeps it for the legend.
     */
    public BarDataSet(List<BarEntry> values, String label) {
        this.values = values;
    }

    public void setValues(List<BarEntry> values) { this.values = values; }
    public void setColors(int... colors) { this.colors = colors; }
    public void setColor(int color) { this.colors = new int[]{color}; }
    /**
     * Ignored; MPAndroidChart stops drawing value text.
     */
    public void setDrawValues(boolean enabled) { }

    @Override public int getEntryCount() { return values.size(); }
    @Override public BarEntry getEntryForIndex(int index) { return values.get(index); }
    @Override public int getColor(int index) { return colors[index % colors.length]; }
}
