/*
 * Click handler that finishes ActivityQuizResult.
 */
package project;

import android.view.View;

/**
 * The done button closes the result screen.
 */
class ResultDoneListener implements View.OnClickListener {

    final ActivityQuizResult quizResultActivity;

    ResultDoneListener(ActivityQuizResult quizResultActivity) {
        this.quizResultActivity = quizResultActivity;
    }

    @Override
    public void onClick(View v) {
        // The quiz closed itself before opening this screen, so this goes back past it.
        quizResultActivity.finish();
    }
}
