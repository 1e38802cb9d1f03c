// Stand-in for MPAndroidChart v3 (com.github.mikephil.charting, served only by JitPack):
// the members the app calls, keeping what it is given.
package com.github.mikephil.charting.components;

public class Description {
    private String text;

    public void setText(String text) {
        this.text = text;
    }
}
