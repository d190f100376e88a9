/*
 * Captures the full generic type of T, such as List<User>, as a reflection Type for Gson.
 */
@file:JvmName("GsonUtilKt")

package com.dalnelor.data

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

inline fun <reified T> genericType(): Type =
    object : TypeToken<T>() {}.type
