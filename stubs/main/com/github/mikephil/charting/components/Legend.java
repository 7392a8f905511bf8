/*
 * Stand-in for the chart library MPAndroidChart, which cannot be had here (no registry serves it):
 * only the members the app calls. The legend is not drawn.
 */
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

public class Legend {
    public enum LegendVerticalAlignment { TOP }
    public enum LegendHorizontalAlignment { RIGHT }
    public enum LegendOrientation { VERTICAL }

    /**
     * All legend settings are ignored here; MPAndroidChart applies them when drawing its legend.
     */
    public void setVerticalAlignment(LegendVerticalAlignment alignment) { }
    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) { }
    public void setOrientation(LegendOrientation orientation) { }
    public void setDrawInside(boolean inside) { }
    public void setTypeface(Typeface typeface) { }
    public void setYOffset(float offset) { }
    public void setXOffset(float offset) { }
    public void setYEntrySpace(float space) { }
    public void setTextSize(float size) { }
    public void setEnabled(boolean enabled) { }
}
