package com.rallalia.gsg_ipms.model.report;

/**
 * Location-by-city response wrapper. The locations are parsed as a bare list of StateDto, so
 * nothing reads this class and it holds no fields.
 */
public class LocationByCityDto {
}
