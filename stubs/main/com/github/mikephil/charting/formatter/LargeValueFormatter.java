/*
 * Stand-in for the chart library MPAndroidChart, which cannot be had here (no registry serves it):
 * only the members the app calls. Values are not drawn as text, so it formats nothing.
 */
package com.github.mikephil.charting.formatter;

/**
 * MPAndroidChart's version abbreviates values, as 1k.
 */
public class LargeValueFormatter {
}
