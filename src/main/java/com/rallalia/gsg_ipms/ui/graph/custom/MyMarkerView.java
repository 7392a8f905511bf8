/*
 * A chart marker view that only inflates the layout resource it is given; it adds no drawing or
 * content of its own.
 */
package com.rallalia.gsg_ipms.ui.graph.custom;

import android.content.Context;

import com.github.mikephil.charting.components.MarkerView;

/**
 * The marker the bar graph puts on its chart, built from the given layout.
 */
public class MyMarkerView extends MarkerView {

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }
}
