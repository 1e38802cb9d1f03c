/*
 * Lists QuizQuestion entries as numbered item_quiz rows, each showing the option chosen so far.
 * RecyclerView's callbacks forward to createHolder and bindItem. A tap on a row reports its
 * 1-based question number to ActivityQuiz through QuizItemClickListener.
 */
package app.inspector.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.lanmevik.app.welding_inspector.R;

import models.QuizQuestion;

import java.util.ArrayList;

public class QuizAdapter extends RecyclerView.Adapter {
    private ArrayList items;
    private Context context;
    private LayoutInflater inflater;
    private ViewGroup parent ;

    public QuizAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public QuizHolder createHolder(ViewGroup parent, int viewType) {
        this.parent = parent;
        View view = inflater.inflate(R.layout.item_quiz, parent, false);
        return new QuizHolder(this, view);
    }

    public void bindItem(final QuizHolder holder, final int position) {
        final QuizQuestion item = (QuizQuestion) items.get(position);

        // The title is a fixed label plus position + 1, so position 0 reads as question 1. The
        // numbering follows list order, not any field of the question.
        holder.titleView.setText("سوال " + (position + 1));

        // An unanswered question (selectedOption 0) shows "( - )", otherwise the chosen option,
        // for example "( 3 )".
        if(item.selectedOption == 0)holder.numberView.setText("( - )");
            else holder.numberView.setText("( " + item.selectedOption + " )");

        // A new listener is created on every bind and captures that bind's position. A recycled
        // row reports the position it was last bound to.
        holder.itemRow.setOnClickListener(new QuizItemClickListener(this , position));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((QuizHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

}
