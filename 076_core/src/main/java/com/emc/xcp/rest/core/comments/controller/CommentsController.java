/*
 * Serves the REST endpoints for comments attached to an object, under any of several resource
 * roots. Each handler first validates the object id, and the comment id where one is given, then
 * calls the comments service. Read results are filled in with the parent object's id and type.
 * Reply references travel as a URL-style path in responses but are stored as the bare comment id:
 * create strips them down, while find and findAll rebuild the path from the request's URI context.
 */
package com.emc.xcp.rest.core.comments.controller;

import com.emc.xcp.rest.core.comments.domain.CommentDO;
import com.emc.xcp.rest.core.comments.service.CommentsService;
import com.emc.xcp.rest.core.commons.Utils;
import com.emc.xcp.rest.core.commons.controller.BaseController;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.InstanceCollection;
import com.emc.xcp.rest.core.commons.domain.PropertyDO;
import com.emc.xcp.rest.core.commons.enums.BuiltInType;
import com.emc.xcp.rest.core.commons.utils.DataValidationUtils;
import com.emc.xcp.rest.core.validation.ObjectId;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.validation.Validator;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * The same handlers are reachable under every listed root, so the type in the path is whatever
 * segment follows the root.
 */
@Controller
@RequestMapping({ "/business-objects/", "/contents/", "/folders/"
                   , "/casenodes/", "/cabinets/","/lw-business-objects/", "/lw-contents/" })
public class CommentsController extends BaseController {

	private static final Logger logger = LoggerFactory.getLogger(CommentsController.class);

	@Autowired
	Validator validator;

	private static final String idRegEx = "{id}";
	private static final String commentIdRegEx = "{commentId}";
	
	@Autowired
	private CommentsService service;

	/**
	 * Creates a comment on the given object.
	 */
	@RequestMapping(value = "{typeName}/{id}/comments", method = RequestMethod.POST)
	@ResponseBody
	public ResponseEntity<CommentDO> create(@PathVariable("typeName") String typeName, @PathVariable("id") String id, @RequestBody BaseDO input,
			HttpServletRequest request) {

		// Validation runs before any object is built, so a bad id is rejected before the service
		// is reached.
		DataValidationUtils.validateObjectId(new ObjectId(id), validator);

		CommentDO comment = new CommentDO();
		comment.setTypeName(BuiltInType.COMMENTS.value());
		comment.setObjectId(id);
		comment.setObjectType(typeName);
		comment.setProperties(input.getProperties());

		boolean versionSpecific = false;

		// The flag is parsed with Boolean.valueOf on the trimmed text, so only "true" in any case
		// gives true; "yes" or "1" gives false.
		if (comment.getProperty("versionSpecific") != null
				&& StringUtils.isNotBlank(comment.getProperty("versionSpecific").getValue())) {
			String versionValue = StringUtils.trimToEmpty(comment.getProperty("versionSpecific").getValue());
			versionSpecific = Boolean.valueOf(versionValue);
		}

		// keep only the last path segment of the replied-to comment
		PropertyDO in_reply_to = comment.getProperty("in_reply_to");
		// For example, "folders/t/123/comments/456" becomes "456". A value whose only slash is at
		// index 0, such as "/456", is left unchanged.
		if (in_reply_to != null && StringUtils.isNotBlank(in_reply_to.getValue())) {
			String replyToValue = StringUtils.trimToEmpty(in_reply_to.getValue());
			if (replyToValue.lastIndexOf("/") > 0) {
				in_reply_to.setValue(replyToValue.substring(replyToValue.lastIndexOf("/") + 1));
			}
		}

		// The service returns the new comment's id, which the Location header and the optional
		// re-read below both use.
		String commentId = service.create(comment);
		HttpHeaders responseHeaders = new HttpHeaders();
		String url = request.getRequestURL().toString();
		// A trailing slash is added if missing, so ".../123/comments" gives a Location of
		// ".../123/comments/<newId>".
		if (!url.endsWith("/")) {
			url += "/";
		}
		responseHeaders.set(HttpHeaders.LOCATION, url + commentId);

		CommentDO created = null;
		// When the created resource is not to be shown, the response has a null body but still
		// carries 201 and the Location header.
		if (shouldShowCreatedResourceInResponse()) {
			created = service.findById(id, commentId, getCommonParams());

			if (created != null) {
				created.setObjectId(id);
				created.setObjectType(typeName);
			}
		}
		ResponseEntity<CommentDO> respEntity = new ResponseEntity<CommentDO>(
				(shouldShowCreatedResourceInResponse() ? created : null), responseHeaders, HttpStatus.CREATED);
		return respEntity;

	}

	/**
	 * Finds a single comment of the given object.
	 */
	@RequestMapping(value = "{typeName}/{id}/comments/{commentId}", method = RequestMethod.GET)
	@ResponseBody
	public CommentDO find(@PathVariable("typeName") String typeName, @PathVariable("id") String id, @PathVariable("commentId") String commentId) {

		DataValidationUtils.validateObjectId(new ObjectId(id), validator);
		DataValidationUtils.validateObjectId(new ObjectId(commentId), validator);

		// A null result is returned as-is; only a found comment gets its parent id, its type and
		// its reply path filled in.
		CommentDO result = service.findById(id, commentId, getCommonParams());

		if (result != null) {
			result.setObjectId(id);
			result.setObjectType(typeName);

			if (result.getProperty("in_reply_to") != null
					&& StringUtils.isNotBlank(result.getProperty("in_reply_to").getValue())) {
				StringBuilder buffer = new StringBuilder();
                // The checks run in this order. "lw-business-objects" therefore maps to
                // "business-objects" and "lw-contents" to "contents". A "casenodes" context
                // matches none of them, which leaves the path starting with "/", for example
                // "/t/123/comments/456".
                if (Utils.getCommonParams().getUriContext().contains("business-objects"))
                    buffer.append("business-objects");
                else if (Utils.getCommonParams().getUriContext().contains("contents"))
                    buffer.append("contents");
                else if (Utils.getCommonParams().getUriContext().contains("folders"))
                    buffer.append("folders");
                else if (Utils.getCommonParams().getUriContext().contains("cabinets"))
                    buffer.append("cabinets");

                buffer.append("/");
                buffer.append(typeName);
				buffer.append("/");
				buffer.append(id);
				buffer.append("/comments/");
				buffer.append(result.getProperty("in_reply_to").getValue());
				result.getProperty("in_reply_to").setValue(buffer.toString());

			}
		}
		return result;
	}

	@RequestMapping(value = "{typeName}/{id}/comments", method = RequestMethod.GET)
	@ResponseBody
	public InstanceCollection findAll(@PathVariable("typeName")
			                          String typeName, @PathVariable("id") String id,
			                          @RequestParam(value = "version-specific",defaultValue="false") boolean versionSpecific,
                                      @RequestParam(value = "exclude-annotations",defaultValue="false") boolean excludeAnnotations) {
		
	
		// Each returned element is cast to CommentDO, so the service must return only comment
		// objects or the loop throws ClassCastException.
		List<BaseDO> result = service.findAll(id, getCommonParams(), versionSpecific,excludeAnnotations);
		for (BaseDO e : result) {
			((CommentDO) e).setObjectId(id);
			((CommentDO) e).setObjectType(typeName);

			// This uses the same reply-path rebuilding as find, applied to each comment in the
			// list.
			if (e.getProperty("in_reply_to") != null && StringUtils.isNotBlank(e.getProperty("in_reply_to").getValue())) {

				StringBuilder buffer = new StringBuilder();
				if (Utils.getCommonParams().getUriContext().contains("business-objects"))
					buffer.append("business-objects");
				else if (Utils.getCommonParams().getUriContext().contains("contents"))
					buffer.append("contents");
				else if (Utils.getCommonParams().getUriContext().contains("folders"))
					buffer.append("folders");
                else if (Utils.getCommonParams().getUriContext().contains("cabinets"))
                    buffer.append("cabinets");

                buffer.append("/");
				buffer.append(typeName);
				buffer.append("/");
				buffer.append(id);
				buffer.append("/comments/");
				buffer.append(e.getProperty("in_reply_to").getValue());
				e.getProperty("in_reply_to").setValue(buffer.toString());
			}

		}

		// The collection is labelled with the path's type name rather than the comment type.
		return new InstanceCollection(typeName, result);
	}

	@RequestMapping(value = "{typeName}/{id}/comments/{commentId}", method = RequestMethod.POST)
	@ResponseBody
	public ResponseEntity<String> update(@PathVariable("id") String id, @PathVariable("commentId") String commentId,
			@RequestBody BaseDO input) {

		DataValidationUtils.validateObjectId(new ObjectId(id), validator);
		DataValidationUtils.validateObjectId(new ObjectId(commentId), validator);

		// The request's properties replace the comment's properties wholesale. The comment id and
		// the parent id come only from the path, and the type segment is not used.
		CommentDO comment = new CommentDO();
		comment.setTypeName(BuiltInType.COMMENTS.value());
		comment.setId(commentId);
		comment.setObjectId(id);
		comment.setProperties(input.getProperties());

		service.update(comment);

		// The response is 200 with no body, so clients must re-read the comment to see the updated
		// state.
		return new ResponseEntity<String>(HttpStatus.OK);
	}

	// Spring prefers this literal "markread" pattern over the "{commentId}" POST mapping, so a
	// request to .../comments/markread lands here and not in update.
	@RequestMapping(value = "{typeName}/{id}/comments/markread", method = RequestMethod.POST)
	@ResponseBody
	public ResponseEntity<String> markRead(@PathVariable("id") String id,
			@RequestParam(value = "version-specific", defaultValue = "false") boolean versionSpecific) {

		DataValidationUtils.validateObjectId(new ObjectId(id), validator);

		service.markRead(id, versionSpecific);
		return new ResponseEntity<String>(HttpStatus.OK);
	}

	@RequestMapping(value = "{typeName}/{id}/comments/{commentId}", method = RequestMethod.DELETE)
	public ResponseEntity<String> delete(@PathVariable("id") String id, @PathVariable("commentId") String commentId) {

		DataValidationUtils.validateObjectId(new ObjectId(id), validator);
		DataValidationUtils.validateObjectId(new ObjectId(commentId), validator);

		// Only the type, the comment id and the parent id are set, which is all the service
		// receives to identify the comment to delete.
		CommentDO comment = new CommentDO();
		comment.setTypeName(BuiltInType.COMMENTS.value());
		comment.setId(commentId);
		comment.setObjectId(id);

		service.delete(comment);
		return new ResponseEntity<String>(HttpStatus.OK);

	}

}
