package com.email.mailonline.gmomail.data.entity;

/**
 * A text the user searched for, with the time of the search.
 */
public class RecentSearch {
    public String searchString;
    public long time;

    public RecentSearch() {
    }

    public RecentSearch(String searchString, long time) {
        this.searchString = searchString;
        this.time = time;
    }
}
