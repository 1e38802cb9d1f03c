/*
 * Delayed task that selects row 1 of the quiz pick screen's language spinner.
 */
package project;

/**
 * Posted 200 ms after onCreate. The language spinner has a single real entry ("English"), so it is
 * picked for the user.
 */
class LanguageSpinnerTask implements Runnable {

    final ActivityQuizPick quizPickActivity;

    LanguageSpinnerTask(ActivityQuizPick quizPickActivity) {
        this.quizPickActivity = quizPickActivity;
    }

    @Override
    public void run() {
        // With LanguageSelectedListener attached, this selection fills languageIndex and language
        // as if the user had picked it.
        quizPickActivity.languageSpinner.setSelection(1);
    }
}
