/*
 * Category cell holder that finds its title, poster and focus border views and hooks the item view
 * to the activity's shared menu click and focus listeners.
 */
package com.galsania.app.mv4tv.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsania.app.mv4tv.R;

/**
 * Holds the views of one category item, its root included.
 */
public final class ItemHolder extends RecyclerView.ViewHolder {
	private final MainActivity mainActivity;
	View rootView;
	TextView titleView;
	ImageView posterView;
	View focusView;

	public ItemHolder(MainActivity mainActivity, View itemView) {
		super(itemView);
		this.mainActivity = mainActivity;
		rootView = itemView
				.findViewById(R.id.root_view);
		titleView = (TextView) itemView.findViewById(R.id.content_title);
		posterView = (ImageView) itemView.findViewById(R.id.content_poster);
		focusView = itemView.findViewById(R.id.focus_border);
		// The tag lets the shared click and focus listeners get this holder back from the view.
		itemView.setTag(this);
		itemView.setOnClickListener(mainActivity.menuClickListener);
		itemView.setOnFocusChangeListener(mainActivity.menuFocusListener);
	}
	
	
}
