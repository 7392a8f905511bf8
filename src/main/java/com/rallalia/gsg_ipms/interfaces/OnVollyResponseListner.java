/*
 * Success and error callbacks, both without arguments, for implementers.
 */
package com.rallalia.gsg_ipms.interfaces;

public interface OnVollyResponseListner {

    public void onResponse();

    public void onResponseError();
}
