package com.emc.xcp.builder.context;

import com.emc.xcp.artifactmanager.builder.references.IExpressionWrapper;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.types.ValueType;

import java.util.List;

/**
 * Builds context trees for one context type and resolves selection details for selections whose
 * root data model belongs to that type.
 */
public interface ContextProvider< CONTEXT , MODEL >
{

    /**
     * returns a context tree in the form of ContextNode for the provided context and model arguments.
     */
    public ContextNode getContextTree( CONTEXT context, MODEL model, String contextType, ContextNodeFilter... childFilter );

    /**
     * Key under which ContextProviderLocator registers this provider; null means it is listed but
     * never looked up by type.
     */
    public String getContextType();

    public String getLabel( ContextSelection currentSelection );

    public String getName( ContextSelection currentSelection );

    public ValueType getType( ContextSelection currentSelection );

    public boolean isRepeatingType( ContextSelection currentSelection );

    /**
     * The context trees an expression of the model sees; a provider that gives none keeps this
     * default.
     */
    public default List< ContextNode > getContextTree( CONTEXT context, MODEL model, IExpressionWrapper expression )
    {
        return null;
    }
}
