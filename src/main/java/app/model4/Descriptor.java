/*
 * Annotation kept at run time. None of its four elements has a default, so every use must set all
 * four.
 */
package app.model4;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Descriptor {

    String alias() ;

    boolean isCompound();

    boolean isSeparate();

    Class subClass();
}
