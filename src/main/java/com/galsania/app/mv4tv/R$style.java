package com.galsania.app.mv4tv;

/**
 * Loading_Text is the style named Loading.Text; dots in style names become underscores in field
 * names.
 */
public final class R$style {
    public static final int Loading = 2131165184;
    public static final int Loading_Text = 2131165185;
    public static final int AppTheme = 2131165186;
    public static final int TranslucentTheme = 2131165187;
    public static final int MVButton = 2131165188;
}
