package com.galsania.app.mv4tv.activity;

import android.view.View;

final class ItemFocusListener implements View.OnFocusChangeListener {
	  final RelativeViewHolder holder;

	  ItemFocusListener(RelativeViewHolder relativeviewholder) {
		  holder = relativeviewholder;
	  }

	  @Override
	  public final void onFocusChange(View view, boolean flag) {
		  View view1 = view.findViewById(0x7f090025);
		  byte byte0;
		  if (flag)
			  byte0 = 0;
		  else
			  byte0 = 4;
		  // The marked child shows while the item has focus. Otherwise 4 (View.INVISIBLE) hides it
		  // but keeps its space.
		  view1.setVisibility(byte0);
	  }

	}
