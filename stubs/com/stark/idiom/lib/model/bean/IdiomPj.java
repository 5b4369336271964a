package com.stark.idiom.lib.model.bean;

/** Stand-in for the maker's idiom library (not served): a row of idiom_pinjie. */
public class IdiomPj {

    private int id;
    private String content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
