/*
 * Index tables for reading the custom attributes from a TypedArray: LoadingState holds seven
 * attribute ids, and each LoadingState_ constant is a position in it.
 */
package app.loadingstate;

public final class R$styleable {
    /**
     * Entries equal the R$attr values EmptyText, EmptyIcon, ErrorText, ErrorIcon, LoadingProgress,
     * LoadingProgressDuration and DataView, in that order.
     */
    public static final int[] LoadingState = { 2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974 };
    public static final int LoadingStateTheme_loadingStateStyle = 0;
    public static final int LoadingState_DataView = 6;
    public static final int LoadingState_EmptyIcon = 1;
    public static final int LoadingState_EmptyText = 0;
    public static final int LoadingState_ErrorIcon = 3;
    public static final int LoadingState_ErrorText = 2;
    public static final int LoadingState_LoadingProgress = 4;
    public static final int LoadingState_LoadingProgressDuration = 5;
    public static final int[] LoadingStateTheme = { 2130771975 };
}
