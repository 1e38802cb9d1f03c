/*
 * Help screen with six collapsible sections, where at most one body is visible at a time. A header
 * click is mapped to that section's body and label, and toggleSection first collapses every
 * section through resetSections, then opens the clicked one only if it was closed. onCreate binds
 * the views and starts with all sections collapsed.
 */
package project;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.lanmevik.app.welding_inspector.ActivityEnhanced;
import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.R;

import modules.FontApplier;

public class ActivityHelp
        extends ActivityEnhanced
{
    private TextView
    section1Label,
    section2Label,
    section3Label,
    section4Label,
    section5Label,
    section6Label,
    section1Body,
    section2Body,
    section3Body,
    section4Body,
    section5Body,
    section6Body;

    private ViewGroup
    section1Header,
    section2Header,
    section3Header,
    section4Header,
    section5Header,
    section6Header;

    /**
     * Checks the body before any reset: a hidden body is shown after all sections close, and a
     * visible one stays closed after the reset. For example, with section 2 open, tapping header 4
     * hides 2 and shows 4, and tapping header 4 again leaves all six closed.
     */
    private void toggleSection(TextView sectionBody,
                                      TextView sectionLabel)
    {
        if (sectionBody.getVisibility() != View.VISIBLE)
        {
            resetSections();
            // show
            sectionBody.setVisibility(View.VISIBLE);
            // Only the opened section's label changes to the hide text; resetSections has already
            // set the others to the show text.
            sectionLabel.setText(R.string.section_label_hide);
        }
        else
        {
            resetSections();
        }
    }

    // ---------------------------------------------------------------------------------------------

    private void bindViews()
    {
        section1Header = (ViewGroup) findViewById(R.id.help_layout_section_header_1);
        section2Header = (ViewGroup) findViewById(R.id.help_layout_section_header_2);
        section3Header = (ViewGroup) findViewById(R.id.help_layout_section_header_3);
        section4Header = (ViewGroup) findViewById(R.id.help_layout_section_header_4);
        section5Header = (ViewGroup) findViewById(R.id.help_layout_section_header_5);
        section6Header = (ViewGroup) findViewById(R.id.help_layout_section_header_6);
        section1Label = (TextView) findViewById(R.id.help_section_label_1);
        section2Label = (TextView) findViewById(R.id.help_section_label_2);
        section3Label = (TextView) findViewById(R.id.help_section_label_3);
        section4Label = (TextView) findViewById(R.id.help_section_label_4);
        section5Label = (TextView) findViewById(R.id.help_section_label_5);
        section6Label = (TextView) findViewById(R.id.help_section_label_6);
        section1Body = (TextView) findViewById(R.id.help_section_body_1);
        section2Body = (TextView) findViewById(R.id.help_section_body_2);
        section3Body = (TextView) findViewById(R.id.help_section_body_3);
        section4Body = (TextView) findViewById(R.id.help_section_body_4);
        section5Body = (TextView) findViewById(R.id.help_section_body_5);
        section6Body = (TextView) findViewById(R.id.help_section_body_6);
    }

    /**
     * Sets all six labels to the show text and removes all six bodies from the layout with GONE;
     * needs bindViews to have run first.
     */
    private void resetSections()
    {
        section1Label.setText(R.string.section_label_show);
        section2Label.setText(R.string.section_label_show);
        section3Label.setText(R.string.section_label_show);
        section4Label.setText(R.string.section_label_show);
        section5Label.setText(R.string.section_label_show);
        section6Label.setText(R.string.section_label_show);
        section1Body.setVisibility(View.GONE);
        section2Body.setVisibility(View.GONE);
        section3Body.setVisibility(View.GONE);
        section4Body.setVisibility(View.GONE);
        section5Body.setVisibility(View.GONE);
        section6Body.setVisibility(View.GONE);
    }

    // ---------------------------------------------------------------------------------------------

    public void onClick(View view)
    {
        int viewId = view.getId();

        TextView
        sectionBody,
        sectionLabel;

        switch (viewId)
        {
            case R.id.help_layout_section_header_1:
                sectionBody = section1Body;
                sectionLabel = section1Label;
                break;
            case R.id.help_layout_section_header_2:
                sectionBody = section2Body;
                sectionLabel = section2Label;
                break;
            case R.id.help_layout_section_header_3:
                sectionBody = section3Body;
                sectionLabel = section3Label;
                break;
            case R.id.help_layout_section_header_4:
                sectionBody = section4Body;
                sectionLabel = section4Label;
                break;
            case R.id.help_layout_section_header_5:
                sectionBody = section5Body;
                sectionLabel = section5Label;
                break;
            case R.id.help_layout_section_header_6:
                sectionBody = section6Body;
                sectionLabel = section6Label;
                break;
            // Clicks from views other than the six headers are ignored.
            default:
                return;
        }

        toggleSection(sectionBody, sectionLabel);
    }

    // ---------------------------------------------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        FontApplier.applyFonts((ViewGroup) getWindow().getDecorView());

        Toolbar toolbar = (Toolbar) findViewById(R.id.layout_toolbar);
        setupToolbar(toolbar);
        TextView toolbarTitle = (TextView) findViewById(R.id.toolbar_text_label_title);
        toolbarTitle.setText(G.context.getResources().getString(R.string.help));

        bindViews();

        // Called after bindViews so the fields exist; the screen opens with every section
        // collapsed whatever the layout file sets.
        resetSections();
    }
}
