/*
 * Shows employee profile records as cards in a RecyclerView, each card with text fields and View,
 * Edit, Lock and Delete buttons. Each button sets four static flags in Constant, with exactly one
 * of them true, and then hands the card's record to the ItemClickListener. The code that receives
 * the click has to read those flags to learn which action was chosen. Cards for deleted records
 * disable and grey out Edit, Lock and Delete. ViewHolder is an inner class, so it uses the
 * adapter's context to set fonts when it is created.
 */
package com.rallalia.gsg_ipms.ui.emp_search;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.constant.Constant;
import com.rallalia.gsg_ipms.interfaces.ItemClickListener;
import com.rallalia.gsg_ipms.model.userprofile.GetProfileResponse;
import com.rallalia.gsg_ipms.util.FontSelect;
import com.rallalia.gsg_ipms.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class SearchEmpAdapter extends RecyclerView.Adapter<SearchEmpAdapter.ViewHolder> {

    String TAG = "POApprovalTaskAdapter";
    /**
     * The constructor replaces this empty list with the caller's list and does not copy it.
     * Changes the caller makes to that list show only after a notify call on this adapter.
     */
    private List<GetProfileResponse> userListArr = new ArrayList<GetProfileResponse>();
    private Context mContext;
    private ItemClickListener itemClickListener;

    public SearchEmpAdapter(Context mContext,List<GetProfileResponse> userList,ItemClickListener listener) {
        this.mContext = mContext;
        this.userListArr = userList;
        this.itemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Inflating with the parent but not attaching lets the item take its layout params from
        // the RecyclerView, which adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_emp_item, parent, false);
        Log.d(TAG, "onCreateViewHolder -> " + viewType);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Log.d(TAG, "onBindViewHolder -> " + position);
        if (holder != null) {
            // String concatenation turns a null first or last name into the text "null". The other
            // fields use an empty string in place of null.
            final String Name = userListArr.get(position).getFirstName()+" "+userListArr.get(position).getLastName();
            final String disgnation = userListArr.get(position).getDesignation() == null ? "" :userListArr.get(position).getDesignation();
            final String Email = userListArr.get(position).getEmailId() == null ? "" : userListArr.get(position).getEmailId();
            final String Mobile = userListArr.get(position).getMobileNumber() == null ? "" : userListArr.get(position).getMobileNumber();
            final String Empcode = userListArr.get(position).getEmployeeCode() == null ? "" :userListArr.get(position).getEmployeeCode();
            // The joining date is turned into text by Utility.longToString only when it is not
            // null.
            final String DOJ = userListArr.get(position).getDoj() == null ? "" :Utility.longToString(userListArr.get(position).getDoj());
            final String Address = userListArr.get(position).getAddress() == null ? "" :userListArr.get(position).getAddress();

            holder.txt_username.setText(Name);
            holder.txt_designation.setText(disgnation);
            holder.txt_email.setText(Email);
            holder.txt_mobile.setText(Mobile);
            holder.txt_empcode.setText(Empcode);
            holder.txt_doj.setText(DOJ);
            holder.txt_address.setText(Address);
            // getDeleted returns a Boolean that may be null, and null counts as not deleted. Both
            // branches set the enabled state and background, because holders are recycled. Without
            // the else branch, a card once shown as deleted would stay grey and disabled for an
            // active record.
            if (userListArr.get(position).getDeleted()!=null && userListArr.get(position).getDeleted()){
                holder.txt_Delete.setEnabled(false);
                holder.txt_Edit.setEnabled(false);
                holder.txt_Lock.setEnabled(false);

                holder.txt_Delete.setBackgroundResource(R.color.colorgraysky);
                holder.txt_Edit.setBackgroundResource(R.color.colorgraysky);
                holder.txt_Lock.setBackgroundResource(R.color.colorgraysky);
            }else {
                holder.txt_Delete.setEnabled(true);
                holder.txt_Edit.setEnabled(true);
                holder.txt_Lock.setEnabled(true);
                holder.txt_Delete.setBackgroundResource(R.drawable.sh_r_white1);
                holder.txt_Edit.setBackgroundResource(R.color.colorPrimary);
                holder.txt_Lock.setBackgroundResource(R.color.colorPrimary);
            }

            // The flags must be set before itemClicked is called, because they are how the
            // receiving side tells Edit, View, Lock and Delete apart for the same record.
            holder.txt_Edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Constant.isEdit = true;
                    Constant.isView = false;
                    Constant.isLock = false;
                    Constant.isDelete = false;
                    itemClickListener.itemClicked(userListArr.get(position));
                }
            });

            // The View button is never disabled, so deleted records can still be opened for
            // viewing.
            holder.txt_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Constant.isEdit = false;
                    Constant.isView = true;
                    Constant.isLock = false;
                    Constant.isDelete = false;
                    itemClickListener.itemClicked(userListArr.get(position));
                }
            });

            holder.txt_Delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Constant.isEdit = false;
                    Constant.isView = false;
                    Constant.isLock = false;
                    Constant.isDelete = true;
                    itemClickListener.itemClicked(userListArr.get(position));
                }
            });

            holder.txt_Lock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Constant.isEdit = false;
                    Constant.isView = false;
                    Constant.isLock = true;
                    Constant.isDelete = false;
                    itemClickListener.itemClicked(userListArr.get(position));
                }
            });

            // The Lock label is set only when getConfirmed is not null. In that case isBlocked
            // shows Unlock for a blocked user and Lock for any other user. When getConfirmed is
            // null, the button keeps whatever text it already has.
            if (userListArr.get(position).getConfirmed() !=null){
                if (userListArr.get(position).isBlocked()){
                    holder.txt_Lock.setText("Unlock");
                }else{
                    holder.txt_Lock.setText("Lock");
                }
            }

        }

    }

    @Override
    public int getItemCount() {
        // Returns the list size. The if/else gives the same result as size() for every list,
        // including an empty one.
        Log.d(TAG, "BusinessAdapter -> getItemCount() " + userListArr.size());
        if (userListArr.size() > 0) {
            return userListArr.size();
        } else {
            return 0;
        }
    }

    /**
     * The holder looks up each view once, so binding does not search the layout again. Being an
     * inner class gives it the adapter's mContext for fonts.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        private CardView layoutMenu;
        private TextView txt_username;
        private TextView txt_designation;
        private TextView txt_email;
        private TextView txt_mobile;
        private TextView txt_empcode;
        private TextView txt_address;
        private TextView txt_doj;
        private TextView lbl_username;
        private TextView lbl_designation;
        private TextView lbl_email;
        private TextView lbl_mobile;
        private TextView lbl_empcode;
        private TextView lbl_address;
        private TextView lbl_doj;

        private TextView txt_view;
        private TextView txt_Edit;
        private TextView txt_Lock;
        private TextView txt_Delete;



        public ViewHolder(View itemView) {
            super(itemView);

            layoutMenu = itemView.findViewById(R.id.layoutMenu);
            lbl_username = itemView.findViewById(R.id.lbl_username);
            lbl_email = itemView.findViewById(R.id.lbl_email);
            lbl_doj = itemView.findViewById(R.id.lbl_doj);
            lbl_designation = itemView.findViewById(R.id.lbl_designation);
            lbl_mobile = itemView.findViewById(R.id.lbl_mobile);
            lbl_empcode = itemView.findViewById(R.id.lbl_empcode);
            lbl_address = itemView.findViewById(R.id.lbl_address);
            txt_view = itemView.findViewById(R.id.txt_view);
            txt_Edit = itemView.findViewById(R.id.txt_Edit);
            txt_Lock = itemView.findViewById(R.id.txt_Lock);
            txt_Delete = itemView.findViewById(R.id.txt_Delete);

            txt_username = itemView.findViewById(R.id.txt_username);
            txt_email = itemView.findViewById(R.id.txt_email);
            txt_empcode = itemView.findViewById(R.id.txt_empcode);
            txt_designation = itemView.findViewById(R.id.txt_designation);
            txt_mobile = itemView.findViewById(R.id.txt_mobile);
            txt_doj = itemView.findViewById(R.id.txt_doj);
            txt_address = itemView.findViewById(R.id.txt_address);

            // Values are set in bold and their labels in light. Fonts are applied only here, when
            // the holder is created, and recycled holders keep them.
            Utility.setTypeFace(mContext, FontSelect.openSans_Bold, txt_username);
            Utility.setTypeFace(mContext, FontSelect.openSans_Bold, txt_designation);
            Utility.setTypeFace(mContext, FontSelect.openSans_Bold, txt_email);
            Utility.setTypeFace(mContext, FontSelect.openSans_Bold, txt_mobile);
            Utility.setTypeFace(mContext, FontSelect.openSans_Bold, txt_empcode);
            Utility.setTypeFace(mContext, FontSelect.openSans_Bold, txt_doj);
            Utility.setTypeFace(mContext, FontSelect.openSans_Bold, txt_address);

            Utility.setTypeFace(mContext, FontSelect.openSans_Light, lbl_username);
            Utility.setTypeFace(mContext, FontSelect.openSans_Light, lbl_designation);
            Utility.setTypeFace(mContext, FontSelect.openSans_Light, lbl_email);
            Utility.setTypeFace(mContext, FontSelect.openSans_Light, lbl_mobile);
            Utility.setTypeFace(mContext, FontSelect.openSans_Light, lbl_empcode);
            Utility.setTypeFace(mContext, FontSelect.openSans_Light, lbl_doj);
            Utility.setTypeFace(mContext, FontSelect.openSans_Light, lbl_address);



        }
    }

}
