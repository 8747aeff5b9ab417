/*
 * Two style resource ids, Loading and Loading_Text, as int constants.
 */
package app.loadingstate;

public final class R$style {
    public static final int Loading = 2131165184;
    public static final int Loading_Text = 2131165185;
}
