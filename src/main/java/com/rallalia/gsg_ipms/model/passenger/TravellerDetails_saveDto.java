/*
 * Carries one traveller's identity, journey, arrival and health data for saving, as a Gson-mapped
 * object that can be built empty or through one of two constructors. The 11-argument constructor
 * fills every field except familyMemberCount and medicalHistory, which stay null, and the
 * 13-argument one adds those two. Getters and setters copy values without checks, so any field can
 * be null or out of range.
 */
package com.rallalia.gsg_ipms.model.passenger;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TravellerDetails_saveDto {
	@SerializedName("travellerName")
	@Expose
	private String travellerName;
	@SerializedName("travellerAge")
	@Expose
	private Integer travellerAge;
	@SerializedName("travellerAddress")
	@Expose
	private String travellerAddress;
	@SerializedName("travellerCountryOfOrgin")
	@Expose
	private String travellerCountryOfOrgin;
	@SerializedName("travellingSource")
	@Expose
	private String travellingSource;
	@SerializedName("travellingDestination")
	@Expose
	private String travellingDestination;
	/**
	 * The start and arrival dates are Long values with no unit or conversion applied here, and
	 * Gson writes them as plain JSON numbers.
	 */
	@SerializedName("travellingStartDate")
	@Expose
	private Long travellingStartDate;
	@SerializedName("pnrNumber")
	@Expose
	private String pnrNumber;
	@SerializedName("travellerFlightNumber")
	@Expose
	private String travellerFlightNumber;
	@SerializedName("travellerArrivalDate")
	@Expose
	private Long travellerArrivalDate;
	/**
	 * This is an Integer, so only whole numbers fit; a reading such as 37.5 cannot be held unless
	 * the caller first rounds or truncates it.
	 */
	@SerializedName("travellerBodyTemp")
	@Expose
	private Integer travellerBodyTemp;
	/**
	 * The 11-argument constructor leaves this null, and Gson's default output omits null fields,
	 * so a record built that way is serialized without this key or medicalHistory.
	 */
	@SerializedName("familyMemberCount")
	@Expose
	private Integer familyMemberCount;
	@SerializedName("medicalHistory")
	@Expose
	private String medicalHistory;

	/**
	 * Gson calls a no-argument constructor when one exists and then fills fields reflectively, so
	 * every field starts null.
	 */
	public TravellerDetails_saveDto() {
		super();
	}

	/**
	 * Sets the eleven journey and health fields from the arguments in order. Several arguments
	 * share a type (String or Long), so swapping two neighbours such as travellingSource and
	 * travellingDestination still compiles.
	 */
	public TravellerDetails_saveDto(String travellerName, Integer travellerAge, String travellerAddress,
			String travellerCountryOfOrgin, String travellingSource, String travellingDestination,
			Long travellingStartDate, String pnrNumber, String travellerFlightNumber, Long travellerArrivalDate,
			Integer travellerBodyTemp) {
		super();
		this.travellerName = travellerName;
		this.travellerAge = travellerAge;
		this.travellerAddress = travellerAddress;
		this.travellerCountryOfOrgin = travellerCountryOfOrgin;
		this.travellingSource = travellingSource;
		this.travellingDestination = travellingDestination;
		this.travellingStartDate = travellingStartDate;
		this.pnrNumber = pnrNumber;
		this.travellerFlightNumber = travellerFlightNumber;
		this.travellerArrivalDate = travellerArrivalDate;
		this.travellerBodyTemp = travellerBodyTemp;
	}

	/**
	 * Same as the 11-argument constructor, plus familyMemberCount and medicalHistory; keep the two
	 * lists of assignments in step when adding a field.
	 */
	public TravellerDetails_saveDto(String travellerName, Integer travellerAge, String travellerAddress,
			String travellerCountryOfOrgin, String travellingSource, String travellingDestination,
			Long travellingStartDate, String pnrNumber, String travellerFlightNumber, Long travellerArrivalDate,
			Integer travellerBodyTemp, Integer familyMemberCount, String medicalHistory) {
		super();
		this.travellerName = travellerName;
		this.travellerAge = travellerAge;
		this.travellerAddress = travellerAddress;
		this.travellerCountryOfOrgin = travellerCountryOfOrgin;
		this.travellingSource = travellingSource;
		this.travellingDestination = travellingDestination;
		this.travellingStartDate = travellingStartDate;
		this.pnrNumber = pnrNumber;
		this.travellerFlightNumber = travellerFlightNumber;
		this.travellerArrivalDate = travellerArrivalDate;
		this.travellerBodyTemp = travellerBodyTemp;
		this.familyMemberCount = familyMemberCount;
		this.medicalHistory = medicalHistory;
	}

	public String getTravellerName() {
		return travellerName;
	}

	public void setTravellerName(String travellerName) {
		this.travellerName = travellerName;
	}

	public Integer getTravellerAge() {
		return travellerAge;
	}

	/**
	 * Age is an Integer with no range check, so negative or null values are stored as given.
	 */
	public void setTravellerAge(Integer travellerAge) {
		this.travellerAge = travellerAge;
	}

	public String getTravellerAddress() {
		return travellerAddress;
	}

	public void setTravellerAddress(String travellerAddress) {
		this.travellerAddress = travellerAddress;
	}

	public String getTravellerCountryOfOrgin() {
		return travellerCountryOfOrgin;
	}

	public void setTravellerCountryOfOrgin(String travellerCountryOfOrgin) {
		this.travellerCountryOfOrgin = travellerCountryOfOrgin;
	}

	public String getTravellingSource() {
		return travellingSource;
	}

	public void setTravellingSource(String travellingSource) {
		this.travellingSource = travellingSource;
	}

	public String getTravellingDestination() {
		return travellingDestination;
	}

	public void setTravellingDestination(String travellingDestination) {
		this.travellingDestination = travellingDestination;
	}

	public Long getTravellingStartDate() {
		return travellingStartDate;
	}

	public void setTravellingStartDate(Long travellingStartDate) {
		this.travellingStartDate = travellingStartDate;
	}

	public String getPnrNumber() {
		return pnrNumber;
	}

	public void setPnrNumber(String pnrNumber) {
		this.pnrNumber = pnrNumber;
	}

	public String getTravellerFlightNumber() {
		return travellerFlightNumber;
	}

	public void setTravellerFlightNumber(String travellerFlightNumber) {
		this.travellerFlightNumber = travellerFlightNumber;
	}

	public Long getTravellerArrivalDate() {
		return travellerArrivalDate;
	}

	public void setTravellerArrivalDate(Long travellerArrivalDate) {
		this.travellerArrivalDate = travellerArrivalDate;
	}

	public Integer getTravellerBodyTemp() {
		return travellerBodyTemp;
	}

	public void setTravellerBodyTemp(Integer travellerBodyTemp) {
		this.travellerBodyTemp = travellerBodyTemp;
	}

	public Integer getFamilyMemberCount() {
		return familyMemberCount;
	}

	public void setFamilyMemberCount(Integer familyMemberCount) {
		this.familyMemberCount = familyMemberCount;
	}

	public String getMedicalHistory() {
		return medicalHistory;
	}

	/**
	 * Like every setter here, this stores the reference as given, including null.
	 */
	public void setMedicalHistory(String medicalHistory) {
		this.medicalHistory = medicalHistory;
	}

}
