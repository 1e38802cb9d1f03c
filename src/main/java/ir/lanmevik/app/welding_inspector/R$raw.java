/*
 * Fixed integer IDs by which code refers to the app's raw resource files.
 */
package ir.lanmevik.app.welding_inspector;

public final class R$raw {
    public static final int log_handlers = 2131689472;
    public static final int splash = 2131689473;

    public R$raw() {
    }
}
