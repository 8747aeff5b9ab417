/*
 * Cancels the NotificationService's current dialog when the second push button is tapped, reading
 * the field at click time.
 */
package yusi.service;

import android.view.View;

/**
 * 关闭窗口
 */
class PushCloseClickListener implements View.OnClickListener {
	final NotificationService service;

	PushCloseClickListener(final NotificationService service) {
		this.service = service;
	}

	@Override
	public void onClick(View v) {
		service.dialog.cancel();
	}
}
