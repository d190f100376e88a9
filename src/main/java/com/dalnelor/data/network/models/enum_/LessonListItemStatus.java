/*
 * Lesson list item statuses; each value is the constant name with a lowercase first letter, so
 * OnLeave gives "onLeave".
 */
package com.dalnelor.data.network.models.enum_;

public enum LessonListItemStatus {
    Payed("payed"),
    Attendant("attendant"),
    Absented("absented"),
    OnLeave("onLeave");

    private final String value;

    LessonListItemStatus(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
