package com.rallalia.gsg_ipms.model.classification;

/**
 * One classification result inside ClassificationsDto; no caller reads its members yet.
 */
public class ClassificationsResultDto {

}
