/*
 * Builds NavDirections for the two actions that leave the home screen, each carrying two nullable
 * string arguments. A static factory returns a new action object; its chained setters change the
 * stored values, and getArguments packs them into a fresh Bundle under keys equal to the field
 * names, which the navigation component reads together with getActionId.
 */
package com.rallalia.gsg_ipms.ui.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.rallalia.gsg_ipms.R;

public class HomeFragmentDirections {
  @NonNull
  public static Action_navigation_home_to_ticketPendingFragment action_navigation_home_to_ticketPendingFragment(
      @Nullable String ticketNo, @Nullable String message) {
    return new Action_navigation_home_to_ticketPendingFragment(ticketNo, message);
  }

  @NonNull
  public static Action_navigation_home_to_POApprovalTasklFragment2 action_navigation_home_to_POApprovalTasklFragment2(
      @Nullable String message, @Nullable String param1) {
    return new Action_navigation_home_to_POApprovalTasklFragment2(message, param1);
  }

  /**
   * Ticket action; each getArguments call builds a new Bundle, so setter calls only affect Bundles
   * built afterwards.
   */
  public static class Action_navigation_home_to_ticketPendingFragment implements NavDirections {
    private String ticketNo;

    private String message;

    public Action_navigation_home_to_ticketPendingFragment(@Nullable String ticketNo,
        @Nullable String message) {
      this.ticketNo = ticketNo;
      this.message = message;
    }

    @NonNull
    public Action_navigation_home_to_ticketPendingFragment setTicketNo(@Nullable String ticketNo) {
      this.ticketNo = ticketNo;
      return this;
    }

    @NonNull
    public Action_navigation_home_to_ticketPendingFragment setMessage(@Nullable String message) {
      this.message = message;
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_home_to_ticketPendingFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Both keys are always written, even when the value is null, so the destination sees the key
      // present with a null value.
      Bundle __result = new Bundle();
      __result.putString("ticketNo", this.ticketNo);
      __result.putString("message", this.message);
      return __result;
    }
  }

  /**
   * HomeFragment navigates by this action's id with its own Bundle, using the same "param1" key
   * this class writes.
   */
  public static class Action_navigation_home_to_POApprovalTasklFragment2 implements NavDirections {
    private String message;

    private String param1;

    public Action_navigation_home_to_POApprovalTasklFragment2(@Nullable String message,
        @Nullable String param1) {
      this.message = message;
      this.param1 = param1;
    }

    @NonNull
    public Action_navigation_home_to_POApprovalTasklFragment2 setMessage(@Nullable String message) {
      this.message = message;
      return this;
    }

    @NonNull
    public Action_navigation_home_to_POApprovalTasklFragment2 setParam1(@Nullable String param1) {
      this.param1 = param1;
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_home_to_POApprovalTasklFragment2;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Same packing as the ticket action: keys "message" and "param1", null values kept.
      Bundle __result = new Bundle();
      __result.putString("message", this.message);
      __result.putString("param1", this.param1);
      return __result;
    }
  }
}
