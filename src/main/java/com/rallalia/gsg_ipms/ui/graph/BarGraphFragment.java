/*
 * Draws a bar chart of how many travellers in a fixed set of sample records are headed to each
 * destination. When the view is built, initView finds the widgets and calls gson_data, which
 * parses the embedded JSON with Gson and fills the shared fields list (one destination per record,
 * repeats kept) and distinct (each destination once). initView then counts each distinct
 * destination and passes the counts to setData, which turns them into bars at x = 1..n on the
 * chart held in the chart field. The two seek bars only update their text labels. An
 * OnFragmentCommunicator instance shows API error messages as toast overlays.
 */
package com.rallalia.gsg_ipms.ui.graph;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.interfaces.OnFragmentCommunicator;
import com.rallalia.gsg_ipms.model.dashboard.DataOfInfectedPeopleAirportResultDto;
import com.rallalia.gsg_ipms.model.passenger.TravellerDetailDto;
import com.rallalia.gsg_ipms.model.passenger.TravellerDetailsResultDto;
import com.rallalia.gsg_ipms.network.ApiRequestReferralCode;
import com.rallalia.gsg_ipms.ui.BaseFragment;
import com.rallalia.gsg_ipms.ui.graph.custom.MyMarkerView;
import com.rallalia.gsg_ipms.utility.Utility;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the listener of both seek bars, so onProgressChanged runs for either bar and
 * has to read both.
 */
public class BarGraphFragment extends BaseFragment implements SeekBar.OnSeekBarChangeListener {

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle keys under which newInstance stores the two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM2 = "param2";
    /**
     * Copied from the arguments in onCreate; they stay null if no arguments were set.
     */
    private String mParam1;
    private String mParam2;
    /**
     * Assigned in initView; setData and setData1 read it, so both must run only after initView has
     * found the chart view.
     */
    private BarChart chart;
    /**
     * Both bars are read in every onProgressChanged call, whichever bar moved.
     */
    private SeekBar seekBarX, seekBarY;
    private TextView tvX, tvY;
    /**
     * Rebuilt on every setData or setData1 call; index i holds the location name of the bar drawn
     * at x = i + 1.
     */
    private String[] mMonths = null;
    /**
     * onButtonPressed forwards to this listener and does nothing while it is null.
     */
    private OnFragmentInteractionListener mListener;

    public BarGraphFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment BarGraphFragment.
     */
    public static BarGraphFragment newInstance(String param1, String param2) {
        BarGraphFragment fragment = new BarGraphFragment();
        // Android rebuilds fragments through the empty constructor and restores their arguments
        // Bundle, so values passed this way survive re-creation, while plain fields set from
        // outside would not.
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment add items to the host's options menu.
        setHasOptionsMenu(true);
        // A fragment made with the empty constructor instead of newInstance has no arguments, and
        // this guard keeps onCreate from failing in that case.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_bar_graph, container, false);
        // initView both wires up the widgets and loads and plots the data, so the chart is already
        // filled when the view is returned.
        initView(view);
        return view;
    }

    /**
     * The order of steps matters here: gson_data must fill list and distinct before the counting
     * loop at the end reads them, and chart must be assigned before setData is called.
     */
    private void initView(View view) {

        // Found before either seek bar gets a progress value, because setProgress below can call
        // onProgressChanged, which writes to both text views.
        tvX = (TextView) view.findViewById(R.id.tvXMax);
        tvY = (TextView) view.findViewById(R.id.tvYMax);

        // Fills the list and distinct fields that the counting loop at the end of this method
        // iterates.
        gson_data();

        // Both bars are found and given listeners before either setProgress call below, because
        // the listener reads both bars.
        seekBarX = (SeekBar) view.findViewById(R.id.seekBar1);
        seekBarX.setOnSeekBarChangeListener(this);

        seekBarY = (SeekBar) view.findViewById(R.id.seekBar2);
        seekBarY.setOnSeekBarChangeListener(this);

        chart = (BarChart) view.findViewById(R.id.chart1);
        // Hides the chart's description text.
        chart.getDescription().setEnabled(false);

        // In MPAndroidChart, values are drawn on the bars only while fewer than this many entries
        // are visible.
        chart.setMaxVisibleValueCount(60);
        // Pinch zoom scales both axes together, and setScaleEnabled allows zooming at all.
        chart.setPinchZoom(true);
        chart.setScaleEnabled(true);

        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
       // Keeps axis labels at least 0.85 x-units apart; bars sit at whole numbers 1, 2, 3 and so
       // on, so each bar can keep its own label.
       xAxis.setGranularity(0.85f);
        // Draws axis labels centred between the label positions rather than on them.
        xAxis.setCenterAxisLabels(true);
        // Keeps the first and last x-axis labels from being clipped at the chart edges.
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setDrawGridLines(false);

        chart.getAxisLeft().setDrawGridLines(false);

        // marker shown for the selected bar
        MyMarkerView mv = new MyMarkerView(getActivity(),
                R.layout.custom_marker_view);
        // Gives the marker its chart so the library can keep the popup inside the chart bounds
        // when a bar is selected.
        mv.setChartView(chart);
        chart.setMarker(mv);

        // If the value changes, setProgress fires onProgressChanged with fromUser false, which
        // sets tvX to "10" and tvY to "100"; the bars do not change the chart.
        seekBarX.setProgress(10);
        seekBarY.setProgress(100);

        // Animates the bars growing along the y-axis over 1500 milliseconds.
        chart.animateY(1500);

        // The legend is drawn inside the chart area at the top right, with its entries stacked
        // vertically in small 8-point text.
        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(true);
        l.setTypeface(tfLight);
        l.setYOffset(0f);
        l.setXOffset(10f);
        l.setYEntrySpace(0f);
        l.setTextSize(8f);
        l.setEnabled(true);

        // Shows the count per destination that gson_data loaded.
        List<DataOfInfectedPeopleAirportResultDto> counts = new ArrayList<>();
        // distinct is a HashSet, so the bar order follows the set's iteration order, not the order
        // of the records. With the embedded sample this gives four bars: BOM 9, KKC 3, DEL 3, JAI
        // 1, which add up to the 16 records.
        for (String key : distinct) {
            DataOfInfectedPeopleAirportResultDto count = new DataOfInfectedPeopleAirportResultDto();
            count.setLocationName(key);
            // Collections.frequency scans the whole list for each key, so the work grows with
            // records times destinations; it also counts a null destination if one appears.
            count.setCount(Collections.frequency(list, key));
            counts.add(count);
        }
        // On the first call the chart has no data yet, so setData takes its branch that builds a
        // new data set.
        setData(counts);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        JSONObject jsonObject = new JSONObject();

    }


    /**
     * Passes the Uri to mListener when one is set and is silently dropped otherwise.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Ignores which bar moved and the progress argument, and writes the current value of both bars
     * into their labels every time.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        tvX.setText(String.valueOf(seekBarX.getProgress()));
        tvY.setText(String.valueOf(seekBarY.getProgress()));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}

    /**
     * Callback for passing interactions in this fragment to its host.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Implemented by a host that wants Uris passed from onButtonPressed.
         */
        void onFragmentInteraction(Uri uri);
    }


    /**
     * Callback object for API results. Success results are switched on the request code, and
     * errors are shown through Utility.showToastOverlay.
     */
    OnFragmentCommunicator onFragmentCommunicator = new OnFragmentCommunicator() {
        @Override
        public void OnCommunicator(ApiRequestReferralCode code, String result, JSONArray jsonArray, JSONObject jsonObject) {
            switch (code) {
            }
        }


        // Needs a JSON object with a "Message" key. If the key is missing, getString throws
        // JSONException, which is caught and printed, and no toast is shown.
        @Override
        public void OnComminicateErrorListner(ApiRequestReferralCode code, JSONObject jsonObject, String ErrorMessage) {
            try {
                // A message containing "The Token has expired" gets a request to log in again
                // appended to it. Any other error shows the whole JSON object as text.
                if (jsonObject.getString("Message").contains("The Token has expired")) {

                    Utility.showToastOverlay(getActivity().getSupportFragmentManager(), jsonObject.getString("Message") + "!please Login Again!", R.mipmap.error_icon);

                } else {
                    Utility.showToastOverlay(getActivity().getSupportFragmentManager(), jsonObject.toString(), R.mipmap.error_icon);

                }
            } catch (JSONException e) {
                // Parsing errors end here, so the user sees nothing for them.
                e.printStackTrace();
            }
        }
    };

    /**
     * Plots all locations as one data set, one bar per list element, at x = i + 1. For three
     * counts 9, 3, 3 this gives bars at x 1, 2, 3 with heights 9, 3, 3. It either refills the
     * chart's first existing data set or, if the chart has none, builds a new one.
     */
    private void setData(List<DataOfInfectedPeopleAirportResultDto> data) {

        ArrayList<BarEntry> values = new ArrayList<>();
        // Sized to match data, so an empty list leaves zero labels and zero bars.
        mMonths = new String[data.size()];

        // Stays "" for an empty list; otherwise the loop overwrites it on each pass, so it ends
        // with the last element's name followed by a comma and a newline.
        String dataLabel = "";

        for (int i = 0; i < data.size(); i ++) {
            System.out.println(i + ": " + data.get(i).getCount());
            // x starts at 1 rather than 0. getCount() is unboxed with intValue(), so each element
            // needs a non-null count; the ones built in initView always come from
            // Collections.frequency.
            values.add(new BarEntry(i+1, data.get(i).getCount().intValue()));
            mMonths[i]=data.get(i).getLocationName();
            dataLabel = data.get(i).getLocationName()+",\n";
        }
        BarDataSet set1;

        // When the chart already has a data set, it is reused so its colours and label stay. Only
        // the bar values are replaced.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            // Only the first data set is refilled; any others already on the chart keep their old
            // values.
            set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values);

            // Both calls are needed: the data recomputes its min and max, and the chart then
            // recomputes its axes from them; without them the old ranges would still be used.
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();

        } else {
            // The new set's legend label is dataLabel as left by the loop above.
            set1 = new BarDataSet(values, dataLabel);
            // Colours are taken from the library's VORDIPLOM palette and repeat in turn when there
            // are more bars than colours.
            set1.setColors(ColorTemplate.VORDIPLOM_COLORS);
            set1.setDrawValues(true);

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            // Wraps the single data set; BarData can hold several sets, and setData1 uses that.
            BarData data1 = new BarData(dataSets);

            chart.setData(data1);
            // Stretches the x-axis by half a bar width on each side so the first and last bars are
            // not cut off.
            chart.setFitBars(true);
        }
        // Redraws the chart in both branches so the new values appear at once.
        chart.invalidate();
    }

    /**
     * Plots each location as its own one-bar data set, so each gets its own legend entry and
     * colour. Entry i goes under the key "values" + i, and the loops below read the keys back in
     * index order 0..n-1.
     */
    private void setData1(List<DataOfInfectedPeopleAirportResultDto> data) {

        // one single-entry data set per location
        Map<String, List<BarEntry>> dataMap = new HashMap<>();
        mMonths = new String[data.size()];

        // Bar positions and labels follow the same x = i + 1 and mMonths[i] scheme as setData.
        for (int i = 0; i < data.size(); i ++) {

            List<BarEntry> values = new ArrayList<>();
            values.add(new BarEntry(i+1, data.get(i).getCount().intValue()));
            // Keys are built from the index, so none repeat and the map holds exactly one entry
            // per element of data.
            dataMap.put("values"+i,values);

            System.out.println(i + ": " + data.get(i).getCount());
            mMonths[i]=data.get(i).getLocationName();
        }

        List<BarDataSet> set1=new ArrayList<>();
        ArrayList<IBarDataSet> dataSet = new ArrayList<>();

        // When the chart already holds data, it must hold at least as many data sets as there are
        // entries here, because set i is read by index and refilled with the i-th list.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {

            // Iterates by index and looks up "values" + i, so the order is fixed even though
            // HashMap does not keep insertion order.
            for (int i = 0; i < dataMap.size(); i++) {

                // set1 is filled in order, so add(i, ...) appends at the end.
                set1.add(i, (BarDataSet) chart.getData().getDataSetByIndex(i));
                set1.get(i)
                        .setValues(dataMap.get("values" + i));
            }

            // As in setData, the data's ranges are recomputed first and then the chart's axes.
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();

        } else {

            for (int i = 0; i < dataMap.size(); i++) {
                // Each new set uses its location name as its legend label.
                set1.add(i, new BarDataSet(dataMap.get("values" + i), mMonths[i]));

                // Colours come from Utility.generateRandomNo with these ranges for red, green and
                // blue, so each call can give the same location a different colour.
                int red = Utility.generateRandomNo(40, 200);
                int green = Utility.generateRandomNo(90, 255);
                int blue = Utility.generateRandomNo(0, 255);

                set1.get(i)
                        .setColor(Color.rgb(red, green, blue));

                dataSet.add(set1.get(i));
            }

            BarData data1 = new BarData(dataSet);
            // LargeValueFormatter shortens large values drawn on the bars with suffixes, for
            // example 1000 shown as 1k.
            data1.setValueFormatter(new LargeValueFormatter());
            data1.setValueTypeface(tfLight);

            // Replaces any earlier data with the freshly built sets.
            chart.setData(data1);
            chart.setFitBars(true);
        }
        // Redraws in both branches so the update becomes visible.
        chart.invalidate();
    }
    /**
     * Filled by gson_data with one destination per record, in record order and with repeats;
     * initView counts occurrences in it.
     */
    List<String> list;

    /**
     * The distinct destinations of list, rebuilt from it by gson_data; initView draws one bar per
     * element.
     */
    Set<String> distinct;

    // parses bundled sample traveller data and prints the count per destination
    private void gson_data() {

        // Embedded JSON in the shape TravellerDetailDto is parsed from: a searchResults array of
        // traveller records and a count field. Only each record's travellingDestination is used
        // below.
        String str = "{\n" +
                "    \"searchResults\": [\n" +
                "        {\n" +
                "            \"id\": \"03ca13e7-516a-4d62-a67b-ec8bc165c96a\",\n" +
                "            \"travellerName\": \"Alex Doe\",\n" +
                "            \"travellerAge\": 29,\n" +
                "            \"travellerAddress\": \"Sample Lane, Sample City\",\n" +
                "            \"travellerCountryOfOrgin\": \"India\",\n" +
                "            \"travellingSource\": \"Italy\",\n" +
                "            \"travellingDestination\": \"KKC\",\n" +
                "            \"travellingStartDate\": 1584603391115,\n" +
                "            \"pnrNumber\": \"8754644\",\n" +
                "            \"travellerFlightNumber\": \"GH-7664\",\n" +
                "            \"travellerArrivalDate\": 1584964355634,\n" +
                "            \"travellerBodyTemp\": 36,\n" +
                "            \"createdDate\": 1584964355634,\n" +
                "            \"lastUpdatedBy\": null,\n" +
                "            \"lastUpdated\": null,\n" +
                "            \"createdBy\": \"operator.one@ops.example\",\n" +
                "            \"countrySensitivityLevel\": \"2\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": \"55fe0ae0-9cb1-4073-b7cd-5085e9ddd495\",\n" +
                "            \"travellerName\": \"JORDAN LEE\",\n" +
                "            \"travellerAge\": 29,\n" +
                "            \"travellerAddress\": \"INDIA\",\n" +
                "            \"travellerCountryOfOrgin\": \"IND\",\n" +
                "            \"travellingSource\": \"SIN\",\n" +
                "            \"travellingDestination\": \"KKC\",\n" +
                "            \"travellingStartDate\": 5,\n" +
                "            \"pnrNumber\": \"NLGN6P \",\n" +
                "            \"travellerFlightNumber\": \"0426 \",\n" +
                "            \"travellerArrivalDate\": 1584969303799,\n" +
                "            \"travellerBodyTemp\": 29,\n" +
                "            \"createdDate\": 1584969303799,\n" +
                "            \"lastUpdatedBy\": null,\n" +
                "            \"lastUpdated\": null,\n" +
                "            \"createdBy\": \"operator.one@ops.example\",\n" +
                "            \"countrySensitivityLevel\": \"2\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": \"6f8d0299-a1fc-4e6c-9845-f9cbda26375e\",\n" +
                "            \"travellerName\": \"JORDAN LEE\",\n" +
                "            \"travellerAge\": 25,\n" +
                "            \"travellerAddress\": \"INDIA\",\n" +
                "            \"travellerCountryOfOrgin\": \"IND\",\n" +
                "            \"travellingSource\": \"SIN\",\n" +
                "            \"travellingDestination\": \"BOM\",\n" +
                "            \"travellingStartDate\": 5,\n" +
                "            \"pnrNumber\": \"NLGN6P \",\n" +
                "            \"travellerFlightNumber\": \"0426 \",\n" +
                "            \"travellerArrivalDate\": 1584969430937,\n" +
                "            \"travellerBodyTemp\": 29,\n" +
                "            \"createdDate\": 1584969430937,\n" +
                "            \"lastUpdatedBy\": null,\n" +
                "            \"lastUpdated\": null,\n" +
                "            \"createdBy\": \"operator.one@ops.example\",\n" +
                "            \"countrySensitivityLevel\": \"2\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": \"505396dd-f8ef-4d88-95e7-ed5323d1c09c\",\n" +
                "            \"travellerName\": \"JORDAN LEE\",\n" +
                "            \"travellerAge\": 25,\n" +
                "            \"travellerAddress\": \"INDIA\",\n" +
                "            \"travellerCountryOfOrgin\": \"IND\",\n" +
                "            \"travellingSource\": \"SIN\",\n" +
                "            \"travellingDestination\": \"BOM\",\n" +
                "            \"travellingStartDate\": 5,\n" +
                "            \"pnrNumber\": \"NLGN6P \",\n" +
                "            \"travellerFlightNumber\": \"0426 \",\n" +
                "            \"travellerArrivalDate\": 1584969455894,\n" +
                "            \"travellerBodyTemp\": 29,\n" +
                "            \"createdDate\": 1584969455894,\n" +
                "            \"lastUpdatedBy\": null,\n" +
                "            \"lastUpdated\": null,\n" +
                "            \"createdBy\": \"operator.one@ops.example\",\n" +
                "            \"countrySensitivityLevel\": \"2\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": \"59a560d1-6d73-4f6b-9411-6e16a82de8b1\",\n" +
                "            \"travellerName\": \"JORDAN LEE\",\n" +
                "            \"travellerAge\": 25,\n" +
                "            \"travellerAddress\": \"INDIA\",\n" +
                "            \"travellerCountryOfOrgin\": \"IND\",\n" +
                "            \"travellingSource\": \"SIN\",\n" +
                "            \"travellingDestination\": \"BOM\",\n" +
                "            \"travellingStartDate\": 5,\n" +
                "            \"pnrNumber\": \"NLGN6P \",\n" +
                "            \"travellerFlightNumber\": \"0426 \",\n" +
                "            \"travellerArrivalDate\": 1584970474005,\n" +
                "            \"travellerBodyTemp\": 29,\n" +
                "            \"createdDate\": 1584970474005,\n" +
                "            \"lastUpdatedBy\": null,\n" +
                "            \"lastUpdated\": null,\n" +
                "            \"createdBy\": \"operator.one@ops.example\",\n" +
                "            \"countrySensitivityLevel\": \"2\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": \"bc844157-d7dd-4a24-929a-cbf293e5016d\",\n" +
                "            \"travellerName\": \"JORDAN LEE\",\n" +
                "            \"travellerAge\": 25,\n" +
                "            \"travellerAddress\": \"INDIA\",\n" +
                "            \"travellerCountryOfOrgin\": \"IND\",\n" +
                "            \"travellingSource\": \"SIN\",\n" +
                "            \"travellingDestination\": \"BOM\",\n" +
                "            \"travellingStartDate\": 5,\n" +
                "            \"pnrNumber\": \"NLGN6P \",\n" +
                "            \"travellerFlightNumber\": \"0426 \",\n" +
                "            \"travellerArrivalDate\": 1584975002136,\n" +
                "            \"travellerBodyTemp\": 29,\n" +
                "            \"createdDate\": 1584975002136,\n" +
                "            \"lastUpdatedBy\": null,\n" +
                "            \"lastUpdated\": null,\n" +
                "            \"createdBy\": \"operator.one@ops.example\",\n" +
                "            \"countrySensitivityLevel\": \"2\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": \"160a9b06-9bee-4d0c-8de3-09c388230000\",\n" +
                "            \"travellerName\": \"JORDAN LEE\",\n" +
                "            \"travellerAge\": 25,\n" +
                "            \"travellerAddress\": \"INDIA\",\n" +
                "            \"travellerCountryOfOrgin\": \"IND\",\n" +
                "            \"travellingSource\": \"SIN\",\n" +
                "            \"travellingDestination\": \"BOM\",\n" +
                "            \"travellingStartDate\": 5,\n" +
                "            \"pnrNumber\": \"NLGN6P \",\n" +
                "            \"travellerFlightNumber\": \"0426 \",\n" +
                "            \"travellerArrivalDate\": 1584975726501,\n" +
                "            \"travellerBodyTemp\": 29,\n" +
                "            \"createdDate\": 1584975726501,\n" +
                "            \"lastUpdatedBy\": null,\n" +
                "            \"lastUpdated\": null,\n" +
                "            \"createdBy\": \"operator.one@ops.example\",\n" +
                "            \"countrySensitivityLevel\": \"2\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": \"717e4368-2f1c-4ce5-bf08-8c9e1392598b\",\n" +
                "            \"travellerName\": \"JORDAN LEE\",\n" +
                "            \"travellerAge\": 25,\n" +
                "            \"travellerAddress\": \"INDIA\",\n" +
                "            \"travellerCountryOfOrgin\": \"IND\",\n" +
                "            \"travellingSource\": \"SIN\",\n" +
                "            \"travellingDestination\": \"BOM\",\n" +
                "            \"travellingStartDate\": 5,\n" +
                "            \"pnrNumber\": \"NLGN6P \",\n" +
                "            \"travellerFlightNumber\": \"0426 \",\n" +
                "            \"travellerArrivalDate\": 1584975912141,\n" +
                "            \"travellerBodyTemp\": 29,\n" +
                "            \"createdDate\": 1584975912141,\n" +
                "            \"lastUpdatedBy\": null,\n" +
                "            \"lastUpdated\": null,\n" +
                "            \"createdBy\": \"operator.one@ops.example\",\n" +
                "            \"countrySensitivityLevel\": \"2\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": \"322962c0-8542-4b37-b751-9c164440dbe0\",\n" +
                "            \"travellerName\": \"JORDAN LEE\",\n" +
                "            \"travellerAge\": 25,\n" +
                "            \"travellerAddress\": \"INDIA\",\n" +
                "            \"travellerCountryOfOrgin\": \"IND\",\n" +
                "            \"travellingSource\": \"SIN\",\n" +
                "            \"travellingDestination\": \"BOM\",\n" +
                "            \"travellingStartDate\": 5,\n" +
                "            \"pnrNumber\": \"NLGN6P \",\n" +
                "            \"travellerFlightNumber\": \"0426 \",\n" +
                "            \"travellerArrivalDate\": 1584977401369,\n" +
                "            \"travellerBodyTemp\": 29,\n" +
                "            \"createdDate\": 1584977401369,\n" +
                "            \"lastUpdatedBy\": null,\n" +
                "            \"lastUpdated\": null,\n" +
                "            \"createdBy\": \"operator.one@ops.example\",\n" +
                "            \"countrySensitivityLevel\": \"2\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": \"7f61a1af-a216-4d72-b7ff-2c6919f871aa\",\n" +
                "            \"travellerName\": \"SAM TAYLOR\",\n" +
                "            \"travellerAge\": 25,\n" +
                "            \"travellerAddress\": \"INDIA\",\n" +
                "            \"travellerCountryOfOrgin\": \"IND\",\n" +
                "            \"travellingSource\": \"BOM\",\n" +
                "            \"travellingDestination\": \"DEL\",\n" +
                "            \"travellingStartDate\": 199,\n" +
                "            \"pnrNumber\": \"YQ8SP5 \",\n" +
                "            \"travellerFlightNumber\": \"0940 \",\n" +
                "            \"travellerArrivalDate\": 1585029139903,\n" +
                "            \"travellerBodyTemp\": 29,\n" +
                "            \"createdDate\": 1585029139903,\n" +
                "            \"lastUpdatedBy\": null,\n" +
                "            \"lastUpdated\": null,\n" +
                "            \"createdBy\": \"operator.one@ops.example\",\n" +
                "            \"countrySensitivityLevel\": \"2\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": \"847d2e20-6512-43f7-b136-9be588c4cfc5\",\n" +
                "            \"travellerName\": \"CHRIS MORGAN\",\n" +
                "            \"travellerAge\": 25,\n" +
                "            \"travellerAddress\": \"CHINA\",\n" +
                "            \"travellerCountryOfOrgin\": \"CHINA\",\n" +
                "            \"travellingSource\": \"BOM\",\n" +
                "            \"travellingDestination\": \"DEL\",\n" +
                "            \"travellingStartDate\": 199,\n" +
                "            \"pnrNumber\": \"YQ8SP5 \",\n" +
                "            \"travellerFlightNumber\": \"0940 \",\n" +
                "            \"travellerArrivalDate\": 1585065472703,\n" +
                "            \"travellerBodyTemp\": 29,\n" +
                "            \"createdDate\": 1585065472703,\n" +
                "            \"lastUpdatedBy\": null,\n" +
                "            \"lastUpdated\": null,\n" +
                "            \"createdBy\": \"operator.one@ops.example\",\n" +
                "            \"countrySensitivityLevel\": \"2\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": \"b9dc892f-046f-4792-9a05-ff699ab28f20\",\n" +
                "            \"travellerName\": \"JORDAN LEE\",\n" +
                "            \"travellerAge\": 0,\n" +
                "            \"travellerAddress\": \"INDIA\",\n" +
                "            \"travellerCountryOfOrgin\": \"India\",\n" +
                "            \"travellingSource\": \"SIN\",\n" +
                "            \"travellingDestination\": \"BOM\",\n" +
                "            \"travellingStartDate\": 1357410600000,\n" +
                "            \"pnrNumber\": \"NLGN6P \",\n" +
                "            \"travellerFlightNumber\": \"SQ  0426 \",\n" +
                "            \"travellerArrivalDate\": 1585142881744,\n" +
                "            \"travellerBodyTemp\": 1000,\n" +
                "            \"createdDate\": 1585142881744,\n" +
                "            \"lastUpdatedBy\": null,\n" +
                "            \"lastUpdated\": null,\n" +
                "            \"createdBy\": \"operator.one@ops.example\",\n" +
                "            \"countrySensitivityLevel\": \"2\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": \"0a60e002-c072-4036-bab3-24da61f81363\",\n" +
                "            \"travellerName\": \"JORDAN LEE\",\n" +
                "            \"travellerAge\": 0,\n" +
                "            \"travellerAddress\": \"ITALTY\",\n" +
                "            \"travellerCountryOfOrgin\": \"India\",\n" +
                "            \"travellingSource\": \"SIN\",\n" +
                "            \"travellingDestination\": \"BOM\",\n" +
                "            \"travellingStartDate\": 1357410600000,\n" +
                "            \"pnrNumber\": \"NLGN6P \",\n" +
                "            \"travellerFlightNumber\": \"SQ  0426 \",\n" +
                "            \"travellerArrivalDate\": 1585145916152,\n" +
                "            \"travellerBodyTemp\": 200,\n" +
                "            \"createdDate\": 1585145916152,\n" +
                "            \"lastUpdatedBy\": null,\n" +
                "            \"lastUpdated\": null,\n" +
                "            \"createdBy\": \"operator.one@ops.example\",\n" +
                "            \"countrySensitivityLevel\": \"2\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": \"4f9e3e73-675e-429d-9e17-2079e53bd48e\",\n" +
                "            \"travellerName\": \"SAM TAYLOR\",\n" +
                "            \"travellerAge\": 0,\n" +
                "            \"travellerAddress\": \"INDIA\",\n" +
                "            \"travellerCountryOfOrgin\": \"India\",\n" +
                "            \"travellingSource\": \"BOM\",\n" +
                "            \"travellingDestination\": \"DEL\",\n" +
                "            \"travellingStartDate\": 1374172200000,\n" +
                "            \"pnrNumber\": \"YQ8SP5 \",\n" +
                "            \"travellerFlightNumber\": \"UK  0940 \",\n" +
                "            \"travellerArrivalDate\": 1585153714216,\n" +
                "            \"travellerBodyTemp\": 101,\n" +
                "            \"createdDate\": 1585153714216,\n" +
                "            \"lastUpdatedBy\": null,\n" +
                "            \"lastUpdated\": null,\n" +
                "            \"createdBy\": \"operator.two@ops.example\",\n" +
                "            \"countrySensitivityLevel\": \"2\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": \"f685e593-f39a-41d5-b8cd-c14a402bc42a\",\n" +
                "            \"travellerName\": \"PAT KELLY\",\n" +
                "            \"travellerAge\": 0,\n" +
                "            \"travellerAddress\": \"CHINA\",\n" +
                "            \"travellerCountryOfOrgin\": \"CHINA\",\n" +
                "            \"travellingSource\": \"BOM\",\n" +
                "            \"travellingDestination\": \"JAI\",\n" +
                "            \"travellingStartDate\": 1362767400000,\n" +
                "            \"pnrNumber\": \"Y8QCYV \",\n" +
                "            \"travellerFlightNumber\": \"SG  6236 \",\n" +
                "            \"travellerArrivalDate\": 1585159243594,\n" +
                "            \"travellerBodyTemp\": 100,\n" +
                "            \"createdDate\": 1585159243594,\n" +
                "            \"lastUpdatedBy\": null,\n" +
                "            \"lastUpdated\": null,\n" +
                "            \"createdBy\": \"operator.two@ops.example\",\n" +
                "            \"countrySensitivityLevel\": \"2\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": \"967cb1d1-1f80-4ca3-935c-cb53dbe1cb96\",\n" +
                "            \"travellerName\": \"Robin Hale\",\n" +
                "            \"travellerAge\": 0,\n" +
                "            \"travellerAddress\": \"INDIA\",\n" +
                "            \"travellerCountryOfOrgin\": \"ITALY\",\n" +
                "            \"travellingSource\": \"DMK\",\n" +
                "            \"travellingDestination\": \"KKC\",\n" +
                "            \"travellingStartDate\": 1366569000000,\n" +
                "            \"pnrNumber\": \"CNYJXC \",\n" +
                "            \"travellerFlightNumber\": \"FD  3250 \",\n" +
                "            \"travellerArrivalDate\": 1585201694484,\n" +
                "            \"travellerBodyTemp\": 123,\n" +
                "            \"createdDate\": 1585201694484,\n" +
                "            \"lastUpdatedBy\": null,\n" +
                "            \"lastUpdated\": null,\n" +
                "            \"createdBy\": \"operator.one@ops.example\",\n" +
                "            \"countrySensitivityLevel\": \"2\"\n" +
                "        }\n" +
                "    ],\n" +
                "    \"count\": 16\n" +
                "}";

        // Gson maps the JSON keys onto TravellerDetailDto fields, and a malformed string would
        // throw here, during initView.
        Gson gsonn = new Gson();
        TravellerDetailDto jsonOutput = gsonn.fromJson(str, TravellerDetailDto.class);
        // Each element is one record of the searchResults array, in array order.
        List<TravellerDetailsResultDto> dataList = jsonOutput.getSearchResults();

        Map<String, List<String>> dataMap = new HashMap<>();

        // A new list on every call, so calling this method again replaces the previous
        // destinations instead of adding to them.
        list = new ArrayList<>();
        // Records with the same destination add repeated entries, and those repeats are what the
        // counts in initView measure.
        for (int i = 0; i < dataList.size(); i ++) {
            list.add(dataList.get(i).getTravellingDestination());
        }
        // The HashSet drops repeats; its iteration order, not the order of the records, later sets
        // the order of the bars.
        distinct = new HashSet<>(list);
        // Prints each destination with its count to standard output; initView computes the same
        // counts again for the chart.
        for (String key : distinct) {
            System.out.println(key + ": " + Collections.frequency(list, key));
        }
    }
}
