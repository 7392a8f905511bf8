/*
 * Stand-in for the chart library MPAndroidChart, which cannot be had here (no registry serves it):
 * only the members the app calls. A view built from the given layout, kept by the chart; never shown.
 */
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.BarChart;

/**
 * Never drawn; MPAndroidChart shows it over a tapped entry.
 */
public class MarkerView extends RelativeLayout {
    private BarChart chart;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public void setChartView(BarChart chart) { this.chart = chart; }
}
