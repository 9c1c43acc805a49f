/*
 * Uppercases for display only. ReplacementTransformationMethod swaps each character found in
 * getOriginal for the one at the same index in getReplacement, so the two 26-letter arrays must
 * stay aligned. Digits and all other characters show unchanged.
 */
package com.lorvavio.common.util;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows plate, VIN and engine number inputs in capitals while the text itself keeps what was
 * typed; readers call toUpperCase on getText() themselves.
 */
public class MaskTransformation extends ReplacementTransformationMethod {

    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
