package com.stark.guesstv.lib.module.bean;

/** Stand-in for the maker's guess library (not served): one option of the pool. */
public class GuessOption {

    public String content;
    public boolean selected;

    public GuessOption(String content, boolean selected) {
        this.content = content;
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }
}
