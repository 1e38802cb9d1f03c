package models;

/**
 * The quiz being taken and its result counts. duration is in seconds.
 */
public class QuizInfo {
    public String language;
    public String title;
    public int questionCount;
    public int correctCount;
    public int wrongCount;
    public int blankCount;
    public boolean isQuizMode;
    public long duration;
}
