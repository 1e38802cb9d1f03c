/*
 * Shows one article from the app's assets as a column of views built at runtime. onCreate takes
 * the asset name and toolbar title from the launching intent's extras and reads Articles/<name>
 * line by line into one string. It then scans that string once, passing plain text to
 * paragraphAdd, [..] text to labelAdd and <..> text to imageAdd. Each of these appends a view to
 * contentLayout, so views appear in document order. findViews and initDensity must run before the
 * scan, because every add method uses contentLayout and oneDp.
 */
package project;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alexvasilkov.gestures.views.GestureImageView;

import custom.TextViewJustified;

import ir.lanmevik.app.welding_inspector.ActivityEnhanced;
import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import modules.Commands;
import modules.FontApplier;

public class ActivityArticlesShow extends ActivityEnhanced
{
    /**
     * Pixels in one density-independent pixel, rounded; every margin and padding below is a
     * multiple of it.
     */
    private int oneDp;
    /**
     * Set only from the ARTICLE_FILE_NAME extra; when the extra is absent it stays null and the
     * asset path becomes Articles/null.
     */
    private String articleFileName;
    private ViewGroup contentLayout;

    @Override
    protected void onCreate(Bundle bundle)
    {

        super.onCreate(bundle);

        setContentView(R.layout.activity_show_articles);
        FontApplier.applyFonts((ViewGroup) getWindow().getDecorView());
        setupToolbar((Toolbar) findViewById(R.id.toolbar));

        final TextView textView = (TextView) findViewById(R.id.toolbar_title);
        textView.setText(G.context.getResources().getString(R.string.tools_title_articles));

        final Bundle extras = getIntent().getExtras();
        if ((extras != null) && (extras.containsKey("ARTICLE_FILE_NAME")))
        {
            this.articleFileName = extras.getString("ARTICLE_FILE_NAME");
        }

        if ((extras != null) && (extras.containsKey("ARTICLE_TITLE")))
        {
            final String title = extras.getString("ARTICLE_TITLE");
            // Concatenating an empty string shows a null title as the text null instead of passing
            // null to setText.
            textView.setText(title + "");
        }

        // Must come before the parse loop, whose add methods write into contentLayout and size
        // everything from oneDp.
        findViews();
        initDensity();

        final StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bufferedReader = null;
        try
        {
            bufferedReader = new BufferedReader(new InputStreamReader(
                    G.context.getAssets().open("Articles/" + this.articleFileName), "UTF-8"));
            String line;
            // readLine strips line breaks, so each one is put back; paragraphAdd later removes a
            // single leading newline left after a tag.
            while ((line = bufferedReader.readLine()) != null)
            {
                stringBuilder.append(line);
                stringBuilder.append('\n');
            }
        }
        catch (IOException e)
        {
            // The lines read before a failure are still parsed, so a partial article can be shown.
            e.printStackTrace();
        }
        finally
        {
            try
            {
                if (bufferedReader != null)
                {
                    bufferedReader.close();
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        // Plain text becomes paragraphs, text in [...] a label and text in <...> an image file name
        String content = stringBuilder.toString() + "<";
        // The appended sentinel '<' makes the loop flush trailing plain text as a final paragraph;
        // that tag never closes, so nothing else follows from it.
        int textStart = 0;
        // Holds the index of the most recent opener of either kind, so a later '<' or '[' replaces
        // an earlier unclosed one.
        int tagStart = 0;
        // Example: for Hi[T]<a.png> plus the sentinel, i=2 adds paragraph Hi, i=4 adds label T and
        // sets textStart to 5, i=5 finds no text, i=11 adds image a.png, and i=12 (the sentinel)
        // finds no text again.
        for (int i = 0; i < content.length(); ++i)
        {

            if ((content.charAt(i) == '<') || (content.charAt(i) == '['))
            {
                if (!content.substring(textStart, i).equals(""))
                {
                    paragraphAdd(content.substring(textStart, i));
                }
                tagStart = i;
            }

            // Any closer ends the tag started at tagStart, whichever opener that was; an empty []
            // adds nothing, but an empty <> still calls imageAdd with an empty name.
            if ((content.charAt(i) == '>') || (content.charAt(i) == ']'))
            {
                if (content.charAt(i) == ']')
                {
                    if (!content.substring(tagStart + 1, i).equals(""))
                    {
                        labelAdd(content.substring(tagStart + 1, i));
                    }
                }
                else
                {
                    imageAdd(content.substring(tagStart + 1, i));
                }
                textStart = i + 1;
            }
        }
    }

    public void onClick(final View view)
    {
        switch (view.getId())
        {
            default:
        }
    }

    private void findViews()
    {
        this.contentLayout = (ViewGroup) findViewById(R.id.layout_report);
    }

    private void initDensity()
    {
        // Adding 0.5 before the int cast rounds to nearest: density 1.5 gives 2, density 0.75
        // gives 1.
        this.oneDp = (int) (1 * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void labelAdd(String label)
    {
        label = Commands.formatText(label);
        final TextView textView = new TextView(this);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(2 * this.oneDp, 4 * this.oneDp, 6 * this.oneDp, 0);
        textView.setPadding(2 * this.oneDp, 2 * this.oneDp, 2 * this.oneDp, 0);
        textView.setGravity(4);
        textView.setText(label);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(G.context.getResources().getColor(R.color.hint));
        textView.setTypeface(G.titleTypeface);
        this.contentLayout.addView(textView, layoutParams);
    }

    /**
     * Only the first character is checked for a newline. A paragraph of one character or less,
     * such as the lone newline between two tags, builds a view that is never added.
     */
    private void paragraphAdd(String paragraph)
    {
        String text = "";
        if (paragraph != null && paragraph.length() > 1)
        {
            text = paragraph.substring(0, 1).replace("\n", "") + paragraph.substring(1, paragraph.length());
        }
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(4 * this.oneDp, 2 * this.oneDp, 4 * this.oneDp, 2 * this.oneDp);
        final TextViewJustified textViewJustified = new TextViewJustified(this);
        textViewJustified.setText(text);
        textViewJustified.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textViewJustified.setLineSpacing(20);
        textViewJustified.setPadding(4 * this.oneDp, 1 * this.oneDp, 4 * this.oneDp, 1 * this.oneDp);
        textViewJustified.setTextDirection(View.TEXT_DIRECTION_ANY_RTL);
        textViewJustified.setAlignment(Paint.Align.RIGHT);
        textViewJustified.setTypeFace(G.textTypeface);
        if (paragraph != null && paragraph.length() > 1)
        {
            this.contentLayout.addView(textViewJustified, layoutParams);
        }
    }

    /**
     * Loads Images/<name> into a zoomable view capped at 250 dp tall. It is added only when
     * decoding yields a bitmap; any failure, including a missing asset, is logged and the image
     * skipped.
     */
    private void imageAdd(final String imageFileName)
    {
        final GestureImageView gestureImageView = new GestureImageView(this);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(4 * this.oneDp, 4 * this.oneDp, 4 * this.oneDp, 4 * this.oneDp);
        gestureImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        gestureImageView.setMaxHeight(250 * this.oneDp);
        gestureImageView.setAdjustViewBounds(true);
        final AssetManager assets = this.getAssets();
        try
        {
            final InputStream imageStream = assets.open("Images/" + imageFileName);
            final Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
            imageStream.close();
            if (bitmap != null)
            {
                gestureImageView.setImageBitmap(bitmap);
                this.contentLayout.addView(gestureImageView, layoutParams);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
