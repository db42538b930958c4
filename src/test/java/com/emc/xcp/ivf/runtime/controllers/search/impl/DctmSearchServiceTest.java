/*
 * Feeds a fixed two-page XML text layer through a StAX reader to DctmSearchService's two parsers,
 * and checks hit positions and per-page hit counts under different settings of the three boolean
 * arguments. Each t element carries its text, a height h, a y and a list p.
 */
package com.emc.xcp.ivf.runtime.controllers.search.impl;

import static org.junit.Assert.assertEquals;

import com.emc.xcp.ivf.runtime.dto.SearchHitBean;
import com.emc.xcp.ivf.runtime.dto.SearchHitWithPositionInfoBean;

import java.io.StringReader;
import java.util.List;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

import org.junit.Test;

/** Viewer search: phrase hits of the search rendition, with positions or counted per page, under the search options. */
public class DctmSearchServiceTest {

    /**
     * Page 1 holds "Big red"; page 2 holds "BIG RED" with h=-10 and "big reddish".
     */
    private static final String XML = "<doc><page n=\"1\" h=\"1100\" w=\"850\"><t h=\"10\" p=\"10,30,45,20\" y=\"100\">Big red</t></page>"
            + "<page n=\"2\" h=\"1100\" w=\"850\"><t h=\"-10\" p=\"5,20,30,20\" y=\"200\">BIG RED</t>"
            + "<t h=\"10\" p=\"0,20,25,30\" y=\"300\">big reddish</t></page></doc>";

    /**
     * A new reader is made for each parse because a StAX reader is used up as it is read.
     */
    private static XMLStreamReader reader() throws Exception {
        return XMLInputFactory.newInstance().createXMLStreamReader(new StringReader(XML));
    }

    @Test
    public void findsPhrasesUnderTheSearchOptions() throws Exception {
        // No collaborator is passed in; the parse methods take all their input from their
        // arguments.
        DctmSearchService service = new DctmSearchService(null);

        // The outer list has one entry per phrase hit, and each inner list has one bean per word.
        List<List<SearchHitBean>> whole = service.parseSearchHits("big red", reader(), true, true, false).getSearchHitList();
        assertEquals(2, whole.size());
        // The second word of the first hit, red, takes the third and fourth numbers of
        // p="10,30,45,20" as its x and width. So p gives an x and a width for each word.
        SearchHitWithPositionInfoBean red = (SearchHitWithPositionInfoBean) whole.get(0).get(1);
        assertEquals("45", red.getxPos());
        assertEquals("20", red.getWidth());
        SearchHitWithPositionInfoBean upward = (SearchHitWithPositionInfoBean) whole.get(1).get(0);
        assertEquals("10", upward.getHeight());
        // From y=200 and h=-10, the hit reports height 10 and y 180, which is 200 less twice 10.
        assertEquals("180", upward.getyPos());
        assertEquals("2", upward.getPageNumber());

        // With the first two flags false, only one of the phrase strings counts as a hit.
        assertEquals(1, service.parseSearchHits("big red", reader(), false, false, false).getSearchHitList().size());
        // The query b.g r\w+ with the third flag true gives three hits, one for each t element.
        assertEquals(3, service.parseSearchHits("b.g r\\w+", reader(), true, true, true).getSearchHitList().size());

        // Without positions, the first inner list holds one bean per page: page 1 counts 1 hit and
        // page 2 counts 2.
        List<SearchHitBean> pages = service.parseSearchHitsNoPosInfo("big red", reader(), true, false, false).getSearchHitList().get(0);
        assertEquals(2, pages.size());
        assertEquals("1", pages.get(0).getPageNumber());
        assertEquals(1, pages.get(0).getHitCount());
        assertEquals(2, pages.get(1).getHitCount());
    }
}
