/*
 * Dimension resource ids held as int constants, four in all, for lookup through Resources.
 */
package app.loadingstate;

public final class R$dimen {
    public static final int activity_horizontal_margin = 2131034112;
    public static final int activity_vertical_margin = 2131034113;
    public static final int margin_left = 2131034114;
    public static final int text = 2131034115;
}
