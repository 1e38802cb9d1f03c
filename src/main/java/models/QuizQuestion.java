package models;

/**
 * One quiz question. answerOption is the correct option (1 to 4), selectedOption the user's
 * choice (0 while unanswered).
 */
public class QuizQuestion {
    public int id;
    public int level;
    public int answerOption;
    public int selectedOption;
    public String field;
    public String language;
    public String question;
    public String option1;
    public String option2;
    public String option3;
    public String option4;
}
