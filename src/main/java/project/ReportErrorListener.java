/*
 * Answer handler for the report-error dialog in ActivityQuiz.
 */
package project;

import android.content.Intent;

import callbacks.ChoiceListener;
import ir.lanmevik.app.welding_inspector.G;
import models.QuizQuestion;

/**
 * Report-error dialog: choice 1 (yes) opens contact us with the current question's id in the
 * "QuizError" extra.
 */
class ReportErrorListener implements ChoiceListener {

    final ActivityQuiz quizActivity;

    ReportErrorListener(ActivityQuiz quizActivity) {
        this.quizActivity = quizActivity;
    }

    @Override
    public void onChoice(int choice) {
        if (choice == 1) {
            // currentQuestion is one-based, hence the minus one: question 3 reads index 2.
            QuizQuestion question = G.questions.get(ActivityQuiz.currentQuestion - 1);
            Intent intent = new Intent(quizActivity, ActivityContactUs.class);
            // Joining with "" turns the id into text, so the extra is a String.
            intent.putExtra("QuizError", "" + question.id);
            quizActivity.startActivity(intent);
        }
    }
}
