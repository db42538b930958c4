/*
 * Runs a stateless process against a repository and maps domain beans to and from its process
 * variables. Both public entry points open a session from the given manager and turn an input bean
 * into ProcessData using the class's process-variable configuration. They then execute the engine
 * inside a repository transaction and release the session in a finally block. getDataSourceResult
 * first binds the input bean from HTTP request parameters, and afterwards spreads the returned
 * variables across a list of new output beans, one per list index. Apart from the logger, the only
 * fields are the injected engine and the ClassConfigMgr instance.
 */
package com.emc.xcp.services.process.persistence;

import com.seldevia.bpm.engine.ProcessData;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.emc.xcp.persistence.documentum.utils.BeanUtils;
import com.emc.xcp.persistence.documentum.utils.DFCUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.BeanMap;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.codehaus.jackson.map.util.StdDateFormat;
import org.springframework.beans.MutablePropertyValues;
import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.stereotype.Component;
import org.springframework.validation.BindingResult;
import org.springframework.validation.DataBinder;
import org.springframework.validation.ObjectError;
import org.springframework.web.bind.ServletRequestDataBinder;

@Component
public class StatelessProcessAdopter {
	@Inject
	private IStatelessWorkflowEngine engine;
	
	private ClassConfigMgr classConfigMgr = ClassConfigMgr.getInstance();
	
	private static final Logger LOGGER = Logger.getLogger(StatelessProcessAdopter.class);
	
	/**
	 * The ProcessData returned by the engine is discarded here, so only the transaction's effects
	 * reach the caller; exceptions propagate after the session is released.
	 */
	public void postDataAction(Object input, String processurn, IDfSessionManager sessionManager, String repository) throws Exception {
		IDfSession session = null;
		try {
			session = sessionManager.newSession(repository);

			LOGGER.debug("Inside postDataAction. Input domain object properties are");
			
			logDomainObject(input);

			executeSWE(input, processurn, session);
		} finally {
			if (session != null) {
				// The null check covers a newSession call that threw before a session existed.
				sessionManager.release(session);
			}
		}
	}
		
	/**
	 * If outputType is null the process still runs in a committed transaction, but an empty list
	 * is returned.
	 */
	public <T>List<T> getDataSourceResult(Class inputType, Class<T> outputType, HttpServletRequest request, String processurn, IDfSessionManager sessionManager, String repository) throws Exception {
		IDfSession session = null;
		try {
			session = sessionManager.newSession(repository);

			LOGGER.debug("Populating input domain object from HttpRequest object.");

			Object processBean = getProcessDomainObject(inputType, request);

			ProcessData rvProcessData = executeSWE(processBean, processurn, session);

			LOGGER.debug("Populating output domain object from processdata object");

			List<T> outputObjectList = getProcessOutputDomainObjectList(outputType, rvProcessData);

			LOGGER.debug("Output domain object populated.");

			// logResult takes a List<Object>, so the typed list is copied into a raw ArrayList to
			// fit that parameter.
			logResult(new ArrayList(outputObjectList));

			return outputObjectList;
		} finally {
			if (session != null) {
				sessionManager.release(session);
			}
		}
	}

	private ProcessData executeSWE(Object input, String processurn, IDfSession session) throws Exception {
		ProcessData rvProcessData = null;

		LOGGER.debug("Input domain object populated. Populating ProcessData object now");

		ProcessData processDataObj = getProcessDataObject(input);
		LOGGER.debug("ProcessData object populated");
		logProcessData(processDataObj.getProcessVarNameToValueMap());

		LOGGER.debug("Executing Stateless process engine in transaction with urn " + processurn);
		try {
			// If engine.execute or commitTrans throws, the transaction is still active when
			// finally runs, so it is aborted before the exception propagates; after a successful
			// commit nothing is aborted.
			session.beginTrans();
			rvProcessData = engine.execute(processurn, session, processDataObj);
			session.commitTrans();
			LOGGER.debug("Stateless process executed. Transaction commited");
		} finally {
			if (session.isTransactionActive()) {
				LOGGER.debug("Stateless process executed. Transaction aborted");
				session.abortTrans();
			}
		}

		LOGGER.debug("Stateless process executed. ProcessData object after the execution");
		logProcessData(rvProcessData.getProcessVarNameToValueMap());
		return rvProcessData;
	}
	
	private void logProcessData(Map<String,Object> map)
	{
		// Entries are logged only when the effective level is exactly DEBUG; at TRACE or any other
		// level the loop is skipped.
		if(LOGGER.getEffectiveLevel().equals(Level.DEBUG))
		{
			for(String key:map.keySet())
			{
				LOGGER.debug("Variable Name="+key+", "+"Varaible value="+map.get(key));
			}
		}
	}
	
	private void logDomainObject(Object domainObj)
	{
		if(LOGGER.getEffectiveLevel().equals(Level.DEBUG))
		{
			// BeanMap exposes each readable bean property as a map entry keyed by property name.
			Map beanMap = new BeanMap(domainObj);
			for(Object pvname:beanMap.keySet())
			{
				LOGGER.debug("Property: "+pvname.toString()+","+"Value: "+beanMap.get(pvname));
			}
		}
	}
	
	private void logResult(List<Object> list)
	{
		if(LOGGER.getEffectiveLevel().equals(Level.DEBUG))
		{
			for(Object key:list)
			{
				logDomainObject(key);
			}
		}
	}
	
	/**
	 * pvConfig maps bean property names to process variable names. For example, if "amount" maps
	 * to a variable holding a 3-element list and "status" to a scalar, three beans are created:
	 * bean i gets element i of the list, and all three get the same status. An entry whose
	 * variable is absent or null leaves that property unset.
	 */
	private <T>List<T> getProcessOutputDomainObjectList(Class<T> outputType, ProcessData rvProcessData) throws Exception {
		List<T> outputObjectList = new ArrayList<T>();
		if (outputType == null) {
			return outputObjectList;
		}
		
		ClassConfig outputClassConfig = classConfigMgr.getClassConfig(outputType);
		// getObjectCount returns at least the size of every mapped list, so
		// outputObjectList.get(i) below stays within range.
		int count = getObjectCount(rvProcessData, outputClassConfig);

		for (int i = 0; i < count; i++) {
			T bean = BeanUtils.createObjectInstance(outputType);
			outputObjectList.add(bean);
		}
		Map<String, String> pvConfig = outputClassConfig.getPvConfigMap();
		Map<String,Object> pvFromProcessData = rvProcessData.getProcessVarNameToValueMap();

		for (String pvname : pvConfig.keySet()) {
			if(pvFromProcessData.containsKey(pvConfig.get(pvname))) {
				Object ValObj = pvFromProcessData.get(pvConfig.get(pvname));
				if (ValObj instanceof List) {
					ArrayList<Object> list = (ArrayList<Object>) ValObj;
					for (int i = 0; i < list.size(); i++) {
						Object obj = list.get(i);
						Object bean = outputObjectList.get(i);
						setPVData(bean, obj, pvname);
					}
				} else if (ValObj != null) {
					for (Object bean: outputObjectList) {
						setPVData(bean, ValObj, pvname);
					}
				}
			}
		}
		
		return outputObjectList;
	}

	/**
	 * Binding one property through a Spring DataBinder applies type conversion, such as String to
	 * Date via the editor from initBinder; conversion errors are only logged, not thrown.
	 */
	private void setPVData(Object bean, Object value, String fieldName) throws ParseException {
		LOGGER.debug("Setting value="+value+" for process varaible ="+fieldName);
		MutablePropertyValues provalue = new MutablePropertyValues();
		provalue.addPropertyValue(fieldName, value);
		DataBinder binder = new DataBinder(bean);
		initBinder(binder);
		binder.bind(provalue);
		logBindingError(binder.getBindingResult());
	}

	/**
	 * allowEmpty is true, so an empty string binds as a null Date. Each call clones StdDateFormat,
	 * so every binder gets its own format instance, since DateFormat keeps mutable parse state.
	 */
	public DataBinder initBinder(DataBinder binder) {
		StdDateFormat dateFormat = StdDateFormat.instance.clone();
		binder.registerCustomEditor(Date.class, new CustomDateEditor(dateFormat, true));
		return binder;
	}

	/**
	 * Request parameters are matched to bean properties by name; binding errors are only logged,
	 * so the returned bean may be partly filled.
	 */
	private<T> T getProcessDomainObject(Class clazz, HttpServletRequest request) throws Exception {
		Object bean = BeanUtils.createObjectInstance(clazz);

		ServletRequestDataBinder binder = new ServletRequestDataBinder(bean);
		initBinder(binder);
		binder.bind(request);
		logDomainObject(bean);
		logBindingError(binder.getBindingResult());
		return (T)bean;
	}
	
	private void logBindingError(BindingResult bindResult)
	{
		if(bindResult.hasErrors())
		{
			List<ObjectError> errorlist = bindResult.getAllErrors();
			for(ObjectError objectError:errorlist)
			{
				LOGGER.error(objectError.getDefaultMessage());
			}
		}
	}
	
	/**
	 * Only bean properties listed in the config are copied, renamed to their process variable
	 * names; null values and values DFCUtils reports as null dates are left out of the map. The
	 * ProcessData gets null for its first and third constructor arguments.
	 */
	private ProcessData getProcessDataObject(Object processbean) throws Exception
	{
		Map beanMap = new BeanMap(processbean);
		Map<String,Object> processVarNameToValueMap = new HashMap<String,Object>();
		ClassConfig inputClassConfig = classConfigMgr.getClassConfig(processbean.getClass());
		Map<String,String> pvConfig = inputClassConfig.getPvConfigMap();
		for(Object key: beanMap.keySet())
		{
			if(pvConfig.containsKey(key))
			{
				Object pvValue = beanMap.get(key);
				if(pvValue != null && !DFCUtils.isNullDate(pvValue))
				{
					processVarNameToValueMap.put(pvConfig.get(key),pvValue);
				}
			}
		}
		return new ProcessData(null, processVarNameToValueMap, null);
	}
	
	// Number of output objects: the largest list size, and at least 1 if a single (non-list) value is found
	private int getObjectCount(ProcessData prodata, ClassConfig outputClassConfig)
	{
		// Starting at 0 means no output beans are created when no configured variable is present
		// with a non-null value; for lists of sizes 2 and 5 plus one scalar the result is 5.
		int maxcount=0;
		Map<String,Object> pvFromProcessData = prodata.getProcessVarNameToValueMap();
		Map<String, String> pvConfig = outputClassConfig.getPvConfigMap();
		for (String pvname : pvConfig.keySet())
		{
			if(!pvFromProcessData.containsKey(pvConfig.get(pvname)))
			{
				continue;
			}
			Object ValObj = pvFromProcessData.get(pvConfig.get(pvname));
			if(ValObj==null)
			{
				continue;
			}
			
			if (!(ValObj instanceof List))
			{
				maxcount = Math.max(maxcount, 1);
				continue;
			} 
			
			ArrayList<Object> list = (ArrayList<Object>) ValObj;
			if (maxcount < list.size())
			{
				maxcount = list.size();
			}
		}
		
		return maxcount;
	}
	
}
