/*
 * Wraps one vendor search response: Gson maps the searchResults array to SearchResultvendorDto
 * items and keeps messages and status beside it. The getters return the stored references, not
 * copies, so changes made to the returned list also change this object.
 */
package com.rallalia.gsg_ipms.model.vendorparty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.itextpdf.awt.geom.misc.Messages;

import java.util.List;

public class AllpartyvenderDto {

	@SerializedName("searchResults")
	@Expose
	private List<SearchResultvendorDto> searchResults = null;
	
	@SerializedName("messages")
	@Expose
	private Messages messages;
	/**
	 * Typed Object, so Gson stores whatever JSON type arrives, and callers must check the runtime
	 * type before they cast it.
	 */
	@SerializedName("status")
	@Expose
	private Object status;

	public Object getStatus() {
		return status;
	}

	public void setStatus(Object status) {
		this.status = status;
	}

	public Messages getMessages() {
		return messages;
	}

	public void setMessages(Messages messages) {
		this.messages = messages;
	}


	public List<SearchResultvendorDto> getSearchResults() {
		return searchResults;
	}

	public void setSearchResults(List<SearchResultvendorDto> searchResults) {
		this.searchResults = searchResults;
	}

}
