/*
 * Opens the detail screen for a clicked home item, whose index into homeStruct.mBeans is read from
 * the view's tag.
 */
package com.galsania.app.mv4tv.activity;

import android.content.Intent;
import android.view.View;

import com.galsania.app.mv4tv.player.EpisodeItem;
import com.galsania.app.mv4tv.struct.impl.StructHome.ItemBean;

import java.util.ArrayList;

final class ItemClickListener implements View.OnClickListener {
	private final MainActivity mainActivity;

	ItemClickListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public final void onClick(View v) {
		// The tag must be an Integer index, or unboxing fails.
		int index = (Integer) v.getTag();
		ItemBean bean = mainActivity.homeStruct.mBeans[index];
		Intent intent = new Intent(mainActivity, DetailActivity.class);
		intent.putExtra("id", bean.id);
		// Every home item is passed as an id and title pair, not just the clicked one, so the
		// detail screen gets the whole set alongside the chosen id.
		ArrayList<EpisodeItem> list = new ArrayList<EpisodeItem>();
		for (ItemBean item : mainActivity.homeStruct.mBeans) {
			EpisodeItem episodeItem = new EpisodeItem();
			episodeItem.id = item.id;
			episodeItem.title = item.video_name;
			list.add(episodeItem);
		}
		intent.putExtra("list", list);
		mainActivity.startActivity(intent);
	}
}
