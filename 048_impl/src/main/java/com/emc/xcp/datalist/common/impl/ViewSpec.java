/*
 * Holds the attributes selected for a view plus two registries keyed by attribute descriptor:
 * pseudo attributes with a data type id and handler, and value mappings with a data type id and
 * handler. Selected attributes keep insertion order without duplicates. Registering a pseudo
 * attribute first pulls the attributes its handler requires into that selection. Data type ids are
 * checked against a set filled once in the static initializer, and clone gives independent
 * containers that share the same descriptor and handler objects.
 */
package com.emc.xcp.datalist.common.impl;

import com.seldevia.fc.common.DfException;
import com.emc.xcp.datalist.common.IAttrDescriptor;
import com.emc.xcp.datalist.common.IPseudoAttributeHandler;
import com.emc.xcp.datalist.common.IValueMappingHandler;
import com.emc.xcp.datalist.common.IViewSpec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The class represents the "view spec": the selected attributes together with
 * the registered pseudo attribute handlers and value mappings.
 * 
 */
public class ViewSpec implements IViewSpec
{
	/**
	 * This is the set of the supported data types for pseudo attribute values
	 * and value mapping replacement values.
	 */
	static final Set<Integer> s_supportedType = new HashSet<Integer>();

	
	/**
	 * Order of first addition is kept; uniqueness relies on IAttrDescriptor.equals, since
	 * addAttribute checks contains before adding.
	 */
	protected ArrayList<IAttrDescriptor> m_selectedAttrs = new ArrayList<IAttrDescriptor>(7);
	/**
	 * Each registry is a pair of maps, filled together by its register method and emptied together
	 * by its unregister method, so the two key sets match as long as only those methods change
	 * them.
	 */
	protected HashMap<IAttrDescriptor, Integer> m_hashPseudoAttr2DatatypeClass = new HashMap<IAttrDescriptor, Integer>(3);
	protected HashMap<IAttrDescriptor, IPseudoAttributeHandler> m_hashPseudoAttr2HandlerClass = new HashMap<IAttrDescriptor, IPseudoAttributeHandler>(3);
	protected HashMap<IAttrDescriptor, Integer> m_hashValueMappingDatatype = new HashMap<IAttrDescriptor, Integer>(3);
	protected HashMap<IAttrDescriptor, IValueMappingHandler> m_hashValueMappingHandlerClass = new HashMap<IAttrDescriptor, IValueMappingHandler>(3);
	protected static String[] s_defaultAttr = new String[] {"r_object_id"};

	
	/**
	 * Only these ids pass isSupportedType; any other int makes both register methods throw
	 * IllegalArgumentException.
	 */
	static
	{
		// supported data type ids:
		s_supportedType.add(0);
		s_supportedType.add(5);
		s_supportedType.add(3);
		s_supportedType.add(1);
		s_supportedType.add(2);
		s_supportedType.add(4);
	}
	
	
	/*
	 * (non-Javadoc)
	 * @see com.emc.xcp.datalist.common.IViewSpec#addAttribute(com.emc.xcp.datalist.common.IAttrDescriptor)
	 */
	@Override
	public void addAttribute(IAttrDescriptor attr)
	{
		// A repeated attribute is ignored and keeps its first position; contains is a linear scan,
		// so adding n attributes costs O(n²) comparisons.
		if (!m_selectedAttrs.contains(attr))
		{
			m_selectedAttrs.add(attr);
		}
	}

	
	public void addAttributes(Collection<IAttrDescriptor> attrs)
	{
		// A null collection throws NullPointerException here, and attributes added before a
		// failure stay added.
		for (IAttrDescriptor attr : attrs)
		{
			addAttribute(attr);
		}
	}
	
	
	/*
	 * (non-Javadoc)
	 * @see com.emc.xcp.datalist.common.IViewSpec#getAvailableAttributes()
	 */
	@Override
	public Collection<IAttrDescriptor> getAvailableAttributes()
	{
		// Passing null means the result holds only the selected attributes.
		return getAvailableAttributes(null);
	}


	/**
	 * Builds a new list each call, selected attributes first, then base attributes not already
	 * present: selected [a, b] with base [b, c] gives [a, b, c]. Changing the result does not
	 * change this view spec.
	 */
	public Collection<IAttrDescriptor> getAvailableAttributes(List<IAttrDescriptor> baseAttrs)
	{
		ArrayList<IAttrDescriptor> availAttrs = new ArrayList<IAttrDescriptor>(7);
		availAttrs.addAll(m_selectedAttrs);
		
		if (baseAttrs != null)
		{
			for (IAttrDescriptor baseAttr : baseAttrs)
			{
				if (!availAttrs.contains(baseAttr))
				{
					availAttrs.add(baseAttr);
				}			
			}
		}
	
		return availAttrs;
	}

	
	private void addPseudoAttrDependingAttrToViewSpec(IAttrDescriptor attr, IPseudoAttributeHandler handler) 
	{
		// add required attributes to the ViewSpec:
		IAttrDescriptor[] requiredAttrs = handler.getRequiredAttributes(attr);
		
		// A null array means the handler needs nothing; an empty array has the same effect through
		// the loop.
		if (requiredAttrs == null)
		{
			// in this case no required attributes:
			return;
		}

		for (IAttrDescriptor reqAttr : requiredAttrs)
		{
			addAttribute(reqAttr);
		}
	}
	
	
	private boolean isSupportedType(int iDfType)
	{
		return s_supportedType.contains(iDfType);
	}


	public void registerPseudoAttributeHandler(IAttrDescriptor attr, int iDfType, IPseudoAttributeHandler handler)
	{
		if (attr == null)
		{
			throw new IllegalArgumentException("Attribute cannot be null");
		}
		
		if (handler == null)
		{
			throw new IllegalArgumentException("Handler cannot be null");
		}
		
		if (!isSupportedType(iDfType))
		{
			throw new IllegalArgumentException("Data type not supported");
		}
		
		// All checks run before any state changes, so a rejected call leaves the view spec
		// untouched.
		if (!attr.getType().isPseudoType())
		{
			throw new IllegalArgumentException("Type has to be pseudo");
		}

		// Required attributes go in before the maps are updated. Registering the same attribute
		// again replaces its type and handler, but attributes added for the earlier handler remain
		// selected.
		addPseudoAttrDependingAttrToViewSpec(attr, handler);

		m_hashPseudoAttr2DatatypeClass.put(attr, iDfType);
		m_hashPseudoAttr2HandlerClass.put(attr, handler);

	}

	
	/**
	 * Unlike pseudo registration, there is no pseudo-type check and no required attributes are
	 * added to the selection.
	 */
	public void registerValueMapping(IAttrDescriptor attr, int iDfType, IValueMappingHandler handler)
	{
		if (attr == null)
		{
			throw new IllegalArgumentException("Attribute cannot be null");
		}

		if (handler == null)
		{
			throw new IllegalArgumentException("Handler cannot be null");
		}
		
		if (!isSupportedType(iDfType))
		{
			throw new IllegalArgumentException("Data type not supported");
		}
		
		m_hashValueMappingDatatype.put(attr, iDfType);
		m_hashValueMappingHandlerClass.put(attr, handler);
	}


	public void unregisterPseudoArttributeHandler(IAttrDescriptor attr)	throws DfException 
	{
		// if attr is not available in the Maps, it does nothing.
		
		// todo review: In this moment we don't remove the depending attributes, because we don't know which handlers remove them.

		m_hashPseudoAttr2DatatypeClass.remove(attr);
		m_hashPseudoAttr2HandlerClass.remove(attr);
	}

	public void unregisterValueMapping(IAttrDescriptor attr) throws DfException
	{
		// if attr is not available in the Maps, it does nothing.
		m_hashValueMappingDatatype.remove(attr);
		m_hashValueMappingHandlerClass.remove(attr);
	}

	/**
	 * Returns the map's live key view; removing through it drops the data type entry but leaves
	 * the handler entry, breaking the matching key sets.
	 */
	public Set<IAttrDescriptor> getPseudoAttributes() 
	{
		return m_hashPseudoAttr2DatatypeClass.keySet();
	}

	public int getPseudoAttributeHandlerCount()
	{
		return m_hashPseudoAttr2HandlerClass.size();
	} 
	
	
	public int getPseudoAttributeDataType(IAttrDescriptor attr) 
	{
		// Auto-unboxing throws NullPointerException when attr has no registered pseudo type.
		return m_hashPseudoAttr2DatatypeClass.get(attr);
	}

	
	public IPseudoAttributeHandler getPseudoAttributeHandler(IAttrDescriptor attr) 
	{
		// Returns null when attr is not registered.
		return m_hashPseudoAttr2HandlerClass.get(attr);
	}


	public Set<IAttrDescriptor> getValueMappingAttributes() 
	{
		return m_hashValueMappingDatatype.keySet();
	}
	

	public int getValueMappingAttributeHandlerCount()
	{
		return m_hashValueMappingHandlerClass.size();
	}
	
	
	public int getValueMappingAttributeDataType(IAttrDescriptor attr) 
	{
		// Throws NullPointerException for an attribute without a value mapping, as the map lookup
		// returns null before unboxing.
		return m_hashValueMappingDatatype.get(attr);
	}

	
	public IValueMappingHandler getValueMappingAttributeHandler(IAttrDescriptor attr) 
	{
		// Returns null when attr has no value mapping.
		return m_hashValueMappingHandlerClass.get(attr);
	}


	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	@Override
	public Object clone()
	{
		try
		{
			// Object.clone copies only field references, so each container is then replaced by its
			// own shallow copy; without that, registering or adding on the clone would change the
			// original.
			ViewSpec viewSpecClone = (ViewSpec) super.clone();
			
			// we give copies of the containers, but same attributes:
			viewSpecClone.m_selectedAttrs = (ArrayList<IAttrDescriptor>) m_selectedAttrs.clone();
			viewSpecClone.m_hashPseudoAttr2DatatypeClass = (HashMap<IAttrDescriptor, Integer>) m_hashPseudoAttr2DatatypeClass.clone();
			viewSpecClone.m_hashPseudoAttr2HandlerClass = (HashMap<IAttrDescriptor, IPseudoAttributeHandler>) m_hashPseudoAttr2HandlerClass.clone();
			viewSpecClone.m_hashValueMappingDatatype= (HashMap<IAttrDescriptor, Integer>) m_hashValueMappingDatatype.clone();
			viewSpecClone.m_hashValueMappingHandlerClass = (HashMap<IAttrDescriptor, IValueMappingHandler>) m_hashValueMappingHandlerClass.clone();
			
			return viewSpecClone;
		}
		catch (CloneNotSupportedException e)
		{
			// should never happen
			throw new InternalError(e.toString());
		}
	}
	
}
