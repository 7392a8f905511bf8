package com.rallalia.gsg_ipms.model.view_rc;

import com.rallalia.gsg_ipms.model.viewpo.ProductDetailsList;

/**
 * One product line of a rate contract; same keys as the purchase-order product line.
 */
public class RcProductDetailsList1 extends ProductDetailsList {
}
