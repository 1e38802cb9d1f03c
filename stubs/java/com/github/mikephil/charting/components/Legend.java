// Stand-in for MPAndroidChart v3 (com.github.mikephil.charting, served only by JitPack):
// the members the app calls, keeping what it is given.
package com.github.mikephil.charting.components;

public class Legend {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

}
