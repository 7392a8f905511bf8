package com.rallalia.gsg_ipms.model.report;

/**
 * City list response wrapper. The cities are parsed as a bare list of StateDto, so nothing reads
 * this class and it holds no fields.
 */
public class AllCityDto {
}
