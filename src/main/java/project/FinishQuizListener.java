/*
 * Handles the quiz finish dialog: on confirm it tallies the answers into the shared G.quizInfo,
 * then starts ActivityQuizResult and closes the quiz.
 */
package project;

import android.content.Intent;

import callbacks.ChoiceListener;
import ir.lanmevik.app.welding_inspector.G;
import models.QuizQuestion;

/**
 * Quiz-mode finish dialog. Choice 1 counts the answers into G.quizInfo and opens the result screen,
 * choice 3 leaves the quiz, and choice 2 keeps it going.
 */
class FinishQuizListener implements ChoiceListener {

    final ActivityQuiz quizActivity;

    FinishQuizListener(ActivityQuiz quizActivity) {
        this.quizActivity = quizActivity;
    }

    @Override
    public void onChoice(int choice) {

        if (choice == 1) {
            int correct = 0, wrong = 0, blank = 0;
            // Bounded by both questionCount and the list size, so a short list never gives an
            // out-of-range get; questionCount 20 with 15 questions checks 15.
            for (int i = 0; i < G.quizInfo.questionCount && i < G.questions.size(); i++) {
                QuizQuestion question = G.questions.get(i);
                // selectedOption 0 means no answer.
                if (question.selectedOption == 0)
                    blank++;
                else if (question.selectedOption == question.answerOption)
                    correct++;
                else
                    wrong++;
            }
            // The three counts always add up to the number of questions checked.
            G.quizInfo.correctCount = correct;
            G.quizInfo.wrongCount = wrong;
            G.quizInfo.blankCount = blank;

            // The result screen is started before finish(), so it takes the quiz's place on the
            // back stack.
            quizActivity.startActivity(new Intent(quizActivity, ActivityQuizResult.class));
            quizActivity.finish();
        } else if (choice == 3) {
            // Leaving this way writes no counts.
            quizActivity.finish();
        }
    }
}
