package com.galsania.app.mv4tv.activity;

import android.view.View;

import com.galsania.app.mv4tv.R;

final class ItemFocusListener implements View.OnFocusChangeListener {
	  final RelativeViewHolder holder;

	  ItemFocusListener(RelativeViewHolder relativeviewholder) {
		  holder = relativeviewholder;
	  }

	  @Override
	  public final void onFocusChange(View view, boolean hasFocus) {
		  // The border shows while the item has focus. Otherwise it is hidden but keeps its space.
		  view.findViewById(R.id.border).setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
	  }

	}
