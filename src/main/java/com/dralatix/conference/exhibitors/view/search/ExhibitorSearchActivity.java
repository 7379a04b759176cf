/*
 * Search screen with a text field above a list. Every text change reruns the adapter's query and
 * swaps in the new cursor. Subclasses build the adapter in setupAdapters, which must set
 * mCurrentAdapter.
 */
package com.dralatix.conference.exhibitors.view.search;

import android.app.*;
import android.database.*;
import android.os.*;
import android.text.*;
import android.widget.*;

import com.dralatix.adapter.*;
import com.dralatix.promat2015.*;
import com.dralatix.quickstart.configuration.*;

public abstract class ExhibitorSearchActivity extends Activity implements TextWatcher {

	protected QPQuickEvent qpQuickEvent;
	protected Cursor mCursor;
	protected QMCursorAdapter mCurrentAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		qpQuickEvent = QPApplication.getQPQuickEvent(this);
		// Must run before setAdapter below, which reads mCurrentAdapter.
		setupAdapters();
		EditText searchField = new EditText(this);
		// Views are found under these standard ids, field and list alike.
		searchField.setId(android.R.id.edit);
		searchField.addTextChangedListener(this);
		ListView list = new ListView(this);
		list.setId(android.R.id.list);
		list.setAdapter(mCurrentAdapter);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(searchField);
		layout.addView(list);
		setContentView(layout);
	}

	public QPQuickEvent getQPQuickEvent() {
		return qpQuickEvent;
	}

	public abstract void setupAdapters();

	@Override
	public void afterTextChanged(Editable text) {
		// The query runs here on the main thread, not through the adapter's filter.
		mCursor = mCurrentAdapter.runQueryOnBackgroundThread(text);
		// changeCursor closes the old cursor, so mCursor always refers to the open one on screen.
		mCurrentAdapter.changeCursor(mCursor);
	}

	@Override
	public void beforeTextChanged(CharSequence text, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence text, int start, int before, int count) {
	}
}
