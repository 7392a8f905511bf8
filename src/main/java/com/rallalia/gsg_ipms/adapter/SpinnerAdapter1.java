/*
 * Backs a drop-down list of spinnerDto rows, showing each item's shown text and pass text in one
 * row layout. Filtering reads from a private copy of the starting list. It writes each result back
 * into the list the base ArrayAdapter displays, then notifies the view. The two lists start with
 * the same items and differ only after a filter has run.
 */
package com.rallalia.gsg_ipms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.model.spinnerDto;

import java.util.ArrayList;

public class SpinnerAdapter1 extends ArrayAdapter<spinnerDto> implements Filterable {
    ArrayList<spinnerDto> items = new ArrayList<>();
    ArrayList<spinnerDto> itemsFilterList = new ArrayList<>();
    /**
     * This is created on the first getFilter call and reused after that.
     */
    ValueFilter valueFilter;


    public SpinnerAdapter1(@NonNull Context context, int resource, @NonNull ArrayList<spinnerDto> objects) {
        super(context, resource, objects);
        // items is the same list the super constructor got; itemsFilterList is a separate copy,
        // so clearing items leaves the filter source intact.
        this.items = objects;
        this.itemsFilterList = new ArrayList<>(objects);
    }

    /**
     * Rows are reused through a ViewHolder stored as the view's tag, so findViewById runs only
     * when a row is first inflated.
     */
    @NonNull
    @Override
    public View getView(final int position, View convertView, @NonNull ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.textcenter, parent, false);

            holder = new ViewHolder();

            holder.itemView = (TextView) convertView.findViewById(R.id.textItem);
            holder.textpassText = (TextView) convertView.findViewById(R.id.textpassText);

            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        // getItem reads the base adapter's list, which is items, so after filtering the positions
        // refer to the filtered rows.
        spinnerDto item = getItem(position);

        if (item != null) {
            holder.itemView.setText(item.getShowText());
            holder.textpassText.setText(item.getPassText());
        }


        return convertView;
    }

    @Override
    public android.widget.Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new SpinnerAdapter1.ValueFilter();
        }
        return valueFilter;
    }

    /**
     * The filter rebuilds the shown list from itemsFilterList on every run. Narrowing the text and
     * then widening it again therefore brings back items that were hidden.
     */
    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Case-insensitive substring match on the shown text; an empty or null constraint
            // returns the full source list.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<spinnerDto> filterList = new ArrayList<>();
                for (int i = 0; i < itemsFilterList.size(); i++) {
                    // Matched items are copied into new spinnerDto objects. For example, the
                    // constraint "ab" matches "Cab" and "ABC" but not "ba".
                    if ((itemsFilterList.get(i).getShowText().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {
                        filterList.add(
                                new spinnerDto(
                                        itemsFilterList.get(i).getShowText(),
                                        itemsFilterList.get(i).getPassText()
                                )
                        );
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = itemsFilterList.size();
                // With no constraint, itemsFilterList itself is returned rather than a copy.
                // publishResults only reads it into items, so the copy stays unchanged.
                results.values = itemsFilterList;
            }
            return results;

        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // items is cleared and refilled in place, so the list the base adapter shows is updated.
            items.clear();
            items.addAll((ArrayList<spinnerDto>) results.values);
            notifyDataSetChanged();
        }

    }

    private class ViewHolder {

        private TextView itemView;
        private TextView textpassText;

    }

}
