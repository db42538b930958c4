/*
 * Writes paging information into a JSON response. Links with rel and href for the first, previous,
 * next and last pages go into a links array, and total, page and items-per-page fields go on the
 * root node. Which entries appear depends on the page state and on request flags read through
 * Utils.
 */
package com.emc.xcp.rest.core.commons.utils;

import com.emc.documentum.rest.paging.Page;
import com.emc.xcp.rest.core.commons.Utils;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

public class JsonPaginationGenerator {

	public static void generatePagingLinkRelations(ObjectMapper objectMapper, String url, ArrayNode linksNode,
			Page<?> pagedItems) {
		// A result that fits on one page gets no links at all.
		if (!pagedItems.hasNextPage() && !pagedItems.hasPreviousPage()) {
			return;
		}

		if (pagedItems.hasPreviousPage()) {
			ObjectNode pagingNode = generatePagingLink(pagedItems, objectMapper, url, "first", 1);
			linksNode.add(pagingNode);
			// previous falls back to page 1 when the page reports itself as first, so the link
			// never points to page 0.
			pagingNode = generatePagingLink(pagedItems, objectMapper, url, "previous",
					pagedItems.isFirstPage() ? 1 : pagedItems.page() - 1);
			linksNode.add(pagingNode);
		}

		if (pagedItems.hasNextPage()) {
			// next stays on the current page if it is already the last one.
			ObjectNode pagingNode = generatePagingLink(pagedItems, objectMapper, url, "next",
					pagedItems.isLastPage() ? pagedItems.page() : pagedItems.page() + 1);
			linksNode.add(pagingNode);
			if (pagedItems.isTotalKnown()) {
				// last is the ceiling of total over page size, e.g. 45 items at 20 per page gives
				// page 3; it is written only when the total is known.
				pagingNode = generatePagingLink(pagedItems, objectMapper, url, "last",
						(int) Math.ceil(pagedItems.total().intValue() * 1.0 / pagedItems.itemsPerPage()));
				linksNode.add(pagingNode);
			}
		}
	}

	private static ObjectNode generatePagingLink(Page<?> pagedItems, ObjectMapper objectMapper, String url,
			String relationType, int pageNumber) {

		ObjectNode prevNode = objectMapper.createObjectNode();
		prevNode.put("rel", relationType);

		// items-per-page in the link is the configured page size, so page numbers address the
		// same items on every page.
		String pageURI = String.format("%s?%s=%s&%s=%s", url, "items-per-page", pagedItems.itemsPerPage(), "page",
				pageNumber);

		prevNode.put("href", pageURI);

		return prevNode;
	}

	/**
	 * add details of the paged items
	 * 
	 * @param rootNode
	 *            root node where the details of the page need to be added
	 * @param page
	 *            paged list of assets
	 */
	public static void addPaginationDetails(ObjectNode rootNode, Page<?> page) {

		// The total is written only when the request asked for it and the page knows it.
		if (Utils.getCommonParams().getPagingParam().isIncludeTotal()) {
			if (page.isTotalKnown()) {
				rootNode.put("total", page.total());
			}
		}

		// A null or empty item list suppresses both page and items-per-page.
		if (!(page.items() == null || page.items().size() <= 0)) {
			if (Utils.isPageNoRequested()) {
				rootNode.put("page", page.page());
			}

			if (Utils.isItemsPerPageRequested()) {
				// This is the item count on the current page, not the configured size used in
				// links, so the last page of 45 items at 20 per page reports 5.
				rootNode.put("items-per-page", page.items().size());
			}
		}
	}
}
