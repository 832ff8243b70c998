/*
 * Runnable subtype that declares no members of its own.
 */
package app.request5;

public interface Task2 extends Runnable {
}
