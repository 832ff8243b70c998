/*
 * A read-only record of data, time, state, type, order and user id, implemented by DraftRecord.
 */
package chat.message;

public interface StateRecord {
    int getOrder();

    String getData();

    String getTime();

    int getState();

    int getType();

    String getUserId();
}
