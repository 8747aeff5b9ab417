package com.galsania.app.mv4tv.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the poster and title views of one related item. The focus and click handlers are wired
 * once, when the view is created.
 */
final class RelativeViewHolder extends RecyclerView.ViewHolder {
    final DetailActivity activity;
    ImageView posterView;
    TextView titleView;

    public RelativeViewHolder(DetailActivity detailactivity, View view) {
    	 super(view);
         activity = detailactivity;
         posterView = (ImageView)view.findViewById(0x7f090004);
         titleView = (TextView)view.findViewById(0x7f090005);
         view.setOnFocusChangeListener(new ItemFocusListener(this));
         view.setOnClickListener(new RelativeItemClickListener(this));
    }

}
