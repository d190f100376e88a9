/*
 * Declares a final class with no fields and no methods.
 */
package com.dalnelor.data.rxrequester;

public final class YeeRxRequesterKt {
}
