/*
 * Moves two string arguments, a ticket number and a message, into and out of a Bundle under the
 * keys "ticketNo" and "message". fromBundle needs both keys present and throws
 * IllegalArgumentException for the first one missing, though a present key may still hold null.
 * The Builder copies an instance or starts from two values, and build returns a new instance.
 */
package com.rallalia.gsg_ipms.reports;

import android.os.Bundle;

public class TicketPendingFragmentArgs {
  private String ticketNo;
  private String message;

  /**
   * Private, so instances come only from fromBundle or the Builder.
   */
  private TicketPendingFragmentArgs() {
  }

  public static TicketPendingFragmentArgs fromBundle(Bundle bundle) {
    TicketPendingFragmentArgs __result = new TicketPendingFragmentArgs();
    // ticketNo is checked first, so when both keys are missing the error names ticketNo.
    if (bundle.containsKey("ticketNo")) {
      __result.ticketNo = bundle.getString("ticketNo");
    } else {
      throw new IllegalArgumentException("Required argument \"ticketNo\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("message")) {
      __result.message = bundle.getString("message");
    } else {
      throw new IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public String getTicketNo() {
    return ticketNo;
  }

  public String getMessage() {
    return message;
  }

  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    __outBundle.putString("ticketNo", this.ticketNo);
    __outBundle.putString("message", this.message);
    return __outBundle;
  }

  public static class Builder {
    private String ticketNo;

    private String message;

    public Builder(TicketPendingFragmentArgs original) {
      this.ticketNo = original.ticketNo;
      this.message = original.message;
    }

    public Builder(String ticketNo, String message) {
      this.ticketNo = ticketNo;
      this.message = message;
    }

    public TicketPendingFragmentArgs build() {
      TicketPendingFragmentArgs result = new TicketPendingFragmentArgs();
      result.ticketNo = this.ticketNo;
      result.message = this.message;
      return result;
    }

    public Builder setTicketNo(String ticketNo) {
      this.ticketNo = ticketNo;
      return this;
    }

    public Builder setMessage(String message) {
      this.message = message;
      return this;
    }

    public String getTicketNo() {
      return ticketNo;
    }

    public String getMessage() {
      return message;
    }
  }
}
