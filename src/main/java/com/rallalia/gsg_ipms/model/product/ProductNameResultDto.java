package com.rallalia.gsg_ipms.model.product;

/**
 * One product name result inside ProductNameDto; no caller reads its members yet.
 */
public class ProductNameResultDto {

}
