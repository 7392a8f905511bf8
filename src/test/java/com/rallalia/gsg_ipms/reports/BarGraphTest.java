/*
 * Opens the bar graph screen as administrator and checks the bar heights drawn from the server's
 * data. It reads every entry of the chart's first data set and compares the sorted heights to a
 * fixed list. This tests the values and leaves bar order and labels untested.
 */
package com.rallalia.gsg_ipms.reports;

import static org.junit.Assert.assertEquals;

import androidx.navigation.Navigation;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.rallalia.gsg_ipms.MainActivity;
import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BarGraphTest {

    @Test
    public void showsTheTravellersPerDestinationAsBars() throws Exception {
        TestSupport.setUp();
        MainActivity main = TestSupport.login("admin", "admin123");
        // Navigates straight to the graph fragment through the nav controller instead of a drawer
        // entry, then waits for its data to load.
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(R.id.barGraphFragment);
        TestSupport.waitForNetwork();
        BarChart chart = TestSupport.currentScreen(main).getView().findViewById(R.id.chart1);
        IBarDataSet bars = chart.getData().getDataSetByIndex(0);
        List<Float> heights = new ArrayList<>();
        for (int i = 0; i < bars.getEntryCount(); i++)
            heights.add(bars.getEntryForIndex(i).getY());
        // Sorting makes the check ignore entry order. The list also keeps duplicates, so two bars
        // of height 3 must both be present.
        Collections.sort(heights);
        assertEquals(Arrays.asList(1f, 3f, 3f, 9f), heights);
    }
}
