/*
 * Builds the Atom XML form of a feed of type definitions with Apache Abdera, using the same paging
 * and inline rules as the JSON form. Entries are first created with their bare type names as ids
 * and the feed id left empty. updateFeedWithIdInfo then runs once, after all entries are added, to
 * set the self URI as feed id and self link and to prefix every entry id with it. Running that
 * step twice would prefix the ids twice.
 */
package com.emc.xcp.rest.core.commons.view.typesfeed;

import com.emc.documentum.rest.paging.Page;
import com.emc.documentum.rest.paging.Paginator;
import com.emc.xcp.rest.core.commons.Utils;
import com.emc.xcp.rest.core.commons.domain.definition.BaseTypeDefinitionDO;
import com.emc.xcp.rest.core.commons.utils.SerializerUtils;
import com.emc.xcp.rest.core.commons.utils.XmlPaginationGenerator;
import com.emc.xcp.rest.core.feed.domain.TypeCollection;

import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.apache.abdera.Abdera;
import org.apache.abdera.factory.Factory;
import org.apache.abdera.model.Content;
import org.apache.abdera.model.Entry;
import org.apache.abdera.model.Feed;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Views Type definition information in the form of Feed
 * 
 */
public class XmlTypeFeedMessageConverter extends BaseTypeFeedMessageConverter {
	/** Logger for the class */
	private static final Logger logger = LoggerFactory.getLogger(XmlTypeFeedMessageConverter.class);

	/**
	 * Form the body based on feed
	 */
	@Override
	protected String getTypesFeed(TypeCollection typesDataWrapper) {

		Abdera adbera = new Abdera();
		Factory factory = adbera.getFactory();

		// Feed - headers
		Feed feed = factory.newFeed();
		feed.addAuthor(configuration.getFeedAuthor());
		List<BaseTypeDefinitionDO> dmlList = typesDataWrapper.getDefinitionsList();

		String typeCategory = typesDataWrapper.getTypeCategory();
		typeCategory = getCapitalizedName(typeCategory);

		// Placeholder; the real id is set in updateFeedWithIdInfo once all entries exist.
		feed.setId("");
		feed.setTitle(typeCategory);
		feed.setUpdated(new Date());

		// Feed - Relations - link relations - paging
		Page<BaseTypeDefinitionDO> pagedItems = new Paginator(dmlList, dmlList.size()).paginate(
				Utils.getCommonParams().getPagingParam().getPage(), Utils.getCommonParams().getPagingParam().getItemsPerPage());
		// Paging links take the self URI directly because the feed id is still empty at this
		// point.
		XmlPaginationGenerator.generatePagingLinkRelations(feed, getSelfURI(), pagedItems);

		// Feed - Custom Extension - paging
		XmlPaginationGenerator.addPaginationDetails(feed, pagedItems);

		// Feed - entries
		boolean inline = Utils.getCommonParams().isInline();
		for (BaseTypeDefinitionDO currTypeDefinitionDO : pagedItems.items()) {
			// Add entry
			Entry entry = factory.newEntry();
			// Bare name for now; updateFeedWithIdInfo later turns it into the self URI plus "/"
			// plus the name.
			entry.setId(currTypeDefinitionDO.getName());
			entry.setTitle(currTypeDefinitionDO.getName());
			entry.setSummary(currTypeDefinitionDO.getLabel());
			entry.setUpdated(new Date());

			if (inline) {
				String key = Utils.getTypeKey(currTypeDefinitionDO.getCategory(), currTypeDefinitionDO.getName());
				String resolved = definitionDao.findResource(key, "application/xml");
				resolved = SerializerUtils.resolveHostPort(resolved, configuration.getContextPath());
				resolved = SerializerUtils.resolveParent(resolved);
				// Inline entries embed the resolved XML definition as XML content, so they already
				// have the content element whose MIME type is set later.
				entry.setContent(resolved, Content.Type.XML);
			}

			feed.addEntry(entry);
		}

		updateFeedWithIdInfo(feed, inline);
		return feed.toString();
	}

	/**
	 * Updates the feed information based on contents.
	 * 
	 * @param feed
	 * @param inline
	 */
	private void updateFeedWithIdInfo(Feed feed, boolean inline) {
		String id = getSelfURI();
		feed.setId(id);
		feed.addLink(id, "self");

		HashSet<Entry> h = new HashSet<Entry>();
		h.addAll(feed.getEntries());
		Iterator<Entry> it = h.iterator();
		while (it.hasNext()) {
			Entry e = it.next();
			// Built from the bare name set earlier, e.g. "/app/types" and "invoice" give
			// "/app/types/invoice".
			String entryId = id + "/" + e.getId();
			e.setId(entryId);
			e.addLink(entryId, "self");

			if (!inline) {
				// Empty content creates the content element that setSrc and setMimeType act on;
				// its src points at the entry's own URL.
				e.setContent("");
				e.getContentElement().setSrc(entryId);
			}
			e.getContentElement().setMimeType("application/vnd.emc.xcp+xml");
		}
	}
}
