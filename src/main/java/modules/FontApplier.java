/*
 * Walks a view tree depth-first and sets the typeface of every TextView from its tag, using the
 * shared typefaces in G. This includes TextView subclasses such as Button and EditText.
 */
package modules;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.lanmevik.app.welding_inspector.G;

public class FontApplier {

    public static void applyFonts(ViewGroup parent) {
        int count = parent.getChildCount();

        for (int i = 0; i < count; i++) {
            View v = parent.getChildAt(i);

            if (v instanceof ViewGroup) {
                applyFonts((ViewGroup) v);
            } else if (v instanceof TextView) {

                // The tag must be a String or null. Matching ignores case, so "Bold" and "BOLD"
                // both pick the bold face. An untagged TextView, or one with an unknown tag, gets
                // G.defaultTypeface, so any face set in the layout is replaced.
                String tag = (String) v.getTag();
                if (tag != null && tag.equalsIgnoreCase("icon")) {

                    ((TextView) v).setTypeface(G.iconTypeface);
                    ((TextView) v).setTextSize(18);

                } else if (tag != null && tag.equalsIgnoreCase("bold")) {

                    ((TextView) v).setTypeface(G.boldTypeface);

                } else if (tag != null && tag.equalsIgnoreCase("medium")) {

                    ((TextView) v).setTypeface(G.mediumTypeface);

                } else if (tag != null && tag.equalsIgnoreCase("light")) {

                    ((TextView) v).setTypeface(G.lightTypeface);

                } else if (tag != null && tag.equalsIgnoreCase("ultralight")) {

                    ((TextView) v).setTypeface(G.ultraLightTypeface);

                } else {
                    ((TextView) v).setTypeface(G.defaultTypeface);
                }
            }
        }
    }
}
