/*
 * Supplies a shared mapper that turns any value into a Date through DateConverter; the registry
 * binds it to Date.class.
 */
package json.mapping;

import java.util.Date;

import convert.DateConverter;

public abstract class DateMapper<T> extends Mapper<T> {

    public static Mapper<Date> dateMapper =
            new PrimitiveArrayMapper<Date>(null) {
                @Override
                public Date convert(Object o) {
                    return DateConverter.toDate(o);
                }
            };

    protected DateMapper() {
        super(null);
    }
}
