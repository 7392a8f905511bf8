/*
 * Shows spinnerDto rows, each with a checkbox, and keeps the selection state in a map and two
 * lists supplied by the caller, which are changed in place. Ticking a row adds its shown text and
 * pass text to that state, and unticking removes them. Both actions report the whole state to an
 * ItemCheckboxListener. Filtering narrows the shown list the same way as the plain spinner
 * adapter. Because the checked state is looked up by shown text, ticks survive filtering.
 */
package com.rallalia.gsg_ipms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.interfaces.ItemCheckboxListener;
import com.rallalia.gsg_ipms.model.spinnerDto;

import java.util.ArrayList;
import java.util.HashMap;

public class SpinnerChkAdapter1 extends ArrayAdapter<spinnerDto> implements Filterable {
    ArrayList<spinnerDto> items = new ArrayList<>();
    ArrayList<spinnerDto> itemsFilterList = new ArrayList<>();
    ValueFilter valueFilter;
    /**
     * Keys are shown texts, and the values are the matching pass texts. A row is ticked when its
     * shown text is a key here. This is the caller's map, so changes made here are visible to the
     * caller.
     */
    private HashMap<String, String> orgCheckboxState;
    /**
     * Shown texts of the ticked rows, in the order they were ticked, each kept once.
     */
    ArrayList<String> orgSelectedItems;
    /**
     * Pass texts of the ticked rows, in the order they were ticked, each kept once.
     */
    ArrayList<String> orgSelectedItemIDS;
    private ItemCheckboxListener checkboxListener;

    public SpinnerChkAdapter1(@NonNull Context context, int resource, @NonNull ArrayList<spinnerDto> objects,
                              HashMap<String, String> company_checkboxState, ArrayList<String> org_selectedItems, ArrayList<String> org_selectedItemIDS, ItemCheckboxListener checkboxListener) {
        super(context, resource, objects);
        this.items = objects;
        this.itemsFilterList = new ArrayList<>(objects);
        orgCheckboxState = company_checkboxState;
        orgSelectedItems = org_selectedItems;
        orgSelectedItemIDS = org_selectedItemIDS;
        this.checkboxListener = checkboxListener;
    }

    /**
     * Returns the live list the adapter displays, so after filtering it holds only the matching
     * items.
     */
    public ArrayList<spinnerDto> getlist() {

        return items;

    }


    @NonNull
    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.chk_text, parent, false);


            holder = new ViewHolder();

            holder.itemView = (TextView) convertView.findViewById(R.id.textItem);
            holder.chk1 = (CheckBox) convertView.findViewById(R.id.chk1);
            holder.textpassText = (TextView) convertView.findViewById(R.id.textpassText);


            // The listener is attached only when the row view is first inflated. It reads the
            // position the view is currently bound to from the holder.
            holder.chk1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // holder.position is updated on every bind. After a view is reused, this reads
                    // the row the view now shows, not the row it was inflated for.
                    int position = holder.position;

                    if (holder.chk1.isChecked()) {
                        // items.get(position) reads the displayed list, so after filtering the
                        // index refers to the filtered rows.
                        orgCheckboxState.put(items.get(position).getShowText(), items.get(position).getPassText());
                        // Each text and id is kept only once in the lists.
                        if (!orgSelectedItems.contains(items.get(position).getShowText())) {
                            orgSelectedItems.add(items.get(position).getShowText());
                        }
                        if (!orgSelectedItemIDS.contains(items.get(position).getPassText())) {
                            orgSelectedItemIDS.add(items.get(position).getPassText());
                        }

                        holder.chk1.setChecked(true);

                        checkboxListener.itemClicked(orgCheckboxState, orgSelectedItems, orgSelectedItemIDS);
                    } else {
                        // The entries are removed by value. List.remove(Object) drops the first
                        // equal entry, and since adds skip duplicates there is at most one.
                        orgCheckboxState.remove(items.get(position).getShowText());
                        orgSelectedItems.remove(items.get(position).getShowText());
                        orgSelectedItemIDS.remove(items.get(position).getPassText());

                        // The listener is told about the removal before the box is set to
                        // unchecked. The map and lists are already updated when it runs.
                        checkboxListener.itemClicked(orgCheckboxState, orgSelectedItems, orgSelectedItemIDS);

                        holder.chk1.setChecked(false);
                    }


                }
            });

            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();

        }

        // The position is stored before the checked state is read, so a click on a reused view
        // acts on this row.
        holder.position = position;
        // The checked state is set each time a view is bound to a row.
        if (orgCheckboxState != null && orgCheckboxState.get(items.get(position).getShowText()) != null) {
            holder.chk1.setChecked(true);
        } else {
            holder.chk1.setChecked(false);
        }

        // getItem and items.get read the same list here, because items is the list passed to the
        // base adapter.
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
            valueFilter = new SpinnerChkAdapter1.ValueFilter();
        }
        return valueFilter;
    }

    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Matches the shown text ignoring case; an empty or null constraint returns all the
            // original items.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<spinnerDto> filterList = new ArrayList<>();
                // The search always runs over itemsFilterList, the untouched copy, so each new
                // constraint sees every original item. For example, "ab" keeps "Lab" and "ABC".
                for (int i = 0; i < itemsFilterList.size(); i++) {
                    if ((itemsFilterList.get(i).getShowText().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {
                        filterList.add(new spinnerDto(
                                itemsFilterList.get(i).getShowText(),
                                itemsFilterList.get(i).getPassText()
                        ));
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = itemsFilterList.size();
                // With no constraint, the full original list is returned itself, and
                // publishResults copies it back into items.
                results.values = itemsFilterList;
            }
            return results;

        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // items is the base adapter's list, so it is refilled in place; itemsFilterList is a
            // separate copy, so later filters still read all the original items.
            items.clear();
            items.addAll((ArrayList<spinnerDto>) results.values);
            notifyDataSetChanged();

        }

    }

    private class ViewHolder {

        private TextView itemView;
        private CheckBox chk1;
        private TextView textpassText;
        /**
         * This is the row index the view was last bound to, written by getView and read by the
         * checkbox listener.
         */
        private int position;

    }
}
