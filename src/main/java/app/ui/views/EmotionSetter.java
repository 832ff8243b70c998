/*
 * Single-method contract for views that accept an integer emotion type.
 */
package app.ui.views;

public interface EmotionSetter {
    void setEmotion(int emotionType);
}
