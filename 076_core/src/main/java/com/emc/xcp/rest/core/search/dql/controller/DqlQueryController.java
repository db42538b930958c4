/*
 * Serves GET requests for named DQL queries and wraps the page of results from DqlQueryService in
 * an InstanceCollection. executeSearch fetches the query's declared input fields. extractParams
 * builds the parameter map, filling a type-based default for every missing field and collecting
 * format and repeat errors before throwing one ValidationException. The page size comes from
 * items-per-page or the common paging parameters and is capped by the query's result limit before
 * the service runs the query.
 */
package com.emc.xcp.rest.core.search.dql.controller;

import com.emc.documentum.rest.paging.Page;
import com.emc.xcp.rest.core.commons.Utils;
import com.emc.xcp.rest.core.commons.ValidationException;
import com.emc.xcp.rest.core.commons.controller.BaseController;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.InstanceCollection;
import com.emc.xcp.rest.core.commons.domain.definition.DataType;
import com.emc.xcp.rest.core.commons.utils.DataValidationUtils;
import com.emc.xcp.rest.core.search.dql.service.DqlQueryService;
import com.emc.xcp.rest.search.model.SearchField;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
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
@RequestMapping("/dql-queries")
public class DqlQueryController extends BaseController {

	@Autowired
	private DqlQueryService dqlQueryService = null;

	
	@Autowired
	protected MessageSourceAccessor messageSource;

	private Logger logger = LoggerFactory.getLogger(DqlQueryController.class);

	@RequestMapping(value = "/{queryName}", method = RequestMethod.GET)
	public @ResponseBody InstanceCollection executeSearch(@PathVariable("queryName") String queryName,
			HttpServletRequest request) throws Exception {
		// validate
		List<SearchField> inputParams = dqlQueryService.getInputParams(queryName);
		MultiValueMap<String, String> userInputParams = extractParams(inputParams, request, queryName);
		int pageSize = 100;
		String itemPerPage = request.getParameter("items-per-page");
		// When items-per-page is sent its value is used as given; otherwise the common paging
		// value is used.
		if (itemPerPage != null) {
			pageSize = Integer.parseInt(itemPerPage);
		} else {
			pageSize= this.getCommonParams().getPagingParam().getItemsPerPage();
		}

		int maxSizeAllowed = dqlQueryService.getResultLimit(queryName);
		// -1 means no limit and resets the size to the common paging value even if items-per-page
		// was sent; otherwise a larger request is cut down, e.g. 300 against a limit of 100 gives
		// 100.
		if (maxSizeAllowed == -1) {
			pageSize = this.getCommonParams().getPagingParam().getItemsPerPage();
		} else if (pageSize > maxSizeAllowed) {
			pageSize = maxSizeAllowed;
		}
		Page<BaseDO> results = dqlQueryService.getQueryResults(queryName, this.getCommonParams(), userInputParams,
				pageSize);
		return new InstanceCollection(queryName,results);
		
	}
	
	private MultiValueMap<String, String> extractParams(List<SearchField> params, HttpServletRequest request,
			String queryName) {

		ValidationException validationException = new ValidationException("E_ECM_DATA_FORMAT_ERROR", messageSource.getMessage("E_ECM_DATA_FORMAT_ERROR"));
		List<String> multipleValues;
		MultiValueMap<String, String> map = new LinkedMultiValueMap<String, String>();

		if (CollectionUtils.isNotEmpty(params)) {
			multipleValues = null;
			for (SearchField e : params) {
				multipleValues = new LinkedList<String>();
				String[] parameterValues = request.getParameterValues(e.getName());
				// A missing parameter is not skipped but given one default value, so each declared
				// field gets at least one value to validate.
				if (parameterValues == null || parameterValues.length == 0) {
					parameterValues= getDefaultValues(e.getType()); // get default value for data type
				}  
				// More than one value for a non-repeating field records an error, yet the values
				// are still validated so that format errors are reported alongside it.
				if(parameterValues.length > 1 && !e.isRepeating()) {
					String msg = messageSource.getMessage("E_DQL_INPUT_FILTER_IS_NOT_REPEATING", new String[] { queryName,e.getName() });
					validationException.addErrorMsg(e.getName(), msg);
				}
				for (String v : parameterValues) {
					try {						
						 // Blank values are not filtered here, so the empty-string default for
						 // STRING is added as is.
						 multipleValues.add(validate(e.getType(), v));
						
					} catch (ValidationException excp) {
						validationException.addErrorMsg(e.getName(), messageSource.getMessage(excp.getCode()));
					}
				}
				// Since at least one value always reaches this point, an entry is left out only
				// when every value failed validation.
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
	
	private String validate(DataType type, String value) {
		switch (type) {
		case BOOLEAN:
			DataValidationUtils.getBooleanStr(value);
			break;
		case DATE:
		case DATETIME:
			DataValidationUtils.getDateTimeStr(value);
			break;
		case FLOAT:
			// Only FLOAT replaces the value with what the utility returns; the other types keep
			// the caller's string after the check.
			value = DataValidationUtils.getFloatStr(value);
			break;
		case INT:
			DataValidationUtils.getIntegerStr(value);
			break;
		default:
			break;
		}
		return value;
	}
	
	private String[] getDefaultValues(DataType type) {
		// BOOLEAN defaults to false, INT to 0 and FLOAT to 0.0. DATE and DATETIME get the current
		// time formatted by Utils.dateToString. STRING, UNDEFINED and any other type get an empty
		// string, and the result is always a one-element array.
		String dataValue= "";

		switch (type) {
		case BOOLEAN:
			dataValue= "false";
			break;
		case DATE:
		case DATETIME:
			dataValue= Utils.dateToString(new Date());
			break;
		case FLOAT:
			dataValue= "0.0";
			break;
		case INT:
			dataValue= "0";
			break;
		case STRING:
			dataValue= "";
			break;
		case UNDEFINED:
			dataValue= "";
			break;
		default:
			break;
		}
		return new String[] {dataValue};
	}
}
