package com.stark.idiom.lib.model.bean;

/** Stand-in for the maker's idiom library (not served): a dictionary entry. */
public class Idiom {

    private final String word;
    private final String pinyin;
    private final String abbreviation;

    public Idiom(String word, String pinyin, String abbreviation) {
        this.word = word;
        this.pinyin = pinyin;
        this.abbreviation = abbreviation;
    }

    public String getWord() {
        return word;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getAbbreviation() {
        return abbreviation;
    }
}
