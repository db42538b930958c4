/*
 * Finds the playable video renditions of a repository document, gives each a URL and a MIME-style
 * type, and gathers storyboard frames with time codes and content-level metadata into one
 * VideoInfo. getStreamInfo drives stream lookup: getRenditionInfo queries dmr_content for the
 * configured formats, the configured pick order chooses ACS or streaming-server URLs, fallback
 * copies are optionally appended, and entries still without a URL are dropped. Each lookup opens
 * its own session through getSession and releases it in a finally block. A static per-repository
 * cache records whether a streaming store exists, and a shared daemon timer clears it every ten
 * minutes.
 */
package com.emc.xcp.ivf.services;

import com.seldevia.com.DfClientX;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfDocument;
import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.client.IDfFormat;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.acs.IDfAcsRequest;
import com.seldevia.fc.client.acs.IDfAcsTransferPreferences;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfId;
import com.seldevia.services.dam.df.IStoryboardService;
import com.seldevia.services.imaging.pageaccess.IPageAccess;
import com.emc.xcp.ivf.runtime.ViewerRuntimeContext;
import com.emc.xcp.ivf.runtime.dto.VideoFrameInfo;
import com.emc.xcp.ivf.runtime.dto.VideoInfo;
import com.emc.xcp.ivf.runtime.dto.VideoStreamInfo;
import com.emc.xcp.ivf.util.IvfUtils;
import com.emc.xcp.ivf.util.dql.DQLUtil;
import com.emc.xcp.ivf.util.dql.DqlQuery;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;

public class VideoService extends ServiceBase implements IVideoService
{
	private static final String RENDITION = "rendition";
	private static final String PAGE = "page";
	private static final String PAGE_MODIFIER = "page_modifier";
	private static final String FULL_FORMAT = "full_format";
	private static final String OBJECT_NAME = "object_name";
	private static final String PARENT_ID = "parent_id";
	private static final String R_OBJECT_ID = "r_object_id";
	private static final String CONTENT_ATTR_VALUE = "content_attr_value";
	private static final String CONTENT_ATTR_NAME = "content_attr_name";

	/**
	 * Formats listed in the IN clause of the rendition query; only content in one of these full
	 * formats becomes a stream entry.
	 */
	private List<String> videoPlaybackFormats;
	/**
	 * Extra DQL conditions joined with AND onto the rendition query; null or empty adds nothing.
	 */
	private List<String> renditionFilter;
	/**
	 * Maps a repository format name to the subtype used in the video type; getVideoType reads it
	 * without a null check, so it must be set before any URL is populated.
	 */
	private Map<String, String> videoTypeSubstitue;
	/**
	 * Base URL for fallback entries; null or empty means appendFallbckUrls adds nothing.
	 */
	private String fallbackBaseUrl;
	/**
	 * Defines the ordering to select URLs
	 */
	private Map<Integer,String> videoSourcePickOrder;
	
	/**
	 * Values in videoSourcePickOrder must match these names exactly, since getStreamInfo converts
	 * them with Enum.valueOf; DIS has no branch there and falls to default without effect.
	 */
	enum Source{
		DIS, STREAMING, ACS, FALLBACK
	}

	/**
	 * Indicates whether fallback URLs shall be appended to rendition list
	 */
	private boolean appendFallbackUrls = true;

	public static final String ProviderName = "VideoViewer";
	public static final String ServiceName = "VideoViewerService";
	/**
	 * Divisor for the storyboard sampling step, not a hard cap: 230 frames gives step 4 (about 58
	 * frames), and 99 frames gives step 1 (all 99).
	 */
	public static final int MAX_FRAMES_RETIVAL = 50;

	// Obtains the service configured in the profile and binds it to the runtime context
	public static VideoService getInstance(HttpServletRequest request, ViewerRuntimeContext context, String fallbackUrl)
			throws Exception
	{
		final VideoService service = (VideoService) getServiceFromProfile(request, ProviderName, ServiceName );
		// Context and fallback URL are bound before the instance is returned because later lookups
		// read the session manager, repository and fallback base URL from this instance.
		service.initContext(context);
		service.setFallbackBaseUrl(fallbackUrl);
		return service;
	}

	@Override
	public VideoInfo getVideoInfo(final String objectId) throws DfException
	{
		VideoInfo result = new VideoInfo();
		result.setObjectId(objectId);

		// Primary object name
		result.setObjectName(getObjectName(objectId));

		// Add storyboard information if available
		result.setStoryboard(getStoryboardInfo(objectId));

		result.setStreamInfo(getStreamInfo(objectId));

		// Document level metadata
		result.setMetadata(getVideoMetaData(objectId));

		return result;
	}

	@Override
	public List<VideoStreamInfo> getStreamInfo(String objectId) {
		// Every matching rendition starts without a URL; the pick loop below fills URLs in place
		// on these same objects.
		List<VideoStreamInfo> result = getRenditionInfo(objectId);

		//Source pick order is specified in configuration
		if( videoSourcePickOrder !=null && ! videoSourcePickOrder.isEmpty() ){
			//Order is specified in config
			SortedMap<Integer,String> vsMap = new TreeMap<Integer,String>(videoSourcePickOrder);

			for(String source : vsMap.values() ){
				// An unknown name such as "acs" in lower case throws IllegalArgumentException out
				// of this method.
				Source sourceType = Enum.valueOf(Source.class, source);
				boolean isDone = false;
				switch( sourceType ) {
				case ACS:
					isDone = populateACSUrl(result);
					if( isDone )
						DfLogger.info(this, "Picked video ACS urls", null, null);
					break;
				case STREAMING:
					isDone = populateGetFileUrl(result);
					if( isDone )
						DfLogger.info(this, "Picked video streaming server urls", null, null);
					break;
				case FALLBACK:
					isDone = true;
					// FALLBACK always counts as done and forces the append step below even when
					// the flag was turned off by setAppendFallbackUrls.
					appendFallbackUrls = true;
					DfLogger.info(this, "Picked video fallback urls only", null, null);
					break;
				default:
					break;
				}
				// The first source that sets at least one URL ends the search, so later sources in
				// the order are never tried.
				if( isDone )
					break;
			}
		}

		//appendFallbackUrls may be set as consequence of picking order processing
		if (appendFallbackUrls) {
			appendFallbckUrls(result);
		}

		// Drops entries whose URL is null or blank; renditions no source could resolve leave the
		// result, while fallback copies, which always carry a URL, stay.
		Iterator<VideoStreamInfo> itor = result.iterator();
		while (itor.hasNext()) {
			VideoStreamInfo renditionInfo = itor.next();

			String url = renditionInfo.getUrl();
			if (url != null && url.trim().length() != 0) {
				continue;
			}

			itor.remove();
		}

		return result;
	}

	/**
	 * Sets a URL and type on each rendition from the page access service; returns true if any
	 * rendition got a URL and false on any exception, even when some were already set.
	 */
	public boolean populateDISUrl(final String objectId, List<VideoStreamInfo> renditonList)
	{
		boolean result = false;
		try
		{
			IPageAccess pageService = (IPageAccess) IvfUtils.createService(IPageAccess.class.getName(),
					dfSessionManager);

			// Uses the inherited repository name and network location; if init fails the list is
			// left untouched and false is returned.
			if (pageService.init(docbase, networkLocationId))
			{
				for (VideoStreamInfo rendition : renditonList)
				{
					String format = rendition.getFormat();
					String pageModifier = rendition.getPageModifier();
					IDfEnumeration urlList = pageService.getImageFileUrlsEx(objectId, format, pageModifier, false);

					if (urlList != null && urlList.hasMoreElements())
					{
						result = true;
						// Each request overwrites the URL, so the rendition keeps only the last
						// one in the enumeration.
						while (urlList.hasMoreElements())
						{
							IDfAcsRequest acsRequest = (IDfAcsRequest) urlList.nextElement();
							rendition.setUrl(acsRequest.makeURL());
							String videoType = getVideoType(format);
							rendition.setType(videoType);
						}
					}
				}
			}
		}
		catch (Exception e)
		{
			DfLogger.error(this, e.getMessage(), null, e);
			return false;
		}

		return result;
	}

	/**
	 * Returns true if at least one rendition received a non-empty ACS URL; renditions without one
	 * keep their previous URL.
	 */
	public boolean populateACSUrl(List<VideoStreamInfo> renditonList)
	{
		boolean result = false;

		for (VideoStreamInfo renditionInfo : renditonList)
		{
			String vf = renditionInfo.getFormat();
			// The page number string is parsed with Integer.valueOf, so a non-numeric value throws
			// NumberFormatException out of this method.
			List<String> contentAcsUrls = getContentAcsUrl(renditionInfo.getObjectId(), vf,
					Integer.valueOf(renditionInfo.getPageNumber()), renditionInfo.getPageModifier(), networkLocationId);

			if (contentAcsUrls != null)
			{
				// Each non-empty URL replaces the previous one, so the last URL in the list wins.
				for (String url : contentAcsUrls)
				{
					if (url != null && !url.isEmpty())
					{
						renditionInfo.setUrl( url );
						String videoType = getVideoType(vf);
						renditionInfo.setType(videoType);

						result = true;
					}
				}
			}
		}

		return result;
	}

	/**
	 * Same pattern as populateACSUrl but with URLs from getFileUrl, which yields at most one URL
	 * per rendition.
	 */
	public boolean populateGetFileUrl(List<VideoStreamInfo> renditonList)
	{
		boolean result = false;

		for (VideoStreamInfo renditionInfo : renditonList)
		{
			String vf = renditionInfo.getFormat();
			List<String> urlList = getFileUrl(renditionInfo.getObjectId(), vf, renditionInfo.getPageNumber(), renditionInfo
					.getPageModifier());

			if (urlList != null)
			{
				for (String url : urlList)
				{
					if (url != null && !url.isEmpty())
					{
						renditionInfo.setUrl( url );

						String videoType = getVideoType(vf);
						renditionInfo.setType( videoType );

						result = true;
					}
				}
			}
		}

		return result;
	}

	/**
	 * Given a fallback base URL, creates bunch of new RenditionInfo objects
	 * that presents a fall back URL for each rendition.
	 * <p>
	 * The fallback URL shall be expected to accept these query parameters:
	 * objectId, rendition
	 *
	 * 	 @param renditionList
	 *          @param fallbackUrl
	 *          @return List of fall back RenditionInfo
	 */
	public List<VideoStreamInfo> createFallbckUrls(final List<VideoStreamInfo> renditionList, final String fallbackUrl) {
		final String urlPattern = "{0}{1}objectId={2}&rendition={3}";
		final String paramSeparator, fbUrl;
		// Only a '?' after position 0 counts as an existing query string; with base
		// "/video/fb?x=1" the separator is "&", with "/video/fb" it is "?".
		int qmPos = fallbackUrl.indexOf('?');
		if (qmPos > 0)
			paramSeparator = "&";// URL already has a query string
		else
			paramSeparator = "?"; //append query params

		//Fallback URL may be a templatized URL waiting for additional params
		fbUrl = fallbackUrl;
		final List<VideoStreamInfo> fallbackInfo = new ArrayList<VideoStreamInfo>();
		for (VideoStreamInfo renditionInfo : renditionList) {
			// Copies are made so the originals keep their own URL; both the original and the copy
			// end up in the list.
			VideoStreamInfo fallback = renditionInfo.clone();
			String format = renditionInfo.getFormat();
			// For base "/video/fb", object "abc" and format "mp4" the URL is
			// "/video/fb?objectId=abc&rendition=mp4"; the values are inserted without URL
			// encoding.
			fallback.setUrl(MessageFormat.format(urlPattern, fbUrl, paramSeparator, renditionInfo.getObjectId(), format));
			fallback.setType(getVideoType(format));
			fallbackInfo.add(fallback);
		}
		return fallbackInfo;
	}

	/**
	 * Using the fallback base URL, appends RenditionInfo objects to existing
	 * rendition list that presents a fall back URL for each rendition.
	 * <p>
	 * The fallbackBaseUrl shall be expected to accept these query parameters:
	 * objectId, rendition
	 *
	 * 	 @param renditionList
	 */
	public void appendFallbckUrls(final List<VideoStreamInfo> renditionList)
	{
		String fallbackUrl = fallbackBaseUrl;
		// Nothing is appended when no fallback base URL was set, so FALLBACK in the pick order
		// then yields no extra entries.
		if( fallbackUrl!=null && fallbackUrl.length() != 0){
			final List<VideoStreamInfo> fallbackInfo;
			fallbackInfo = createFallbckUrls(renditionList, fallbackUrl);
			// The copies go into the same list passed in, so the list roughly doubles when every
			// rendition has a format.
			renditionList.addAll(fallbackInfo);
		}
	}

	@Override
	public List<VideoFrameInfo> getStoryboardInfo(final String objectId) throws DfException
	{
		List<VideoFrameInfo> result = new ArrayList<VideoFrameInfo>();

		IDfSession session = null;
		try
		{
			String[] urls = null;
			IDfId objId = new DfId( objectId );
			DfClientX clientx = new DfClientX();
			IStoryboardService stService = (IStoryboardService) clientx.getLocalClient().newService(
					IStoryboardService.class.getName(), dfSessionManager);
			// Without a jpeg_story storyboard on page 0 an empty list is returned and no session
			// is opened.
			if (!stService.hasStoryboard(objId, 0, "jpeg_story")) {
				return result;
			}

			int interval = 1;
			final int totalCount = stService.getNumberOfFrames(objId, 0, "jpeg_story");
			// Integer division: 100 frames gives 100/50 = 2, so every second frame; 99 frames
			// gives 1, which is not above 1, so every frame.
			if (totalCount / MAX_FRAMES_RETIVAL > 1) {
				interval = (int) Math.floor(totalCount / MAX_FRAMES_RETIVAL);
			}
			urls = stService.getStoryboardURLsByInterval(objId, interval, 0, "jpeg_story");

			session = getSession();
			// The session is only needed for the time code lookup and is closed in finally even if
			// the URL parsing fails.
			final HashMap<String, String> timeCodeVal = getTimecode(session, objectId);
			// assumption is Pagemodifier and timecode val will be in same asc
			// order
			for (int i = 0; i < urls.length; i++)
			{
				VideoFrameInfo ro = new VideoFrameInfo();
				ro.setFrameUrl( urls[i] );
				// The frame URL is split on '&' to find its page_modifier parameter, which keys
				// the time code map.
				final String[] splitTokens = urls[i].split("&");
				String val = "";
				for (int j = 0; j < splitTokens.length; j++)
				{
					if (splitTokens[j].startsWith("page_modifier="))
					{
						val = splitTokens[j].split("=")[1];
					}

				}
				// A URL without a page_modifier parameter looks up the empty string, so its time
				// code is usually null.
				ro.setTimeCode(timeCodeVal.get(val));
				result.add(ro);
			}
		}
		finally
		{
			closeSession( session );
		}

		return result;
	}

	private HashMap<String, String> getTimecode(IDfSession dfSession, final String objectId) throws DfException
	{
		HashMap<String, String> result = new HashMap<String, String>(20);

		DqlQuery query = null;
		try
		{
			final String oid = objectId;

			// Page modifiers and time-stamp rows are fetched by two queries ordered the same way;
			// getTimecode pairs them by row position.
			String[] pageModifiers = getAllStoryboardPageModifiers(oid, 0, "jpeg_story", dfSession);

			StringBuffer bufDql = new StringBuffer(256);
			bufDql.append(
					"SELECT ").append(R_OBJECT_ID).append(", ").append(CONTENT_ATTR_NAME).append(", ")
					.append(CONTENT_ATTR_VALUE).append(" from dmr_content").append(" where ").append("any ")
					.append(PARENT_ID).append(" ='").append(escapeDqlLiteral(oid)).append("' ").append("AND ").append(FULL_FORMAT)
					.append("='jpeg_story'").append(" and ").append("any ").append(CONTENT_ATTR_NAME).append("='")
					.append("Time Stamp'").append(" ").append("ORDER BY ").append(R_OBJECT_ID).append(", ").
					append(PAGE_MODIFIER);

			query = DqlQuery.getInstance(dfSession);
			query.setQuery(bufDql.toString());
			IDfCollection dfCollection = query.execute();
			int i = 0;
			while (dfCollection.next())
			{
				// content_attr_name is repeating, so the position of "Time Stamp" picks the
				// matching value from the parallel content_attr_value list.
				int index = dfCollection.findString(CONTENT_ATTR_NAME, "Time Stamp");
				final String strTimecode = dfCollection.getRepeatingString(CONTENT_ATTR_VALUE, index);

				// The i-th time-stamp row is stored under the i-th page modifier from the other
				// query, which relies on both results having the same order and rows.
				result.put(pageModifiers[i++], strTimecode);
			}
		}
		finally
		{
			if (query != null)
			{
				query.close();
			}
		}

		return result;
	}

	private String[] getAllStoryboardPageModifiers(String doc_id, int pageNumber, String format, IDfSession session)
			throws DfException
	{
		// A null format falls back to the storyboard format so the query still has a value.
		if (format == null)
			format = "jpeg_story";

		StringBuffer sb = new StringBuffer();
		sb.append( "SELECT ").append(R_OBJECT_ID).append(", ").append(PAGE_MODIFIER)
			.append(" FROM dmr_content WHERE ANY ").append(PARENT_ID).append("='").append(escapeDqlLiteral(doc_id)).append("' AND ANY ")
			.append(PAGE).append("=").append(pageNumber).append(" AND ").append(FULL_FORMAT).append("='").append(escapeDqlLiteral(format))
			.append("' ORDER BY ").append(R_OBJECT_ID).append(", ").append(PAGE_MODIFIER);

		DqlQuery query = DqlQuery.getInstance( session );
		query.setQuery(sb.toString());

		try
		{
			IDfCollection coll = query.execute();
			ArrayList<String> pageModifiers = new ArrayList<String>();
			while (coll.next())
			{
				// Only the first value of the repeating page_modifier attribute is kept for each
				// content row.
				pageModifiers.add(coll.getRepeatingString(PAGE_MODIFIER, 0));
			}

			return pageModifiers.toArray(new String[0]);
		}
		finally
		{
			query.close();
		}
	}

	public List<String> getFileUrl(final String sObjectId, String sFormat, final String sPageNumber, final String sPageModifier)
	{
		final List<String> result = new ArrayList<String>();
		IDfCollection dfCollection = null;

		IDfSession session = null;

		try
		{
			session = getSession();
			final DfList list = new DfList();
			final DfList list1 = new DfList();
			final DfList list2 = new DfList();

			// A jpeg_story request is switched to the document's own primary format, found by
			// loading the dm_document by id.
			if (sFormat != null && sFormat.equals("jpeg_story"))
			{
				// use the primary format of the document instead
				String qualification = "dm_document " + "where " + "r_object_id=" + "'" + escapeDqlLiteral(sObjectId) + "'";

				IDfId oid = session.getIdByQualification(qualification);
				IDfSysObject sObject = (IDfSysObject) session.getObject(oid);
				IDfFormat format = sObject.getFormat();
				sFormat = format.getValue("name").toString();
			}

			if (sFormat != null && sFormat.length() > 0)
			{
				list.appendString("FORMAT");
				list1.appendString("S");
				list2.appendString(sFormat);
			}

			list.appendString("PAGE");
			list1.appendString("I");
			// An empty page number sends page 0; a null page number throws here, is caught below,
			// and the method returns null.
			if (sPageNumber.length() == 0)
				list2.appendString("0");
			else
				list2.appendString(sPageNumber);

			if (sPageModifier != null && sPageModifier.length() > 0)
			{
				list.appendString("PAGE_MODIFIER");
				list1.appendString("S");
				list2.appendString(sPageModifier);
			}
			// Only the first result row is read; a blank base_url yields no URL.
			dfCollection = session.apply(sObjectId, "GET_FILE_URL", list, list1, list2);
			if (dfCollection.next())
			{
				final String strBaseUrl = dfCollection.getString("base_url");
				if (strBaseUrl != null && strBaseUrl.length() > 0)
				{
					String strStreamingUrl = strBaseUrl + dfCollection.getString("path");
					// Backslashes in the joined base URL and path become forward slashes so the
					// result works as a URL.
					strStreamingUrl = strStreamingUrl.replace('\\', '/');
					result.add( strStreamingUrl );
				}
			}
		}
		catch (Exception e)
		{
			final String strErrorMsg = e.getMessage();
			if (strErrorMsg != null)
				DfLogger.error(this, strErrorMsg, null, e);
		}
		finally
		{
			closeSession( session );

			try
			{
				if (dfCollection != null)
				{
					dfCollection.close();
				}
			}
			catch (DfException dfe)
			{
				DfLogger.error(this, dfe.getMessage(), null, dfe);
			}
		}

		// Returns null rather than an empty list when no URL was found or any error occurred.
		return result.isEmpty() ? null : result;
	}

	/**
	 * We will fetch ACS URL.
	 *
	 * @param strObjectId Object ID for which URL has to be fetched
	 * @param format Format of rendition
	 * @param pageNumber Page number of rendition
	 * @param pageModifier At times pageModifier will have the timeframe(start,end,duration)
	 *                     or sometimes it will have snipping details information.
	 * @param clientNetworkLocationId the client network location's id which will be used
	 *                                for trying to get the file with the same network location
	 *                                if possible.
	 * @return the ACS URLs, or null if there are none.
	 */
	public List<String> getContentAcsUrl(final String strObjectId, String format, int pageNumber, String pageModifier,
			String clientNetworkLocationId)
	{
		// A blank network location is treated as none, so transfer preferences get null instead of
		// an empty id.
		if (clientNetworkLocationId != null)
		{
			clientNetworkLocationId = clientNetworkLocationId.trim();
			if (clientNetworkLocationId.length() == 0)
			{
				clientNetworkLocationId = null;
			}
		}

		IDfSession session = null;
		try
		{
			session = getSession();
			final IDfAcsTransferPreferences prefs = new DfClientX().getAcsTransferPreferences();
			prefs.setClientNetworkLocationId(clientNetworkLocationId);

			IDfDocument docObj = (IDfDocument) session.getObject(new DfId(strObjectId));
			// The object is cast to IDfDocument, so a non-document id raises ClassCastException,
			// which is not caught here.
			IDfEnumeration acsRequests = docObj.getAcsRequests(format, pageNumber, pageModifier, prefs);

			List<String> resultList = new ArrayList<String>();
			while (acsRequests.hasMoreElements())
			{
				IDfAcsRequest req = (IDfAcsRequest) acsRequests.nextElement();
				final String strUrl = req.makeURL();
				resultList.add( strUrl );
			}

			// If acsList is empty no acs is configured and we return null
			return resultList.isEmpty() ? null : resultList;
		}
		catch (DfException dfe)
		{
			DfLogger.error(this, dfe.getMessage(), null, dfe);
		}finally{
			closeSession( session );
		}

		// Reached only after a DfException has been logged.
		return null;
	}

	public List<VideoStreamInfo> getRenditionInfo(final String sObjectId)
	{
		List<VideoStreamInfo> result = new ArrayList<VideoStreamInfo>();

		StringBuilder renditionDqlBuilder = new StringBuilder();
		// Joins each content row to its parent document so the name comes with it; row_based at
		// the end returns repeating attributes as separate rows.
		renditionDqlBuilder.append("select c.").append(R_OBJECT_ID)
			.append(", c.").append(PARENT_ID).append(", ").append("    d.").append(OBJECT_NAME)
			.append(", c.").append(FULL_FORMAT).append(",").append("    c.").append(PAGE_MODIFIER).append(", c.")
			.append(PAGE).append(", c.").append(RENDITION).append("  ").append("from dmr_content c, dm_document d ")
			.append("where d.r_object_id = '").append(escapeDqlLiteral(sObjectId)).append("'").append("    and c.parent_id = d.r_object_id ")
			.append("    and c.full_format in (").append(DQLUtil.toCommaSeparatedQuotedFormat(videoPlaybackFormats))
			.append(") ");

		// Each filter entry becomes an extra AND condition on the content rows.
		if (renditionFilter != null && !renditionFilter.isEmpty())
		{
			renditionDqlBuilder.append("    and ").append(DQLUtil.toAndSeparatedString(renditionFilter));
		}

		renditionDqlBuilder.append(" enable(row_based)");

		String renditionDql = renditionDqlBuilder.toString();
		DfLogger.info(this.getClass(), "getRenditionInfo() - String renditionDql=" + renditionDql, null, null);

		// Streaming support is checked once per call and applied to every rendition entry alike.
		boolean streamingEnabled = isDocbaseStreamingEnabled(docbase);
		DqlQuery query = null;
		IDfSession session = null;
		try
		{
			session = getSession();
			query = DqlQuery.getInstance( session );

			Map<String, VideoStreamInfo> infoMap = new HashMap<String, VideoStreamInfo>();
			query.setQuery(renditionDql);
			IDfCollection dfCollection = query.execute();
			while (dfCollection.next())
			{
				VideoStreamInfo streamInfo = new VideoStreamInfo();
				streamInfo.setStreamable(streamingEnabled);

				final String objectId = dfCollection.getString(R_OBJECT_ID);
				streamInfo.setRenditionId(objectId);
				streamInfo.setObjectName(dfCollection.getString(OBJECT_NAME));
				streamInfo.setObjectId(dfCollection.getString(PARENT_ID));
				streamInfo.setFormat(dfCollection.getString(FULL_FORMAT));
				streamInfo.setPageModifier(dfCollection.getString(PAGE_MODIFIER));
				streamInfo.setPageNumber(dfCollection.getString(PAGE));
				streamInfo.setRendition(dfCollection.getString(RENDITION));

				// The map keyed by content id lets the metadata query attach attributes to the
				// right entry; a repeated id keeps only the last entry in the map.
				infoMap.put(objectId, streamInfo);
				result.add(streamInfo);
			}

			// The query object is closed before being reused for the metadata query; the finally
			// block closes it again.
			query.close();

			// Here is for rendition metadata
			if (!infoMap.isEmpty())
			{
				StringBuilder sb = new StringBuilder();
				sb.append("select  r_object_id, content_attr_name, content_attr_value ").append("from dmr_content ")
				.append("where r_object_id IN ( ").append(DQLUtil.toCommaSeparatedQuotedFormat(infoMap.keySet()))
				.append(")  order by 1 ").append(" enable(row_based)");

				String metadataDql = sb.toString();
				query.setQuery(metadataDql);
				dfCollection = query.execute();
				while (dfCollection.next())
				{
					final String objectId = dfCollection.getString(R_OBJECT_ID);
					VideoStreamInfo streamInfo = infoMap.get(objectId);
					final String attrName = dfCollection.getString(CONTENT_ATTR_NAME);
					final String attrValue = dfCollection.getString(CONTENT_ATTR_VALUE);

					// Each attribute row adds one name-value pair to that rendition's metadata; a
					// repeated name keeps the last value.
					streamInfo.getMetadata().put(attrName, attrValue);
				}
			}

		}
		catch (Exception e)
		{
			DfLogger.error(this, e.getMessage(), null, e);
		}
		finally
		{
			if (query != null)
				query.close();
			closeSession( session );
		}

		return result;
	}

	/**
	 * media_type value matched against dm_store rows to find stores with a streaming base URL.
	 */
	private final int STREAMING_MEDIA_TYPE = 2;
	/**
	 * Per-repository flags keyed by repository name; entries live until the timer next clears the
	 * map.
	 */
	private static HashMap<String, Boolean> s_streamableRepositoriesCache;

	static
	{
		// Ten minutes in milliseconds (10 * 60 * 1000 = 600000); the first clear runs after one
		// full interval, by which time the map below exists.
		long interval = 10 * 60 * 1000;
		TimerService.getTimer().schedule(new TimerTask(){
			@Override
			public void run()
			{
				clear();
			}

		}, interval, interval);
		s_streamableRepositoriesCache = new HashMap<String, Boolean>();
	}

	private static synchronized void clear()
	{
		s_streamableRepositoriesCache.clear();
	}

	/**
	 * A repository counts as streaming-enabled when any matching store has a non-blank base_url;
	 * the answer is cached per repository name.
	 */
	public boolean isDocbaseStreamingEnabled(final String docBaseName)
	{
		DqlQuery query = null;
		Boolean isStreamingEnabled = s_streamableRepositoriesCache.get(docBaseName);
		if (isStreamingEnabled == null)
		{
			// The default is false, and it is only cached when the query succeeds, so a failed
			// lookup is retried on the next call.
			isStreamingEnabled = false;
			String strQuery = "SELECT base_url FROM dm_store WHERE media_type=" + STREAMING_MEDIA_TYPE;

			IDfSession session = null;
			try
			{
				session = getSession();
				query = DqlQuery.getInstance(session);
				query.setQuery(strQuery);
				IDfCollection dfCollection = query.execute();

				while (dfCollection != null && dfCollection.next())
				{
					final String strBaseUrl = dfCollection.getString("base_url");
					if (strBaseUrl != null && strBaseUrl.trim().length() > 0)
					{
						isStreamingEnabled = true;
						break;
					}
				}

				s_streamableRepositoriesCache.put(docBaseName, isStreamingEnabled);
			}catch(Exception dfe)
			{
				DfLogger.error(this, dfe.getMessage(), null, dfe);
			}
			finally
			{
				if (query != null)
					query.close();
				closeSession( session );
			}
		}

		// The null check covers the cached value; the computed path always leaves a non-null
		// Boolean.
		return isStreamingEnabled != null ? isStreamingEnabled.booleanValue() : false;
	}

	public Map<String, String> getVideoMetaData(final String objectId)
	{
		final String contentType = getContentType( objectId );
		// Document-level metadata is read from page 0 of the content in the document's own content
		// type, with an empty page modifier.
		return this.getVideoMetaData(objectId, contentType, "", Integer.valueOf(0) );
	}

	/*
	 * Video metadata is stored at content level, or page level to be precise
	 */
	public Map<String, String> getVideoMetaData(final String objectId, final String format, final String pageModifier,
			final Integer pageNumber)
	{
		Map<String, String> result = new HashMap<String, String>();

		// The inner select finds the content ids for one page of one format; the outer select
		// lists their attribute pairs, one row per value with row_based.
		final String qPattern = "select content_attr_name, content_attr_value from dmr_content " + "where r_object_id IN ("
				+ "\tselect r_object_id " + "\tfrom dmr_content " + "\twhere parent_id = '" + escapeDqlLiteral(objectId) + "' "
				+ "\t\tand full_format = '" + escapeDqlLiteral(format) + "' " + "\t\tand page_modifier = '" + escapeDqlLiteral(pageModifier) + "' "
				+ "\t\tand page = " + pageNumber.toString() + ") " + "enable(row_based)";

		DqlQuery dqlQuery = null;
		IDfSession session = null;
		try
		{
			session = getSession();
			dqlQuery = DqlQuery.getInstance( session );
			dqlQuery.setQuery(qPattern);
			final IDfCollection dfCollection = dqlQuery.execute();
			while (dfCollection.next())
			{
				final String attrName = dfCollection.getString(CONTENT_ATTR_NAME);
				final String attrValue = dfCollection.getString(CONTENT_ATTR_VALUE);
				result.put(attrName, attrValue);
			}
		}
		catch (DfException dfe)
		{
			DfLogger.error(this, dfe.getMessage(), null, dfe);
		}
		finally
		{
			if (dqlQuery != null)
			{
				dqlQuery.close(); //close is safe to call even when a dql execute has failed
			}

			closeSession( session );
		}

		// Returns null when no attribute rows were found or the query failed, not an empty map.
		return result.isEmpty() ? null : result;
	}

	// Doubles single quotes so a value can be embedded in a quoted DQL literal
	private static String escapeDqlLiteral(String value)
	{
		// For example, "it's" becomes "it''s"; null stays null, which string concatenation writes
		// as the text "null".
		return value == null ? null : value.replace("'", "''");
	}

	protected String getVideoType(String videoFormat)
	{
		// For example, unmapped format "mp4" gives "video/mp4", and a format mapped to "mpeg"
		// gives "video/mpeg".
		String typePattern = "video/{0}";
		final String subVideoFormat;
		if (videoTypeSubstitue.containsKey(videoFormat))
		{
			subVideoFormat = videoTypeSubstitue.get(videoFormat);
		}
		else
		{
			subVideoFormat = videoFormat;
		}

		final String videoType = MessageFormat.format(typePattern, subVideoFormat);
		return videoType;
	}

	public Map<Integer, String> getVideoSourcePickOrder() {
		return videoSourcePickOrder;
	}
	public void setVideoSourcePickOrder(Map<Integer, String> videoSourcePickOrder) {
		this.videoSourcePickOrder = videoSourcePickOrder;
	}
	
	public String getFallbackBaseUrl()
	{
		return fallbackBaseUrl;
	}

	public void setFallbackBaseUrl(String url)
	{
		fallbackBaseUrl = url;
	}

	public Map<String, String> getVideoTypeSubstitue()
	{
		return videoTypeSubstitue;
	}

	public void setVideoTypeSubstitue(Map<String, String> typeMapping)
	{
		this.videoTypeSubstitue = typeMapping;
	}

	public List<String> getVideoPlaybackFormats()
	{
		return videoPlaybackFormats;
	}

	public void setVideoPlaybackFormats(List<String> videoRenditionTypes)
	{
		this.videoPlaybackFormats = videoRenditionTypes;
	}

	public void setRenditionFilter(List<String> renditionFilter)
	{
		this.renditionFilter = renditionFilter;
	}

	public List<String> getRenditionFilter()
	{
		return renditionFilter;
	}

	public boolean isAppendFallbackUrls()
	{
		return appendFallbackUrls;
	}

	public void setAppendFallbackUrls(boolean append)
	{
		this.appendFallbackUrls = append;
	}

	static class TimerService
	{
		public static Timer getTimer()
		{
			return s_timer;
		}

		/**
		 * A daemon timer, so it never keeps the JVM alive; it is shared by every task scheduled
		 * through getTimer.
		 */
		private static final Timer s_timer = new NonCancellableTimer(true);

		// Shared daemon timer that ignores cancel requests so scheduled tasks keep running
		private static class NonCancellableTimer extends Timer
		{
			public NonCancellableTimer(boolean daemon)
			{
				super(daemon);
			}

			/**
			 * Left empty so no caller can stop the shared timer and with it the cache clearing
			 * task.
			 */
			@Override
			public void cancel()
			{
			}
		}
	}
}
