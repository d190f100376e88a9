/*
 * Memberless annotation kept at run time; no target restriction limits its use.
 */
package com.dalnelor.data.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value = RetentionPolicy.RUNTIME)
public @interface ServiceScope {
}
