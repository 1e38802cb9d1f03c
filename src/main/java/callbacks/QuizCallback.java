/*
 * Generic quiz-list callback: an event name plus an integer index.
 */
package callbacks;

/**
 * Receives events from the quiz list, such as a selected question index.
 */
public interface QuizCallback {
    void onQuizEvent(String event, int index);
}
