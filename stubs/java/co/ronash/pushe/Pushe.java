// Stand-in for the Pushe push-notification SDK (co.ronash.pushe, not on Maven Central): a no-op.
package co.ronash.pushe;

import android.content.Context;

public class Pushe {
    public static void initialize(Context context, boolean showDialog) {
    }
}
