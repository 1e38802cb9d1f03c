/*
 * Shows the outcome of a finished quiz from G.quizInfo: a pie chart of correct, wrong and blank
 * counts, the same counts as text, and a weighted score percentage. All values are read once in
 * onCreate, so the counts must be filled before this screen opens. The done button is handled by
 * ResultDoneListener.
 */
package project;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import ir.lanmevik.app.welding_inspector.ActivityEnhanced;
import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.R;
import modules.FontApplier;

import java.util.ArrayList;
import java.util.List;

public class ActivityQuizResult extends ActivityEnhanced {

    // region Variables
    private Button doneButton;
    private TextView percentText, totalText, correctText, wrongText, blankText;
    private PieChart scoreChart;


    // endregion

    // region Activity Lifecycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_control_board_third);
        FontApplier.applyFonts((ViewGroup) getWindow().getDecorView());
        Toolbar toolbar = (Toolbar) findViewById(R.id.mainToolbar);
        setSupportActionBar(toolbar);

        TextView headerText = (TextView) findViewById(R.id.headerText);
        headerText.setText(G.context.getResources().getString(R.string.quiz_result_page_title));

        bindViews();
        setupExtras();


        List<PieEntry> pieEntries = new ArrayList<PieEntry>();
        pieEntries.add(new PieEntry(G.quizInfo.correctCount, "درست"));
        pieEntries.add(new PieEntry(G.quizInfo.wrongCount, "غلط"));
        pieEntries.add(new PieEntry(G.quizInfo.blankCount, "نزده"));
        final PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
        // This overload takes color resource ids and resolves them through the context, matched to
        // the entries in order: green for correct, red for wrong, yellow for blank.
        pieDataSet.setColors(new int[]{R.color.chart_green, R.color.chart_red, R.color.chart_yellow}, G.context);
        PieData pieData = new PieData(pieDataSet);
        scoreChart.setData(pieData);
        Description description = new Description();
        description.setText("");
        scoreChart.setDescription(description);
        // With the legend off and an empty description, only the slice labels name the parts.
        scoreChart.getLegend().setEnabled(false);
        // Redraws the chart with the data just set.
        scoreChart.invalidate();

        // Prefixing "" turns each int into text, because setText(int) would treat the number as a
        // resource id.
        totalText.setText("" + G.quizInfo.questionCount);
        correctText.setText("" + G.quizInfo.correctCount);
        wrongText.setText("" + G.quizInfo.wrongCount);
        blankText.setText("" + G.quizInfo.blankCount);
        // Each correct answer scores 3, each wrong answer costs 1
        float percentNumber = 100 * ((G.quizInfo.correctCount * 3.0F - G.quizInfo.wrongCount) / (G.quizInfo.questionCount * 3.0F));
        percentText.setText(String.format("%.2f", percentNumber) + " %");


        doneButton.setOnClickListener(new ResultDoneListener(this));

    }

    // endregion


    // region Initialization

    private void bindViews() {
        scoreChart = (PieChart) findViewById(R.id.pieChart);
        doneButton = (Button) findViewById(R.id.doneButton);

        totalText = (TextView) findViewById(R.id.totalText);
        correctText = (TextView) findViewById(R.id.correctText);
        wrongText = (TextView) findViewById(R.id.wrongText);
        blankText = (TextView) findViewById(R.id.blankText);
        percentText = (TextView) findViewById(R.id.percentText);

    }

    private void setupExtras() {


    }

    // endregion


}
