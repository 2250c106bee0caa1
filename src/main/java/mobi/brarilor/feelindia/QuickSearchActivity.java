/*
 * Shows a search box and, when the keyboard's search action fires, opens the list activity in
 * search mode with the typed text.
 */
package mobi.brarilor.feelindia;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

public class QuickSearchActivity extends FICommonActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quick_search);
		setTitle(R.string.quick_search_title);

		EditText mSearchEditText = (EditText) findViewById(R.id.searchEditText);
		mSearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				boolean handled = false;
				// Only the search action is consumed; other editor actions return false so the
				// default keyboard handling still runs.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					Intent searchIntent = new Intent(QuickSearchActivity.this,
							FeelIndiaListActivity.class);
					// This page id marks the list as a search, and the typed text is passed as is,
					// even when empty.
					searchIntent.putExtra("pageid", FeelIndiaDAO.CALL_QUICK_SEARCH);
					// v is the EditText that fired the action, so its current text is the search
					// term.
					searchIntent.putExtra("searchterm", v.getText().toString());
					startActivity(searchIntent);
					handled = true;
				}
				return handled;
			}

		});

	}
}
