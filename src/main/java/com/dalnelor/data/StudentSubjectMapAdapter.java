/*
 * Gson deserializer that builds a string-keyed HashMap of BCSubject from a JSON object, decoding
 * each member's value on its own.
 */
package com.dalnelor.data;

import com.google.gson.JsonParseException;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.dalnelor.data.network.models.BCSubject;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class StudentSubjectMapAdapter implements JsonDeserializer<HashMap<String, BCSubject>> {
    @Override
    public HashMap<String, BCSubject> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Throws if the element is not a JSON object; an empty object gives an empty map.
        JsonObject jsonObject = json.getAsJsonObject();
        HashMap<String, BCSubject> retMap = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : jsonObject.entrySet()) {
            // Values go through the shared Gson from GsonUtil, not the passed context, so adapters
            // registered only on the calling Gson are not applied here. HashMap keeps no key
            // order.
            retMap.put(e.getKey(),
                    GsonUtil.INSTANCE.getInstance().fromJson(e.getValue(),
                            new TypeToken<BCSubject>() {}.getType()
                    ));
        }
        return retMap;
    }
}
