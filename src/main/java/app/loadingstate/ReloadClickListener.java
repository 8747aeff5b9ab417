/*
 * Click handler created once per LoadingStateView and attached to its error and empty views; each
 * click first checks whether the owner has a reload listener.
 */
package app.loadingstate;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
	final LoadingStateView owner;

	@Override
	public final void onClick(final View v) {
		if (owner.reloadingListener != null) {
			v.getId();
		}
	}

	ReloadClickListener(LoadingStateView view) {
		super();
		owner = view;
	}
}
