package com.emc.xcp.ivf.runtime.controllers.search;

import com.emc.xcp.ivf.ViewerFrameworkException;
import com.emc.xcp.ivf.ViewerProfile;
import com.emc.xcp.ivf.runtime.ViewerRuntimeContext;
import com.emc.xcp.ivf.runtime.controllers.BaseController;
import com.emc.xcp.ivf.runtime.dto.SearchHitBean;
import com.emc.xcp.ivf.runtime.dto.SearchHitWithPositionInfoBean;
import com.emc.xcp.ivf.runtime.dto.SearchInfoBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * Base Class for search service controllers .This is just an abstract implementation and should be extended by other
 * classes which will provide a concrete implementation for the abstract methods. This class implements just abstract
 * class which should be implemented by all the search service controllers
 *
 */
public abstract class BaseSearchService extends BaseController implements ISearchServiceController {

    /**
     * Shared by all instances; parse failures are logged here before being rethrown as
     * ViewerFrameworkException.
     */
    private static final Logger logger = LoggerFactory.getLogger(BaseSearchService.class);

    /**
     * The runtime context is passed straight to BaseController; this class keeps no state of its
     * own between calls.
     */
    public BaseSearchService(ViewerRuntimeContext runtimeContext) {
        super(runtimeContext);
    }

    /**
     * Abstract implementation of the method defined in the interface. This method is responsible for fetching the
     * searchResult from the search request which will return an xml response. Concrete implementation of this method
     * should call the parseSearchHits method with the stream reader of the search result
     *
     *@param response
     * @param searchTerm
     *            String
     * @return searchInfoBean
     * @exception ViewerFrameworkException
     *                , in case the xml result from the search request cannot be parsed or there is exception while
     *                making the search request.
     *
     */
    public SearchInfoBean getSearchHits(HttpServletResponse response,
                                        String searchTerm) throws ViewerFrameworkException {
        // The plain form is the case-insensitive part-of-word search with position information.
        return getSearchHits(response, searchTerm, true, false, false, false);
    }

    /**
     * Concrete implementations read the search result and call parseSearchHits, or
     * parseSearchHitsNoPosInfo when excludePositionInfo is set, with the same options.
     */
    public abstract SearchInfoBean getSearchHits(HttpServletResponse response, String searchTerm, boolean ignoreCase,
                                                 boolean wholeWord, boolean regex, boolean excludePositionInfo)
            throws ViewerFrameworkException;

    /**
     * Abstract implementation of the method defined in the interface. Application should override this method.
     *
     * @return searchInfoUrl
     *
     * @throws ViewerFrameworkException
     */
    public abstract String getSearchInfoUrl(HttpServletRequest request, ViewerProfile profile)
            throws ViewerFrameworkException;

    /**
     * This method is responsible for parsing the xml return by the searching and creating SearchinfoBean object.
     *
     * @param searchTerm
     * @param parser
     * @return searchInfoBean
     * @throws ViewerFrameworkException
     */
    public SearchInfoBean parseSearchHits(String searchTerm, XMLStreamReader parser)
            throws ViewerFrameworkException {
        return parseSearchHits(searchTerm, parser, true, false, false);
    }

    /**
     * Like parseSearchHits, but gives per page only the number of phrase matches that start on it:
     * one list holding one hit per page, in page order of the first match.
     */
    public SearchInfoBean parseSearchHitsNoPosInfo(String searchTerm, XMLStreamReader parser, boolean ignoreCase,
                                                   boolean wholeWord, boolean regex) throws ViewerFrameworkException {
        Map<String, SearchHitBean> pages = new LinkedHashMap<String, SearchHitBean>();
        for (List<SearchHitBean> phrase : parseSearchHits(searchTerm, parser, ignoreCase, wholeWord, regex).getSearchHitList()) {
            String pageNumber = phrase.get(0).getPageNumber();
            SearchHitBean page = pages.get(pageNumber);
            if (page == null) {
                page = new SearchHitBean();
                page.setPageNumber(pageNumber);
                pages.put(pageNumber, page);
            }
            page.setHitCount(page.getHitCount() + 1);
        }
        List<List<SearchHitBean>> result = new ArrayList<List<SearchHitBean>>();
        result.add(new ArrayList<SearchHitBean>(pages.values()));
        SearchInfoBean searchInfoBean = new SearchInfoBean();
        searchInfoBean.setSearchHitList(result);
        return searchInfoBean;
    }

    /**
     * Phrase search: each search word must match consecutive words of the text. A search word
     * matches a text word when it is part of it, or all of it with wholeWord; with regex the search
     * word is a regular expression; ignoreCase drops the case of both.
     */
    public SearchInfoBean parseSearchHits(String searchTerm, XMLStreamReader parser, boolean ignoreCase,
                                          boolean wholeWord, boolean regex) throws ViewerFrameworkException {
        List<SearchPageInfo> hitPages = null;
        List<List<SearchHitBean>> totalResult;

        try {
            hitPages = new ArrayList<SearchPageInfo>();
            SearchPageInfo hitPage = null;
            SearchHitInfo hitEntry = null;
            StringBuilder searchInfoText = new StringBuilder();
            int curSearchIndex = 0;
            // Splits on single whitespace characters, so a double space in the term yields an
            // empty search word.
            String[] searchTokens = searchTerm.split("\\s");
            // Index of the last search word; a phrase is complete when curSearchIndex reaches it.
            // For "big red dog" this is 2.
            int searchTokensLength = searchTokens.length - 1;
            // Collects the hits of the phrase currently being matched, one hit per search word, in
            // order.
            List<SearchHitBean> interimResult = new ArrayList<SearchHitBean>();
            totalResult = new ArrayList<List<SearchHitBean>>();
            // Pull parsing runs until END_DOCUMENT; the reader is only consumed here, never
            // rewound.
            for (int event = parser.next(); event != XMLStreamConstants.END_DOCUMENT; event = parser.next()) {
                switch (event) {
                    case XMLStreamConstants.START_ELEMENT:
                        // Page attributes are kept in hitPage and copied into every hit found
                        // inside that page.
                        if (isPageElement(parser.getLocalName())) {
                            hitPage = new SearchPageInfo();
                            hitPage.setH(parser.getAttributeValue(null, "h"));
                            hitPage.setN(parser.getAttributeValue(null, "n"));
                            hitPage.setW(parser.getAttributeValue(null, "w"));
                        }
                        // Each "t" element starts a fresh hit record and a fresh text buffer.
                        if (isTextElement(parser)) {
                            hitEntry = new SearchHitInfo();
                            searchInfoText = new StringBuilder();
                            hitEntry.setH(parser.getAttributeValue(null, "h"));
                            hitEntry.setP(parser.getAttributeValue(null, "p"));
                            hitEntry.setW(parser.getAttributeValue(null, "w"));
                            hitEntry.setX(parser.getAttributeValue(null, "x"));
                            hitEntry.setY(parser.getAttributeValue(null, "y"));
                        }
                        break;

                    case XMLStreamConstants.END_ELEMENT:
                        // Text collected since the last element boundary is matched here, once per
                        // END_ELEMENT.
                        if (searchInfoText.length() > 0) {
                            // Splits on runs of whitespace; a token's index selects its position
                            // pair in the "p" attribute.
                            String textTokens[] = searchInfoText.toString().split("\\s+");

                            for (int textTokenIndex = 0; textTokenIndex < textTokens.length; textTokenIndex++) {
                                // Without wholeWord this is a substring test, so "cat" also
                                // matches "concatenate".
                                if (matches(textTokens[textTokenIndex], searchTokens[curSearchIndex], ignoreCase, wholeWord, regex)) {
                                    hitEntry.setT(textTokens[textTokenIndex]);
                                    // interimResult is nulled after each completed or broken
                                    // phrase, so it is recreated on the next hit.
                                    if (interimResult == null) {
                                        interimResult = new ArrayList<SearchHitBean>();
                                    }
                                    interimResult.add(createSearchHit(hitEntry, hitPage, textTokenIndex));
                                    // The last search word has matched, so the whole phrase is
                                    // stored as one result and matching starts over.
                                    if (searchTokensLength == curSearchIndex) {
                                        totalResult.add(interimResult);
                                        curSearchIndex = 0;
                                        interimResult = null;
                                    } else {
                                        curSearchIndex++;
                                    }
                                } else {
                                    // a partial multi-word match broke off: retry this token against the first search word
                                    if (curSearchIndex != 0) {
                                        // Decrementing makes the loop revisit the same token with
                                        // curSearchIndex 0. This only happens when a partial match
                                        // existed, so the loop cannot repeat forever.
                                        textTokenIndex--;
                                    }
                                    interimResult = null;
                                    curSearchIndex = 0;
                                }
                            }
                        }
                        if (isPageElement(parser.getLocalName())) {
                            if (hitPage.getSearchHits() != null && hitPage.getSearchHits().size() > 0) {
                                hitPages.add(hitPage);
                            }
                        }
                        // Resetting the buffer here keeps text from one element out of the next.
                        searchInfoText = new StringBuilder();
                        break;
                    case XMLStreamConstants.CHARACTERS:
                        searchInfoText.append(parser.getText());
                        break;
                }
            }
            // The reader is closed only when parsing completes; if an XMLStreamException is
            // thrown, it is not closed.
            parser.close();
        } catch (XMLStreamException e) {
            logger.error(e.getMessage(),null, e);
            throw new ViewerFrameworkException(e);
        }
        SearchInfoBean searchInfoBean = new SearchInfoBean();
        // Each inner list holds one full phrase match, with one hit per search word in term order.
        searchInfoBean.setSearchHitList(totalResult);
        return searchInfoBean;
    }

    /**
     * This method checks if the given element is of type "t"(text) element.
     *
     * @param parser
     * @return true if the name of the element is "t" else false
     */
    private boolean isTextElement(XMLStreamReader parser) {
        // The comparison is exact and case-sensitive on the local name.
        return (parser.getLocalName().equals("t"));
    }

    /**
     * This method creates SearchHitBean object using the searchHitInfo and search pages and the given text position and
     * returns it.
     *
     * @param searchHitInfo
     * @param searchPage
     * @param textPosition
     * @return searchHitBean
     */
    private SearchHitBean createSearchHit(SearchHitInfo searchHitInfo, SearchPageInfo searchPage, int textPosition) {
        // "p" holds comma-separated x and width pairs, one pair per token. Token i uses entries 2i
        // and 2i+1; for textPosition 2 these are entries 4 and 5.
        String[] hitTextPositions = searchHitInfo.getP().split(",");
        SearchHitWithPositionInfoBean searchHitBean = new SearchHitWithPositionInfoBean();
        // Non-numeric "h" or "y" values throw NumberFormatException, which the caller does not
        // catch.
        int height = Integer.parseInt(searchHitInfo.getH());
        int yPos = Integer.parseInt(searchHitInfo.getY());
        // A negative height moves y up by twice its size; for h=-10 and y=100 this gives y=80 and
        // height 10.
        if (height < 0) {
            yPos = yPos - (Math.abs(height) * 2);
        }
        searchHitBean.setHeight(String.valueOf(Math.abs(height)));
        searchHitBean.setWidth(hitTextPositions[((2 * textPosition) + 1)]);
        searchHitBean.setxPos(hitTextPositions[(2 * textPosition)]);
        searchHitBean.setyPos(String.valueOf(yPos));
        searchHitBean.setText(searchHitInfo.getT());
        // Page number and size are copied from the page element unparsed.
        searchHitBean.setPageNumber(searchPage.getN());
        searchHitBean.setPageHeight(searchPage.getH());
        searchHitBean.setPageWidth(searchPage.getW());
        return searchHitBean;
    }

    private static boolean matches(String textToken, String searchToken, boolean ignoreCase, boolean wholeWord,
                                   boolean regex) {
        if (regex) {
            Matcher matcher = Pattern.compile(searchToken, ignoreCase ? Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE : 0)
                    .matcher(textToken);
            return wholeWord ? matcher.matches() : matcher.find();
        }
        if (ignoreCase) {
            textToken = textToken.toLowerCase();
            searchToken = searchToken.toLowerCase();
        }
        return wholeWord ? textToken.equals(searchToken) : textToken.indexOf(searchToken) != -1;
    }

    /**
     * This method checks the name of the element and returns true if the name of the element is of type "page" else
     * false.
     *
     * @param name
     * @return true if the name of the element is "page"
     */
    private static boolean isPageElement(String name) {
        // The comparison is exact and case-sensitive.
        if (name.equals("page"))
            return true;
        return false;
    }

    /**
     * Raw attributes of a "page" element; n, h and w stay strings and are passed unparsed into
     * each hit.
     */
    class SearchPageInfo {
        private List<SearchHitInfo> searchHits;
        private String n;
        private String h;
        private String w;

        public List<SearchHitInfo> getSearchHits() {
            return searchHits;
        }

        public void setSearchHits(List<SearchHitInfo> searchHits) {
            this.searchHits = searchHits;
        }

        public String getN() {
            return n;
        }

        public void setN(String n) {
            this.n = n;
        }

        public String getH() {
            return h;
        }

        public void setH(String h) {
            this.h = h;
        }

        public String getW() {
            return w;
        }

        public void setW(String w) {
            this.w = w;
        }
    }

    /**
     * Raw attributes of a "t" element. t is set to the token that matched and is overwritten on
     * every match.
     */
    class SearchHitInfo {

        private String p;
        private String h;
        private String w;
        private String x;
        private String y;
        private String t;

        public String getP() {
            return p;
        }

        public void setP(String p) {
            this.p = p;
        }

        public String getH() {
            return h;
        }

        public void setH(String h) {
            this.h = h;
        }

        public String getW() {
            return w;
        }

        public void setW(String w) {
            this.w = w;
        }

        public String getX() {
            return x;
        }

        public void setX(String x) {
            this.x = x;
        }

        public String getY() {
            return y;
        }

        public void setY(String y) {
            this.y = y;
        }

        public String getT() {
            return t;
        }

        public void setT(String t) {
            this.t = t;
        }
    }
}
