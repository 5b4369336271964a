package com.stark.guesstv.lib.module.bean;

/** Stand-in for the maker's guess library (not served): one TV or actor level. */
public class TvActorBean {

    public int id;

    public TvActorBean(int id) {
        this.id = id;
    }
}
