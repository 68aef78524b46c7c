/*
 * Reads an object's public instance fields, including inherited ones, through reflection. It
 * builds a new mutable HashMap from each field's name to the String.valueOf of its value, keeping
 * only values that are a CharSequence, Number or Boolean.
 */
package zyc.com.comodule.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * 对象转Map
 */
public class MapUtils {

    /**
     * 对象的公开字段(含父类)转为可修改的Map; 空值和非简单类型的字段不放入
     */
    public static Map<String, String> getValueMap(Object bean) {
        Map<String, String> map = new HashMap<String, String>();
        for (Field field : bean.getClass().getFields()) {
            // getFields also returns public static fields such as constants, which have no
            // per-object value.
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                Object value = field.get(bean);
                // instanceof is false for null, so null fields are left out, together with nested
                // objects, collections and arrays.
                if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean) {
                    map.put(field.getName(), String.valueOf(value));
                }
            } catch (IllegalAccessException e) {
                // The checked access error is rethrown as an unchecked one.
                throw new IllegalStateException(e);
            }
        }
        return map;
    }
}
