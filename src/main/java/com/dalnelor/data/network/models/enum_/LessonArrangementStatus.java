/*
 * Lesson arrangement statuses whose string values repeat the constant names exactly, camel case
 * included.
 */
package com.dalnelor.data.network.models.enum_;

public enum LessonArrangementStatus {
    ready("ready"),
    completedAndUnpaid("completedAndUnpaid"),
    completedAndPaid("completedAndPaid");

    private final String value;

    LessonArrangementStatus(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
