/*
 * Opens the search result screen with the clicked keyword's text as the key extra; the clicked
 * view must be a TextView, as KeywordHolder ensures.
 */
package com.galsania.app.mv4tv.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

final class KeywordClickListener implements View.OnClickListener {
	final KeywordHolder viewHolder;

	KeywordClickListener(KeywordHolder viewHolder) {
		this.viewHolder = viewHolder;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(viewHolder.searchActivity,
				SearchResultActivity.class);
		intent.putExtra("key", ((TextView) v).getText().toString());
		viewHolder.searchActivity.startActivity(intent);
	}
}
