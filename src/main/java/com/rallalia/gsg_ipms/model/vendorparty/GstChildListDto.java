package com.rallalia.gsg_ipms.model.vendorparty;

/**
 * One GST registration entry of a party record. Nothing reads its content, so it holds no fields
 * and Gson maps any object to an empty instance.
 */
public class GstChildListDto {
}
