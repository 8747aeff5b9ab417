/*
 * Shows the details of one video whose id comes from the launching intent, with a horizontal list
 * of related items below. loadIntent reads the id and list extras, points the StructDetail at the
 * id, resets it and calls render. render maps the struct's state onto the loading view: it starts
 * a request, shows an error, or fills the views. A ResultListener is attached to the struct in
 * onCreate and detached in onDestroy. onNewIntent reuses the same activity and struct for a
 * different id.
 */
package com.galsania.app.mv4tv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsania.app.mv4tv.R;
import com.galsania.app.mv4tv.util.ImageDisplay;
import com.galsania.app.mv4tv.util.LoadingStateHelper;
import com.galsania.app.mv4tv.util.ViewUtil;
import com.galsania.app.mv4tv.data.favourite.FavouriteStore;
import com.galsania.app.mv4tv.player.EpisodeItem;
import com.galsania.app.mv4tv.struct.base.ResultListener;
import com.galsania.app.mv4tv.struct.impl.StructDetail;

import java.util.ArrayList;
import java.util.Iterator;

import z.hol.loadingstate.view.SimpleViewWithLoadingState;

/**
 * 视频详情页，并提供一些列视频列表
 */
public class DetailActivity extends BaseActivity {

	/**
	 * Wraps the data views and switches between the loading, error and content screens that render
	 * picks.
	 */
	protected SimpleViewWithLoadingState loadingView;

	StructDetail detailStruct;

	TextView playButton;
	CheckedTextView favouriteButton;
	RecyclerView relatedList;

	private RelativeAdapter adapter;

	private View headerView;
	private View footerView;
	private ImageView posterView;
	private TextView titleView;
	private TextView sceneView;
	private TextView durationView;
	private TextView scoreView;

	/**
	 * Taken from the "list" extra, so it is null when the intent carries no such extra.
	 */
	ArrayList<EpisodeItem> videoList;
	String videoId;

	/**
	 * The states are checked in order: lazy, then error, then new. If none holds, the screen is
	 * left as it is. While loading, the data view is made INVISIBLE rather than GONE, so the
	 * layout keeps its space.
	 */
	final void render(){ //填充数据
		if (detailStruct.isLazy()) {
			loadingView.showLoading();
			loadingView.getDataView().setVisibility(View.INVISIBLE);
			detailStruct.request();
		} else if (detailStruct.isError()) {
			loadingView.showError();
		} else if (detailStruct.isNew()) {
			loadingView.showContent();
			loadingView.getDataView().setVisibility(View.VISIBLE);
			titleView.setText(detailStruct.mBean.info.name);
			ImageDisplay.display(posterView, detailStruct.mBean.info.picture,
					null);
			// Only the first key of scene_to_id is shown, because the loop breaks after one pass.
			// An empty map leaves the earlier text in place.
			Iterator<String> it = detailStruct.mBean.scene_to_id.keySet()
					.iterator();//场景
			while (it.hasNext()) {
				sceneView.setText(it.next());
				break;
			}
			durationView.setText(detailStruct.mBean.info.duration);
			scoreView.setText(detailStruct.mBean.info.score);
			adapter.notifyDataSetChanged();//通知更新节目列表
			// Gives the play button the initial focus, so remote navigation starts there once
			// content is shown.
			playButton.requestFocus();
			// Favourite state is read from FavouriteStore on every render, so the label and
			// checked state follow the store and not a cached flag.
			if (FavouriteStore.getInstance(this).contains(videoId)) {
				favouriteButton.setChecked(true);
				favouriteButton.setText(R.string.text_cancel_favourite);
			} else {
				favouriteButton.setChecked(false);
				favouriteButton.setText(R.string.text_favouriter);
			}
		}

	}

	/**
	 * Field initializers run when the activity is constructed, so these listeners exist before
	 * onCreate uses them.
	 */
	private ResultListener resultListener = new DetailDataListener(this);

	private View.OnClickListener clickListener = new PlayOrFavouriteClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_detail);

		loadingView = (SimpleViewWithLoadingState) this
				.findViewById(R.id.loading);
		footerView = this.findViewById(R.id.bg);
		headerView = this.findViewById(R.id.root);
		posterView = (ImageView) this.findViewById(R.id.poster);
		titleView = (TextView) this.findViewById(R.id.title);
		sceneView = (TextView) this.findViewById(R.id.scene);
		durationView = (TextView) this.findViewById(R.id.duration);
		scoreView = (TextView) this.findViewById(R.id.score);
		playButton = (TextView) this.findViewById(R.id.buttonPlay);
		favouriteButton = (CheckedTextView) this.findViewById(R.id.buttonFav);
		relatedList = (RecyclerView) this.findViewById(R.id.categories);

		LoadingStateHelper.applyStateViews(loadingView);

		ViewUtil.applyBackground(headerView, R.drawable.bcg_detail_head);

		ViewUtil.applyBackground(footerView, R.drawable.bcg_body_dark);

		final LinearLayoutManager relatedLayoutManager = new LinearLayoutManager(this);
		relatedLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

		relatedList.setLayoutManager(relatedLayoutManager);

		adapter = new RelativeAdapter(this);
		relatedList.setAdapter(adapter);

		// focusListener is declared further down, but it is still set by the time onCreate runs,
		// because every field initializer runs at construction.
		relatedList.setOnFocusChangeListener(focusListener);

		playButton.setOnClickListener(clickListener);

		favouriteButton.setOnClickListener(clickListener);

		// Each activity owns its own struct. The listener must be attached before loadIntent,
		// because render may start a request at once.
		detailStruct = new StructDetail();
		detailStruct.addOnResultListener(resultListener);

		loadIntent(this.getIntent());
	}

	private View.OnFocusChangeListener focusListener = new DetailFocusListener(this);

	private void loadIntent(Intent intent){
		videoId = intent.getStringExtra("id");
		videoList = (ArrayList<EpisodeItem>) intent
				.getSerializableExtra("list");
		detailStruct.setId(videoId);
		// On onNewIntent the struct is reused, so the new id is set and the struct is reset before
		// render decides whether to request.
		detailStruct.reset();
		render();
		com.umeng.analytics.MobclickAgent.onEvent(DetailActivity.this, "VideoDetail", videoId);
	}

	@Override
	protected void onDestroy() {
		// The listener is detached before teardown, so no result reaches a destroyed activity.
		// Backgrounds are recycled only after super.onDestroy.
		detailStruct.removeOnResultListener(resultListener);
		super.onDestroy();
		ViewUtil.recycleBackground(footerView);
		ViewUtil.recycleBackground(headerView);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		loadIntent(intent);
	}

}
