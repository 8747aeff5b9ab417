/*
 * Search page with an on-screen keyboard built in a GridLayout, a text field and a vertical list
 * of hot keywords from StructHotKeywords. onCreate adds four function keys, then a search key
 * spanning two columns, then the 36 character keys. Every button carries an Integer tag. onClick
 * dispatches on that tag: 0 to 35 index into keys, and 100 to 104 are actions. The search action
 * starts SearchResultActivity with the typed text as the "key" extra, and render shows the hot
 * keyword state.
 */
package com.galsania.app.mv4tv.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import com.galsania.app.mv4tv.R;
import com.galsania.app.mv4tv.util.LoadingStateHelper;
import com.galsania.app.mv4tv.util.ViewUtil;
import com.galsania.app.mv4tv.struct.base.ResultListener;
import com.galsania.app.mv4tv.struct.impl.StructHotKeywords;

import z.hol.loadingstate.view.SimpleViewWithLoadingState;

/**
 * 搜索主页，显示搜索热词，还有几个控制按钮
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener {

	private SimpleViewWithLoadingState loadingView;

	private View rootView;

	private EditText keywordInput;

	RecyclerView keywordList;

	private GridLayout keyboardGrid;

	/**
	 * Created at construction, so each activity instance fetches its own hot keywords.
	 */
	StructHotKeywords hotKeywordsStruct = new StructHotKeywords();

	private SearchAdapter keywordAdapter;

	/**
	 * A character key's tag is its index here, 0 to 35, which stays clear of the action codes 100
	 * to 104 used in onClick.
	 */
	private String[] keys = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
			"K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W",
			"X", "Y", "Z", "1", "2", "3", "4", "5", "6", "7", "8", "9", "0" };

	/**
	 * Inflates one function key and tags it with its action code: speak 100, space 101, clear 102,
	 * backspace 103. Any other resource id gets -1.
	 */
	private void addKeyButton(int keyNameResId) {
		final TextView button = (TextView) LayoutInflater.from(this).inflate(
				R.layout.grid_item_key, keyboardGrid, false);
		button.setText(getString(keyNameResId));

		button.setOnClickListener(this);

		int keyCode = -1;
		switch (keyNameResId) {
		case R.string.text_speak:
			keyCode = 100;
			break;
		case R.string.text_space:
			keyCode = 101;
			break;
		case R.string.text_keyboard_remove_all:
			keyCode = 102;
			break;
		case R.string.text_keyboard_remove_one:
			keyCode = 103;
			break;
		default:
			keyCode = -1;
		}

		button.setTag(keyCode);

		keyboardGrid.addView(button);
	}

	/**
	 * Unlike the other screens, the data view is hidden with GONE while loading. New but empty
	 * data skips the third branch and reaches the final one, which shows the empty screen.
	 */
	final void render() {

		if (hotKeywordsStruct.isLazy()) {
			loadingView.showLoading();

			loadingView.getDataView().setVisibility(View.GONE);

			hotKeywordsStruct.request();
		} else if (hotKeywordsStruct.isError()) {
			loadingView.showError();
		} else if (hotKeywordsStruct.isNew() && (!hotKeywordsStruct.isEmpty())) {
			loadingView.showContent();
			loadingView.getDataView().setVisibility(View.VISIBLE);
			keywordAdapter.notifyDataSetChanged();
		} else if (hotKeywordsStruct.isEmpty()) {
			loadingView.showEmpty();
		}
	}

	private ResultListener resultListener = new SearchDataListener(this);

	private View.OnFocusChangeListener listFocusListener = new SearchFocusListener(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_search);

		keywordInput = (EditText) this.findViewById(R.id.searchInput);
		keyboardGrid = (GridLayout) this.findViewById(R.id.relPrograms);

		loadingView = (SimpleViewWithLoadingState) this
				.findViewById(R.id.loading);
		keywordList = (RecyclerView) this.findViewById(R.id.categories);

		rootView = this.findViewById(R.id.root);

		ViewUtil.applyBackground(rootView, R.drawable.bcg_detail_head);

		LoadingStateHelper.applyStateViews(loadingView);

		keywordAdapter = new SearchAdapter(this);

		final LinearLayoutManager lm = new LinearLayoutManager(this);
		lm.setOrientation(LinearLayoutManager.VERTICAL);
		keywordList.setLayoutManager(lm);

		keywordList.setAdapter(keywordAdapter);

		keywordList.setOnFocusChangeListener(listFocusListener);

		// The order of addView sets the grid placement, so the function keys come before the
		// search key and the letters.
		addKeyButton(R.string.text_speak);
		addKeyButton(R.string.text_space);
		addKeyButton(R.string.text_keyboard_remove_all);
		addKeyButton(R.string.text_keyboard_remove_one);

		// 添加搜索按钮
		final TextView buttonSearch = (TextView) LayoutInflater.from(this)
				.inflate(R.layout.grid_item_search, keyboardGrid, false);
		buttonSearch.setText(getString(R.string.text_action_search));
		buttonSearch.setOnClickListener(this);
		buttonSearch.setTag(104);
		keyboardGrid.addView(buttonSearch);
		GridLayout.LayoutParams lp = (GridLayout.LayoutParams) buttonSearch
				.getLayoutParams();
		// Places the search key at column 4 spanning two columns in row 0, next to the four
		// function keys.
		lp.columnSpec = GridLayout.spec(4, 2);
		lp.rowSpec = GridLayout.spec(0, 1);
		buttonSearch.setLayoutParams(lp);

		// 添加键盘键
		TextView button;
		for (int i = 0, c = keys.length; i < c; i++) {
			button = (TextView) LayoutInflater.from(this).inflate(
					R.layout.grid_item_key, keyboardGrid, false);
			button.setText(keys[i]);
			button.setOnClickListener(this);
			button.setTag(i);
			keyboardGrid.addView(button);
		}
		
		hotKeywordsStruct.addOnResultListener(resultListener);
		render();
	}

	@Override
	protected void onDestroy() {
		hotKeywordsStruct.removeOnResultListener(resultListener);
		super.onDestroy();
		ViewUtil.recycleBackground(rootView);
	}

	@Override
	public void onClick(View v) {
		// Every button added in onCreate has an Integer tag, so this cast holds for each of them.
		int i = ((Integer) v.getTag());
		if (i == 102) {
			keywordInput.setText("");
		} else if (i == 103) {
			final Editable e = keywordInput.getText();
			// Removes the last character. For example, "AB" of length 2 becomes "A" through
			// delete(1, 2).
			final int l = keywordInput.length();
			if (l > 0) {
				e.delete(l - 1, l);
				keywordInput.setText(e);
			}
		} else if (i == 101) {
			// Spaces and character keys stop at 20 characters. Text typed through the soft
			// keyboard is not limited here.
			if (keywordInput.length() < 20) {
				keywordInput.append(" ");
			}
		} else if (i == 104) {
			final Intent intent = new Intent(SearchActivity.this,
					SearchResultActivity.class);
			intent.putExtra("key", keywordInput.getText().toString());
			startActivity(intent);
		} else if (i == 100) {
			// Toggles the system soft keyboard and then focuses the field, so typed input goes
			// into it.
			final InputMethodManager imm = (InputMethodManager) keywordInput
					.getContext().getSystemService(
							Context.INPUT_METHOD_SERVICE);
			if (imm != null) {
				imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			}
			keywordInput.requestFocus();
		} else {
			if (keywordInput.length() < 20) {
				// Tags 0 to 35 index keys directly. For example, tag 26 appends "1".
				keywordInput.append(keys[i]);
			}
		}

	}
}
