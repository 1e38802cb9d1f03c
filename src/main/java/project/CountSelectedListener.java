/*
 * Mirrors the count spinner into ActivityQuizPick as the raw index and the parsed number of
 * questions.
 */
package project;

import android.view.View;
import android.widget.AdapterView;

/**
 * Stores the picked number of questions (20, 30 or 40); the placeholder gives 0.
 */
class CountSelectedListener implements AdapterView.OnItemSelectedListener {

    final ActivityQuizPick quizPickActivity;

    CountSelectedListener(ActivityQuizPick quizPickActivity) {
        this.quizPickActivity = quizPickActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // countIndex keeps the raw position, the placeholder's 0 included.
        quizPickActivity.countIndex = position;
        // Rows after 0 must be plain integers, since their text goes straight to Integer.parseInt;
        // row text "30" gives questionCount 30, and non-numeric text would throw
        // NumberFormatException.
        if (position == 0)
            quizPickActivity.questionCount = 0;
        else
            quizPickActivity.questionCount = Integer.parseInt(parent.getItemAtPosition(position).toString());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
