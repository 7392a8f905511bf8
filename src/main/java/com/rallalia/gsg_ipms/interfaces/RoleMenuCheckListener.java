/*
 * One callback that hands over a MenuRight map, four sets of string and Long pairs for menu,
 * sub-menu, action and right ids, and four string-to-integer maps labelled read, write, delete and
 * approve.
 */
package com.rallalia.gsg_ipms.interfaces;

import androidx.core.util.Pair;

import com.rallalia.gsg_ipms.model.emp_user_request.MenuRight;

import java.util.HashMap;
import java.util.Set;

public interface RoleMenuCheckListener {

    public void onChildmenucheck(HashMap<String, MenuRight> menus,
                                 Set<Pair<String, Long>> menuId, Set<Pair<String, Long>> subMenuId,
                                 Set<Pair<String, Long>> actionId, Set<Pair<String, Long>> rightId,
                                 HashMap<String, Integer> readId, HashMap<String, Integer> writeId,
                                 HashMap<String, Integer> delete, HashMap<String, Integer> approve);
}
