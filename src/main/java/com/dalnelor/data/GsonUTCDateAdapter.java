/*
 * Gson adapter that writes Date values as UTC ISO-8601 strings and reads them back. Reading
 * accepts only a JSON primitive and parses its text with the lenient UTC parser into a
 * java.util.Date. It then rewraps the instant as the exact type Gson asked for: Date, Timestamp or
 * java.sql.Date. Writing formats the epoch milliseconds with the full formatter, so the output
 * carries milliseconds and a Z offset.
 */
package com.dalnelor.data;

import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.util.Date;

import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

/**
 * UTC Date Adapter
 */

public class GsonUTCDateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {
    /**=====================Private Property======================*/
    private static final String Format = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    /**=======================Public Property=======================*/
    public static final DateTimeFormatter iso8601Formatter = ISODateTimeFormat.dateTime().withZoneUTC();
    /**
     * Also accepts partial forms, such as a date with no time, with or without an offset; text
     * without an offset is read as UTC.
     */
    public static final DateTimeFormatter iso8601Parser = ISODateTimeFormat.dateTimeParser().withZoneUTC();

    /**=======================Private Method=======================*/
    private Date deserializeToDate(final JsonElement json) {
        try {
            return iso8601Parser.parseDateTime(json.getAsString()).toDate();
        } catch (final IllegalArgumentException e) {
            // Malformed or out-of-range text becomes a Gson syntax error that carries the raw
            // string, so callers see a JSON parse failure and not a Joda exception.
            throw new JsonSyntaxException(json.getAsString(), e);
        } catch (final UnsupportedOperationException e) {
            // Handled the same way, so every failure from this step leaves as JsonSyntaxException.
            throw new JsonSyntaxException(json.getAsString(), e);
        }
    }

    /**=======================Public Method=======================*/
    @Override
    public Date deserialize(final JsonElement json,
                            final Type typeOfT,
                            final JsonDeserializationContext context) throws JsonParseException {
        // Objects, arrays and JsonNull fail here; numbers and booleans are primitives and go on to
        // the parser as their text.
        if (!(json instanceof JsonPrimitive)) {
            throw new JsonParseException("The date should be a string value");
        }

        // 1. 将所有 json 转换为 date 对象
        final Date date = deserializeToDate(json);

        // 2. 将 date 对象转换为相应的类型
        if (typeOfT == Date.class) {
            return date;
        } else if (typeOfT == Timestamp.class) {
            // Subtypes are built from the same millisecond value, so the instant does not change.
            return new Timestamp(date.getTime());
        } else if (typeOfT == java.sql.Date.class) {
            return new java.sql.Date(date.getTime());
        } else {
            // Types are matched by identity, so any other Date subclass or a parameterized Type
            // ends here.
            throw new IllegalArgumentException(GsonUTCDateAdapter.class + " cannot deserialize to " + typeOfT);
        }
    }

    @Override
    public JsonElement serialize(Date src,
                           Type typeOfSrc,
                           JsonSerializationContext context) {
        final String value = iso8601Formatter.print(src.getTime());
        return new JsonPrimitive(value);
    }
}
