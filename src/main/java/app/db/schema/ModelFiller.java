package app.db.schema;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Fills a model from one row, keyed by column name: each setter annotated with @Column gets the
 * value of its column, converted to the setter's parameter type. Shared by Result (database rows)
 * and JParser (CRM answers). A column that is absent or NULL leaves the model's default.
 */
public class ModelFiller {

    public static <T> T fill(Class<T> type, Map<String, Object> row) {
        try {
            // The model needs a no-argument constructor. Without one, or on any other reflection
            // failure, this throws IllegalArgumentException.
            T model = type.getDeclaredConstructor().newInstance();
            // getMethods lists public methods only, inherited ones too, so non-public setters are
            // never called.
            for (Method m : type.getMethods()) {
                Column col = m.getAnnotation(Column.class);
                if (col == null || m.getParameterCount() != 1) {
                    continue;
                }
                Object value = row.get(col.name());
                // A missing or NULL column leaves the field's initial value.
                if (value != null) {
                    m.invoke(model, convert(value, m.getParameterTypes()[0]));
                }
            }
            return model;
        } catch (ReflectiveOperationException ex) {
            throw new IllegalArgumentException("Cannot fill " + type.getName() + ": " + ex, ex);
        }
    }

    private static Object convert(Object value, Class<?> to) {
        // Any value becomes its text; for example, 5 becomes "5".
        if (to == String.class) {
            return value.toString();
        }
        if (to == long.class || to == Long.class) {
            // Numbers are narrowed: 3.9 for a long gives 3. Text is trimmed and parsed. Text that
            // is not a number throws NumberFormatException, which is not caught here.
            return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(value.toString().trim());
        }
        if (to == int.class || to == Integer.class) {
            return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString().trim());
        }
        if (to == double.class || to == Double.class) {
            return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
        }
        // Other types pass unchanged. A type mismatch makes invoke throw IllegalArgumentException.
        return value;
    }
}
