/*
 * Answer handler for the practice exit dialog; finishing ActivityQuiz returns to the screen below
 * it.
 */
package project;

import callbacks.ChoiceListener;

/**
 * Practice-mode exit dialog: choice 1 (yes) leaves the quiz.
 */
class ExitQuizListener implements ChoiceListener {

    final ActivityQuiz quizActivity;

    ExitQuizListener(ActivityQuiz quizActivity) {
        this.quizActivity = quizActivity;
    }

    @Override
    public void onChoice(int choice) {
        // Any other choice keeps the quiz open.
        if (choice == 1)
            quizActivity.finish();
    }
}
