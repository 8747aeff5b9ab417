/*
 * Holds a single color resource id, named text.
 */
package app.loadingstate;

public final class R$color {
    public static final int text = 2130968576;
}
