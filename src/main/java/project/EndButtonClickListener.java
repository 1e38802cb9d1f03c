/*
 * Click handler for the quiz end button that opens the finish dialog with an empty reason.
 */
package project;

import android.view.View;

/**
 * The end button asks the same question as the exit button.
 */
class EndButtonClickListener implements View.OnClickListener {

    final ActivityQuiz quizActivity;

    EndButtonClickListener(ActivityQuiz quizActivity) {
        this.quizActivity = quizActivity;
    }

    @Override
    public void onClick(View v) {
        // An empty reason, unlike the timer's "Time", asks without the time-over line.
        quizActivity.showFinishDialog("");
    }
}
