package com.emc.xcp.builder.context;

import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.DatasourceCalculationLevel;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.builder.references.IExpressionWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapts the generic provider to artifact locators and data models; subclasses implement the
 * filter-only overload, which drops the context type.
 */
public abstract class ArtifactContextProvider implements ContextProvider< IArtifactLocator, DataModel >
{

    /**
     * What a node of the artifact tree stands for; kept in the node's additional data under this
     * enum's class name.
     */
    public enum NODE_TYPE
    {
        NONE, NAMESPACE, APPLICATION, ARTIFACT
    }

    public abstract ContextNode getContextTree( IArtifactLocator context, DataModel model, ContextNodeFilter... filters );

    public abstract List< ContextNode > getChildNodes( IArtifactLocator locator, CompositeNode parentNode, ContextNodeFilter... filters );

    public abstract boolean doesProvideChildNodes( IArtifactLocator locator, CompositeNode parentNode, ContextNodeFilter... filters );

    /**
     * The tree as built for expression editing or not; a provider whose tree is the same either way
     * keeps this one.
     */
    public ContextNode getContextTree( IArtifactLocator locator, DataModel model, boolean forExpression, ContextNodeFilter... filters )
    {
        return getContextTree( locator, model, filters );
    }

    /**
     * Final so every lookup by context type reaches the subclass overload; contextType is ignored
     * because each provider is already registered under its own type.
     */
    @Override
    public final ContextNode getContextTree( IArtifactLocator context, DataModel model, String contextType, ContextNodeFilter... filters )
    {
        return getContextTree( context, model, filters );
    }

    /**
     * The context trees an expression of the model sees; by default the model's own tree.
     */
    public List< ContextNode > getContextTree( IArtifactLocator locator, DataModel model, IExpressionWrapper expression )
    {
        List< ContextNode > nodes = new ArrayList< ContextNode >();
        ContextNode node = getContextTree( locator, model );
        if ( node != null )
        {
            nodes.add( node );
        }
        return nodes;
    }

    /**
     * The tree to rebuild after the artifact changed in the given way; by default none.
     */
    public ContextNode getContextNodeForChange( IArtifact artifact, ChangeType changeType )
    {
        return null;
    }

    /**
     * Trees over the calculation levels of a historical datasource; only providers of calculated
     * fields build them, the others give no tree.
     */
    public ContextNode getContextTree( Boolean beforeCalculation, DatasourceCalculationLevel currentCalculationLevel )
    {
        return null;
    }

    public List< ContextNode > getChildNodesAsParent( DatasourceCalculationLevel currentCalculationLevel )
    {
        return new ArrayList< ContextNode >();
    }

}
