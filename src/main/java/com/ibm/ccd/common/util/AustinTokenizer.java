package com.ibm.ccd.common.util;

/** Splits a string at one delimiter character; empty tokens between two delimiters are kept. */
public class AustinTokenizer {
    private final String text;
    private final char delimiter;
    private int position;

    public AustinTokenizer(String text, char delimiter) {
        this.text = text;
        this.delimiter = delimiter;
    }

    public boolean hasMoreTokens() {
        // position passes the length by one after the last token. "," gives two empty tokens and
        // "" gives none.
        return position <= text.length() && !text.isEmpty();
    }

    public String nextToken() {
        int end = text.indexOf(delimiter, position);
        if (end < 0) {
            end = text.length();
        }
        String token = text.substring(position, end);
        position = end + 1;
        return token;
    }
}
