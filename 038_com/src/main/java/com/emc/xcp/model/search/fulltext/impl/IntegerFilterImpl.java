package com.emc.xcp.model.search.fulltext.impl;

import com.emc.xcp.model.search.fulltext.FulltextPackage;
import com.emc.xcp.model.search.fulltext.IntegerFilter;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Integer Filter</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class IntegerFilterImpl extends RuntimeFilterImpl implements IntegerFilter {
    protected IntegerFilterImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FulltextPackage.Literals.INTEGER_FILTER;
    }

} //IntegerFilterImpl
