/*
 * Callbacks for a clicked category, given its id and name, or an item.
 */
package com.rallalia.gsg_ipms.interfaces;

public interface CategoryItemClickListener {


    void onCategoryClicked(String catId, String catName);

    public void onItemAction(Object item);
}
