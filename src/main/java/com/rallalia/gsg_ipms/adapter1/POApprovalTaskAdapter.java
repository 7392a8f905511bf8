/*
 * Builds the rows of a RecyclerView of approval tasks, one per TaskMasterSearch1. Each row shows
 * the order number, organisation, project, party, stage, status, dates and a grand total with a
 * currency prefix. onBindViewHolder also derives display-only values: a NEW or REPEAT tag from the
 * task count, whether the approve/reject button shows from the stage name, and the labels for
 * purchase orders, rate contracts and amended orders from the PO/RC flag. A tap on the row body
 * goes to onCategoryClicked after Constant.clickevent is reset, and a tap on the approve/reject
 * button goes to onItemAction.
 */
package com.rallalia.gsg_ipms.adapter1;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.constant.Constant;
import com.rallalia.gsg_ipms.interfaces.ExtendedCategoryItemClickListener;
import com.rallalia.gsg_ipms.model.TaskMasterSearch1;
import com.rallalia.gsg_ipms.utility.Utility;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class POApprovalTaskAdapter extends RecyclerView.Adapter<POApprovalTaskAdapter.ViewHolder> {

    String TAG = "POApprovalTaskAdapter";
    private List<TaskMasterSearch1> MenuListDatas = new ArrayList<>();
    private Context mContext;
    private ExtendedCategoryItemClickListener categoryItemClickListener;

    public POApprovalTaskAdapter(Context mContext, List<TaskMasterSearch1> dataArrayList,
                                 ExtendedCategoryItemClickListener myClickListener) {
        this.mContext = mContext;
        // Keeps the caller's list itself, and rows read it by position at bind time.
        this.MenuListDatas = dataArrayList;
        this.categoryItemClickListener = myClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.taskmaster_search_item_list, viewGroup, false);
        Log.d(TAG, "onCreateViewHolder -> " + viewType);
        return new ViewHolder(v);
    }

    /**
     * Replace the contents of a view (invoked by the layout manager)
     */
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        Log.d(TAG, "onBindViewHolder -> " + position);
        if (viewHolder != null){
            // Wraps the order number in a SpannableString with an UnderlineSpan over its full
            // length so it renders underlined. A null number becomes the text null through the
            // string concatenation.
            SpannableString content = new SpannableString(""+MenuListDatas.get(position).getPurchaseOrderNo());
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);

            SpannableString content1 = new SpannableString("View Annex/Attachment");
            content1.setSpan(new UnderlineSpan(), 0, content1.length(), 0);

            viewHolder.txtpo_no.setText(content);
            // These fields are set straight from the item, and a TextView given null shows empty
            // text.
            viewHolder.txt_org.setText(MenuListDatas.get(position).getOrgName());
            viewHolder.txtapproval_level.setText(""+MenuListDatas.get(position).getStageName());
            viewHolder.txttask_status.setText(MenuListDatas.get(position).getApprovalStatus());
            viewHolder.txtworkflowtype.setText(""+MenuListDatas.get(position).getWorkflowName());
            viewHolder.txt_projectname.setText(MenuListDatas.get(position).getProjectName());
            // Both dates are turned into display text by Utility.longToString.
            viewHolder.txt_Last_date_approval.setText(Utility.longToString(MenuListDatas.get(position).getCreatedDate()));
            viewHolder.txt_Last_approver_name.setText(MenuListDatas.get(position).getActionedBy());
            viewHolder.txt_currency.setText(MenuListDatas.get(position).getCurrency());
            viewHolder.txt_Party_Name.setText(MenuListDatas.get(position).getPartyName());
            viewHolder.txt_podate.setText(Utility.longToString(MenuListDatas.get(position).getOrderDate()));

            // The total is first printed with String.format in Locale.US to exactly two decimals,
            // so BigDecimal always gets a dot separator whatever the device locale, and
            // NumberFormat then regroups it in the device locale. For example, 1234567.891 becomes
            // "1234567.89" and, on an English US device with USD, "$ 1,234,567.89". The number
            // format drops trailing zeros, so 1500.50 shows as 1,500.5.
            if (MenuListDatas.get(position).getGrandTotal() != null) {
               // The codes INR, USD and EUR, compared ignoring case, get a fixed rupee, dollar or
               // euro sign. Any other code uses the item's own currency symbol if there is one, or
               // else no prefix. The currency must not be null whenever a total is present.
               if (MenuListDatas.get(position).getCurrency().equalsIgnoreCase("INR")){
                    viewHolder.txt_grandTotal.setText("\u20B9 " + NumberFormat.getNumberInstance(Locale.getDefault()).format(new BigDecimal(String.format(Locale.US, "%.2f", MenuListDatas.get(position).getGrandTotal()))));
                } else if (MenuListDatas.get(position).getCurrency().equalsIgnoreCase("USD")) {
                   viewHolder.txt_grandTotal.setText("$ " + NumberFormat.getNumberInstance(Locale.getDefault()).format(new BigDecimal(String.format(Locale.US, "%.2f", MenuListDatas.get(position).getGrandTotal()))));
                } else if (MenuListDatas.get(position).getCurrency().equalsIgnoreCase("EUR")) {
                   viewHolder.txt_grandTotal.setText("\u20AC " + NumberFormat.getNumberInstance(Locale.getDefault()).format(new BigDecimal(String.format(Locale.US, "%.2f", MenuListDatas.get(position).getGrandTotal()))));
                } else if (MenuListDatas.get(position).getCurrencySymbol() != null) {
                   viewHolder.txt_grandTotal.setText(MenuListDatas.get(position).getCurrencySymbol() + " " + NumberFormat.getNumberInstance(Locale.getDefault()).format(new BigDecimal(String.format(Locale.US, "%.2f", MenuListDatas.get(position).getGrandTotal()))));
                } else {
                   viewHolder.txt_grandTotal.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(new BigDecimal(String.format(Locale.US, "%.2f", MenuListDatas.get(position).getGrandTotal()))));
                }
            }
            try {
                // A task count above 1 marks the order REPEAT, and any other count marks it NEW,
                // each with its own colour resource. Any exception here is printed and the tag is
                // left as the view already had it.
                if (MenuListDatas.get(position).getTaskCount()>1){
                    viewHolder.txttype.setText("REPEAT");
                    viewHolder.txttype.setTextColor(mContext.getResources().getColor(R.color.Repeat_Text_color));
                }else {
                    viewHolder.txttype.setText("NEW");
                    viewHolder.txttype.setTextColor(mContext.getResources().getColor(R.color.NEW_text_color));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A null stage name skips both the button visibility and the PO/RC labels below.
            if (MenuListDatas.get(position).getStageName() != null) {
                // The match is exact and case-sensitive: only the stage named "PO TEAM" hides the
                // approve/reject button, and every other stage shows it.
                if (MenuListDatas.get(position).getStageName().equals("PO TEAM")){
                    viewHolder.btnApro_rej.setVisibility(View.GONE);
                }else {
                    viewHolder.btnApro_rej.setVisibility(View.VISIBLE);
                }

                if (MenuListDatas.get(position).getPoRcFlag() != null){
                    // PO and RC each set the flag text and both field labels. AMENDED sets only
                    // the flag text, and any other value or a null flag changes nothing.
                    if (MenuListDatas.get(position).getPoRcFlag().equals("PO")){
                        viewHolder.txtPoRcFlag.setText("Purchase Order");
                        viewHolder.lbl_pono.setText(mContext.getString(R.string.Purchase_Order_No));
                        viewHolder.lbl_po_created_date.setText("PO Order date");
                    }else if (MenuListDatas.get(position).getPoRcFlag().equals("AMENDED")) {
                        viewHolder.txtPoRcFlag.setText("Amended");
                    } else if (MenuListDatas.get(position).getPoRcFlag().equals("RC")) {
                        viewHolder.txtPoRcFlag.setText("Rate Contract");
                        viewHolder.lbl_pono.setText(mContext.getString(R.string.RateContractNo));
                        viewHolder.lbl_po_created_date.setText("RC Order date");
                    }
                }
            }

            viewHolder.layoutMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resets the shared static Constant.clickevent to 0 before the listener runs,
                    // so code reached from a row tap reads 0.
                    Constant.clickevent = 0;
                    categoryItemClickListener.onCategoryClicked(MenuListDatas.get(position));
                }
            });
            // The approve/reject tap sends the same item to onItemAction instead and leaves
            // Constant.clickevent untouched.
            viewHolder.btnApro_rej.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    categoryItemClickListener.onItemAction(MenuListDatas.get(position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Both branches return the current size of the constructor's list.
        Log.d(TAG, "BusinessAdapter -> getItemCount() " + MenuListDatas.size());
        if (MenuListDatas.size() > 0) {
            return MenuListDatas.size();
        } else {
            return 0;
        }
    }

    /**
     * Provide a reference to the views for each data item
     * Complex data items may need more than one view per item, and
     * you provide access to all the views for a data item in a view holder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout layoutMenu;
        private TextView txtpo_no, txtapproval_level, txttask_status, txtworkflowtype, btnApro_rej, txttype, txtPoRcFlag, txt_grandTotal, lbl_pono, lbl_po_created_date;
        private TextView txt_org, txt_projectname, txt_Last_date_approval, txt_Last_approver_name, txt_currency, txt_Party_Name, txt_podate;

        /**
         * Caches every row view once per holder, so each bind only sets values on these
         * references.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            txtpo_no = (TextView) itemView.findViewById(R.id.txtpo_no);
            txtapproval_level = (TextView) itemView.findViewById(R.id.txtapproval_level);
            txttask_status = (TextView) itemView.findViewById(R.id.txttask_status);
            txtworkflowtype = (TextView) itemView.findViewById(R.id.txtworkflowtype);
            txt_org = (TextView) itemView.findViewById(R.id.txt_org);
            txt_grandTotal = (TextView) itemView.findViewById(R.id.txt_grandTotal);
            txt_projectname = (TextView) itemView.findViewById(R.id.txt_projectname);
            txtPoRcFlag = (TextView) itemView.findViewById(R.id.txtPoRcFlag);
            txttype = (TextView) itemView.findViewById(R.id.txttype);
            txt_Last_approver_name = (TextView) itemView.findViewById(R.id.txt_Last_approver_name);
            txt_Last_date_approval = (TextView) itemView.findViewById(R.id.txt_Last_date_approval);
            txt_Party_Name = (TextView) itemView.findViewById(R.id.txt_Party_Name);
            txt_currency = (TextView) itemView.findViewById(R.id.txt_currency);
            txt_podate = (TextView) itemView.findViewById(R.id.txt_podate);
            lbl_po_created_date = (TextView) itemView.findViewById(R.id.lbl_po_created_date);
            lbl_pono = (TextView) itemView.findViewById(R.id.lbl_pono);
            btnApro_rej = (TextView) itemView.findViewById(R.id.btnApro_rej);
            layoutMenu = (LinearLayout) itemView.findViewById(R.id.layoutMenu);
        }
    }
}
