package com.stark.idiom.lib.ui.bean;

/** Stand-in for the maker's idiom library (not served): one character of an error-correction question. */
public class IdiomErrChar {

    public enum Status {
        DEF, RIGHT, WRONG
    }

    private final String word;
    private final Status status;

    public IdiomErrChar(String word, Status status) {
        this.word = word;
        this.status = status;
    }

    public String getWord() {
        return word;
    }

    public Status getStatus() {
        return status;
    }
}
