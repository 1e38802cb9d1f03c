/*
 * Final step of the quiz request: checks the result and the shared G.questions, then builds a
 * QuizInfo from the pick screen's choices, stores it in G.quizInfo and starts ActivityQuiz.
 */
package project;

import android.content.Intent;

import callbacks.BooleanCallback;
import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.R;
import models.QuizInfo;
import modules.Commands;

/**
 * Receives the outcome of the question request (already posted to G.handler by the notifiers). With
 * questions loaded it fills G.quizInfo and opens the quiz; otherwise it tells the user.
 */
class QuestionsCallback implements BooleanCallback {

    final ActivityQuizPick quizPickActivity;

    QuestionsCallback(ActivityQuizPick quizPickActivity) {
        this.quizPickActivity = quizPickActivity;
    }

    @Override
    public void onResult(boolean result) {

        // A failed request and an empty list get different texts: the generic error for the first,
        // a no-questions text for the second.
        if (!result) {
            Commands.showMessage(G.context.getResources().getString(R.string.error_occurred));
            return;
        }

        if (G.questions.size() == 0) {
            Commands.showMessage("سوالی برای این آزمون یافت نشد.");
            return;
        }

        // A new object replaces any earlier quiz's info, its old counts included.
        QuizInfo info = new QuizInfo();
        info.title = quizPickActivity.moduleType;
        info.language = quizPickActivity.language;
        // At most the chosen count, and never more than the questions that came back.
        info.questionCount = Math.min(quizPickActivity.questionCount, G.questions.size());
        info.isQuizMode = true;
        // One minute per question, in seconds (20 questions give 1200).
        info.duration = info.questionCount * 60;
        G.quizInfo = info;

        // The pick screen is not finished, so it stays below the quiz.
        quizPickActivity.startActivity(new Intent(quizPickActivity, ActivityQuiz.class));
    }
}
