/*
 * Up, down and total reaction counts tied to one user id, all as boxed Integer values.
 */
package app.model2;

public interface IReactionCounts {
    Integer getUpCount();

    Integer getDownCount();

    String getUserId();

    Integer getTotalCount();
}
