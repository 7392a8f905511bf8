package com.rallalia.gsg_ipms.model.periodic;

/**
 * Periodic report response wrapper. The report is parsed as a bare list of
 * PeriodicReportResultDto, so nothing reads this class and it holds no fields.
 */
public class PeriodicReportDto {
}
