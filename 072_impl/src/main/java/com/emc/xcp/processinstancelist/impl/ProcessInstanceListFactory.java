/*
 * Builds process instance lists and the attribute and object descriptors used in their specs.
 * createProcessInstanceList makes one event logger, builds the mediator and then the list, and
 * links the mediator to the list. It then applies the cache and page sizes and installs a default
 * view spec and filter spec. The descriptor methods delegate to ProcessInstanceListAttribute and
 * ProcessInstanceListObject.
 */
package com.emc.xcp.processinstancelist.impl;

import com.seldevia.fc.common.DfException;
import com.emc.xcp.datalist.common.IFilterSpec;
import com.emc.xcp.datalist.common.IViewSpec;
import com.emc.xcp.datalist.common.impl.DataListEventLogger;
import com.emc.xcp.datalist.common.impl.Factory;
import com.emc.xcp.processinstancelist.IProcessInstanceList;
import com.emc.xcp.processinstancelist.IProcessInstanceListAttribute;
import com.emc.xcp.processinstancelist.IProcessInstanceListContext;
import com.emc.xcp.processinstancelist.IProcessInstanceListFactory;
import com.emc.xcp.processinstancelist.IProcessInstanceListObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Default Implementation for {@link IProcessInstanceListFactory} interface.
 *  
 */
public class ProcessInstanceListFactory extends Factory implements IProcessInstanceListFactory
{
	/**
	 * creates an instance of the {@link IProcessInstanceList} interface and returns it.
	 */
	public IProcessInstanceList createProcessInstanceList( IProcessInstanceListContext context, 
			int pageSize, int cacheSize ) throws DfException {
		
		// One logger is shared, so events from the mediator and the list go to the same log.
		DataListEventLogger logger = new DataListEventLogger();
		ProcessInstanceListMediator mediator = new ProcessInstanceListMediator( context, this, logger );
		ProcessInstanceList instlist = new ProcessInstanceList( context, mediator, this, logger ); 
		// The list needs the mediator at construction, so the mediator receives its list
		// afterwards through this setter.
		mediator.setDataList( instlist );
		instlist.setCacheSize( cacheSize );
		instlist.setPageSize( pageSize );
		addDefaultViewSpec( instlist );
		addDefaultFilterSpec( instlist );
		return instlist;
	}

	public IProcessInstanceListObject getProcessInstanceListObject( IProcessInstanceListObject.ObjectName typeName, String pkgTypeName, String pkgName ) {
		return ProcessInstanceListObject.getProcessInstanceListObjectType( typeName, pkgTypeName, pkgName );
	}

	/**
	 * Creates a new descriptor on each call; for a process variable type this can add a join
	 * qualification to that type.
	 */
	public IProcessInstanceListAttribute getProcessInstanceListAttributeType( IProcessInstanceListObject type, String attr ) {
		return new ProcessInstanceListAttribute( type, attr );
	}

	public IProcessInstanceListAttribute getProcessInstanceListAttributeType( 
			IProcessInstanceListAttribute.AttributeName attr ) {
		// Returns one of the shared static descriptors rather than a new one.
		return ProcessInstanceListAttribute.getProcessInstanceListAttributeType( attr );
	}

	/**
	 * Builds one descriptor per name in list order, so duplicate names give duplicate descriptors.
	 */
	public List<IProcessInstanceListAttribute> getProcessInstanceListAttributeType( IProcessInstanceListObject type, List<String> attrList ) {
	  List<IProcessInstanceListAttribute> list = new ArrayList<IProcessInstanceListAttribute>();
	  for ( String attr : attrList ) {
	    list.add( new ProcessInstanceListAttribute( type, attr ) );
	  }
	  return list;
	}
	
	/**
	 * Adds the default viewspec to the process instance list.
	 * @param instanceList
	 */
	private void addDefaultViewSpec( ProcessInstanceList instanceList ) {
		// The default view shows only the workflow object_name attribute.
		IViewSpec viewSpec = createViewSpec();
		viewSpec.addAttribute( ProcessInstanceListAttribute.getProcessInstanceListAttributeType( 
				IProcessInstanceListAttribute.AttributeName.WORKFLOW_NAME ) );
        instanceList.setViewSpec( viewSpec );
	} 
	
	
	/**
	 * Adds the default filterspec to the process instance list.
	 * @param instanceList
	 */
	
	private void addDefaultFilterSpec( ProcessInstanceList instanceList ) {
		IFilterSpec filterSpec = createFilterSpec();
	
		// Descriptor for r_runtime_state on the workflow type, with no package type or name.
		IProcessInstanceListAttribute wf_attr = getProcessInstanceListAttributeType(
					getProcessInstanceListObject( IProcessInstanceListObject.ObjectName.WORKFLOW, null, null ),
					"r_runtime_state" );

		// These two NOT_EQUAL predicates exclude workflows whose r_runtime_state is 2 or 4;
		// workflows in any other state pass the default filter.
		filterSpec.addComparisonPredicate( wf_attr.getType(), 
				wf_attr.getAttr(), IFilterSpec.ComparisonOperation.NOT_EQUAL, false,
				Integer.valueOf( 2 ) );
		
		filterSpec.addComparisonPredicate( wf_attr.getType(), 
				wf_attr.getAttr(), IFilterSpec.ComparisonOperation.NOT_EQUAL, false,
				Integer.valueOf( 4 ) );
	        instanceList.setFilterSpec( filterSpec );
	} 
}
