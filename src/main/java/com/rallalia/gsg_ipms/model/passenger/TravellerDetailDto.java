/*
 * Gson maps a search response onto this class: a count and a list of result entries, each under
 * its @SerializedName key.
 */
package com.rallalia.gsg_ipms.model.passenger;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TravellerDetailDto {
	@SerializedName("count")
	@Expose
	private Integer count;
	/**
	 * Stays null rather than empty when the key is absent, and count is never checked against the
	 * list's size.
	 */
	@SerializedName("searchResults")
	@Expose
	private List<TravellerDetailsResultDto> searchResults = null;

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public List<TravellerDetailsResultDto> getSearchResults() {
		return searchResults;
	}

	public void setSearchResults(List<TravellerDetailsResultDto> searchResults) {
		this.searchResults = searchResults;
	}

}
