/*
 * Supplies spinnerDto items to an AdapterView, inflating one textdistrict row per item. getView
 * reuses a recycled row when one is passed in. It keeps that row's TextView in a ViewHolder stored
 * as the view's tag, so reuse skips findViewById.
 */
package com.rallalia.gsg_ipms.adapter1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.model.spinnerDto;

import java.util.ArrayList;

public class DistrictAdapter extends BaseAdapter {
    Context context;
    ArrayList<spinnerDto> items1;
    LayoutInflater inflter;
    /**
     * Keeps the list as given and creates the inflater once from the context, so getView does not
     * look it up for each row.
     */
    public DistrictAdapter(Context context, ArrayList<spinnerDto> items1) {
        this.context = context;
        this.items1 = items1;
        inflter = (LayoutInflater.from(context));
    }

    @Override
    public int getCount() {
        return items1.size();
    }

    @Override
    public spinnerDto getItem(int i) {
        return items1.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A new row is inflated only when there is none to reuse, and its holder is attached as
        // the tag so later calls can fetch the TextView directly.
        if (convertView == null) {
            convertView = inflter.inflate(R.layout.textdistrict, null);

            holder = new ViewHolder();
            holder.itemView = (TextView) convertView.findViewById(R.id.textItem);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        spinnerDto item = getItem(i);
        if (item != null) {
            holder.itemView.setText(item.getShowText());
            // The pass text is stored as the hint, which a TextView shows only while its text is
            // empty. A null item leaves a reused row with its earlier text.
            holder.itemView.setHint(item.getPassText());


        }
        return convertView;
    }

    private class ViewHolder {
        private TextView itemView;;
    }
}
