/*
 * Binds PRS task records into RecyclerView rows and forwards taps to an
 * ExtendedCategoryItemClickListener. The frag string given at construction picks the mode.
 * "PRSTask" underlines the number, makes the row tappable and shows the action area; "PRSHistory"
 * hides the action area. Row taps and approve/reject taps share one timestamp, so a tap of either
 * kind blocks any further tap for the next 800 ms. The adapter reads the caller's list object
 * itself, so changes to that list reach the screen only when rows are rebound.
 */
package com.rallalia.gsg_ipms.adapter1;

import android.annotation.SuppressLint;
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
import com.rallalia.gsg_ipms.interfaces.ExtendedCategoryItemClickListener;
import com.rallalia.gsg_ipms.model.prs.PRSTaskResultDto;
import com.rallalia.gsg_ipms.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class PRSTaskAdapter extends RecyclerView.Adapter<PRSTaskAdapter.ViewHolder> {
    String TAG = "POApprovalTaskAdapter";

    /**
     * Replaced in the constructor by the caller's own list, which is kept by reference rather than
     * copied.
     */
    private List<PRSTaskResultDto> MenuListDatas = new ArrayList<>();
    private Context mContext;
    private String frag;
    private ExtendedCategoryItemClickListener categoryItemClickListener;
    /**
     * Starts at construction time, so taps within 800 ms of creating the adapter are ignored as
     * well.
     */
    private long mLastClickTime = System.currentTimeMillis();
    /**
     * Minimum gap in milliseconds between two accepted taps, counted across all rows and both tap
     * kinds.
     */
    private static final long CLICK_TIME_INTERVAL = 800;

    /**
     * frag must be non-null, because every bind and every row tap calls equals on it.
     */
    public PRSTaskAdapter(Context mContext, List<PRSTaskResultDto> MenuListDatas, ExtendedCategoryItemClickListener categoryItemClickListener, String fragment) {
        this.mContext = mContext;
        this.MenuListDatas = MenuListDatas;
        this.categoryItemClickListener = categoryItemClickListener;
        this.frag = fragment;
    }

    @Override
    public PRSTaskAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.prs_task_item_list, parent, false);
        Log.d(TAG, "onCreateViewHolder -> " + viewType);
        return new PRSTaskAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder prsViewHolder, @SuppressLint("RecyclerView") final int position) {
        Log.d(TAG, "onBindViewHolder -> " + position);
        if (prsViewHolder == null) {
            return;
        } else {

            // Concatenating with "" turns the number into text, so a null number shows as "null"
            // instead of failing.
            SpannableString prsNo_Ss = new SpannableString("" + MenuListDatas.get(position).getPrsNo());
            // The span covers the whole text, so the entire number is underlined and reads as a
            // link in task mode.
            prsNo_Ss.setSpan(new UnderlineSpan(), 0, prsNo_Ss.length(), 0);

            // Only task mode shows the underlined form; any other mode gets the plain value.
            if (frag.equals("PRSTask")) {
                prsViewHolder.txtprsNo.setText(prsNo_Ss);
            } else {
                prsViewHolder.txtprsNo.setText(MenuListDatas.get(position).getPrsNo());
            }

            // Rounds to two decimal places in the default locale; for example, a total of 1234.5
            // shows as 1234.50.
            prsViewHolder.txt_grandTotal.setText("" + String.format("%.2f", MenuListDatas.get(position).getGrandTotal()));

            prsViewHolder.txt_createdDate.setText(Utility.longToString(MenuListDatas.get(position).getCreatedDate()));
            prsViewHolder.txt_prsapprovalStatus.setText(MenuListDatas.get(position).getApprovalStatus());
            prsViewHolder.txt_projectname.setText(MenuListDatas.get(position).getProject());
            // Despite the view's name, it receives the party name.
            prsViewHolder.txt_status.setText(MenuListDatas.get(position).getPartyName());

            // Any frag value other than these two leaves layout_action untouched, so a recycled
            // row keeps whatever visibility it was last given.
            if (frag.equals("PRSHistory")) {
                prsViewHolder.layout_action.setVisibility(View.GONE);
            } else if (frag.equals("PRSTask")) {
                prsViewHolder.layout_action.setVisibility(View.VISIBLE);
            }

            // Rows already at "PO TEAM" get no approve/reject button; a null approval status
            // shows the button.
            if ("PO TEAM".equals(MenuListDatas.get(position).getApprovalStatus())) {
                prsViewHolder.btnApro_rej.setVisibility(View.GONE);
            } else {
                prsViewHolder.btnApro_rej.setVisibility(View.VISIBLE);
            }


            // The listener captures the position at bind time, so it reports the record that was
            // at that index when the row was bound.
            prsViewHolder.layoutMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Outside task mode a row tap does nothing and does not update the shared
                    // timestamp.
                    if (frag.equals("PRSTask")) {
                        long currentClickTime = System.currentTimeMillis();
                        long elapsedTime = currentClickTime - mLastClickTime;
                        // Example: with the last accepted tap at 10000 ms, a tap at 10500 (500
                        // elapsed) is dropped; one at 10900 (900 elapsed) passes and becomes the
                        // new reference.
                        if (elapsedTime < CLICK_TIME_INTERVAL)
                            return;
                        mLastClickTime = currentClickTime;
                        categoryItemClickListener.onCategoryClicked(MenuListDatas.get(position));
                    }

                }
            });
            // Works in every mode and shares mLastClickTime with row taps, so a row tap followed
            // 300 ms later by this button drops the button tap.
            prsViewHolder.btnApro_rej.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long currentClickTime = System.currentTimeMillis();
                    long elapsedTime = currentClickTime - mLastClickTime;
                    if (elapsedTime < CLICK_TIME_INTERVAL)
                        return;
                    mLastClickTime = currentClickTime;
                    categoryItemClickListener.onItemAction(MenuListDatas.get(position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Same as returning size(): an empty list gives zero rows.
        Log.d(TAG, "BusinessAdapter -> getItemCount() " + MenuListDatas.size());
        if (MenuListDatas.size() > 0) {
            return MenuListDatas.size();
        } else
            return 0;
    }

    /**
     * Looks up each row's views once when the holder is created, so later binds only set text,
     * visibility and listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtprsNo;
        private TextView txt_grandTotal;
        private TextView txt_createdDate;
        private TextView txt_prsapprovalStatus;
        private TextView txt_projectname;
        private TextView txt_status;
        /**
         * A TextView that acts as the approve/reject control.
         */
        private TextView btnApro_rej;
        LinearLayout layout_action, layoutMenu;


        public ViewHolder(View itemView) {
            super(itemView);
            txtprsNo = itemView.findViewById(R.id.txtprsNo);
            txt_grandTotal = itemView.findViewById(R.id.txt_grandTotal);
            txt_createdDate = itemView.findViewById(R.id.txt_createdDate);
            txt_projectname = itemView.findViewById(R.id.txt_projectname);
            txt_prsapprovalStatus = itemView.findViewById(R.id.txt_prsapprovalStatus);
            txt_status = itemView.findViewById(R.id.txt_status);
            layout_action = itemView.findViewById(R.id.layout_action);
            layoutMenu = itemView.findViewById(R.id.layoutMenu);
            btnApro_rej = itemView.findViewById(R.id.btnApro_rej);
        }
    }
}
