/*
 * Tracking event types such as launch and click, each exposing its lowercase string through
 * getValue.
 */
package com.dalnelor.data.network.models.enum_;

public enum TrackType {
    Launch("launch"),
    Shutdown("shutdown"),
    Show("show"),
    Hide("hide"),
    Click("click");

    private final String value;

    TrackType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
