/*
 * String resource ids as int constants, seven in all, four of them named with a loading_ prefix.
 */
package app.loadingstate;

public final class R$string {
    public static final int action_settings = 2131099649;
    public static final int app_name = 2131099648;
    public static final int hello_world = 2131099650;
    public static final int loading_empty = 2131099652;
    public static final int loading_error = 2131099653;
    public static final int loading_error2 = 2131099654;
    public static final int loading_loading = 2131099651;
}
