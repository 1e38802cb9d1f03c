/*
 * Copies the language spinner's index and row text into ActivityQuizPick.
 */
package project;

import android.view.View;
import android.widget.AdapterView;

/**
 * Stores the picked language: its text ("English") is what the request sends as its language.
 */
class LanguageSelectedListener implements AdapterView.OnItemSelectedListener {

    final ActivityQuizPick quizPickActivity;

    LanguageSelectedListener(ActivityQuizPick quizPickActivity) {
        this.quizPickActivity = quizPickActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        quizPickActivity.languageIndex = position;
        // The text is stored for row 0 too, so language then holds the placeholder's text;
        // languageIndex 0 tells that case apart.
        quizPickActivity.language = parent.getItemAtPosition(position).toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
