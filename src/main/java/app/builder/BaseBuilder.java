package app.builder;

/**
 * Base of the builders that turn an entry read from the database into the content object of its
 * kind; each subclass has its own build method.
 */
public abstract class BaseBuilder {
}
