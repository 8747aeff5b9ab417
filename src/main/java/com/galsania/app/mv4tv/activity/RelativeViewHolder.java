/*
 * Holds the poster and title views of one related-video item. The focus border and click handlers
 * are attached once, when the holder is created, so binding only has to set the image and the
 * text.
 */
package com.galsania.app.mv4tv.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsania.app.mv4tv.R;

final class RelativeViewHolder extends RecyclerView.ViewHolder {
    final DetailActivity activity;
    ImageView posterView;
    TextView titleView;

    public RelativeViewHolder(DetailActivity detailactivity, View view) {
    	 super(view);
         activity = detailactivity;
         posterView = (ImageView)view.findViewById(R.id.image);
         titleView = (TextView)view.findViewById(R.id.title);
         view.setOnFocusChangeListener(new ItemFocusListener(this));
         view.setOnClickListener(new RelativeItemClickListener(this));
    }

}
