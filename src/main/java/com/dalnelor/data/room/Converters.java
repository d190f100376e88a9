/*
 * Type converters for Room columns. Dates become epoch milliseconds, string and integer lists
 * become JSON text through the shared Gson instance, and BigDecimal becomes plain decimal text.
 * Each pair passes null straight through, so nullable columns stay NULL.
 */
package com.dalnelor.data.room;

import com.google.gson.reflect.TypeToken;
import com.dalnelor.data.GsonUtil;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public final class Converters {
    public final Long dateToTimestamp(Date date) {
        if (date != null) {
            return Long.valueOf(date.getTime());
        }
        return null;
    }

    public final Date timestampToDate(Long value) {
        if (value == null) {
            return null;
        }
        return new Date(value.longValue());
    }

    public final String strListToStr(List<String> list) {
        if (list == null) {
            return null;
        }
        return GsonUtil.INSTANCE.getInstance().toJson(list);
    }

    public final List<String> strToStrList(String json) {
        if (json == null) {
            return null;
        }
        // The anonymous TypeToken subclass keeps the generic List element type at runtime, so Gson
        // builds a list of strings rather than untyped values.
        TypeToken<List<? extends String>> typeToken = new TypeToken<List<? extends String>>() {
        };
        Type type = typeToken.getType();
        return (List) GsonUtil.INSTANCE.getInstance().fromJson(json, type);
    }

    public final String intListToStr(List<Integer> list) {
        if (list == null) {
            return null;
        }
        return GsonUtil.INSTANCE.getInstance().toJson(list);
    }

    public final List<Integer> strToIntList(String json) {
        if (json == null) {
            return null;
        }
        TypeToken<List<? extends Integer>> typeToken = new TypeToken<List<? extends Integer>>() {
        };
        Type type = typeToken.getType();
        return (List) GsonUtil.INSTANCE.getInstance().fromJson(json, type);
    }

    public final BigDecimal strToBigDecimal(String str) {
        if (str == null) {
            return null;
        }
        // Throws NumberFormatException if the stored text is not a valid decimal.
        return new BigDecimal(str);
    }

    public final String bigDecimalToStr(BigDecimal b) {
        if (b != null) {
            // toPlainString avoids exponent notation, so a value built from "1E+3" is stored as
            // "1000" and parses back to the same numeric value.
            return b.toPlainString();
        }
        return null;
    }
}
