/*
 * Converts between Java objects and JSON text through one shared Jackson ObjectMapper set up in
 * the static block. toJson writes out any object. toObject, toMap and toList read text back into a
 * single instance, a String-keyed HashMap or an ArrayList of the given class.
 */
package com.taldalor.ai.tentent.util;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.SerializationConfig;
import org.codehaus.jackson.type.JavaType;

public class JsonUtil {
    /**
     * Shared by every method and configured once, before any call can reach it.
     */
    static ObjectMapper mapper = null;

    static {
        mapper = new ObjectMapper();
        //忽略不存在的对象
        mapper.disable(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES);
        // Beans with no serializable properties become {} instead of an error, and null-valued
        // properties are left out.
        mapper.configure(SerializationConfig.Feature.FAIL_ON_EMPTY_BEANS, false);
        mapper.configure(SerializationConfig.Feature.WRITE_NULL_PROPERTIES, false);
    }

    public static String toJson(Object entity)
            throws JsonGenerationException, JsonMappingException, IOException {
        // An empty string rather than "null"; toObject turns that empty string back into null.
        if (entity == null) {
            return "";
        }

        StringWriter sw = new StringWriter();
        JsonUtil.mapper.writeValue(sw, entity);

        return sw.toString();
    }

    public static Object toObject(String value, Class cls)
            throws JsonParseException, JsonMappingException, IOException {
        if ((value != null) && (!"".equals(value))) {
            return mapper.readValue(value, cls);
        }

        return null;
    }

    public static Map toMap(String value, Class cls)
            throws JsonParseException, JsonMappingException, IOException {
        if ((value != null) && (!"".equals(value))) {
            // The type is HashMap<String, cls>, so each JSON value must fit cls; {"a":1} with
            // Integer.class gives a→1.
            JavaType javaType = mapper.getTypeFactory().constructParametricType(HashMap.class, new Class[]{
                    String.class, cls});
            return mapper.readValue(value, javaType);
        }

        return null;
    }

    public static ArrayList toList(String value, Class cls) throws JsonParseException, JsonMappingException,
            IOException {
        if ((value != null) && (!"".equals(value))) {
            // The type is ArrayList<cls>; [1,2] with Integer.class yields a two-element list.
            JavaType javaType = getCollectionType(ArrayList.class, new Class[]{cls});
            return mapper.readValue(value, javaType);
        }

        return null;
    }

    private static JavaType getCollectionType(Class<?> collectionClass, Class<?>[] elementClasses) {
        return mapper.getTypeFactory().constructParametricType(collectionClass, elementClasses);
    }
}
