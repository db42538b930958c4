/*
 * Serves GET requests for named realtime, full-text, task-list and alert queries and turns their
 * results into an InstanceCollection. executeSearch asks SearchService for the query's declared
 * input fields. extractParams then pulls the matching request parameters, drops blank ones and
 * checks each against its data type, collecting every format error before throwing once. A page
 * size is settled from the request, the query's configured limit and the common paging parameters.
 * The query then runs, and each result row is named after the query and filled with string
 * properties from its fields.
 */
package com.emc.xcp.rest.core.search.controller;

import com.emc.xcp.rest.core.commons.Utils;
import com.emc.xcp.rest.core.commons.ValidationException;
import com.emc.xcp.rest.core.commons.controller.BaseController;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.InstanceCollection;
import com.emc.xcp.rest.core.commons.domain.PropertyDO;
import com.emc.xcp.rest.core.commons.domain.definition.DataType;
import com.emc.xcp.rest.core.commons.enums.CommonFields;
import com.emc.xcp.rest.core.commons.utils.DataValidationUtils;
import com.emc.xcp.rest.core.search.service.SearchService;
import com.emc.xcp.rest.search.model.SearchField;
import com.emc.xcp.rest.search.model.SearchResult;
import com.emc.xcp.rest.search.model.SearchResultRow;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.stereotype.Controller;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping({ "/realtime-queries", "/fulltext-queries", "/tasklist-queries", "/alert-queries" })
public class SearchController extends BaseController {

	private Logger logger = LoggerFactory.getLogger(SearchController.class);
	@Autowired
	private SearchService service;
	@Autowired
	protected MessageSourceAccessor messageSource;

	// checks the value against its data type; throws ValidationException on bad format
	private String validate(DataType type, String value) {
		// A field without a type is passed through unchecked.
		if (type == null) {
			return value;
		}

		// Each DataValidationUtils call is used only for the exception it may throw; its return
		// value is dropped, so the caller always gets the original string back unchanged.
		switch (type) {
		case BOOLEAN:
			DataValidationUtils.getBooleanStr(value);
			break;
		case DATE:
		case DATETIME:
			DataValidationUtils.getDateTimeStr(value);
			break;
		case FLOAT:
			DataValidationUtils.getFloatStr(value);
			break;
		case INT:
			DataValidationUtils.getIntegerStr(value);
			break;
		default:
			break;
		}
		return value;
	}

	private MultiValueMap<String, String> extractParams(List<SearchField> params, HttpServletRequest request) {

		// One exception is created up front so errors from all fields and values pile up under
		// their field names and are reported together.
		ValidationException validationException = new ValidationException("E_ECM_DATA_FORMAT_ERROR",
				messageSource.getMessage("E_ECM_DATA_FORMAT_ERROR"));
		List<String> multipleValues;
		MultiValueMap<String, String> map = new LinkedMultiValueMap<String, String>();

		if (CollectionUtils.isNotEmpty(params)) {
			multipleValues = null;
			for (SearchField e : params) {
				// A fresh list per field keeps the values of one field from leaking into the next.
				multipleValues = new LinkedList<String>();
				String[] parameterValues = request.getParameterValues(e.getName());
				if (parameterValues == null || parameterValues.length == 0) {
					continue; // default is null
				}
				for (String v : parameterValues) {
					try {
						// Blank values are skipped without error; e.g. ?a=&a=5 yields only [5] for
						// field a.
						if (StringUtils.isNotBlank(v)) {
							multipleValues.add(validate(e.getType(), v));
						}
					} catch (ValidationException excp) {
						validationException.addErrorMsg(e.getName(), messageSource.getMessage(excp.getCode()));
					}
				}
				// A field whose values were all blank or invalid gets no map entry at all.
				if (!multipleValues.isEmpty()) {
					map.put(e.getName(), multipleValues);
				}
			}
		}
		if (validationException.getAllErrors() != null && !validationException.getAllErrors().isEmpty()) {
			throw validationException;
		}

		return map;
	}

	@RequestMapping(value = "/{queryName}", method = RequestMethod.GET)
	public @ResponseBody InstanceCollection executeSearch(@PathVariable("queryName") String queryName,
			HttpServletRequest request) {

		logger.debug("executing search {}", queryName);
		// validate
		List<SearchField> inputParams = service.getInputParams(queryName);
		MultiValueMap<String, String> params = extractParams(inputParams, request);

		// paging parameters
		int pageSize = 100;
		// A limit of -1 from the service means the query has no configured cap.
		int resultLimit = service.getResultLimit(queryName);

		// user passed page-size
		String itemPerPage = request.getParameter("items-per-page");
		if (itemPerPage != null) {
			pageSize = Integer.parseInt(itemPerPage);
		}

		// The request value is read first and may then be replaced. With no cap the common paging
		// value wins even over items-per-page. Otherwise the smaller of page size and limit is
		// kept: items-per-page 500 with limit 200 gives 200, and no items-per-page with limit 50
		// gives 50.
		if (resultLimit == -1) {
			pageSize = getCommonParams().getPagingParam().getItemsPerPage();
		} else if (resultLimit < pageSize) { // resultlimit in config of
													// search config
			pageSize = resultLimit;
		}

		SearchResult result = service.executeQuery(queryName, params, getCommonParams(), pageSize, request.getLocale());
		int total = 0;

		List<BaseDO> rows = new LinkedList<BaseDO>();
		if (result != null && CollectionUtils.isNotEmpty(result.getSearchResultRows())) {
			int i = 0;
			// total is taken from the result only when rows exist; an empty or null result reports
			// 0.
			total = result.getTotal() != null ? result.getTotal().intValue() : 0;
			for (SearchResultRow e : result.getSearchResultRows()) {
				e.setTypeName(queryName);
				// Rows are named queryName-0, queryName-1 and so on in result order, with
				// numbering restarting at 0 on each call.
				e.setObjectName(queryName + "-" + i++);
				for (SearchField f : e.getSearchFields()) {
					PropertyDO prop = e.getProperty(f.getOutputName());
					// A missing property is created under the field's output name, so later fields
					// with the same output name write to that same property.
					if (prop == null) {
						prop = e.addProperty(f.getOutputName());
					}
					// Repeating fields replace any earlier values with a new list of all non-null
					// values; single-valued fields take only the first value and are skipped when
					// it is null or absent.
					if (f.isRepeating()) {
						prop.setValues(new LinkedList<String>());
						for (Object g : f.getValues()) {

							if (g != null) {
								prop.getValues().add(getStringValueForObject(g));
							}
						}
					} else {
						if (CollectionUtils.isNotEmpty(f.getValues()) && f.getValues().get(0) != null) {
							prop.setValue(getStringValueForObject(f.getValues().get(0)));

							// set basedo attribute for common fields
							setBaseDoAttributes(e, f.getName(), f.getValues().get(0));
						}
					}
				}
				rows.add(e);
			}
		}
		return new InstanceCollection(queryName, result, rows, total);
	}

	private String getStringValueForObject(Object value) {
		// Dates go through Utils.dateToString, and any other object uses toString, so value must
		// not be null, which both callers check beforehand.
		if (value instanceof Date) {
			return Utils.dateToString((Date) value);
		}
		return value.toString();
	}

	private void setBaseDoAttributes(SearchResultRow row, String property, Object value) {

		// Matching uses the field's name rather than its output name and is an exact,
		// case-sensitive equals; a name that matches none of the five common fields changes
		// nothing.
		if (property.equals(CommonFields.ACL_NAME.getName())) {
			row.setAclName(value.toString());
		}

		if (property.equals(CommonFields.ACL_DOMAIN.getName())) {
			row.setAclDomain(value.toString());
		}

		if (property.equals(CommonFields.OWNER_PERMIT.getName())) {
			row.setOwnerPermit(value.toString());
		}

		if (property.equals(CommonFields.OWNER_NAME.getName())) {
			row.setOwnerName(value.toString());
		}

		if (property.equals(CommonFields.LOCK_OWNER.getName())) {
			row.setLockOwner(value.toString());
		}
	}
}
