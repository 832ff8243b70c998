/*
 * Names three load stages: end, complete and start.
 */
package callbacks;

public enum LoadEvent {
    LOAD_END, LOAD_COMPLETE, LOAD_START
}
