/*
 * Wraps the project list under the searchResults key. The list starts null and stays null when the
 * key is missing, so it must be checked before looping. The setter replaces the whole list.
 */
package com.rallalia.gsg_ipms.model.projectname;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Project list response; each entry is a ProjectnameChildDto.
 */
public class ProjectnameParentDto {

    @SerializedName("searchResults")
    @Expose
    private List<ProjectnameChildDto> searchResults = null;

    public List<ProjectnameChildDto> getSearchResults() {
        return searchResults;
    }

    public void setSearchResults(List<ProjectnameChildDto> searchResults) {
        this.searchResults = searchResults;
    }

}
