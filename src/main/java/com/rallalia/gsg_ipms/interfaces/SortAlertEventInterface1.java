/*
 * Single callback that receives a sort key and a sort name.
 */
package com.rallalia.gsg_ipms.interfaces;

public interface SortAlertEventInterface1 {

    public void OnCheckEdSortListner(String Sortkey, String Sortname);
}
