/*
 * Downloads an Atom feed from url, parses it into a DOM document, and turns each entry element
 * into an item made of the text of its first title element and its alternate link. Items keep the
 * feed's order.
 */
package com.calvalor.droidps.videopss;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class RssAtomReader {
	private final String url;

	public RssAtomReader(String url) {
		this.url = url;
	}

	/** Fetches the Atom feed and gives one item for each entry, in the feed's order; a failure is thrown. */
	public List<RssAtomItem> getItems() throws Exception {
		InputStream in = new URL(url).openStream();
		try {
			NodeList entries = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
					.getElementsByTagName("entry");
			List<RssAtomItem> items = new ArrayList<RssAtomItem>();
			for (int i = 0; i < entries.getLength(); i++) {
				Element entry = (Element) entries.item(i);
				String link = null;
				NodeList links = entry.getElementsByTagName("link");
				for (int j = 0; j < links.getLength(); j++) {
					Element candidate = (Element) links.item(j);
					// When several links have rel alternate, the last one wins; an entry with none
					// keeps a null link.
					if ("alternate".equals(candidate.getAttribute("rel")))
						link = candidate.getAttribute("href");
				}
				items.add(new RssAtomItem(entry.getElementsByTagName("title").item(0).getTextContent(), link));
			}
			return items;
		} finally {
			// Closing in finally releases the stream even when parsing throws.
			in.close();
		}
	}
}
