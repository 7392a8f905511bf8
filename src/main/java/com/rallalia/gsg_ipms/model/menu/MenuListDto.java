/*
 * Wraps a searchResults list of MenuDto; with no annotations, its JSON key under default mapping
 * is the field name itself.
 */
package com.rallalia.gsg_ipms.model.menu;

import java.util.List;

public class MenuListDto {
    private List<MenuDto> searchResults = null;

    public List<MenuDto> getSearchResults() {
        return searchResults;
    }

    public void setSearchResults(List<MenuDto> searchResults) {
        this.searchResults = searchResults;
    }
}
