/*
 * The two lesson mark request kinds, mark and review, each carrying its lowercase string value.
 */
package com.dalnelor.data.network.models.enum_;

public enum LessonMarkRequestType {
    Mark("mark"),
    Review("review");

    private final String value;

    LessonMarkRequestType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
