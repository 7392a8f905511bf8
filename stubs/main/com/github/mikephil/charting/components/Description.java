/*
 * Stand-in for the chart library MPAndroidChart, which cannot be had here (no registry serves it):
 * only the members the app calls.
 */
package com.github.mikephil.charting.components;

public class Description {
    /**
     * Ignored; MPAndroidChart hides the description.
     */
    public void setEnabled(boolean enabled) { }
}
