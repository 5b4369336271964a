package com.stark.idiom.lib.model.bean;

import android.text.TextUtils;

/** Stand-in for the maker's idiom library (not served): a cell of the pinjie board. */
public class IdiomPjCell {

    public String answerWord;
    public String selWord;
    public boolean alwaysShow;
    public boolean selected;

    public IdiomPjCell(String answerWord, String selWord, boolean alwaysShow, boolean selected) {
        this.answerWord = answerWord;
        this.selWord = selWord;
        this.alwaysShow = alwaysShow;
        this.selected = selected;
    }

    /** A cell without an answer word is a gap in the board. */
    public boolean isEmptyCell() {
        return TextUtils.isEmpty(answerWord);
    }

    public String getAnswerWord() {
        return answerWord;
    }

    public String getSelWord() {
        return selWord;
    }

    public boolean isAlwaysShow() {
        return alwaysShow;
    }

    public boolean isSelected() {
        return selected;
    }
}
