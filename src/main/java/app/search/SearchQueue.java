/*
 * Single-method contract for handing a filter request to a search runner.
 */
package app.search;

import com.daltador.alive.common.help_classes.functions.Functions;

public interface SearchQueue {
    void enqueue(Functions.IF1 request);
}
