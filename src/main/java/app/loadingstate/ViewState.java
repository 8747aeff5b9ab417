package app.loadingstate;

/**
 * The state a LoadingStateView shows.
 */
public enum ViewState {
	NORMAL, LOADING, EMPTY, ERROR
}
