package com.calvalor.droidps.videopss;

/**
 * The link is null when the entry had no link with rel alternate.
 */
public class RssAtomItem {
	private final String title;
	private final String link;

	public RssAtomItem(String title, String link) {
		this.title = title;
		this.link = link;
	}

	public String getLink() {
		return link;
	}

	// The list shows each item by its title.
	@Override
	public String toString() {
		return title;
	}
}
