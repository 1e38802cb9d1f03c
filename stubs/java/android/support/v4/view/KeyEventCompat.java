// Stand-in for android.support.v4.view.KeyEventCompat, removed from support library 28
// but still called by com.daimajia.slider 1.1.5.
package android.support.v4.view;

import android.view.KeyEvent;

public final class KeyEventCompat {
    public static boolean hasNoModifiers(KeyEvent event) {
        return event.hasNoModifiers();
    }

    public static boolean hasModifiers(KeyEvent event, int modifiers) {
        return event.hasModifiers(modifiers);
    }
}
