package com.stark.guesstv.lib.module.constant;

/** Stand-in for the maker's guess library (not served): what is guessed. */
public enum GuessType {
    TV, ACTOR
}
