/*
 * Delayed task that selects row 1 of the level spinner.
 */
package project;

/**
 * Posted 200 ms after onCreate. The level spinner has a single real entry, so it is picked for the
 * user.
 */
class LevelSpinnerTask implements Runnable {

    final ActivityQuizPick quizPickActivity;

    LevelSpinnerTask(ActivityQuizPick quizPickActivity) {
        this.quizPickActivity = quizPickActivity;
    }

    @Override
    public void run() {
        // With LevelSelectedListener attached, this sets levelIndex and testIndex to 1.
        quizPickActivity.levelSpinner.setSelection(1);
    }
}
