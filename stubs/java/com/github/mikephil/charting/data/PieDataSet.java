// Stand-in for MPAndroidChart v3 (com.github.mikephil.charting, served only by JitPack):
// the members the app calls, keeping what it is given.
package com.github.mikephil.charting.data;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    private final List<PieEntry> entries;
    private final List<Integer> colors = new ArrayList<>();

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
    }

    /** Colour resource ids, resolved through the context as the library does. */
    public void setColors(int[] colors, Context context) {
        this.colors.clear();
        for (int color : colors)
            this.colors.add(context.getResources().getColor(color));
    }

    public int getEntryCount() {
        return entries.size();
    }

    public PieEntry getEntryForIndex(int index) {
        return entries.get(index);
    }

    /** The resolved colour of slice index, the colours repeating as the library does. */
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }
}
