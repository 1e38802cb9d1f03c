/*
 * Fixed integer IDs by which code refers to the app's XML resource files.
 */
package ir.lanmevik.app.welding_inspector;

public final class R$xml {
    public static final int provider_paths = 2131951616;
    public static final int settings = 2131951617;

    public R$xml() {
    }
}
