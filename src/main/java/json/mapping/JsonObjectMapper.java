/*
 * Builds JSON objects as LinkedHashMap, so fields come back in the order they were put, and builds
 * arrays as JsonList. Nested fields and elements go to the registry's linkedMapper, which the
 * registry sets to an instance of this class, so the order holds at every depth.
 */
package json.mapping;

import java.util.LinkedHashMap;
import java.util.Map;

import json.JsonList;

import net.minidev.json.JSONAwareEx;

public class JsonObjectMapper extends Mapper<JSONAwareEx> {

    protected JsonObjectMapper(MapperRegistry mapperRegistry) {
        super(mapperRegistry);
    }

    @Override
    public void addElement(Object array, Object element) {
        JsonList list = (JsonList) array;
        list.add(element);
    }

    @Override
    public void putField(Object object, String key, Object value) {
        @SuppressWarnings("unchecked")
        Map<String, Object> map = (Map<String, Object>) object;
        map.put(key, value);
    }

    @Override
    public Object createArray() {
        return new JsonList();
    }

    @Override
    public Object createObject() {
        return new LinkedHashMap<String, Object>(); // keeps field insertion order
    }

    @Override
    public Mapper<JSONAwareEx> fieldMapperFor(String fieldName) {
        return registry.linkedMapper;
    }

    @Override
    public Mapper<JSONAwareEx> elementMapperFor(String fieldName) {
        return registry.linkedMapper;
    }
}
