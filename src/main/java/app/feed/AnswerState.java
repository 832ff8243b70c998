/*
 * Lists the three answer states No, Yes and Busy, in that order.
 */
package app.feed;

public enum AnswerState {
    No, Yes, Busy
}
