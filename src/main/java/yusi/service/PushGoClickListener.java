/*
 * Handles the first push button. An MV push (type 1) with a play url opens PlayerActivity.
 * Anything else sends the play url and push name to InnerDownloadService, where the name becomes
 * the saved file name.
 */
package yusi.service;

import android.content.Intent;
import android.view.View;

import yusi.ui.impl.PlayerActivity;

/**
 * 播放MV或下载应用
 */
class PushGoClickListener implements View.OnClickListener {
	final NotificationService service;

	PushGoClickListener(final NotificationService service) {
		this.service = service;
	}

	@Override
	public void onClick(View v) {
		if (service.push.getType() == 1 && service.push.getPlayurl() != null) {
			Intent intent = new Intent(service, PlayerActivity.class);
			intent.putExtra("video_url", service.push.getPlayurl()); // url
			intent.putExtra("title", service.push.getName()); // 标题
			intent.putExtra("id", service.push.getId()); // id
			// The activity is started from a Service, so it needs its own task.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			service.startActivity(intent);
			service.dialog.cancel();
		} else {
			// No action extra is set, so InnerDownloadService treats this as ACTION_START; both
			// branches cancel the dialog.
			Intent service_intent = new Intent(service, InnerDownloadService.class);
			service_intent.putExtra("url", service.push.getPlayurl());
			service_intent.putExtra("name", service.push.getName());
			service.startService(service_intent);
			service.dialog.cancel();
		}
	}

}
