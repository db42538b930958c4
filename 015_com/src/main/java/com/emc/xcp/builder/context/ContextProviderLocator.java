/*
 * A single shared registry of context providers. It keeps them in registration order and also in a
 * map keyed by each provider's context type. Tree lookups pick the provider registered for a type.
 * Child loading for a DataModel node merges the children from the provider for the node's category
 * with those of every other artifact provider that claims that node. Label, name, type and
 * repeating lookups for a selection go up its parent chain to a DataModel data reference and ask
 * that category's provider, falling back to the values stored on the selection.
 */
package com.emc.xcp.builder.context;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.types.ValueType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum ContextProviderLocator
{
    INSTANCE;

    private Map< String, ContextProvider > elementToContextProviderMap = new HashMap< String, ContextProvider >();

    private List< ContextProvider > providers = new ArrayList< ContextProvider >();

    ContextProviderLocator()
    {
        for ( ContextProvider provider : providers )
        {
            addProvider( provider );
        }
    }

    /**
     * Gets the list of registered context providers.
     * 
     * @return the list of context providers
     */
    public List< ContextProvider > getContextProviders()
    {
        return Collections.unmodifiableList( providers );
    }

    /**
     * Every provider joins the list, but only one with a non-null context type can be found by
     * type. A later provider with the same type replaces the earlier one in the map, while both
     * stay in the list.
     */
    public void addProvider( ContextProvider provider )
    {
        providers.add( provider );
        String supportedElement = provider.getContextType();
        if ( supportedElement != null )
        {
            elementToContextProviderMap.put( provider.getContextType(), provider );
        }
    }

    /**
     * Null when no provider is registered for the type; the type is passed on as the provider's
     * contextType argument.
     */
    public ContextNode getTreeNode( Object context, Object model, String modelType, ContextNodeFilter... filters )
    {
        if ( elementToContextProviderMap.containsKey( modelType ) )
        {
            return elementToContextProviderMap.get( modelType ).getContextTree( context, model, modelType, filters );
        }
        return null;
    }

    public ContextNode getTreeNode( IArtifactLocator locator, ArtifactDataModel model, ContextNodeFilter... filters )
    {
        // The model's category id picks the provider.
        String artifactType = model.getCategoryId();
        if ( elementToContextProviderMap.containsKey( artifactType ) )
        {
            return elementToContextProviderMap.get( artifactType ).getContextTree( locator, model, artifactType, filters );
        }
        return null;
    }

    public ContextNode getTreeNode( IArtifactLocator locator, String artifactType, ContextNodeFilter... filters )
    {
        if ( elementToContextProviderMap.containsKey( artifactType ) )
        {
            // Builds with a null model, for callers that know only the artifact type.
            return elementToContextProviderMap.get( artifactType ).getContextTree( locator, null, artifactType, filters );
        }
        return null;
    }

    public List< ContextNode > getChildNodes( IArtifactLocator locator, CompositeNode parentNode, ContextNodeFilter... filters )
    {
        // Precondition: the parent's data must be a DataModel; the cast below fails on anything
        // else even when assertions are off.
        assert parentNode.getData() instanceof DataModel;
        if ( locator == null )
        {
            throw new IllegalArgumentException( new StringBuilder().append( "Locator cannot be null for composite node: " )
                .append( parentNode.toString() ).toString() );
        }
        DataModel parentDataModel = (DataModel) parentNode.getData();
        List< ArtifactContextProvider > availableProviders = new ArrayList< ArtifactContextProvider >();
        String parentContextType = parentDataModel.getCategoryId();
        // Each artifact provider, the primary one included, is asked whether it supplies children
        // for this parent.
        for ( ContextProvider provider : ContextProviderLocator.INSTANCE.getContextProviders() )
        {
            if ( provider instanceof ArtifactContextProvider )
            {
                ArtifactContextProvider providerArtifact = (ArtifactContextProvider) provider;
                if ( providerArtifact.doesProvideChildNodes( locator, parentNode, filters ) )
                {
                    availableProviders.add( providerArtifact );
                }
            }
        }
        // The primary provider is the one registered under the parent's category id, and this cast
        // expects it to be an ArtifactContextProvider. Its children are added even if it answered
        // false above.
        ArtifactContextProvider artifactPrimaryProvider = (ArtifactContextProvider) elementToContextProviderMap
            .get( parentContextType );
        List< ContextNode > childNodes = new ArrayList< ContextNode >();
        if ( artifactPrimaryProvider != null )
        {
            childNodes.addAll( artifactPrimaryProvider.getChildNodes( locator, parentNode, filters ) );
            // Removed so the primary's children are not added a second time below. For example,
            // with A registered for type X and B and C after it, a parent of category X for which
            // A and B answer true gets A's children, then B's.
            availableProviders.remove( artifactPrimaryProvider );

        }
        // The other providers contribute in registration order, after the primary.
        for ( ArtifactContextProvider provider : availableProviders )
        {
            childNodes.addAll( provider.getChildNodes( locator, parentNode, filters ) );
        }
        return childNodes;
    }

    public String getLabel( ContextSelection currentSelection )
    {
        ContextProvider provider = getProvider( currentSelection );
        if ( provider == null )
        {
            return currentSelection.getSelectionLabel();
        }
        return provider.getLabel( currentSelection );
    }

    public String getName( ContextSelection currentSelection )
    {
        ContextProvider provider = getProvider( currentSelection );
        if ( provider == null )
        {
            return currentSelection.getSelectionName();
        }
        return provider.getName( currentSelection );
    }

    public ValueType getType( ContextSelection currentSelection )
    {
        ContextProvider provider = getProvider( currentSelection );
        if ( provider == null )
        {
            return currentSelection.getSelectionType();
        }
        return provider.getType( currentSelection );
    }

    public boolean isRepeating( ContextSelection currentSelection )
    {
        ContextProvider provider = getProvider( currentSelection );
        if ( provider == null )
        {
            return currentSelection.isRepeating();
        }
        return provider.isRepeatingType( currentSelection );
    }

    /**
     * Starts with this selection and walks toward the root; the nearest selection whose data
     * reference is a DataModel picks the provider by its category id. If that category has no
     * registered provider, the result is null and ancestors further up are not tried.
     */
    private ContextProvider getProvider( ContextSelection contextSelection )
    {
        if ( contextSelection.getDataRef() instanceof DataModel )
        {
            DataModel model = (DataModel) contextSelection.getDataRef();
            return elementToContextProviderMap.get( model.getCategoryId() );
        }
        if ( contextSelection.getParentRef() != null )
        {
            return this.getProvider( contextSelection.getParentRef() );
        }
        return null;
    }

}
