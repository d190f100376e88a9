/*
 * Chat message types, each carrying the lowercase string that getValue returns.
 */
package com.dalnelor.data.network.models.enum_;

public enum ChatMessageType {
    Lesson("lesson"),
    User("user"),
    Group("group"),
    System("system");

    private final String value;

    ChatMessageType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
