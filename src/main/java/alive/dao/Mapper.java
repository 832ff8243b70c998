/*
 * Abstract converter from F to T; its package-private constructor limits subclasses to this
 * package.
 */
package alive.dao;

public abstract class Mapper<F, T> {

    Mapper() {
    }

    public abstract T convert(F obj);
}
