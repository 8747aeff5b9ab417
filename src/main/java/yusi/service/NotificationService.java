/*
 * Shows a push message as a system alert dialog when started with a "tip" extra. The tip becomes a
 * PushBean whose type, picture, name and button labels fill the push_dialog layout. The dialog and
 * the PushBean are kept in public fields because PushGoClickListener and PushCloseClickListener
 * read them when a button is tapped. Each start rebuilds both fields, so the listeners of an
 * earlier dialog act on the newest ones.
 */
package yusi.service;

import android.app.AlertDialog;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.a.a.k;

import yusi.R;
import yusi.struct.bean.PushBean;
import yusi.util.ImageLoader;

/**
 * @ClassName: NotificationService
 * @Description: 通知栏服务，用于处理推送消息
 */
public class NotificationService extends Service {

	public AlertDialog dialog = null;
	public PushBean push = null;
	public String tip = null;

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// 取出消息内容
		tip = intent.getStringExtra("tip");
		// android提示窗使用
		LayoutInflater li = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
		View dialogView = li.inflate(R.layout.push_dialog, null); // dialog的View视图
		ImageView img = (ImageView) dialogView.findViewById(R.id.push_img);
		TextView tips = (TextView) dialogView.findViewById(R.id.push_tip);
		TextView go = (TextView) dialogView.findViewById(R.id.btn_push_go);
		TextView finsh = (TextView) dialogView.findViewById(R.id.btn_push_finsh);
		TextView push_title = (TextView) dialogView.findViewById(R.id.push_title);
		push = new k().a(tip, PushBean.class); // 解析推送内容

		// Type 1 selects the MV heading; any other type gets the app heading.
		push_title.setText(push.getType() == 1 ? "推荐MV" : "推荐应用");

		// 图片加载
		ImageLoader.with(dialogView.getContext()).load(push.getPicurl()).into(img);
		tips.setText(push.getName());
		// 默认不显示按钮
		go.setVisibility(View.GONE);
		finsh.setVisibility(View.GONE);
		// 按钮1
		if (push.getBtn1() != null) {
			go.setText(push.getBtn1());
			go.setVisibility(View.VISIBLE);
			go.setFocusable(true);
		}
		// 按钮2
		if (push.getBtn2() != null) {
			finsh.setText(push.getBtn2());
			finsh.setVisibility(View.VISIBLE);
		}
		// 当按钮1、2都为空时，显示
		if (push.getBtn2() == null && push.getBtn1() == null) {
			go.setVisibility(View.VISIBLE);
			finsh.setVisibility(View.VISIBLE);
			go.setFocusable(true);
		}

		// 当推送是MV则进入视频播放器，否则下载apk文件Btn1
		go.setOnClickListener(new PushGoClickListener(this));

		// Btn2
		finsh.setOnClickListener(new PushCloseClickListener(this));

		// 将布局插入AlertDialog中，作为系统提示窗显示，点击外部不关闭
		dialog = new AlertDialog.Builder(this).setView(dialogView).create();
		// A Service has no activity window, so the dialog uses the system alert window type, which
		// needs the SYSTEM_ALERT_WINDOW permission.
		dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();

		// Focus goes to the first button only after show, once the dialog window exists.
		go.setFocusable(true);
		go.setFocusableInTouchMode(true);
		go.requestFocus();
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * Start-only service; binding returns no binder.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

}
