/*
 * Page indicator strip holding two text views inflated from the same item layout, the current page
 * first and the total second, both starting at "0"; the public fields give direct access to each.
 */
package com.galsania.app.mv4tv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsania.app.mv4tv.R;

public class PageAndTotal extends LinearLayout {

	public TextView pageView;
	public TextView totalView;

	public PageAndTotal(Context context) {
		super(context);
		initViews();
	}

	public PageAndTotal(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public PageAndTotal(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	private void initViews() {
		this.setBackgroundResource(R.drawable.bg_page);
		// attachToRoot false returns the inflated TextView itself rather than this layout, so the
		// cast holds and the addView calls below add each view exactly once.
		pageView = (TextView) LayoutInflater.from(getContext()).inflate(
				R.layout.item_page, this, false);
		totalView = (TextView) LayoutInflater.from(getContext()).inflate(
				R.layout.item_page, this, false);
		totalView.setTextColor(getResources().getColor(R.color.mv_color_c_1));
		pageView.setBackgroundResource(R.drawable.bg_page_number);

		pageView.setText("0");
		totalView.setText("0");

		this.addView(pageView);
		this.addView(totalView);
	}
}
