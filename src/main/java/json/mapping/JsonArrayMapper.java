/*
 * Builds JSON as the project's JsonList and JsonMap containers: arrays are filled by appending and
 * objects by key. Every nested field and element, whatever its name, goes to the registry's
 * defaultMapper, which the registry sets to an instance of this class.
 */
package json.mapping;

import json.JsonList;
import json.JsonMap;

import net.minidev.json.JSONAwareEx;

public class JsonArrayMapper<T> extends Mapper<T> {

    protected JsonArrayMapper(MapperRegistry mapperRegistry) {
        super(mapperRegistry);
    }

    @Override
    public void addElement(Object array, Object element) {
        JsonList list = (JsonList) array;
        list.add(element);
    }

    @Override
    public void putField(Object object, String key, Object value) {
        JsonMap map = (JsonMap) object;
        map.put(key, value);
    }

    @Override
    public Object createArray() {
        return new JsonList();
    }

    @Override
    public Object createObject() {
        return new JsonMap();
    }

    @Override
    public Mapper<JSONAwareEx> fieldMapperFor(String fieldName) {
        return registry.defaultMapper;
    }

    @Override
    public Mapper<JSONAwareEx> elementMapperFor(String fieldName) {
        return registry.defaultMapper;
    }
}
