/*
 * Adds an Object overload of onCategoryClicked; implementers must provide all three methods.
 */
package com.rallalia.gsg_ipms.interfaces;

public interface ExtendedCategoryItemClickListener extends CategoryItemClickListener {
    void onCategoryClicked(
            Object item);
}
