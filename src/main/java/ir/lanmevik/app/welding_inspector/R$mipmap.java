/*
 * Fixed integer IDs by which code refers to the app's mipmap image resources.
 */
package ir.lanmevik.app.welding_inspector;

public final class R$mipmap {
    public static final int ic_launcher = 2131623936;
    public static final int icon_lottery = 2131623937;

    public R$mipmap() {
    }
}
