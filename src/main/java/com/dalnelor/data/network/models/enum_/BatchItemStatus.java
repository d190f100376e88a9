/*
 * Batch item statuses, each paired with the lowercase string used as its value; NotCorrected maps
 * to "notcorrected".
 */
package com.dalnelor.data.network.models.enum_;

public enum BatchItemStatus {
    Invalid("invalid"),
    NotCorrected("notcorrected"),
    Analyzing("analyzing"),
    Analyzed("analyzed");

    private final String value;

    BatchItemStatus(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
