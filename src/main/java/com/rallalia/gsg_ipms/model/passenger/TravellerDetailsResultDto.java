/*
 * Maps only the travellingDestination key, so Gson skips every other key of a traveller object.
 * The value is null when the key is missing.
 */
package com.rallalia.gsg_ipms.model.passenger;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One traveller record; only the destination is read, to count travellers per destination.
 */
public class TravellerDetailsResultDto {

	@SerializedName("travellingDestination")
	@Expose
	private String travellingDestination;

	public String getTravellingDestination() {
		return travellingDestination;
	}

	public void setTravellingDestination(String travellingDestination) {
		this.travellingDestination = travellingDestination;
	}

}
