/*
 * Opens the detail screen for a clicked related video and carries the current playlist over to it.
 */
package com.galsania.app.mv4tv.activity;

import android.content.Intent;
import android.view.View;

import com.galsania.app.mv4tv.struct.impl.StructDetail;

final class RelativeItemClickListener implements View.OnClickListener {
	  final RelativeViewHolder holder;

	  RelativeItemClickListener(RelativeViewHolder relativeviewholder) {
		  holder = relativeviewholder;
	  }

	  @Override
	  public final void onClick(View view) {
		  // The position is read at click time, so a recycled holder resolves to the item it shows
		  // now.
		  StructDetail.StructBean.RelativeBean relativebean = holder.activity.detailStruct.mBean.relative.get(holder.getAdapterPosition());
		  Intent intent = new Intent(holder.activity, DetailActivity.class);
		  // A DetailActivity already on top is reused rather than stacked.
		  intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		  intent.putExtra("id", relativebean.id);
		  // Without a list, the new screen receives only the id.
		  if (holder.activity.videoList != null)
			  intent.putExtra("list", holder.activity.videoList);
		  holder.activity.startActivity(intent);
	  }

	}
