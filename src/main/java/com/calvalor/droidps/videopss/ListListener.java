/*
 * Turns a tap on a list row into a view intent for the item at the same index in listItems, so the
 * list shown must keep the order of listItems.
 */
package com.calvalor.droidps.videopss;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.util.List;

public class ListListener implements OnItemClickListener {
	private final List<RssAtomItem> listItems;
	private final Activity activity;

	public ListListener(List<RssAtomItem> listItems, Activity activity) {
		this.listItems = listItems;
		this.activity = activity;
	}

	// Opens the picked video's link.
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(listItems.get(position).getLink()));
		// Uses the activity to start the viewer, since the listener has no context of its own.
		activity.startActivity(intent);
	}
}
