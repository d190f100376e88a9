/*
 * Event types for lesson list tracking, mapped to lowercase strings with underscores, for example
 * SkipQuestion to "skip_question" and CheckPoint to "check_point".
 */
package com.dalnelor.data.network.models.enum_;

public enum LessonListTrackType {
    Enter("enter"),
    Exit("exit"),
    Complete("complete"),
    SkipQuestion("skip_question"),
    Pause("pause"),
    Rating("rating"),
    CheckPoint("check_point");

    private final String value;

    LessonListTrackType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
