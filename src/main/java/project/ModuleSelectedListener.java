/*
 * Copies the module spinner's index and row text into ActivityQuizPick.
 */
package project;

import android.view.View;
import android.widget.AdapterView;

/**
 * Stores the picked module (ET, MT, PT, ...). It is sent as the quiz field.
 */
class ModuleSelectedListener implements AdapterView.OnItemSelectedListener {

    final ActivityQuizPick quizPickActivity;

    ModuleSelectedListener(ActivityQuizPick quizPickActivity) {
        this.quizPickActivity = quizPickActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the placeholder; validateAndStart stops on moduleIndex 0.
        quizPickActivity.moduleIndex = position;
        // The row "MT" sets moduleType "MT"; QuestionsCallback later uses moduleType as the quiz
        // title.
        quizPickActivity.moduleType = parent.getItemAtPosition(position).toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
