/*
 * Single callback passing a map plus parallel lists of ids and names.
 */
package com.rallalia.gsg_ipms.interfaces;

import java.util.ArrayList;
import java.util.HashMap;

public interface ItemCheckboxListener {

    void itemClicked(HashMap<String, String> hscdId, ArrayList<String> ids, ArrayList<String> names);
}
