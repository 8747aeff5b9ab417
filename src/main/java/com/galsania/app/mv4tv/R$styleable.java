package com.galsania.app.mv4tv;

/**
 * Each int[] lists attribute IDs in ascending order, and each index constant is a position in that
 * array for TypedArray lookups. For example, LoadingState_EmptyText = 0 selects 2130771968, which
 * is R$attr.EmptyText.
 */
public final class R$styleable {
    public static final int[] LoadingStateTheme = {2130771975};
    public static final int[] LoadingState = {2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974};
    public static final int LoadingStateTheme_loadingStateStyle = 0;
    public static final int LoadingState_EmptyText = 0;
    public static final int LoadingState_EmptyIcon = 1;
    public static final int LoadingState_ErrorText = 2;
    public static final int LoadingState_ErrorIcon = 3;
    public static final int LoadingState_LoadingProgress = 4;
    public static final int LoadingState_LoadingProgressDuration = 5;
    public static final int LoadingState_DataView = 6;
    /**
     * The five android_* IDs are lower than any app ID, so they come first. The gvp IDs follow by
     * value, which puts gvpColumnNumber (index 5) ahead of gvpColumnMargin (index 9).
     */
    public static final int[] GridViewPager = {16842965, 16842966, 16842967, 16842968, 16842969, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984};
    public static final int GridViewPager_android_padding = 0;
    public static final int GridViewPager_android_paddingLeft = 1;
    public static final int GridViewPager_android_paddingTop = 2;
    public static final int GridViewPager_android_paddingRight = 3;
    public static final int GridViewPager_android_paddingBottom = 4;
    public static final int GridViewPager_gvpColumnNumber = 5;
    public static final int GridViewPager_gvpRowNumber = 6;
    public static final int GridViewPager_gvpMinCellWidth = 7;
    public static final int GridViewPager_gvpMinCellHeight = 8;
    public static final int GridViewPager_gvpColumnMargin = 9;
    public static final int GridViewPager_gvpRowMargin = 10;
    public static final int GridViewPager_gvpShineFollow = 11;
    public static final int GridViewPager_gvpScale = 12;
    public static final int GridViewPager_gvpPadding = 13;
}
