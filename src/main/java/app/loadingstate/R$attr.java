/*
 * Attribute resource ids for the library's custom attributes; loadingStateStyle is the default
 * style the one- and two-argument LoadingStateView constructors hand to init.
 */
package app.loadingstate;

public final class R$attr {
    public static final int DataView = 2130771974;
    public static final int EmptyIcon = 2130771969;
    public static final int EmptyText = 2130771968;
    public static final int ErrorIcon = 2130771971;
    public static final int ErrorText = 2130771970;
    public static final int LoadingProgress = 2130771972;
    public static final int LoadingProgressDuration = 2130771973;
    public static final int loadingStateStyle = 2130771975;
}
