/*
 * Shared base for page-rendition controllers. It turns requested pages into zero-based indices and
 * remaps them through new-to-old page maps built from reorder or deletion strings. It then formats
 * each index as a nine-digit page modifier on a RenditionInfo. Subclasses supply the four abstract
 * IPageRenditionController methods. getDocumentRenditions calls getDocumentRenditionsPageCount
 * when no total is known. createDocumentInfo reads each RenditionInfo URL, which
 * getDocumentRenditions leaves unset, so callers must fill it in between.
 */
package com.emc.xcp.ivf.runtime.controllers.renditions;

import com.emc.xcp.ivf.RealTimeRenditionException;
import com.emc.xcp.ivf.ViewerFrameworkException;
import com.emc.xcp.ivf.ViewerProfile;
import com.emc.xcp.ivf.runtime.ViewerRuntimeContext;
import com.emc.xcp.ivf.runtime.controllers.BaseController;
import com.emc.xcp.ivf.runtime.dto.DocumentBean;
import com.emc.xcp.ivf.runtime.dto.DocumentPageBean;
import com.emc.xcp.ivf.runtime.dto.ThumbnailBean;
import com.emc.xcp.ivf.util.IvfServiceUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseRenditionController extends BaseController implements IPageRenditionController {
	private final static Logger logger = LoggerFactory.getLogger(BaseRenditionController.class);

	public static final String LRES_FORMAT = "jpeg_lres";
	public static final String STORY_FORMAT = "jpeg_story";

	/**
	 * Separates entries in a search-terms page list such as "1-3,5".
	 */
	public static final String DELIMITER = ",";
	public static final String DOC_TOKEN_WIDTH = "doc_token_width";
	public static final String DOC_TOKEN_HEIGHT = "doc_token_height";
	public static final String DOC_TOKEN_PAGE_RANGE = "doc_token_pageRange";
	public static final String ADD_RENDITION_PROPERTIES = "add_rendition_properties";
	public static final String NEED_CAPABILITIES_CHECK = "need_capabilities_check";
	public static final String DOC_TOKEN_DPI = "doc_token_dpi";

	public static final String TARGET_RENDITION_SIZE = "1280";
	public static final String TIFF_TARGET_RENDITION_SIZE = "1000";

	public static final String TIFF_FORMAT = "tiff";
	public static final String PDF_PROFILE = "transformXcpPdf";
	public static final String TIFF_PROFILE = "transformXcpTiff";
	public static final String PDF_FORMAT = "pdf";

	public static final String MSG_FORMAT = "msg";
	public static final String MSG_PROFILE = "storyboard_msg";

	public static final String DEFAULT_PROFILE = "transformXcpDocument";

	public static final String PPT_FORMAT = "ppt";
	public static final String WORD_FORMAT = "msw";
	public static final String OFFICE_PROFILE = "transformXcpDocumentDirect";

	/**
	 * Carries page-modification data for getDocumentRenditions, of which only pageOrder is read in
	 * this class. pageOrder maps a new 1-based page number to the old 1-based page number.
	 */
	public class PageModificationInfo {
		public int getPageCount() {
			return pageCount;
		}

		public void setPageCount(int pageCount) {
			this.pageCount = pageCount;
		}

		public String getOriginalDocId() {
			return originalDocId;
		}

		public void setOriginalDocId(String originalDocId) {
			this.originalDocId = originalDocId;
		}

		public Map<Integer, Integer> getPageOrder() {
			return pageOrder;
		}

		public void setPageOrder(Map<Integer, Integer> pageOrder) {
			this.pageOrder = pageOrder;
		}

		private int pageCount = 0;
		private String originalDocId = null;
		private Map<Integer, Integer> pageOrder = null;
	}

	/**
	 * One page rendition: format, page modifier, URL and a page field that getDocumentRenditions
	 * always sets to 0.
	 */
	public class RenditionInfo {
		/**
		 * @return the pageModifier
		 */
		public String getPageModifier() {
			return pageModifier;
		}

		/**
		 * @param pageModifier
		 *            the pageModifier to set
		 */
		public void setPageModifier(String pageModifier) {
			this.pageModifier = pageModifier;
		}

		/**
		 * @return the page
		 */
		public int getPage() {
			return page;
		}

		/**
		 * @param page
		 *            the page to set
		 */
		public void setPage(int page) {
			this.page = page;
		}

		/**
		 * @return the format
		 */
		public String getFormat() {
			return format;
		}

		/**
		 * @param format
		 *            the format to set
		 */
		public void setFormat(String format) {
			this.format = format;
		}

		private String pageModifier;
		private int page;
		private String format;

		/**
		 * @return the url
		 */
		public String getUrl() {
			return url;
		}

		/**
		 * @param url
		 *            the url to set
		 */
		public void setUrl(String url) {
			this.url = url;
		}

		private String url;
	}

	/**
	 * Pads an index to nine digits, so index 4 becomes "000000004".
	 */
	private final DecimalFormat pageModifierFormatter = new DecimalFormat("000000000");

	public BaseRenditionController(ViewerRuntimeContext runtimeContext) {
		super(runtimeContext);
	}

	@Override
	public abstract ThumbnailBean getThumbnailPages(HttpServletRequest request, boolean forceRegenerate, int start, int limit, int totalPages,
			String contextBasedURL_SearchTerms, String renditionFormat) throws ViewerFrameworkException;

	@Override
	public abstract DocumentBean getDocumentPages(HttpServletRequest request, ViewerProfile profile, boolean forceRegenerate, int start, int limit, int totalPages,
			String contextBasedURL_SearchTerms) throws ViewerFrameworkException, RealTimeRenditionException;

	@Override
	public abstract int getDocumentRenditionsPageCount(String renditionFormat) throws ViewerFrameworkException;

	@Override
	public abstract int getPageCountFromContentAttribute() throws ViewerFrameworkException;

	/**
	 * With search terms, the 1-based entries are converted to sorted 0-based indices, so "1-3,5"
	 * gives [0,1,2,4]. Duplicates are kept, and a reversed range such as "5-3" adds only 4. A
	 * non-numeric entry throws NumberFormatException out of the method. Without terms, start is
	 * used as given, so start 10 and limit 3 give [10,11,12].
	 */
	protected List<Integer> getPageNos(int start, int limit, String searchTerms) {
		List<Integer> list = new ArrayList<Integer>();
		// Get the page numbers
		if (searchTerms != null && searchTerms.length() != 0) {
			String[] range = searchTerms.split(DELIMITER);
			for (int i = 0; i < range.length; i++) {
				String page = range[i].trim();
				if (IvfServiceUtils.isEmptyString(page)) {
					continue;
				}
				String[] nos = page.split("-");
				int curPage;
				// Takes the first number of the entry, stores it 0-based, and keeps the 1-based
				// value in curPage for the range loop.
				list.add((curPage = Integer.parseInt(nos[0].trim())) - 1); // Add the one at the beginning of the range
				if (nos.length > 1) {
					int endPage = Integer.parseInt(nos[1].trim()); // Continue till end of range
					while (++curPage <= endPage) {
						list.add(curPage - 1);
					}
				}
			}
			// Sorting keeps indices ascending, which lets getDocumentRenditions stop at the first
			// index past the page count.
			Collections.sort(list);
		} else { // No range so fill the array with the pages to be shown
			int i = 0;
			for (int pgNo = start; pgNo < (start + limit); pgNo++) {
				list.add(pgNo);
				i++;
			}
		}
		logger.debug("Page Nos:{}", new Object[] { list });
		return list;
	}

	protected String getPageRange(int page_start, int page_end) {
		return page_start + "-" + page_end;
	}

	/**
	 * Parses "new>old" pairs, so "1>3,2>1" gives {1:3, 2:1}. A NumberFormatException is logged and
	 * ends parsing, returning only the pairs read so far; an empty string therefore yields an
	 * empty map.
	 */
	protected Map<Integer, Integer> getOrderAfterReorder(String reorderedPages) {
		Map<Integer, Integer> order = new HashMap<Integer, Integer>();
		String[] reorderPatterns = reorderedPages.split(",");
		try {
			int newIndex = 0;
			int oldIndex = 0;
			for (String reorderPattern : reorderPatterns) {
				if (reorderPatterns.length > 0) {
					String[] indexMapping = reorderPattern.split(">");
					newIndex = Integer.parseInt(indexMapping[0]);
					oldIndex = Integer.parseInt(indexMapping[1]);
					order.put(newIndex, oldIndex);
				}
			}
		} catch (NumberFormatException e) {
			logger.error("Invalid page pattern:{}", new Object[] { reorderedPages }, e);
		}
		return order;
	}

	/**
	 * Builds the new-to-old map that remains after deleting pages. With "2,4" and totalPages 5,
	 * old pages 1, 3 and 5 become new pages 1, 2 and 3, giving {1:1, 2:3, 3:5}.
	 */
	protected Map<Integer, Integer> getOrderAfterDeletion(String deletePages, int totalPages) {
		Map<Integer, Integer> order = new HashMap<Integer, Integer>();
		// the order of the deleted pages in the String is not guaranteed, so every page up to totalPages is looked up in the list
		int oldIndex = 1;
		int newIndex = 1;
		try {
			String[] deletedPages = deletePages.split(",");
			List<String> deletedPagesList = Arrays.asList(deletedPages);
			while (oldIndex <= totalPages) {
				// Matching is by exact string, so an entry with spaces, such as " 2", does not
				// match page 2 and that page is kept.
				if (deletedPagesList.contains(String.valueOf(oldIndex)) == false) {//this page is not in the deleted list
					order.put(newIndex++, oldIndex++);
				} else {
					oldIndex++;
				}
			}
		} catch (NumberFormatException e) {
			logger.debug("Invalid page pattern:{}", new Object[] { deletePages }, e);
		}
		return order;
	}

	/**
	 * Walks the 0-based indices and builds one RenditionInfo each. It stops at the first index not
	 * below totalPages, so later indices are dropped even if smaller, which only holds for sorted
	 * input. When pageModInfo is given, its pageOrder must be non-null.
	 */
	protected List<RenditionInfo> getDocumentRenditions(String format, int totalPages, List<Integer> pages, PageModificationInfo pageModInfo) {
		List<RenditionInfo> documentPages = new ArrayList<RenditionInfo>();
		int pageNo = 0;

		while (pageNo < pages.size()) {
			if (pages.get(pageNo) >= totalPages) {
				break;
			}
			RenditionInfo renditionInfo = new RenditionInfo();
			renditionInfo.setFormat(format);
			renditionInfo.setPage(0);
			Integer pageIndex = pages.get(pageNo);

			if (pageModInfo != null) {

				// The map is keyed 1-based, so index 1 looks up key 2. With the deletion map {1:1,
				// 2:3, 3:5}, that yields 3, so the rendition uses index 2, "000000002". An
				// unmapped index is used unchanged.
				Integer integer = pageModInfo.getPageOrder().get(pageIndex + 1);// index starts from 1 in this map.
				if (integer != null) {
					pageIndex = integer - 1;
				}
			}
			renditionInfo.setPageModifier(pageModifierFormatter.format(pageIndex));
			documentPages.add(renditionInfo);
			pageNo++;
		}
		return documentPages;
	}

	protected List<RenditionInfo> getDocumentRenditions(String format, int start, int limit, int totalPages, PageModificationInfo pageModInfo)
			throws ViewerFrameworkException {
		this.getRuntimeContext().getContentStore();
		// A non-positive total means the count is unknown, so the subclass is asked for the count
		// in this format.
		if (totalPages <= 0) {
			totalPages = this.getDocumentRenditionsPageCount(format);
		}

		String searchTerms = null;
		// Passing null terms forces the start/limit branch of getPageNos.
		List<Integer> pages = getPageNos(start, limit, searchTerms);

		logger.info("Fetching thumbnail {} renditions for the document {}", new Object[] { format, this.getRuntimeContext().getDocumentContext().getObjectId() });

		return getDocumentRenditions(format, totalPages, pages, pageModInfo);
	}

	/**
	 * Pairs each rendition with pageNos by position, so pageNos needs at least as many entries as
	 * documentPages. The page number stored is the requested 0-based index, not the remapped one.
	 */
	protected DocumentBean createDocumentInfo(ViewerRuntimeContext runtimeContext, List<RenditionInfo> documentPages, int totalPages, List<Integer> pageNos)
			throws ViewerFrameworkException {
		DocumentBean documentInfo = new DocumentBean();
		documentInfo.setObjectName(runtimeContext.getDocumentContext().getObjectName());
		documentInfo.setObjectId(runtimeContext.getDocumentContext().getObjectId());
		documentInfo.setPageCount(totalPages);
		List<DocumentPageBean> pages = new ArrayList<DocumentPageBean>();
		int index = 0;
		for (RenditionInfo documentPage : documentPages) {
			DocumentPageBean page = new DocumentPageBean();
			page.setPageNumber(pageNos.get(index));

			page.setContentUrl(documentPage.getUrl());

			pages.add(page);
			index++;
		}
		documentInfo.setDocumentPages(pages);

		return documentInfo;
	}

	/**
	 * pdf, tiff and msg match case-insensitively, while the ppt and msw checks are case-sensitive
	 * prefixes. So "pptx" gets OFFICE_PROFILE, but "PPTX" falls to DEFAULT_PROFILE.
	 * renditionFormat must be non-null.
	 */
	protected String getTransformationProfileName(String renditionFormat) {
		String profileName;

		logger.info("format:{}", new String[] { renditionFormat });
		if (renditionFormat.equalsIgnoreCase(PDF_FORMAT)) {
			profileName = PDF_PROFILE;
		} else if (renditionFormat.equalsIgnoreCase(TIFF_FORMAT)) {
			profileName = TIFF_PROFILE;
		} else if (renditionFormat.equalsIgnoreCase(MSG_FORMAT)) {
			profileName = MSG_PROFILE;
		} else if (renditionFormat.startsWith(PPT_FORMAT) || renditionFormat.startsWith(WORD_FORMAT)) {
			profileName = OFFICE_PROFILE;
		} else {
			profileName = DEFAULT_PROFILE;
		}

		logger.debug("TransformationProfileName :{}", new String[] { profileName });

		return profileName;
	}
}
