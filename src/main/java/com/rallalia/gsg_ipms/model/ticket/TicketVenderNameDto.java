package com.rallalia.gsg_ipms.model.ticket;

/**
 * Vendor name model held by the ticket aging screen; none of its members is read there yet.
 */
public class TicketVenderNameDto {

}
