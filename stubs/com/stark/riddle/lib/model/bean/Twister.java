package com.stark.riddle.lib.model.bean;

/** Stand-in for the maker's riddle library (not served): a tongue twister. */
public class Twister {

    private final String twisterDes;

    public Twister(String twisterDes) {
        this.twisterDes = twisterDes;
    }

    public String getTwisterDes() {
        return twisterDes;
    }
}
