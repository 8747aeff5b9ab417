/*
 * Base for a GridViewPager's item adapters: getView inflates mf_grid_item for each new cell,
 * caches its image and text views in a ViewHolder kept on the view's tag, and leaves filling them
 * to bindViewHolder. Subclasses supply getCount and bindViewHolder.
 */
package com.galsania.app.mv4tv.widget.pagegridview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsania.app.mv4tv.R;

public abstract class ItemAdapter extends BaseAdapter {

	private GridViewPager pager;

	public void bindViews(View itemView, ViewHolder holder) {
		holder.imageView = (ImageView) itemView.findViewById(R.id.image);
		holder.textView = (TextView) itemView.findViewById(R.id.text);
	}

	public abstract void bindViewHolder(ViewHolder holder, int position);

	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	/**
	 * PageFragment passes a null convertView, so each of its calls inflates a new view; a recycled
	 * view reuses its tagged holder.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater
					.from(pager.getContext()).inflate(
							R.layout.mf_grid_item, parent,false);
			holder = new ViewHolder();
			holder.itemView = convertView;
			convertView.setTag(holder);
			bindViews(convertView, holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.position = position;
		bindViewHolder(holder, position);
		return convertView ;
	}

	public ItemAdapter(GridViewPager pager) {
		this.pager = pager;
	}

}
