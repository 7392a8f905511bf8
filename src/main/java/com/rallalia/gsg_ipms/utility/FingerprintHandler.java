package com.rallalia.gsg_ipms.utility;

/**
 * Fingerprint login helper. The password screens only declare a field of this type and never
 * start it, so it holds nothing.
 */
public class FingerprintHandler {
}
