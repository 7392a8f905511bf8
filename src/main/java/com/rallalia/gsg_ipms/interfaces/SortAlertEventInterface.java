/*
 * Single callback that receives the RadioButton that was checked.
 */
package com.rallalia.gsg_ipms.interfaces;

import android.widget.RadioButton;

public interface SortAlertEventInterface {

    public void OnCheckEdSortListner(RadioButton radioButton );

}
