/*
 * Sealed Throwable hierarchy of singleton database errors, so a when over them can be exhaustive.
 */
package com.dalnelor.data.room

sealed class DatabaseError : Throwable() {
    object NotFound : DatabaseError()
    object WriteError : DatabaseError()
    object DeleteError : DatabaseError()
    object IdleFun : DatabaseError()
}
