package com.stark.idiom.lib.model.bean;

/** Stand-in for the maker's idiom library (not served): a picture level; its row gives its number. */
public class IdiomImg {
}
