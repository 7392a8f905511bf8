package com.rallalia.gsg_ipms.model.assets;

/**
 * Asset location model held by the asset management screen; none of its members is read there yet.
 */
public class AssetLocationDto {

}
