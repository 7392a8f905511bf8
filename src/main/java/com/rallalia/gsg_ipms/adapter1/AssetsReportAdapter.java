/*
 * Shows asset counts in a RecyclerView, one row per AssetCountDto, with its count, a parent label
 * and an optional child label. onCreateViewHolder inflates asset_report_item_list, and the
 * ViewHolder looks up its three text views once. onBindViewHolder fills those views from the
 * record at the given position. The list passed to the constructor is kept by reference and read
 * at each bind and count.
 */
package com.rallalia.gsg_ipms.adapter1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.interfaces.CategoryItemClickListener;
import com.rallalia.gsg_ipms.model.assets.AssetCountDto;

import java.util.ArrayList;
import java.util.List;

public class AssetsReportAdapter extends RecyclerView.Adapter<AssetsReportAdapter.ViewHolder> {
    String TAG = "POApprovalTaskAdapter";
    private Context mContext;
    private List<AssetCountDto> MenuListDatas = new ArrayList<>();
    private CategoryItemClickListener categoryItemClickListener;


    /**
     * Caches the row's views when the row is created, so binding only sets their text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtsearchcount, txtVenderName, txtTotlaAmt;

        private LinearLayout layout_parent;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_parent = (LinearLayout) itemView.findViewById(R.id.layout_parent);
            txtVenderName = (TextView) itemView.findViewById(R.id.txtVenderName);
            txtsearchcount = (TextView) itemView.findViewById(R.id.txtsearchcount);
            txtTotlaAmt = (TextView) itemView.findViewById(R.id.txtTotlaAmt);


        }
    }

    /**
     * Stores the context, list and listener as given, without copying the list.
     */
    public AssetsReportAdapter(Context context, List<AssetCountDto> MenuListDatas, CategoryItemClickListener categoryItemClickListener) {
        this.mContext = context;
        this.MenuListDatas = MenuListDatas;
        this.categoryItemClickListener = categoryItemClickListener;
    }

    /**
     * Inflates the row without attaching it, because RecyclerView attaches rows itself.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.asset_report_item_list, parent, false);
        android.util.Log.d(TAG, "onCreateViewHolder -> " + viewType);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        android.util.Log.d(TAG, "onBindViewHolder -> " + position);

        if (holder != null) {

            // Concatenating onto an empty string turns the count into text, so setText receives a
            // CharSequence.
            holder.txtsearchcount.setText("" + MenuListDatas.get(position).getCount());
            holder.txtVenderName.setText(MenuListDatas.get(position).getParent());
            // A null child clears the text instead of showing "null". The else branch also resets
            // a recycled row that still shows an earlier record's child.
            if (MenuListDatas.get(position).getChild() != null) {
                holder.txtTotlaAmt.setText("" + MenuListDatas.get(position).getChild());
            } else {
                holder.txtTotlaAmt.setText("");
            }
            holder.txtsearchcount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });


        }
    }

    /**
     * Returns the list's size, which is 0 for an empty list. The list must be non-null, because
     * size() is called for the log line first.
     */
    @Override
    public int getItemCount() {

        android.util.Log.d(TAG, "BusinessAdapter -> getItemCount() " + MenuListDatas.size());
        if (MenuListDatas.size() > 0) {
            return MenuListDatas.size();
        } else {
            return 0;
        }
    }
}
