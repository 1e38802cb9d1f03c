// Stand-in for MPAndroidChart v3 (com.github.mikephil.charting, served only by JitPack):
// the members the app calls, keeping what it is given.
package com.github.mikephil.charting.data;

public class PieData {
    private final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }
}
