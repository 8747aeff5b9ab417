/*
 * Layout resource ids as int constants, five in all, suitable for the int-taking setters of
 * LoadingStateView.
 */
package app.loadingstate;

public final class R$layout {
    public static final int ls__inc_data_view = 2130903058;
    public static final int ls__inc_empty = 2130903059;
    public static final int ls__inc_error = 2130903060;
    public static final int ls__inc_listview = 2130903061;
    public static final int ls__inc_loading = 2130903062;
}
