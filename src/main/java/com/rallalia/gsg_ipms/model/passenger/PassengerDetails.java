/*
 * Holds one passenger's flight and seat details as flat text fields that Gson fills from JSON or
 * writes to JSON. Each field is bound to an upper-case JSON key through @SerializedName, so Gson
 * matches keys to fields directly and does not go through the getters and setters. No field is
 * parsed, checked or derived from another. Every value, including counts, dates and numbers, stays
 * a String exactly as supplied, and any key missing from the input leaves its field null.
 */
package com.rallalia.gsg_ipms.model.passenger;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Has only the implicit no-argument constructor, so Gson can create an instance and then set each
 * field reflectively.
 */
public class PassengerDetails {
	@SerializedName("FORMAT_CODE")
	@Expose
	private String FORMAT_CODE;
	@SerializedName("PASSENGER_NAME")
	@Expose
	private String PASSENGER_NAME;
	/**
	 * Kept as a String, so it is never treated as a number here; callers that compare or add it up
	 * must parse it themselves.
	 */
	@SerializedName("NUMBER_OF_SEGMENTS")
	@Expose
	private String NUMBER_OF_SEGMENTS;
	@SerializedName("ELECTRONIC_TICKET_INDICATOR")
	@Expose
	private String ELECTRONIC_TICKET_INDICATOR;
	/**
	 * Also a String with no date parsing, so its format is whatever the source sends.
	 */
	@SerializedName("DATE_OF_FLIGHT")
	@Expose
	private String DATE_OF_FLIGHT;
	@SerializedName("FROM_CITY_AIRPORT_CODE")
	@Expose
	private String FROM_CITY_AIRPORT_CODE;
	@SerializedName("FLIGHT_NUMBER")
	@Expose
	private String FLIGHT_NUMBER;
	@SerializedName("COMPARTMENT_CODE")
	@Expose
	private String COMPARTMENT_CODE;
	@SerializedName("TO_CITY_AIRPORT_CODE")
	@Expose
	private String TO_CITY_AIRPORT_CODE;
	@SerializedName("CHECK_IN_SEQUENCE_NUMBER")
	@Expose
	private String CHECK_IN_SEQUENCE_NUMBER;
	@SerializedName("OPERATING_CARRIER_DESIGNATOR")
	@Expose
	private String OPERATING_CARRIER_DESIGNATOR;
	@SerializedName("PASSENGER_STATUS")
	@Expose
	private String PASSENGER_STATUS;
	@SerializedName("SEAT_NUMBER")
	@Expose
	private String SEAT_NUMBER;
	@SerializedName("OPERATING_CARRIER_PNR_CODE")
	@Expose
	private String OPERATING_CARRIER_PNR_CODE;

	public String getFORMAT_CODE() {
		return FORMAT_CODE;
	}

	/**
	 * Like the getters, the setters only copy the reference; null is accepted and nothing is
	 * trimmed or validated.
	 */
	public void setFORMAT_CODE(String fORMAT_CODE) {
		this.FORMAT_CODE = fORMAT_CODE;
	}

	public String getPASSENGER_NAME() {
		return PASSENGER_NAME;
	}

	public void setPASSENGER_NAME(String pASSENGER_NAME) {
		this.PASSENGER_NAME = pASSENGER_NAME;
	}

	public String getNUMBER_OF_SEGMENTS() {
		return NUMBER_OF_SEGMENTS;
	}

	public void setNUMBER_OF_SEGMENTS(String nUMBER_OF_SEGMENTS) {
		this.NUMBER_OF_SEGMENTS = nUMBER_OF_SEGMENTS;
	}

	public String getELECTRONIC_TICKET_INDICATOR() {
		return ELECTRONIC_TICKET_INDICATOR;
	}

	public void setELECTRONIC_TICKET_INDICATOR(String eLECTRONIC_TICKET_INDICATOR) {
		this.ELECTRONIC_TICKET_INDICATOR = eLECTRONIC_TICKET_INDICATOR;
	}

	public String getDATE_OF_FLIGHT() {
		return DATE_OF_FLIGHT;
	}

	public void setDATE_OF_FLIGHT(String dATE_OF_FLIGHT) {
		this.DATE_OF_FLIGHT = dATE_OF_FLIGHT;
	}

	public String getFROM_CITY_AIRPORT_CODE() {
		return FROM_CITY_AIRPORT_CODE;
	}

	public void setFROM_CITY_AIRPORT_CODE(String fROM_CITY_AIRPORT_CODE) {
		this.FROM_CITY_AIRPORT_CODE = fROM_CITY_AIRPORT_CODE;
	}

	public String getFLIGHT_NUMBER() {
		return FLIGHT_NUMBER;
	}

	public void setFLIGHT_NUMBER(String fLIGHT_NUMBER) {
		this.FLIGHT_NUMBER = fLIGHT_NUMBER;
	}

	public String getCOMPARTMENT_CODE() {
		return COMPARTMENT_CODE;
	}

	public void setCOMPARTMENT_CODE(String cOMPARTMENT_CODE) {
		this.COMPARTMENT_CODE = cOMPARTMENT_CODE;
	}

	public String getTO_CITY_AIRPORT_CODE() {
		return TO_CITY_AIRPORT_CODE;
	}

	public void setTO_CITY_AIRPORT_CODE(String tO_CITY_AIRPORT_CODE) {
		this.TO_CITY_AIRPORT_CODE = tO_CITY_AIRPORT_CODE;
	}

	public String getCHECK_IN_SEQUENCE_NUMBER() {
		return CHECK_IN_SEQUENCE_NUMBER;
	}

	public void setCHECK_IN_SEQUENCE_NUMBER(String cHECK_IN_SEQUENCE_NUMBER) {
		this.CHECK_IN_SEQUENCE_NUMBER = cHECK_IN_SEQUENCE_NUMBER;
	}

	public String getOPERATING_CARRIER_DESIGNATOR() {
		return OPERATING_CARRIER_DESIGNATOR;
	}

	public void setOPERATING_CARRIER_DESIGNATOR(String oPERATING_CARRIER_DESIGNATOR) {
		this.OPERATING_CARRIER_DESIGNATOR = oPERATING_CARRIER_DESIGNATOR;
	}

	public String getPASSENGER_STATUS() {
		return PASSENGER_STATUS;
	}

	public void setPASSENGER_STATUS(String pASSENGER_STATUS) {
		this.PASSENGER_STATUS = pASSENGER_STATUS;
	}

	public String getSEAT_NUMBER() {
		return SEAT_NUMBER;
	}

	public void setSEAT_NUMBER(String sEAT_NUMBER) {
		this.SEAT_NUMBER = sEAT_NUMBER;
	}

	public String getOPERATING_CARRIER_PNR_CODE() {
		return OPERATING_CARRIER_PNR_CODE;
	}

	public void setOPERATING_CARRIER_PNR_CODE(String oPERATING_CARRIER_PNR_CODE) {
		this.OPERATING_CARRIER_PNR_CODE = oPERATING_CARRIER_PNR_CODE;
	}
}
