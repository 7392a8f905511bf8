/*
 * Lists vendor comparison entries as RecyclerView rows, one per entry of the list given to the
 * constructor. onCreateViewHolder inflates the row, and the ViewHolder caches its views.
 * onBindViewHolder fills the customer name, amount, payment terms, quality, delivery time and
 * remarks, and alternates row background colours by position.
 */
package com.rallalia.gsg_ipms.adapter1;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.interfaces.CategoryItemClickListener;
import com.rallalia.gsg_ipms.model.viewpo.VenderComparisionResultDto;

import java.util.ArrayList;
import java.util.List;

public class VenderComparisionListAdapter extends RecyclerView.Adapter<VenderComparisionListAdapter.ViewHolder> {

    String TAG = "POApprovalTaskAdapter";
    private Context mContext;
    private List<VenderComparisionResultDto> MenuListDatas = new ArrayList<>();
    private CategoryItemClickListener categoryItemClickListener;

    /**
     * Only a context and the data list are taken, and the list reference is kept as given.
     */
    public VenderComparisionListAdapter(Context context, List<VenderComparisionResultDto> list) {
        this.mContext = context;
        this.MenuListDatas = list;
        this.categoryItemClickListener = categoryItemClickListener;
    }

    @Override
    public VenderComparisionListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.vender_comparision_item_list, parent, false);
        Log.d(TAG, "onCreateViewHolder -> " + viewType);
        return new VenderComparisionListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VenderComparisionListAdapter.ViewHolder holder, final int i) {
        Log.d(TAG, "onBindViewHolder -> " + i);

        if (holder != null) {

            // Rows at even positions get the light sky colour and odd positions get white; for
            // example, positions 0 and 2 are tinted and position 1 is white. Both branches must
            // set a colour, because a recycled row would otherwise keep its old background.
            if (i % 2 == 0)
                holder.layout_parent.setBackgroundResource(R.color.colorsky_light);
            else
                holder.layout_parent.setBackgroundResource(R.color.colorWhite);

            holder.txt_customerName.setText(MenuListDatas.get(i).getCustomerName());
            // The amount is made text with "", so a numeric value shows in its default string
            // form.
            holder.txt_amount.setText("" + MenuListDatas.get(i).getAmount());
            holder.txt_paymentTerm.setText(MenuListDatas.get(i).getPaymentTerms());
            holder.txt_quality.setText(MenuListDatas.get(i).getQuality());
            holder.txt_deliveryTime.setText(MenuListDatas.get(i).getDeliveryTime());

            // Remarks are set on every bind, including null, so text from a recycled row does not
            // linger.
            holder.txt_remarks.setText(MenuListDatas.get(i).getRemarks());

        }

    }

    @Override
    public int getItemCount() {
        Log.d(TAG, "BusinessAdapter -> getItemCount() " + MenuListDatas.size());
        // Both branches return the list size, with 0 rows for an empty list.
        if (MenuListDatas.size() > 0) {
            return MenuListDatas.size();
        } else {
            return 0;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txt_customerName, txt_amount, txt_paymentTerm,
                txt_quality, txt_deliveryTime, txt_remarks;

        private LinearLayout layout_parent;


        /**
         * Looks up the parent layout and six text views once per inflated row. A missing id leaves
         * a null field, and the bind would throw on it.
         */
        public ViewHolder(View view) {
            super(view);

            layout_parent = (LinearLayout) view.findViewById(R.id.layout_parent);
            txt_customerName = (TextView) view.findViewById(R.id.txt_customerName);
            txt_amount = (TextView) view.findViewById(R.id.txt_amount);
            txt_paymentTerm = (TextView) view.findViewById(R.id.txt_paymentTerm);
            txt_quality = (TextView) view.findViewById(R.id.txt_quality);
            txt_deliveryTime = (TextView) view.findViewById(R.id.txt_deliveryTime);
            txt_remarks = (TextView) view.findViewById(R.id.txt_remarks);

        }
    }
}
