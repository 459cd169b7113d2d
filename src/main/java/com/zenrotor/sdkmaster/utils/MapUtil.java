/*
 * Flattens an object's public fields into a map from field name to string value, using reflection.
 */
package com.zenrotor.sdkmaster.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class MapUtil {
    /**
     * The model's non-null public fields as strings, keyed by field name.
     */
    public static Map<String, String> format(Object model) {
        Map<String, String> map = new HashMap<>();
        // getFields also returns inherited and static public fields, hence the static check below.
        for (Field field : model.getClass().getFields()) {
            try {
                Object value = field.get(model);
                if (value != null && !Modifier.isStatic(field.getModifiers())) {
                    // String.valueOf turns a field holding 3 into "3"; null fields are left out,
                    // and the map's order is unspecified.
                    map.put(field.getName(), String.valueOf(value));
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return map;
    }
}
