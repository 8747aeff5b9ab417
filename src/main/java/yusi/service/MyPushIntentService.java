/*
 * Handles an incoming push intent. The "body" extra is parsed as JSON into a message object, and a
 * click is reported through UTrack. The message's u field is then passed as the "tip" extra to
 * NotificationService, which shows it as a dialog.
 */
package yusi.service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.umeng.message.UTrack;
import com.umeng.message.UmengBaseIntentService;

import org.json.JSONObject;

/**
 * @ClassName: MyPushIntentService
 * @Description: 友盟推送service
 */
public class MyPushIntentService extends UmengBaseIntentService {

	private static final String TAG = MyPushIntentService.class.getName();

	@Override
	protected void a(Context context, Intent intent) {
		super.a(context, intent);
		try {
			// 由用户自定义 ， intent中得到 消息的内容
			String body = intent.getStringExtra("body");
			// 根据消息的提示内容，进行自己 的处理，如通知、通知栏提醒等等
			com.umeng.message.a.a_2 message = new com.umeng.message.a.a_2(new JSONObject(body));
			Log.d(TAG, "message=" + body); // 消息体
			Log.d(TAG, "custom=" + message.u); // 自定义消息的内容
			Log.d(TAG, "title=" + message.n); // 通知标题
			Log.d(TAG, "text=" + message.o); // 通知内容
			UTrack.getInstance(getApplicationContext()).trackMsgClick(message); // 友盟消息统计

			// 启动service，在service中进行消息体处理
			Intent pushIntent = new Intent();
			pushIntent.setClass(context, NotificationService.class);
			pushIntent.putExtra("tip", message.u);
			context.startService(pushIntent);
		} catch (Exception e) {
			// Any failure, such as a body that is not valid JSON, is only logged, and
			// NotificationService is not started.
			Log.e(TAG, e.getMessage());
		}
	}
}
