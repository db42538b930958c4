package com.emc.xcp.model.search.fulltext.impl;

import com.emc.xcp.model.search.fulltext.FulltextPackage;
import com.emc.xcp.model.search.fulltext.StringFilter;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>String Filter</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class StringFilterImpl extends RuntimeFilterImpl implements StringFilter {
    protected StringFilterImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FulltextPackage.Literals.STRING_FILTER;
    }

} //StringFilterImpl
