package com.eldavel.bean.even;

/**
 * Search text typed on the order tab, for the order list.
 */
public class SearchDataEvent {
    private String search;

    public SearchDataEvent(String search) {
        this.search = search;
    }

    public String getSearch() {
        return search;
    }
}
