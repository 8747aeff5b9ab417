package com.galsania.app.mv4tv;

/**
 * Each field is a color resource ID, not an ARGB value; resolve it with getResources().getColor
 * before drawing.
 */
public final class R$color {
    public static final int text = 2130968576;
    public static final int black = 2130968577;
    public static final int white = 2130968578;
    public static final int transparent = 2130968579;
    public static final int text_purple = 2130968580;
    public static final int bg_blue = 2130968581;
    public static final int halfblack = 2130968582;
    public static final int gray = 2130968583;
    public static final int text_button = 2130968584;
}
