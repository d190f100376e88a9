/*
 * Builds one shared Gson when instance is first read. It reads and writes keys in upper camel
 * case, keeps nulls in its output, and uses its own adapters for Date and for the subject map.
 */
package com.dalnelor.data

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.dalnelor.data.network.models.BCSubject
import java.util.Date

@Suppress("SameParameterValue")
object GsonUtil {
    private const val UTC_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"

    val instance: Gson by lazy {
        GsonBuilder().apply {
            setFieldNamingPolicy(
                FieldNamingPolicy.UPPER_CAMEL_CASE
            )
            // Null fields are written as explicit JSON nulls instead of being left out.
            serializeNulls()
            registerTypeAdapter(Date::class.java, GsonUTCDateAdapter())
            // Gson uses this adapter only where the declared type is exactly HashMap<String,
            // BCSubject>.
            registerTypeAdapter(object : TypeToken<HashMap<String, BCSubject>>() {}.type, StudentSubjectMapAdapter())
            // 跳过带有 @Exclusion 注解的字段
            setExclusionStrategies(object : ExclusionStrategy {
                override fun shouldSkipClass(clazz: Class<*>): Boolean {
                    return false
                }

                // The strategy applies to both serialization and deserialization, so annotated
                // fields are neither written nor filled in.
                override fun shouldSkipField(f: FieldAttributes): Boolean {
                    return f.getAnnotation(Exclusion::class.java) != null
                }
            })
        }.create()
    }
}
