/*
 * Shows one expandable RecyclerView row per product line taken from one of two model lists. The
 * first constructor supplies ProductDetailsList items and the second RcProductDetailsList1 items,
 * while the list that is not supplied stays the empty ArrayList from its field initializer. Both
 * getItemCount and onBindViewHolder pick the source by testing whether productDetailsLists is
 * non-empty, so one adapter never mixes the two lists. Each bind builds a description and formats
 * the rate, quantity, amounts and tax figures. It compares the two state codes to show either the
 * CGST and SGST rows or the IGST row, and wires a tap on the product name to fold the detail panel
 * open or closed.
 */
package com.rallalia.gsg_ipms.adapter1;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.interfaces.CategoryItemClickListener;
import com.rallalia.gsg_ipms.model.view_rc.RcProductDetailsList1;
import com.rallalia.gsg_ipms.model.viewpo.ProductDetailsList;
import com.rallalia.gsg_ipms.utility.Utility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class POProductListAdapter extends RecyclerView.Adapter<POProductListAdapter.ViewHolder> {
    String TAG = "POApprovalTaskAdapter";

    private Context mContext;
    /**
     * Each constructor sets only one of these two lists; the other keeps this empty ArrayList, and
     * that is what lets the size() > 0 tests below choose the right source.
     */
    private List<ProductDetailsList> productDetailsLists = new ArrayList<>();
    private List<RcProductDetailsList1> rcproductDetailsLists = new ArrayList<>();
    private CategoryItemClickListener categoryItemClickListener;
    private int frag = 0;
    /**
     * State codes compared in onBindViewHolder to choose which tax rows appear; suppState comes
     * from the constructor's StateCode or rcStateCode argument.
     */
    private String buyBillTostate, suppState;


    /**
     * Builds the adapter over ProductDetailsList rows together with the supplier and bill-to state
     * codes.
     */
    public POProductListAdapter(Context mContext, List<ProductDetailsList> productDetailsLists, int frag, String StateCode, String buyBillTostate) {
        this.mContext = mContext;
        this.productDetailsLists = productDetailsLists;
        this.frag = frag;
        this.buyBillTostate = buyBillTostate;
        this.suppState = StateCode;
    }

    /**
     * Builds the adapter over RcProductDetailsList1 rows; productDetailsLists stays empty, so
     * every size test falls through to this list.
     */
    public POProductListAdapter(Context mContext, List<RcProductDetailsList1> rcproductDetailsLists1, String rcStateCode, String buyBillTostate) {
        this.mContext = mContext;
        this.rcproductDetailsLists = rcproductDetailsLists1;
        this.buyBillTostate = buyBillTostate;
        this.suppState = rcStateCode;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.po_product_item_list, parent, false);
        Log.d(TAG, "onCreateViewHolder -> " + viewType);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int pos) {
        Log.d(TAG, "onBindViewHolder -> " + pos);
        if (holder != null) {

            final int i = pos;

            String discription = "";

            // The whole bind runs inside this try. If a getter, an unboxing to double or the state
            // comparison throws, the stack trace is printed and the row keeps whatever the earlier
            // steps, or a previously bound item, left in its views.
            try {
                if (productDetailsLists.size() > 0) {
                    productDetailsLists.get(i).getProductDesc();
                } else {
                    rcproductDetailsLists.get(i).getProductDesc();
                }


                // The description depends on which of productDesc and description are present.
                // Only productDesc gives it alone and only description gives it alone. Both give "
                // (productDesc-description )", e.g. "Steel" and "10mm" become " (Steel-10mm )",
                // and neither leaves the empty string.
                if (productDetailsLists.size() > 0) {
                    if (productDetailsLists.get(i).getProductDesc() != null && productDetailsLists.get(i).getDescription() == null) {
                        discription = productDetailsLists.size() > 0 ? productDetailsLists.get(i).getProductDesc() : rcproductDetailsLists.get(i).getProductDesc();
                    } else {
                        if (productDetailsLists.get(i).getProductDesc() == null && productDetailsLists.get(i).getDescription() != null) {
                            discription = productDetailsLists.size() > 0 ? productDetailsLists.get(i).getDescription() : rcproductDetailsLists.get(i).getDescription();
                        } else {
                            if (productDetailsLists.get(i).getProductDesc() != null && productDetailsLists.get(i).getDescription() != null)


                                discription = productDetailsLists.size() > 0 ? " (" + productDetailsLists.get(i).getProductDesc() + "-" + productDetailsLists.get(i).getDescription() + " )" : " (" + rcproductDetailsLists.get(i).getProductDesc() + "-" + rcproductDetailsLists.get(i).getDescription() + " )";

                        }
                    }
                } else {

                    // Same rules as above, applied to the rc list item at position i.
                    if (rcproductDetailsLists.get(i).getProductDesc() != null && rcproductDetailsLists.get(i).getDescription() == null) {
                        discription = productDetailsLists.size() > 0 ? productDetailsLists.get(i).getProductDesc() : rcproductDetailsLists.get(i).getProductDesc();
                    } else {
                        if (rcproductDetailsLists.get(i).getProductDesc() == null && rcproductDetailsLists.get(i).getDescription() != null) {
                            discription = productDetailsLists.size() > 0 ? productDetailsLists.get(i).getDescription() : rcproductDetailsLists.get(i).getDescription();
                        } else {
                            if (rcproductDetailsLists.get(i).getProductDesc() != null && rcproductDetailsLists.get(i).getDescription() != null)


                                discription = productDetailsLists.size() > 0 ? " (" + productDetailsLists.get(i).getProductDesc() + "-" + productDetailsLists.get(i).getDescription() + " )" : " (" + rcproductDetailsLists.get(i).getProductDesc() + "-" + rcproductDetailsLists.get(i).getDescription() + " )";

                        }
                    }
                }


                // Each value below comes from whichever list the size test selects, the same
                // choice getItemCount makes, so i is always an index into the list that set the
                // row count.
                String product = productDetailsLists.size() > 0 ? productDetailsLists.get(i).getProduct() : rcproductDetailsLists.get(i).getProduct();
                String hsnId = productDetailsLists.size() > 0 ? productDetailsLists.get(i).getHsnId() : rcproductDetailsLists.get(i).getHsnId();
                double ProductAmt = productDetailsLists.size() > 0 ? productDetailsLists.get(i).getRate() : rcproductDetailsLists.get(i).getRate();
                // qty is a double, so the text gets a decimal part, e.g. 3 shows as "3.0"; the rc
                // value goes through intValue first, which drops any fraction before widening.
                double qty = productDetailsLists.size() > 0 ? (productDetailsLists.get(i).getQuantity()).doubleValue() : rcproductDetailsLists.get(i).getQuantity().intValue();

                double amt = productDetailsLists.size() > 0 ? productDetailsLists.get(i).getAmount() : rcproductDetailsLists.get(i).getAmount();

                // A missing total discount counts as 0 for either list, so the discount cell shows
                // "0.0" instead of failing on unboxing.
                double dis = productDetailsLists.size() > 0 ? productDetailsLists.get(i).getTotalDiscount() != null ? productDetailsLists.get(i).getTotalDiscount() : 0 : rcproductDetailsLists.get(i).getTotalDiscount() != null ? rcproductDetailsLists.get(i).getTotalDiscount() : 0;


                double cgstAmt = productDetailsLists.size() > 0 ? productDetailsLists.get(i).getCgstAmount() : rcproductDetailsLists.get(i).getCgstAmount();
                double cgst = productDetailsLists.size() > 0 ? productDetailsLists.get(i).getCgst() : rcproductDetailsLists.get(i).getCgst();

                double sgstAmt = productDetailsLists.size() > 0 ? productDetailsLists.get(i).getSgstAmount() : rcproductDetailsLists.get(i).getSgstAmount();
                double sgst = productDetailsLists.size() > 0 ? productDetailsLists.get(i).getSgst() : rcproductDetailsLists.get(i).getSgst();

                double igstAmt = productDetailsLists.size() > 0 ? productDetailsLists.get(i).getIgstAmount() : rcproductDetailsLists.get(i).getIgstAmount();
                double igst = productDetailsLists.size() > 0 ? productDetailsLists.get(i).getIgst() : rcproductDetailsLists.get(i).getIgst();

                double finalAmt = productDetailsLists.size() > 0 ? productDetailsLists.get(i).getFinalAmount() : rcproductDetailsLists.get(i).getFinalAmount();

                holder.txtproductname.setText(product);
                holder.txt_desc.setText(discription);
                holder.txt_hsn_sac.setText("" + hsnId);
                // The rate goes to Utility.valueSeparater as a raw double, without the two-place
                // rounding that the amounts below get.
                holder.txt_rate.setText("" + Utility.valueSeparater(ProductAmt));
                holder.txt_qty_uom.setText("" + qty);
                // Each amount is rounded half up to two places before Utility.valueSeparater
                // formats it, so 10.005 becomes 10.01 first. This string round trip is formatted
                // with Locale.US, so it always uses a decimal point.
                holder.txt_amount.setText("" + Utility.valueSeparater(new BigDecimal(String.format(Locale.US, "%.2f", amt))));
                // The discount is shown as the plain double text, with no separator formatting or
                // rounding.
                holder.txt_Disc.setText("" + dis);
                // Each tax cell joins the rounded amount with its rate in parentheses, e.g. a rate
                // of 9.0 adds "(9.0%)" after the amount.
                holder.txt_cgst.setText(Utility.valueSeparater(new BigDecimal(String.format(Locale.US, "%.2f", cgstAmt))) + "(" + cgst + "%)");
                holder.txt_sgst.setText(Utility.valueSeparater(new BigDecimal(String.format(Locale.US, "%.2f", sgstAmt))) + "(" + sgst + "%)");
                holder.txt_igst.setText(Utility.valueSeparater(new BigDecimal(String.format(Locale.US, "%.2f", igstAmt))) + "(" + igst + "%)");
                holder.txt_final_amt.setText("" + Utility.valueSeparater(new BigDecimal(String.format(Locale.US, "%.2f", finalAmt))));

                // Equal state codes, ignoring case, show the CGST and SGST rows and hide IGST;
                // different codes show only IGST. A null suppState throws here, so the catch skips
                // the remaining steps, including the tap listener.
                if (suppState.equalsIgnoreCase(buyBillTostate)) {
                    holder.layout_cgst.setVisibility(View.VISIBLE);
                    holder.layout_sgst.setVisibility(View.VISIBLE);
                    holder.layout_igst.setVisibility(View.GONE);
                } else {
                    holder.layout_cgst.setVisibility(View.GONE);
                    holder.layout_sgst.setVisibility(View.GONE);
                    holder.layout_igst.setVisibility(View.VISIBLE);
                }

                Animation bottomUp = AnimationUtils.loadAnimation(mContext, R.anim.bottom_down);

                // bottom_up is loaded on every bind and is the animation run for both collapse and
                // expand; the listener below captures it.
                Animation bottom_up = AnimationUtils.loadAnimation(mContext, R.anim.bottom_up);
                // The open or closed state lives only in layoutToggle's visibility, and nothing in
                // the bind resets it, so a recycled row keeps the state its previous item had.
                holder.txtproductname.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Visibility 0 is View.VISIBLE: an open panel is hidden and the plain
                        // arrow icon restored.
                        if (holder.layoutToggle.getVisibility() == 0) {
                            holder.txtproductname.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow, 0);
                            holder.layoutToggle.setVisibility(View.GONE);
                            holder.layoutToggle.startAnimation(bottom_up);

                        } else {
                            // Visibility 8 is View.GONE: a closed panel is shown with the up_arrow
                            // icon. View.INVISIBLE (4) matches neither branch, so the tap then
                            // does nothing.
                            if (holder.layoutToggle.getVisibility() == 8) {
                                holder.layoutToggle.setVisibility(View.VISIBLE);
                                holder.txtproductname.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.up_arrow, 0);

                                holder.layoutToggle.startAnimation(bottom_up);
                            }

                        }


                    }
                });

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


    }

    @Override
    public int getItemCount() {
        // Counts the product list when it has items, otherwise the rc list. The catch covers a
        // null list passed to a constructor, in which case 0 is returned.
        int ListSize = 0;
        try {
            if (productDetailsLists.size() > 0 || rcproductDetailsLists.size() > 0) {
                if (productDetailsLists.size() > 0) {
                    ListSize = productDetailsLists.size();
                } else if (rcproductDetailsLists.size() > 0) {
                    ListSize = rcproductDetailsLists.size();
                }
            } else {
                ListSize = 0;
            }
        } catch (Exception e) {

        }
        return ListSize;
    }

    /**
     * Caches the row's text cells, the three tax rows whose visibility depends on the state codes,
     * and the collapsible layoutToggle panel.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtproductname, txt_desc, txt_hsn_sac, txt_rate, txt_qty_uom, txt_amount, txt_Disc, txt_cgst, txt_sgst, txt_igst, txt_final_amt;
        private LinearLayout layoutToggle, layout_cgst, layout_sgst, layout_igst;

        public ViewHolder(View view) {
            super(view);
            txtproductname = (TextView) view.findViewById(R.id.txtproductname);
            txt_desc = (TextView) view.findViewById(R.id.txt_desc);
            txt_hsn_sac = (TextView) view.findViewById(R.id.txt_hsn_sac);
            txt_rate = (TextView) view.findViewById(R.id.txt_rate);
            txt_qty_uom = (TextView) view.findViewById(R.id.txt_qty_uom);
            txt_amount = (TextView) view.findViewById(R.id.txt_amount);
            txt_Disc = (TextView) view.findViewById(R.id.txt_Disc);
            txt_cgst = (TextView) view.findViewById(R.id.txt_cgst);
            txt_sgst = (TextView) view.findViewById(R.id.txt_sgst);
            txt_igst = (TextView) view.findViewById(R.id.txt_igst);
            txt_final_amt = (TextView) view.findViewById(R.id.txt_final_amt);
            layout_cgst = (LinearLayout) view.findViewById(R.id.layout_cgst);
            layout_sgst = (LinearLayout) view.findViewById(R.id.layout_sgst);
            layout_igst = (LinearLayout) view.findViewById(R.id.layout_igst);

            layoutToggle = (LinearLayout) view.findViewById(R.id.layoutToggle);

        }
    }
}
