/*
 * Three callbacks that each pass a pair of string identifiers to the implementer.
 */
package com.rallalia.gsg_ipms.interfaces;

public interface AttachmentEventListner {

    void onAttachmentEvent(String patientId,String isupload);

    void onVenderComparision(String applicationId,String appProofId);

    void onViewWorkFlow(String applicationId,String flowId);

}
