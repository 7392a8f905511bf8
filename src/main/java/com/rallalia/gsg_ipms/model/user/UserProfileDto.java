package com.rallalia.gsg_ipms.model.user;

/**
 * User profile model held by the ticket and user list screens, which only log it.
 */
public class UserProfileDto {

}
