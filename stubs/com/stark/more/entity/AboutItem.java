package com.stark.more.entity;

/** Stand-in for the maker's "more" library (not served): a row of the about list. */
public class AboutItem {

    private final String title;

    public AboutItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
