package app.model4;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names a settings accessor for ProfileSettings. A separate alias is stored once per category kind;
 * a compound one points at the interface that holds further aliases.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AliasInfo {
    String alias();

    boolean isSeparate() default false;

    boolean isCompound() default false;

    Class subClass() default Void.class;
}
