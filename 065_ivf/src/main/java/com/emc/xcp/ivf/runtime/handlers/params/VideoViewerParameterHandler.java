/*
 * Extends the default parameter handling so a video viewer gets two custom parameters: the request
 * locale as a language_country string and a JSON description of the video built by VideoService.
 * getDocumentUrls returns an empty list so no standard download URL is offered, while
 * getDefaultDocumentUrl still asks the parent class for its list and keeps the first entry. The
 * JSON path builds a fallback download URL from the profile's download handler, hands it to
 * VideoService, and serializes the returned VideoInfo with Jackson.
 */
package com.emc.xcp.ivf.runtime.handlers.params;

import com.seldevia.fc.common.DfLogger;
import com.emc.xcp.ivf.RequestHandlerNames;
import com.emc.xcp.ivf.ViewerDesigntimeContext;
import com.emc.xcp.ivf.ViewerFrameworkException;
import com.emc.xcp.ivf.ViewerProfile;
import com.emc.xcp.ivf.runtime.ViewerRuntimeContext;
import com.emc.xcp.ivf.runtime.dto.VideoInfo;
import com.emc.xcp.ivf.services.VideoService;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.codehaus.jackson.map.ObjectMapper;
import org.springframework.web.servlet.support.RequestContext;

public class VideoViewerParameterHandler extends DefaultParameterHandler {

	private static final String LOCALE_SEPARATOR = "_";

	/**
	 * Resolve the custom parameters "language" and "videoInfo".
	 */
	public String getCustomParameter(HttpServletRequest request, ViewerProfile viewerProfile, ViewerDesigntimeContext designtimeContext, ViewerRuntimeContext runtimeContext, String paramName, String defaultValue) throws ViewerFrameworkException {
		String paramValue = defaultValue;
		// Parameter names match case-insensitively; any other name returns defaultValue unchanged.
		if ("language".equalsIgnoreCase(paramName)) {
			RequestContext rc = new RequestContext(request);
			paramValue = getLocaleString(rc);
		} else if ("videoInfo".equalsIgnoreCase(paramName)) {
			paramValue = getDocumentInfoJSON(request, viewerProfile, runtimeContext);
		}

		DfLogger.debug(this, "Custom parameter name:{0}, value:{1}",
				new Object[] { paramName, paramValue }, null);
		return paramValue;
	}

	private String getLocaleString(RequestContext rc) {
		// For an English United States locale this gives "en_US"; a locale with no country still
		// gets the separator, giving "en_".
		String localeString = rc.getLocale().getLanguage()
				+ LOCALE_SEPARATOR + rc.getLocale().getCountry();
		DfLogger.debug(this, "Locale string:{0}",
				new Object[] { localeString }, null);
		return localeString;
	}

	/**
	 * Override this to suppress the standard call to download URL for video.
	 */
	@Override
	public List<String> getDocumentUrls(ViewerProfile viewerProfile, ViewerRuntimeContext runtimeContext, String baseUrl)
			throws ViewerFrameworkException {
		return new ArrayList<String>();
	}

	/**
	 * Returns the first standard document URL when an object id is present,
	 * otherwise an empty string.
	 */
	public String getDefaultDocumentUrl(ViewerProfile viewerProfile, ViewerRuntimeContext runtimeContext, String baseUrl)
			throws ViewerFrameworkException {
		// A null context or an empty object id skips the parent call and yields "", as does an
		// empty or null list from the parent.
		if (runtimeContext != null && runtimeContext.getObjectId() != null
				&& runtimeContext.getObjectId().length() > 0) {
			List<String> list = super.getDocumentUrls(viewerProfile,
					runtimeContext, baseUrl);
			if (list != null && list.size() > 0) {
				return list.get(0);
			}
		}
		return "";
	}

	/**
	 * Private method to get document information from server and return it to
	 * the viewer.
	 * 
	 * @param request
	 * @param profile
	 * @param context
	 * @return
	 * @throws ViewerFrameworkException
	 */
	private String getDocumentInfoJSON(HttpServletRequest request,
			ViewerProfile profile, ViewerRuntimeContext context)
			throws ViewerFrameworkException {
		String jsonData = "";
		try {
			String baseUrl = getBaseUrl(request, profile);
			String fallbackUrl = profile.getHandlerSpecification(
					RequestHandlerNames.documentDownload.toString())
					.getBaseurl();
			fallbackUrl = insertObjectUriIntoUrl(fallbackUrl,
					context.getObjectUri());
			// The request base URL is prefixed only when the object URI insertion produced a URL,
			// so a null fallback reaches VideoService as null.
			if (fallbackUrl != null) {
				fallbackUrl = baseUrl + fallbackUrl;
			}

			VideoService service = VideoService.getInstance(request, context,
					fallbackUrl);
			VideoInfo videoInfo = service.getVideoInfo(context.getObjectId());
			ObjectMapper mapper = new ObjectMapper();
			StringWriter writer = new StringWriter();
			mapper.writeValue(writer, videoInfo);
			jsonData = writer.toString();
		} catch (Exception e) {
			String errorMsg = "Failed to get video information.";
			DfLogger.error(this, errorMsg, null, e);
			throw new ViewerFrameworkException(errorMsg, e);
		}
		return jsonData;
	}
}
