/*
 * Single no-argument refresh callback for implementers to handle.
 */
package com.rallalia.gsg_ipms.interfaces;

public interface FragmentRefreshListener {
    public void onRefresh();
}
