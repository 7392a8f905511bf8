package com.rallalia.gsg_ipms.model;

/**
 * User model held by the password screens; none of its members is read there yet.
 */
public class UserDto {

}
