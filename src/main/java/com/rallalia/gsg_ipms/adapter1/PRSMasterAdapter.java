/*
 * Lists PRSSearchResultDto records as RecyclerView rows showing the underlined PRS number,
 * purchase order number, party name, invoice number and approval status. RecyclerView calls
 * getItemCount, then onCreateViewHolder to inflate prs_master_item_list into a ViewHolder, then
 * onBindViewHolder to fill each row from the list held by reference. Tapping a row's layoutMenu
 * sends that record's entity id, as text, to the CategoryItemClickListener given to the
 * constructor.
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
import com.rallalia.gsg_ipms.interfaces.CategoryItemClickListener;
import com.rallalia.gsg_ipms.model.prs.PRSSearchResultDto;

import java.util.ArrayList;
import java.util.List;

public class PRSMasterAdapter extends RecyclerView.Adapter<PRSMasterAdapter.ViewHolder> {
    String TAG = "POApprovalTaskAdapter";

    private Context mContext;
    private List<PRSSearchResultDto> MenuListDatas = new ArrayList<>();
    private CategoryItemClickListener categoryItemClickListener;
    private String frag;

    public PRSMasterAdapter(Context mContext, List<PRSSearchResultDto> MenuListDatas, CategoryItemClickListener categoryItemClickListener, String frag) {
        this.mContext = mContext;

        this.MenuListDatas = MenuListDatas;
        this.categoryItemClickListener = categoryItemClickListener;
        this.frag = frag;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.prs_master_item_list, parent, false);
        Log.d(TAG, "onCreateViewHolder -> " + viewType);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int pos) {
        Log.d(TAG, "onBindViewHolder -> " + pos);
        if (holder != null) {

            final int i = pos;
           // Concatenation turns the PRS number into text before the UnderlineSpan is laid over
           // all of it, from 0 to its length.
           String string = ""+MenuListDatas.get(i).getPrsNo();
            SpannableString content = new SpannableString(string);
            content.setSpan(new UnderlineSpan(), 0, string.length(), 0);
            holder.prsno.setText(content);
            // The remaining fields are set as they come; TextView shows an empty cell when given a
            // null string.
            holder.txtpo_no.setText(MenuListDatas.get(i).getPurchaseOrderNo());
            holder.txt_issue_cheque_to.setText(MenuListDatas.get(i).getPartyName());
            holder.txt_Invoice_No.setText(MenuListDatas.get(i).getInvoiceNo());
            holder.txt_Approval_Status.setText(MenuListDatas.get(i).getApprovalStatus());

            // layoutMenu, not a single text cell, receives the tap, so touching anywhere in that
            // area selects the record.
            holder.layoutMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entity id is sent as a string, e.g. 42 becomes "42", with an empty
                    // second argument; i is the position captured when this row was bound.
                    categoryItemClickListener.onCategoryClicked(MenuListDatas.get(i).getEntityId() + "", "");
                }
            });


        }


    }

    @Override
    public int getItemCount() {
        Log.d(TAG, "BusinessAdapter -> getItemCount() " + MenuListDatas.size());
        // Returns the list size; an empty list yields 0 and no row is bound.
        if (MenuListDatas.size() > 0) {
            return MenuListDatas.size();
        }

        return 0;
    }

    /**
     * Caches the five text cells filled on bind and layoutMenu, the area that takes the tap.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView prsno, txtpo_no, txt_issue_cheque_to, txt_Invoice_No, txt_Approval_Status;
        LinearLayout layout_action;
        LinearLayout layoutMenu;
        private TextView btnAction;

        public ViewHolder(View view) {
            super(view);
            txtpo_no = (TextView) view.findViewById(R.id.txtpo_no);
            prsno = (TextView) view.findViewById(R.id.prsno);
            txt_issue_cheque_to = (TextView) view.findViewById(R.id.txt_issue_cheque_to);
            txt_Invoice_No = (TextView) view.findViewById(R.id.txt_Invoice_No);
            txt_Approval_Status = (TextView) view.findViewById(R.id.txt_Approval_Status);

            btnAction = (TextView) view.findViewById(R.id.btnAction);
            layout_action = (LinearLayout) view.findViewById(R.id.layout_action);
            layoutMenu = (LinearLayout) view.findViewById(R.id.layoutMenu);
        }
    }
}
