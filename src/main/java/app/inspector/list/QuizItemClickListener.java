/*
 * Reports a tap on a quiz row to ActivityQuiz.listener as an "Item" event with the 1-based number,
 * so position 0 sends 1.
 */
package app.inspector.list;

import android.view.View;

import project.ActivityQuiz;

class QuizItemClickListener implements View.OnClickListener {
    final QuizAdapter adapter;
    final int position;

    QuizItemClickListener(QuizAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        ActivityQuiz.listener.onQuizEvent("Item" , position + 1);

    }
}
