package com.galsania.app.mv4tv.activity;

import android.graphics.Bitmap;
import android.support.v7.widget.bc;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.c.a.b.e_2;
import com.galsania.app.mv4tv.R;
import com.galsania.app.mv4tv.util.ImageDisplay;

/**
 * Position 0 is the fixed external-app entry. Positions 1..n show typesStruct.mBeans[position -
 * 1].
 */
public final class MainAdapter extends android.support.v7.widget.ah {
	private final MainActivity mainActivity;

	public MainAdapter(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public final int a() {
		// Null beans give no items at all, not even the fixed entry. Otherwise n types give n + 1
		// items, e.g. 4 types -> 5.
		return mainActivity.typesStruct.mBeans == null ? 0: mainActivity.typesStruct.mBeans.length + 1;
	}

	@Override
	public final bc a(ViewGroup parent) {
		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.category_item, parent, false);
		return new ItemHolder(mainActivity, view);
	}

	@Override
	public final void a(bc holder, int position) {
		ItemHolder itemHolder = (ItemHolder) holder;
		// Position 0 shows a local drawable, so it needs no bean.
		if (position == 0) {
			itemHolder.titleView.setText(R.string.external_app_title);
			ImageDisplay.display(itemHolder.posterView,
					"drawable://" + R.drawable.external_app_poster,
					null);
		} else {
			itemHolder.titleView.setText(mainActivity.typesStruct.mBeans[position - 1].name);
			// Poster options for type items are rebuilt on every bind.
			e_2 builder = new e_2();
			builder.i = true;
			e_2 options = builder.a(Bitmap.Config.RGB_565);
			options.a = R.drawable.category_placeholder;
			options.b = R.drawable.category_placeholder;
			options.c = R.drawable.category_placeholder;
			options.g = true;
			options.j = com.c.a.b.a.e.d;
			ImageDisplay.display(itemHolder.posterView, mainActivity.typesStruct.mBeans[position - 1].picture, options.a());
		}
	}
}
