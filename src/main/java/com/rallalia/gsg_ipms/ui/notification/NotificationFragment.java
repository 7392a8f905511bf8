/*
 * Lists the notifications stored in the local database and turns a tap into navigation. The list
 * is read once, when the view is built. The adapter calls back into onCategoryClicked with the
 * item's number and type. The tap first tells a listening host activity to refresh its count, then
 * navigates with that number in a Bundle.
 */
package com.rallalia.gsg_ipms.ui.notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.adapter1.NotificationAdapter;
import com.rallalia.gsg_ipms.database.DatabaseHelper;
import com.rallalia.gsg_ipms.interfaces.CategoryItemClickListener;
import com.rallalia.gsg_ipms.interfaces.NotificationCountEventListner;
import com.rallalia.gsg_ipms.model.NotificationDto;

import java.util.List;

/**
 * The pushes received, newest first. Opening one marks it read and opens its screen: a ticket's
 * the pending tickets with its number, a PO's the PO approval tasks with its PO number.
 */
public class NotificationFragment extends Fragment implements CategoryItemClickListener {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_notification, container, false);
        // The list is read once here; a notification stored while the screen is open appears only
        // after the view is rebuilt.
        List<NotificationDto> notifications = DatabaseHelper.getInstance(getActivity()).getNotification(true);
        RecyclerView recyclerView = root.findViewById(R.id.recycleviewsearch);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new NotificationAdapter(getActivity(), notifications, this));
        TextView txtNoData = root.findViewById(R.id.txt_nodata);
        // Shows the no-data text only when the list is empty, so the screen never appears blank.
        txtNoData.setVisibility(notifications.isEmpty() ? View.VISIBLE : View.GONE);
        return root;
    }

    @Override
    public void onCategoryClicked(String number, String notificationType) {
        // The host is told only if it implements NotificationCountEventListner; under another
        // host, navigation still happens without the refresh.
        if (getActivity() instanceof NotificationCountEventListner)
            ((NotificationCountEventListner) getActivity()).countListner();
        Bundle bundle = new Bundle();
        // A non-null type means a ticket, passed as "ticketNo". A null type means a PO, whose
        // number is passed under "message".
        if (notificationType != null) {
            bundle.putString("ticketNo", number);
            Navigation.findNavController(requireView()).navigate(R.id.ticketPendingFragment, bundle);
        } else {
            bundle.putString("message", number);
            Navigation.findNavController(requireView()).navigate(R.id.POApprovalTasklFragment, bundle);
        }
    }

    /**
     * Required by CategoryItemClickListener; this screen acts on nothing but onCategoryClicked.
     */
    @Override
    public void onItemAction(Object item) {
    }
}
