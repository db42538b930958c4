/*
 * Lazily narrows the input to instances of one class, then calls a named no-argument method on
 * each one by reflection, yielding the return values in order.
 */
package com.emc.xcp.util.objectprovider;

import java.util.Iterator;

import org.apache.commons.collections.PredicateUtils;
import org.apache.commons.collections.functors.InvokerTransformer;
import org.apache.commons.collections.iterators.FilterIterator;
import org.apache.commons.collections.iterators.TransformIterator;

/**
 * Object provider which provides the result of a specific method being invoked on each object in the set {@link Iterable}
 */
public class InvokeMethodObjectProvider implements ObjectProvider {

	private String methodName;
	private Class<?> requiredObjectClass;

	public InvokeMethodObjectProvider(String methodToInvoke) {
		// Defaulting to Object.class keeps every non-null element, since the instanceof test
		// rejects null.
		this(methodToInvoke, Object.class);
	}

	public InvokeMethodObjectProvider(String methodToInvoke, Class<?> requiredObjectClass) {
		super();
		this.methodName = methodToInvoke;
		this.requiredObjectClass = requiredObjectClass;
	}

	@SuppressWarnings({"rawtypes"})
	public Iterator getObjects(Iterable input) {
		// Filtering comes before the transform so the method is only invoked on objects of the
		// required class. Neither step runs until the returned iterator is advanced.
		Iterator instanceFilteredIterator =
			new FilterIterator(input.iterator(), PredicateUtils.instanceofPredicate(requiredObjectClass));
				
		Iterator transformed = new TransformIterator(instanceFilteredIterator, InvokerTransformer.getInstance(this.methodName));
		return transformed;
	}
}
