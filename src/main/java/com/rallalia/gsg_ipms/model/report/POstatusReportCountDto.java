package com.rallalia.gsg_ipms.model.report;

/**
 * PO status count response wrapper. The counts are parsed as a bare list of
 * PostatusReportCountResultDto, so nothing reads this class and it holds no fields.
 */
public class POstatusReportCountDto {
}
