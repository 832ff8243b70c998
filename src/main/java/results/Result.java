package results;

/**
 * The result that a locked holder hands out once its request is done.
 */
public abstract class Result {
}
