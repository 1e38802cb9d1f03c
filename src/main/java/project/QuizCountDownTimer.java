/*
 * Binds the Android CountDownTimer to ActivityQuiz; both callbacks check isFinishing first, so a
 * closed quiz gets no UI updates.
 */
package project;

import android.os.CountDownTimer;

/**
 * Quiz-mode countdown. Each tick shows the time left as mm:ss in timeLabel; at zero the finish
 * dialog opens with its time-over line. It stops once the quiz screen is finishing.
 */
class QuizCountDownTimer extends CountDownTimer {

    final ActivityQuiz quizActivity;

    QuizCountDownTimer(ActivityQuiz quizActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.quizActivity = quizActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (quizActivity.isFinishing()) {
            // cancel stops the later ticks and onFinish.
            cancel();
            return;
        }
        // Whole seconds, rounded down: 1,199,500 ms gives 1199 s, shown as 19:59.
        long seconds = millisUntilFinished / 1000;
        quizActivity.timeLabel.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
    }

    @Override
    public void onFinish() {
        if (quizActivity.isFinishing())
            return;
        // The last tick can stop above zero, so the label is set to 00:00 here.
        quizActivity.timeLabel.setText("00:00");
        quizActivity.showFinishDialog("Time");
    }
}
