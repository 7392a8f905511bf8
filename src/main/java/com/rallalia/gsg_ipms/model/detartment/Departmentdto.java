package com.rallalia.gsg_ipms.model.detartment;

/**
 * Department list response in the old status/searchResults form. Nothing reads its content, so
 * it holds no fields and Gson maps any object to an empty instance.
 */
public class Departmentdto {
}
