/*
 * Stand-in for the chart library MPAndroidChart, which cannot be had here (no registry serves it):
 * only the members the app calls.
 */
package com.github.mikephil.charting.components;

public class XAxis {
    public enum XAxisPosition { BOTTOM }

    /**
     * Ignored here; MPAndroidChart applies axis settings when drawing.
     */
    public void setPosition(XAxisPosition position) { }
    public void setGranularity(float granularity) { }
    public void setCenterAxisLabels(boolean enabled) { }
    public void setAvoidFirstLastClipping(boolean enabled) { }
    public void setDrawGridLines(boolean enabled) { }
}
