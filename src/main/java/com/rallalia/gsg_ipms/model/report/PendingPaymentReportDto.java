package com.rallalia.gsg_ipms.model.report;

/**
 * Pending payment response wrapper. The report is parsed as a bare list of
 * PendingPaymentReportResultDto, so nothing reads this class and it holds no fields.
 */
public class PendingPaymentReportDto {
}
