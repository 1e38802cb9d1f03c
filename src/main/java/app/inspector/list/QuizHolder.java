/*
 * Looks up the title, number and row-container views of one item_quiz row once, and gives both
 * texts G.titleTypeface. QuizAdapter sets the texts on each bind and puts its listener on itemRow,
 * so a tap anywhere in that container counts.
 */
package app.inspector.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.R;

public class QuizHolder extends RecyclerView.ViewHolder {
	public TextView titleView;
	public TextView numberView;
	public ViewGroup itemRow;

	final QuizAdapter adapter;

	public QuizHolder(QuizAdapter adapter, View view) {
		super(view);
		this.adapter = adapter;

		numberView = (TextView) view.findViewById(R.id.quiz_item_number);
		titleView = (TextView) view.findViewById(R.id.quiz_item_title);
		itemRow = (ViewGroup) view.findViewById(R.id.quiz_item_row);

		numberView.setTypeface(G.titleTypeface);
		titleView.setTypeface(G.titleTypeface);
		
	}
}
