/*
 * Declares two no-argument callbacks, yesListner and nesListner, for implementers.
 */
package com.rallalia.gsg_ipms.interfaces;

public interface AlertEventInterface {

    public void yesListner();

    public void nesListner();
}
