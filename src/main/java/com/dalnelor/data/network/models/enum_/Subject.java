/*
 * School subjects whose string values match the constant names exactly, so getValue returns the
 * same text as name().
 */
package com.dalnelor.data.network.models.enum_;

public enum Subject {
    Math("Math"),
    Chinese("Chinese"),
    English("English"),
    Science("Science"),
    PoliticsHistory("PoliticsHistory"),
    GeographyBiology("GeographyBiology"),
    PhysicsChemistry("PhysicsChemistry");

    private final String value;

    Subject(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
