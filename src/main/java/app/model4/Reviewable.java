/*
 * Declares access to an item's QuizType review value.
 */
package app.model4;

import app.content.ChatCellLayouts;

public interface Reviewable {
    ChatCellLayouts.QuizType getReview();
}
