/*
 * Keeps a task-list view spec whose attribute list ignores duplicates, and, when certain task-list
 * attribute descriptors are first added, registers pseudo-attribute handlers for them. The
 * tasklist cache given to the constructor is passed on to the applicable-action handler.
 */
package com.emc.xcp.tasklist.impl;

import com.emc.xcp.datalist.common.IAttrDescriptor;
import com.emc.xcp.datalist.common.impl.ViewSpec;
import com.emc.xcp.tasklist.ITasklistCache;

/**
 * Task List specific view spec.
 * 
 */
public class TaskListViewSpec extends ViewSpec 
{	
	
	private ITasklistCache tasklistCache;
	
	public TaskListViewSpec(ITasklistCache tasklistCache){
		this.tasklistCache = tasklistCache;
	}
	
	/**
	 * A duplicate add returns early, so each handler is registered once, on the first add of its
	 * descriptor. Descriptors 21, 22, 23 and 27 each get their own handler, with only 27's handler
	 * getting the tasklist cache.
	 */
	@Override
	public void addAttribute(IAttrDescriptor attr) {
		if (!m_selectedAttrs.contains(attr)) {
			m_selectedAttrs.add(attr);
			// pseudo attributes get their handlers registered in context 2
			if(attr.equals(TaskListAttrDescriptor.getAttrDescriptor(21))){
				registerPseudoAttributeHandler(attr, 2, new TaskNameAttrHandler());
			} else if(attr.equals(TaskListAttrDescriptor.getAttrDescriptor(22))){
				registerPseudoAttributeHandler(attr, 2, new DefaultPseudoAttrHandler());
			} else if(attr.equals(TaskListAttrDescriptor.getAttrDescriptor(23))){
				registerPseudoAttributeHandler(attr, 2, new DefaultPseudoAttrHandler());
			} else if(attr.equals(TaskListAttrDescriptor.getAttrDescriptor(27))){
				registerPseudoAttributeHandler(attr, 2, new DefaultApplicableActionAttrHandler(tasklistCache));
			} 
		}
	}
}
