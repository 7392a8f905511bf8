package com.rallalia.gsg_ipms.model.patient;

/**
 * Patient response model held by the user management screen; none of its members is read there yet.
 */
public class PatientResponseDto {

}
