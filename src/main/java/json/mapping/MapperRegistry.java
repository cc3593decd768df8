/*
 * Holds the table from Java types to the mappers that build them, filled once in the constructor.
 * The table covers Date, each primitive array type and its boxed array type, and the JSON
 * container types. The constructor also creates the two JSON mappers, which read their nested
 * mappers back from this registry's public fields.
 */
package json.mapping;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

import json.JsonList;
import json.JsonMap;

import net.minidev.json.JSONAware;
import net.minidev.json.JSONAwareEx;

public class MapperRegistry {

    public Mapper<JSONAwareEx> defaultMapper;
    public Mapper<JSONAwareEx> linkedMapper;
    /**
     * Keyed by Type, so both class literals and generic types can serve as keys. ConcurrentHashMap
     * rejects null values, so a null mapper would make its put throw NullPointerException.
     */
    private final ConcurrentHashMap<Type, Mapper<?>> mappers = new ConcurrentHashMap<>(100);

    public MapperRegistry() {
        this.mappers.put(Date.class, DateMapper.dateMapper);

        this.mappers.put(int[].class, PrimitiveArrayMapper.primitiveIntMapper);
        this.mappers.put(Integer[].class, PrimitiveArrayMapper.intMapper);

        this.mappers.put(short[].class, PrimitiveArrayMapper.primitiveShortMapper);
        this.mappers.put(Short[].class, PrimitiveArrayMapper.shortMapper);

        this.mappers.put(long[].class, PrimitiveArrayMapper.primitiveLongMapper);
        this.mappers.put(Long[].class, PrimitiveArrayMapper.longMapper);

        this.mappers.put(byte[].class, PrimitiveArrayMapper.primitiveByteMapper);
        this.mappers.put(Byte[].class, PrimitiveArrayMapper.byteMapper);

        this.mappers.put(char[].class, PrimitiveArrayMapper.primitiveCharMapper);
        this.mappers.put(Character[].class, PrimitiveArrayMapper.charMapper);

        this.mappers.put(float[].class, PrimitiveArrayMapper.primitiveFloatMapper);
        this.mappers.put(Float[].class, PrimitiveArrayMapper.floatMapper);

        this.mappers.put(double[].class, PrimitiveArrayMapper.primitiveDoubleMapper);
        this.mappers.put(Double[].class, PrimitiveArrayMapper.doubleMapper);

        this.mappers.put(boolean[].class, PrimitiveArrayMapper.primitiveBooleanMapper);
        this.mappers.put(Boolean[].class, PrimitiveArrayMapper.booleanMapper);

        // These are created after the array entries and before the JSON entries below, because
        // those entries store them. Passing this lets each mapper read defaultMapper and
        // linkedMapper later. No table entry points to linkedMapper, so it is reachable only
        // through its field.
        this.defaultMapper = new JsonArrayMapper<>(this);
        this.linkedMapper = new JsonObjectMapper(this);

        this.mappers.put(JSONAwareEx.class, this.defaultMapper);
        this.mappers.put(JSONAware.class, this.defaultMapper);

        this.mappers.put(JsonList.class, this.defaultMapper);
        this.mappers.put(JsonMap.class, this.defaultMapper);
    }
}
