/*
 * Drawable resource ids as int constants; loading and the numbered loading_1 to loading_5 are
 * distinct entries with consecutive values.
 */
package app.loadingstate;

public final class R$drawable {
    public static final int error = 2130837539;
    public static final int loading = 2130837551;
    public static final int loading_1 = 2130837552;
    public static final int loading_2 = 2130837553;
    public static final int loading_3 = 2130837554;
    public static final int loading_4 = 2130837555;
    public static final int loading_5 = 2130837556;
    public static final int ls__bg_state_view = 2130837562;
}
