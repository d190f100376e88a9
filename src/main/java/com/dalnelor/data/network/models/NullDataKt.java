/*
 * Declares an empty final class with no fields or methods.
 */
package com.dalnelor.data.network.models;

public final class NullDataKt {}
