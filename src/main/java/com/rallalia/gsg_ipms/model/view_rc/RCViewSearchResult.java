/*
 * Empty class with no fields or methods.
 */
package com.rallalia.gsg_ipms.model.view_rc;

public class RCViewSearchResult {
}
