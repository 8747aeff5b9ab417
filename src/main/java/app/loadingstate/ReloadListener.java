package app.loadingstate;

/**
 * Set on a LoadingStateView through setReloadingListener.
 */
public interface ReloadListener {
}
