/*
 * Single click callback that receives the clicked object untyped.
 */
package com.rallalia.gsg_ipms.interfaces;

public interface ItemClickListener {
    void itemClicked(Object obj);

}
