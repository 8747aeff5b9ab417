/*
 * Binds the detail screen's related-videos row. Each item takes its poster and title from the
 * relative list in detailStruct, and each new holder wires up its own focus and click handling.
 */
package com.galsania.app.mv4tv.activity;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galsania.app.mv4tv.R;
import com.galsania.app.mv4tv.struct.impl.StructDetail;
import com.galsania.app.mv4tv.util.ImageDisplay;

final class RelativeAdapter extends RecyclerView.Adapter {
    final DetailActivity activity;

    RelativeAdapter(DetailActivity detailactivity) {
        super();
        activity = detailactivity;
    }

    @Override
    public final int getItemCount() {
        // Zero until both detailStruct and its bean exist, so the row stays empty before the
        // detail data arrives.
        return activity.detailStruct == null || activity.detailStruct.mBean == null ? 0 : activity.detailStruct.mBean.relative.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_relative, viewgroup, false);
        return new RelativeViewHolder(activity, view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        RelativeViewHolder relativeviewholder = (RelativeViewHolder)holder;
        StructDetail.StructBean.RelativeBean relativebean = activity.detailStruct.mBean.relative.get(i);
        ImageDisplay.display(relativeviewholder.posterView, relativebean.picture, null);
        relativeviewholder.titleView.setText(relativebean.video_name);
    }

}
