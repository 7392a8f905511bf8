package com.rallalia.gsg_ipms.model.role;

/**
 * Per-menu check state held by the role menu adapter; none of its members is read there yet.
 */
public class MenucheckHolderDto {

}
