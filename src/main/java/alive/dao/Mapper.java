package alive.dao;

public abstract class Mapper {

    /**
     * A package-private constructor keeps subclasses inside this package.
     */
    Mapper() {
    }

    public abstract Object map(Object obj);
}
