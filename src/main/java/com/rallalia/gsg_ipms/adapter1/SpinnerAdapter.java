package com.rallalia.gsg_ipms.adapter1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.model.spinnerDto;

import java.util.ArrayList;

/**
 * Spinner adapter whose rows show getShowText and whose filter matches that text regardless of
 * case.
 */
public class SpinnerAdapter extends ArrayAdapter<spinnerDto> implements Filterable {

    ArrayList<spinnerDto> items = new ArrayList<>();
    ArrayList<spinnerDto> itemsFilterList = new ArrayList<>();

    ValueFilter valueFilter;

    public SpinnerAdapter(Context context, int layoutResId, ArrayList<spinnerDto> item) {
        super(context, layoutResId,item);
        // items is the list object passed in, which is also the list that ArrayAdapter holds;
        // itemsFilterList keeps a copy of all the original items.
        items=item;
        itemsFilterList=new ArrayList<>(item);

    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.textcenter, parent, false);
            holder = new ViewHolder();
            holder.itemView = (TextView) convertView.findViewById(R.id.textItem);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        spinnerDto item = getItem(position);
        if (item!= null) {
            holder.itemView.setText(item.getShowText());
            // The pass value is stored as the TextView hint, so each row carries both values.
            holder.itemView.setHint(item.getPassText());
        }
        return convertView;
    }

    @Override
    public Filter getFilter() {
        // Created once and reused, so every getFilter call returns the same filter.
        if(valueFilter==null) {

            valueFilter=new ValueFilter();
        }

        return valueFilter;
    }
    private class ViewHolder {
        private TextView itemView;
    }
    private class ValueFilter extends Filter {

        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results=new FilterResults();
            if(constraint!=null && constraint.length()>0){
                ArrayList<spinnerDto> filterList = new ArrayList<spinnerDto>();
                for(int i=0;i<itemsFilterList.size();i++){
                    // The match is substring and case-insensitive through toUpperCase; matches are
                    // copied into new spinnerDto objects.
                    if(itemsFilterList.get(i).getShowText().toUpperCase().contains(constraint.toString().toUpperCase())){
                        filterList.add(new spinnerDto(itemsFilterList.get(i).getShowText(),itemsFilterList.get(i).getPassText()));
                    }
                }
                results.count=filterList.size();
                results.values=filterList;
            }else{
                // An empty or null constraint returns the full list of original items.
                results.count=itemsFilterList.size();
                results.values=itemsFilterList;
            }
            return  results;
        }


        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // items is the base adapter's list, so it is refilled in place with the results;
            // itemsFilterList is a separate copy and keeps all original items.
            items.clear();
            items.addAll((ArrayList<spinnerDto>)results.values);
            notifyDataSetChanged();
        }

    }
}
