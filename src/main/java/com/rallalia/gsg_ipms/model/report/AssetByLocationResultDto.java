package com.rallalia.gsg_ipms.model.report;

/**
 * One asset entry of AssetByLocationDto. Nothing reads its content, so it holds no fields and
 * Gson maps any object to an empty instance.
 */
public class AssetByLocationResultDto {
}
