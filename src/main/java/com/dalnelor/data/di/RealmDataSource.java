/*
 * Memberless marker annotation kept at run time, documented, with no target restriction.
 */
package com.dalnelor.data.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(
  value = RetentionPolicy.RUNTIME
)
public @interface RealmDataSource {
}
