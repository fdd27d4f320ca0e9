package app.db.schema;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the column or JSON key whose value a model setter takes when ModelFiller fills the model.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Column {
    /**
     * Matched exactly, case included, against the row's keys. It is read at run time and only on
     * public methods with one parameter.
     */
    String name();
}
