package com.stark.guesstv.lib.module.bean;

/** Stand-in for the maker's guess library (not served): an answer slot, empty while option is null. */
public class GuessSelOption {

    public GuessOption option;

    public GuessSelOption(GuessOption option) {
        this.option = option;
    }
}
