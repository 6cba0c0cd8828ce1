/*
 * Wraps Gson to turn objects into JSON text and back, absorbing failures instead of throwing them.
 * Every call builds a fresh Gson from a GsonBuilder configured for that call. The date pattern
 * defaults to "yyyy-MM-dd HH:mm:ss SSS"; null serialization, a version and @Expose filtering are
 * optional. The six-argument toJson configures the builder and delegates to the builder-taking
 * toJson, and the shorter overloads delegate to the fuller ones. Serialization falls back to "{}"
 * or "[]", and deserialization returns null on empty input or a parse error.
 */
package com.raldelin.peipei.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;

public class GsonUtils {

    /**
     * 将任意对象转换为json字符串
     *
     * @param object
     * @param xType         用以说明object的泛型类型信息，不用泛型时，传入null
     * @param serializeNulls 是否序列化null字段，需要注意的是null状态字段不会被重新序列化
     * @param version       json序列化的版本号
     * @param datePattern   日期格式
     * @return
     */
    public static String toJson(Object object, Type xType, boolean serializeNulls, Double version, String datePattern, boolean excludeNoExposes) {
        // A null object gives "{}" rather than the JSON literal null.
        if (object == null) {
            return "{}";
        }
        GsonBuilder builder = new GsonBuilder();
        if (serializeNulls) {
            builder.serializeNulls();
        }
        if (version != null) {
            // With a version set, Gson skips members whose @Since is newer than it, or whose
            // @Until is at or below it.
            builder.setVersion(version.doubleValue());
        }
        String pattern = StringUtils.isEmpty(datePattern) ? "yyyy-MM-dd HH:mm:ss SSS" : datePattern;
        builder.setDateFormat(pattern);// "yyyy-MM-dd HH:mm:ss SSS"
        if (excludeNoExposes) {
            // Only fields marked @Expose are written. Since toJson(Object) turns this on, an
            // object without any @Expose fields comes out as "{}".
            builder.excludeFieldsWithoutExposeAnnotation();
        }
        String json = toJson(object, xType, builder);
        return json;
    }

    /**
     * 将任意对象转换为json字符串
     *
     * @param object
     * @param xType  用以说明object的泛型类型信息，不用泛型时，传入null
     * @return 小括花括号{}，中括号[]
     */
    public static String toJson(Object object, Type xType, GsonBuilder builder) {
        if (object == null) {
            return "{}";
        }

        Gson gson = null;
        if (builder == null) {
            gson = new Gson();
        } else {
            gson = builder.create();
        }
        String json;
        try {
            // Passing xType lets Gson use the declared generic type instead of the runtime class,
            // which has lost its type arguments.
            if (xType == null) {
                json = gson.toJson(object);
            } else {// 不要使用编译时类型来序列化，而是使用其真正的泛型类型进行序列化
                json = gson.toJson(object, xType);
            }
        } catch (Exception e) {
            // The fallback shape follows the runtime kind: collections, iterators, enumerations
            // and arrays give "[]", and everything else gives "{}".
            if (object instanceof java.util.Collection || object instanceof java.util.Iterator
                    || object instanceof java.util.Enumeration || object.getClass().isArray()) {
                json = "[]";
            } else {
                json = "{}";
            }
        }
        return json;
    }

    /**
     * @param <T>
     * @param json
     * @param typeToken new TypeToken<ArrayList<Student>>(){}
     * @return
     */
    public static <T> T fromJson(String json, TypeToken<T> typeToken, String datePattern) {
        T object = null;
        // Empty input returns null without any parsing.
        if (!StringUtils.isEmpty(json)) {
            GsonBuilder builder = new GsonBuilder();
            String pattern = StringUtils.isEmpty(datePattern) ? "yyyy-MM-dd HH:mm:ss SSS" : datePattern;
            builder.setDateFormat(pattern);// "yyyy-MM-dd HH:mm:ss SSS"
            Gson gson = builder.create();
            try {
                // The TypeToken carries the full generic type, for example a list of a bean class.
                // A parse error is printed and null is returned, so callers cannot tell bad JSON
                // from a JSON null.
                object = gson.fromJson(json, typeToken.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return object;
    }

    /**
     * @param <T>
     * @param json
     * @param type
     * @return
     */
    public static <T> T fromJson(String json, TypeToken<T> type) {
        // A null pattern selects the default date pattern.
        return fromJson(json, type, null);
    }

    /**
     * 从json字符串映自定义类型对象(用于反序列化，不支持泛型)。<br/> 各属性的类型，均会尝试自动转换
     *
     * @param <T>
     * @param json
     * @param clazz
     * @return
     */
    public static <T> T fromJson(String json, Class<T> clazz, String datePattern) {
        T object = null;
        if (!StringUtils.isEmpty(json)) {
            GsonBuilder builder = new GsonBuilder();
            String pattern = StringUtils.isEmpty(datePattern) ? "yyyy-MM-dd HH:mm:ss SSS" : datePattern;
            builder.setDateFormat(pattern);// "yyyy-MM-dd HH:mm:ss SSS"
            Gson gson = builder.create();
            try {
                object = gson.fromJson(json, clazz);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return object;
    }

    /**
     * 从json字符串映自定义类型对象。<br/> 各属性的类型，均会尝试自动转换
     *
     * @param <T>
     * @param json
     * @param type
     * @return
     */
    public static <T> T fromJson(String json, Type type, String datePattern) {
        T object = null;
        if (!StringUtils.isEmpty(json)) {
            GsonBuilder builder = new GsonBuilder();
            String pattern = StringUtils.isEmpty(datePattern) ? "yyyy-MM-dd HH:mm:ss SSS" : datePattern;
            builder.setDateFormat(pattern);// "yyyy-MM-dd HH:mm:ss SSS"
            Gson gson = builder.create();
            try {
                object = gson.fromJson(json, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return object;
    }

    /**
     * 从json字符串映自定义类型对象(用于反序列化，不支持泛型)。<br/> 各属性的类型，均会尝试自动转换
     *
     * @param <T>
     * @param json
     * @param clazz
     * @return
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        return fromJson(json, clazz, (String) null);
    }

    /**
     * 将任意对象转换为json字符串
     *
     * @param object
     * @return 小括花括号{}，中括号[]
     */
    public static String toJson(Object object) {
        // Defaults are: nulls omitted, no version filter, the default date pattern and only
        // @Expose fields.
        return toJson(object, null, false, null, null, true);
    }

}
