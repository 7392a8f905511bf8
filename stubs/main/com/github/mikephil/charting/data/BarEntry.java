/*
 * Stand-in for the chart library MPAndroidChart, which cannot be had here (no registry serves it):
 * only the members the app calls.
 */
package com.github.mikephil.charting.data;

public class BarEntry {
    private final float x, y;

    public BarEntry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() { return x; }
    public float getY() { return y; }
}
