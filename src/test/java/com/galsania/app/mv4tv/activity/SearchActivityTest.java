/*
 * Presses the search screen's on-screen keyboard through the key helper and checks the text field,
 * the intents started by the search key and by a hot keyword, and the result screen's title and
 * first item. The hot keywords and results load asynchronously, so those checks first wait for
 * their structs to turn new.
 */
package com.galsania.app.mv4tv.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import com.galsania.app.mv4tv.AppTest;
import com.galsania.app.mv4tv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.loadingstate.ViewState;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest extends AppTest {

	/** The keyboard key showing text. */
	private static View key(SearchActivity search, String text) {
		GridLayout keyboard = search.findViewById(R.id.relPrograms);
		for (int i = 0; i < keyboard.getChildCount(); i++) {
			View key = keyboard.getChildAt(i);
			// Every child is cast to TextView, and the first whose text matches exactly is
			// returned, so the grid must hold only text keys.
			if (((TextView) key).getText().toString().equals(text)) {
				return key;
			}
		}
		throw new AssertionError("no key " + text);
	}

	@Test
	public void theKeyboardTypesUpToTwentyCharactersClearsAndDeletes() {
		SearchActivity search = launch(SearchActivity.class, new Intent(app, SearchActivity.class));
		EditText input = search.findViewById(R.id.searchInput);
		key(search, "P").performClick();
		key(search, "空格").performClick();
		key(search, "9").performClick();
		// The space key types a blank and the delete key drops the last character: P, space, 9
		// gives P 9, and delete leaves P and a blank.
		assertEquals("P 9", input.getText().toString());
		key(search, "删除").performClick();
		assertEquals("P ", input.getText().toString());
		for (int i = 0; i < 25; i++) {
			key(search, "A").performClick();
		}
		// The field holds at most 20 characters. After P and a blank, only 18 of the 25 A presses
		// land, and a space at the limit adds nothing; the clear key then empties the field.
		assertEquals(20, input.length());
		key(search, "空格").performClick();
		assertEquals(20, input.length());
		key(search, "清空").performClick();
		assertEquals("", input.getText().toString());
	}

	@Test
	public void theSearchButtonAndAHotKeywordOpenResults() {
		SearchActivity search = launch(SearchActivity.class, new Intent(app, SearchActivity.class));
		key(search, "P").performClick();
		key(search, "搜索").performClick();
		assertEquals("P", shadowOf(search).getNextStartedActivity().getStringExtra("key"));

		// Both conditions are checked together so the count read is that of the loaded keyword
		// list; the third keyword is Piano.
		waitFor("hot keywords", () -> search.hotKeywordsStruct.isNew() && search.keywordList.getChildCount() == 3);
		search.keywordList.getChildAt(2).performClick();
		Intent results = shadowOf(search).getNextStartedActivity();
		assertEquals(SearchResultActivity.class.getName(), results.getComponent().getClassName());
		assertEquals("Piano", results.getStringExtra("key"));
	}

	@Test
	public void resultsShowTheKeywordAndTotalOrTheEmptyState() {
		SearchResultActivity found = launch(SearchResultActivity.class,
				new Intent(app, SearchResultActivity.class).putExtra("key", "piano"));
		waitFor("results", () -> found.searchStruct.isNew());
		// The title names the keyword and the total, here piano with 2 matches.
		assertEquals("“piano”的搜索结果：共2个", ((TextView) found.findViewById(R.id.grid_title)).getText());
		assertEquals("Piano Sonata", found.searchStruct.getItem(0).video_name);

		SearchResultActivity none = launch(SearchResultActivity.class,
				new Intent(app, SearchResultActivity.class).putExtra("key", "zzz"));
		waitFor("no results", () -> none.searchStruct.isNew());
		assertEquals(ViewState.EMPTY, none.loadingView.getState());
	}
}
