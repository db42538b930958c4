/*
 * Serves GET requests for named historical queries. It reads the query's declared input fields,
 * pulls the matching request parameters and checks them, then passes the values with the common
 * request parameters to the historical query service. Format errors from every field go into one
 * ValidationException, which is thrown only after all fields are checked, so the query does not
 * run while any input is bad. Date and date-time inputs are rewritten into one UTC timestamp form
 * before they reach the service.
 */
package com.emc.xcp.rest.core.search.historical.controller;

import com.emc.xcp.rest.core.commons.Utils;
import com.emc.xcp.rest.core.commons.ValidationException;
import com.emc.xcp.rest.core.commons.controller.BaseController;
import com.emc.xcp.rest.core.commons.domain.InstanceCollection;
import com.emc.xcp.rest.core.commons.domain.definition.DataType;
import com.emc.xcp.rest.core.commons.utils.DataValidationUtils;
import com.emc.xcp.rest.core.search.historical.service.impl.HistoricalQueryService;
import com.emc.xcp.rest.search.model.SearchField;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.DateUtils;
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
public class HistoricalQueryController extends BaseController {
    @Autowired
    private HistoricalQueryService historicalQueryService = null;

    /**
     * Turns message codes into text, both for the overall format error and for each field's error
     * detail.
     */
    @Autowired
    protected MessageSourceAccessor messageSource;

    private Logger logger = LoggerFactory.getLogger(HistoricalQueryController.class);

    @RequestMapping(value = "/historical-queries/{queryName}", method = RequestMethod.GET)
    public @ResponseBody
    InstanceCollection getHistoricalQueryResults(@PathVariable("queryName") String queryName,
                                                 HttpServletRequest request) {
        logger.info("Requested historical query {}", queryName);

        // The field definitions drive extraction, so request parameters that the query does not
        // declare are ignored.
        MultiValueMap<String, String> userInputParams = extractParams(historicalQueryService.getInputParams(queryName), request);
        InstanceCollection businessDataCollectionWrapper = historicalQueryService.getHistoricalQueryResults(queryName,
                getCommonParams(), userInputParams);
        // The inline flag is set only after the results have been fetched, so it cannot affect the
        // query call above.
        Utils.getCommonParams().setInline(true);
        return businessDataCollectionWrapper;
    }

    private MultiValueMap<String, String> extractParams(List<SearchField> params, HttpServletRequest request) {
        // One exception gathers the errors from every field and is thrown below only if at least
        // one error was added.
        ValidationException validationException = new ValidationException("E_ECM_DATA_FORMAT_ERROR",
                messageSource.getMessage("E_ECM_DATA_FORMAT_ERROR"));

        LinkedMultiValueMap<String, String> map = new LinkedMultiValueMap<String, String>();
        if (CollectionUtils.isNotEmpty(params)) {
            LinkedList<String> multipleValues = null;
            for (SearchField e : params) {
                multipleValues = new LinkedList<String>();
                // For a repeating field, all values of the parameter are read. For example,
                // ?s=a&s=&s=b gives [a, b]. Blank values are dropped, and invalid ones are
                // reported while the valid ones are kept.
                if (e.isRepeating()) {
                    String[] parameterValues = request.getParameterValues(e.getName());
                    // An absent parameter adds no key, but a parameter whose values are all blank
                    // still adds the key with an empty list.
                    if (parameterValues == null || parameterValues.length == 0)
                        continue;

                    for (String v : parameterValues) {
                        try {
                            if (StringUtils.isNotBlank(v)) {
                                multipleValues.add(validate(e.getType(), v));
                            }
                        } catch (ValidationException excp) {
                            validationException.addErrorMsg(e.getName(), messageSource.getMessage(excp.getCode()));
                        }
                    }
                    map.put(e.getName(), multipleValues);
                } else {
                    try {
                        // For a single-valued field, only the first value of the parameter is
                        // read, and a blank or absent value adds no key.
                        if (StringUtils.isNotBlank(request.getParameter(e.getName()))) {
                            multipleValues.add(validate(e.getType(), request.getParameter(e.getName())));
                            map.put(e.getName(), multipleValues);
                        }
                    } catch (ValidationException excp) {
                        validationException.addErrorMsg(e.getName(), messageSource.getMessage(excp.getCode()));
                    }
                }
            }
        }

        if (validationException.getAllErrors() != null
                && !(validationException.getAllErrors().isEmpty())) {
            throw (validationException);
        }

        return map;
    }

    /**
     * Checks a value against the field's data type and returns the string to pass to the query. A
     * ValidationException raised by a check propagates to extractParams, which records it against
     * the field.
     */
    private String validate(DataType type, String value) {
        switch (type) {
            case BOOLEAN:
                // The check's return value is not used, so booleans, floats and ints go on exactly
                // as the caller sent them.
                DataValidationUtils.getBooleanStr(value);
                break;
            case DATE:
            case DATETIME:
                DataValidationUtils.getDateTimeStr(value);
                try {
                    // After the format check, the value is reformatted with millisecond precision
                    // in UTC, so the offset prints as +0000. If Utils.stringToDate cannot parse
                    // it, the original string is kept.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
                    dateFormat.setTimeZone(DateUtils.UTC_TIME_ZONE);
                    value = dateFormat.format(Utils.stringToDate(value));
                } catch (ParseException e) {
                    // ignore
                }
                break;
            case FLOAT:
                DataValidationUtils.getFloatStr(value);
                break;
            case INT:
                DataValidationUtils.getIntegerStr(value);
                break;
        }
        // Data types with no case above are returned unchanged.
        return value;
    }

}
