/*
 * Feeds the category list: position 0 is a fixed entry with a built-in title and poster, and each
 * later position shows typesStruct.mBeans at position minus one.
 */
package com.galsania.app.mv4tv.activity;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galsania.app.mv4tv.R;
import com.galsania.app.mv4tv.util.ImageDisplay;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public final class MainAdapter extends RecyclerView.Adapter {
	private final MainActivity mainActivity;

	public MainAdapter(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public final int getItemCount() {
		// One extra slot for the fixed first entry, so 4 types give 5 items; while no types are
		// loaded the list is empty, fixed entry included.
		return mainActivity.typesStruct.mBeans == null ? 0: mainActivity.typesStruct.mBeans.length + 1;
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.category_item, parent, false);
		return new ItemHolder(mainActivity, view);
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ItemHolder itemHolder = (ItemHolder) holder;
		if (position == 0) {
			itemHolder.titleView.setText(R.string.external_app_title);
			ImageDisplay.display(itemHolder.posterView,
					"drawable://" + R.drawable.external_app_poster,
					null);
		} else {
			itemHolder.titleView.setText(mainActivity.typesStruct.mBeans[position - 1].name);
			// Category posters are cached on disk, decoded as RGB_565 and subsampled by whole
			// factors, with a placeholder while loading, for an empty URL and on failure;
			// resetting first keeps a recycled cell from showing its old poster.
			DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
			builder.cacheOnDisk(true);
			DisplayImageOptions.Builder options = builder.bitmapConfig(Bitmap.Config.RGB_565);
			options.showImageOnLoading(R.drawable.category_placeholder);
			options.showImageForEmptyUri(R.drawable.category_placeholder);
			options.showImageOnFail(R.drawable.category_placeholder);
			options.resetViewBeforeLoading(true);
			options.imageScaleType(ImageScaleType.IN_SAMPLE_INT);
			ImageDisplay.display(itemHolder.posterView, mainActivity.typesStruct.mBeans[position - 1].picture, options.build());
		}
	}
}
