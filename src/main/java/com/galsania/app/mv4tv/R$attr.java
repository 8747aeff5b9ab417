package com.galsania.app.mv4tv;

/**
 * Attribute resource IDs for custom view XML attributes. Values follow resource-table order, not
 * the order listed here: EmptyText (2130771968) is the lowest, though it is listed after the gvp
 * entries.
 */
public final class R$attr {
    public static final int gvpColumnMargin = 2130771980;
    public static final int gvpColumnNumber = 2130771976;
    public static final int gvpMinCellHeight = 2130771979;
    public static final int gvpMinCellWidth = 2130771978;
    public static final int gvpPadding = 2130771984;
    public static final int gvpRowMargin = 2130771981;
    public static final int gvpRowNumber = 2130771977;
    public static final int gvpScale = 2130771983;
    public static final int gvpShineFollow = 2130771982;
    public static final int loadingStateStyle = 2130771975;
    public static final int EmptyText = 2130771968;
    public static final int EmptyIcon = 2130771969;
    public static final int ErrorText = 2130771970;
    public static final int ErrorIcon = 2130771971;
    public static final int LoadingProgress = 2130771972;
    public static final int LoadingProgressDuration = 2130771973;
    public static final int DataView = 2130771974;
}
