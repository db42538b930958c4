/*
 * Adds the same paging data as the JSON generator to an Abdera Atom feed. total, page and
 * items-per-page become extension elements in the xcp vocabulary namespace with prefix dm, and
 * first, previous, next and last become feed links.
 */
package com.emc.xcp.rest.core.commons.utils;

import com.emc.documentum.rest.paging.Page;
import com.emc.xcp.rest.core.commons.Utils;

import org.apache.abdera.model.Feed;

public class XmlPaginationGenerator {

	/**
	 * add details of the paged items
	 * 
	 * @param feed
	 *            apache abdera feed
	 * @param page
	 *            paged list of assets
	 */
	public static void addPaginationDetails(Feed feed, Page<?> page) {

		if (Utils.getCommonParams().getPagingParam().isIncludeTotal()) {
			if (page.isTotalKnown()) {
				feed.addExtension("http://identifiers.emc.com/vocab/xcp", "total", "dm").setText(
						String.valueOf(page.total()));
			}
		}

		if (page.items() != null && page.items().size() > 0) {
			if (Utils.isPageNoRequested()) {
				feed.addExtension("http://identifiers.emc.com/vocab/xcp", "page", "dm").setText(
						String.valueOf(page.page()));
			}
			if (Utils.isItemsPerPageRequested()) {
				// Reports the item count on this page, e.g. 5 on the last of three pages of 45
				// items at 20 per page.
				feed.addExtension("http://identifiers.emc.com/vocab/xcp", "items-per-page", "dm").setText(
						String.valueOf(page.items().size()));
			}
		}

	}

	public static void generatePagingLinkRelations(Feed feed, String url, Page<?> page) {
		// Single-page results get no links.
		if (!page.hasNextPage() && !page.hasPreviousPage()) {
			return;
		}

		if (page.hasPreviousPage()) {
			generatePagingLink(page, feed, url, "first", 1);
			generatePagingLink(page, feed, url, "previous", page.isFirstPage() ? 1 : page.page() - 1);
		}
		if (page.hasNextPage()) {
			generatePagingLink(page, feed, url, "next", page.isLastPage() ? page.page() : page.page() + 1);
			if (page.isTotalKnown()) {
				// last is ceil(total / itemsPerPage), e.g. 41 items at 20 per page give page 3;
				// written only when the total is known.
				generatePagingLink(page, feed, url, "last", (int) Math.ceil(page.total().intValue() * 1.0
						/ page.itemsPerPage()));
			}
		}

	}

	private static void generatePagingLink(Page<?> pagedItems, Feed feed, String url, String relationType, int pageNumber) {
		// Uses the page's configured items-per-page, not the size of the current page.
		String pageURI = String.format("%s?%s=%s&%s=%s", url, "items-per-page", pagedItems.itemsPerPage(), "page",
				pageNumber);
		// The relation type becomes the link's rel.
		feed.addLink(pageURI, relationType);
	}
}
