/*
 * Copies the level spinner's position into ActivityQuizPick twice.
 */
package project;

import android.view.View;
import android.widget.AdapterView;

/**
 * Stores the picked level. testIndex is the level number sent with the request (1 for "I & II").
 */
class LevelSelectedListener implements AdapterView.OnItemSelectedListener {

    final ActivityQuizPick quizPickActivity;

    LevelSelectedListener(ActivityQuizPick quizPickActivity) {
        this.quizPickActivity = quizPickActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        quizPickActivity.levelIndex = position;
        // testIndex is the position itself: row 1 gives testIndex 1, and the placeholder row gives
        // 0.
        quizPickActivity.testIndex = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
