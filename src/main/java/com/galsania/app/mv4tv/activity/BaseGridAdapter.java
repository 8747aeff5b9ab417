/*
 * Grid adapter base that attaches one shared click listener and one shared focus listener to every
 * bound cell and routes clicks to the subclass's onItemClick; getTotalCount lets the activity
 * count pages.
 */
package com.galsania.app.mv4tv.activity;

import android.view.View;

import com.galsania.app.mv4tv.widget.pagegridview.GridViewPager;
import com.galsania.app.mv4tv.widget.pagegridview.ItemAdapter;
import com.galsania.app.mv4tv.widget.pagegridview.ViewHolder;

public abstract class BaseGridAdapter extends ItemAdapter {
	final BaseGridActivity owner;

	public BaseGridAdapter(BaseGridActivity owner, GridViewPager pager) {
		super(pager);
		this.owner = owner;
	}

	private View.OnClickListener clickListener = new GridClickListener(this);
	private View.OnFocusChangeListener focusListener = new GridFocusListener(
			this);

	public abstract int getTotalCount();

	@Override
	public final void bindViews(View v, ViewHolder holder) {
		super.bindViews(v, holder);
		v.setOnFocusChangeListener(focusListener);
		v.setOnClickListener(clickListener);
	}

	public abstract void onItemClick(View view);

	@Override
	public long getItemId(int position) {
		// The position serves as the item id.
		return position;
	}
}
