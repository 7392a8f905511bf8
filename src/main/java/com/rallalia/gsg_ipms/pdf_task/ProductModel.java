package com.rallalia.gsg_ipms.pdf_task;

/**
 * Product line holder for the PDF builder; the builder keeps an unused list of these, so it has
 * no members.
 */
public class ProductModel {
}
