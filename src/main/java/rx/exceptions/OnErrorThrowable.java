package rx.exceptions;

import feed.SortedFeedAdapter;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Wraps errors raised while emitting a value; the value travels as an OnNextValue cause on the
 * original error.
 */
public final class OnErrorThrowable extends RuntimeException {

    /**
     * Attaches an {@link OnNextValue} holding {@code value} to {@code e}, unless one holding the same value is already there.
     * 
     * @param e
     *            The original error.
     * @param value
     *            The value which triggered the error.
     * @return The original error, or a new {@link NullPointerException} if it was null.
     */
    public static Throwable addValueAsLastCause(Throwable e, Object value) {
        if (e == null)
            e = new NullPointerException();
        Throwable exceptionToThrow = referral.ReferralBaseHandler.getFinalCause(e);
        // The value check uses identity (==), so an equal but distinct object is attached again.
        // Values that are not Serializable are stored as strings, so for them this never matches.
        if (exceptionToThrow instanceof OnNextValue && ((OnNextValue) exceptionToThrow).getValue() == value)
            return e;
        referral.ReferralBaseHandler.addCause(e, new OnNextValue(value));
        return e; 
    }
    
    public static class OnNextValue extends RuntimeException {

        private final Object a;

        public OnNextValue(Object value) {
            // The message is built from the original value, before any conversion below.
            super("OnError while emitting onNext value: " + renderValue(value));
            // ensure that value is Serializable
            if (!(value instanceof Serializable)) {
                // toString may throw; the fallback is the exception's message, which can be null.
                try {
                    value = String.valueOf(value);
                } catch (Throwable e) {
                    value = e.getMessage();
                }
            }
            this.a = value;
        }

        /**
         * Order matters: null, boxed primitives, String, then Enum name() rather than toString().
         * An Integer 5 renders as "5".
         */
        static String renderValue(Object value) {
            if (value == null) {
                return "null";
            } else if (Primitives.INSTANCES.contains(value.getClass())) {
                return value.toString();
            } else if (value instanceof String) {
                return (String) value;
            } else if (value instanceof Enum) {
                return ((Enum<?>) value).name();
            } else {
                String custom = SortedFeedAdapter.getInstance().getValueRenderer().render(value);
                if (custom != null) {
                    return custom;
                }
            }
             
            // Reached only when the custom renderer returns null.
            return value.getClass().getName() + ".class"; 
        }
        
        public Object getValue() {
            return a;
        }
        
        abstract static class Primitives {
            /**
             * A collection of types that generally need only be identified by their type.
             */
            final static Set<Class<?>> INSTANCES = create();

            private static Set<Class<?>> create() {
                Set<Class<?>> supportedTypes = new HashSet<Class<?>>();
                Collections.addAll(supportedTypes,
                    Boolean.class,
                    Character.class,
                    Byte.class,
                    Short.class,
                    Integer.class,
                    Long.class,
                    Float.class,
                    Double.class
                );
                return supportedTypes;
            }
        }
    }
    
}
