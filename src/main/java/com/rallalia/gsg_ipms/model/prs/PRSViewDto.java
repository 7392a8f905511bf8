package com.rallalia.gsg_ipms.model.prs;

/**
 * PRS view response wrapper. The screens parse the view as a bare list of PRSViewResultDto, so
 * nothing reads this class and it holds no fields.
 */
public class PRSViewDto {
}
