/*
 * An inner node of a context tree that holds an ordered list of children and sets itself as the
 * parent of each child it takes in. Nodes are made through the nested Builder, or copied through
 * getBuilder. A node whose data is a DataModel and which was built without children loads them
 * lazily: the first getChildNodes call asks ContextProviderLocator.INSTANCE for them, using the
 * call's filters or else the ones stored at build time, and marks them loaded so later calls reuse
 * the list. Lookups by name, by data reference and by name prefix all pass through that loading
 * path.
 */
package com.emc.xcp.builder.context;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.internal.ContextUtil;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.types.ValueType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** intermediate node in tree contains list of child nodes **/
public class CompositeNode implements ContextNode
{

    private List< ContextNode > childNodes;

    private CompositeNode parentNode;

    private Object data;

    private String name;

    private String label;

    private ValueType type;

    private boolean isRepeating;

    private IArtifactLocator locator;

    private boolean isMappable;

    /**
     * Volatile so the unlocked first check in getChildNodes sees a load finished by another
     * thread. It is already true at build time when the builder supplied children, so such a node
     * never asks the providers.
     */
    private volatile boolean isChildNodesLoaded;

    private boolean isNamePreferred;

    /**
     * Used for lazy loading whenever getChildNodes is called with no filters.
     */
    private ContextNodeFilter[] filters;

    private boolean isMandatory;

    /**
     * The node's own map, filled from the builder's at build time, so later builder calls don't
     * change the node.
     */
    private Map< String, Object > additionalData;

    public static class Builder
    {

        private CompositeNode parentNode = null;

        private Object data = null;

        private String name = "";

        private String label = "";

        private boolean isRepeating = false;

        private IArtifactLocator locator;

        private ValueType type = null;

        private boolean isMappable = false;

        /**
         * Shared empty default; setChildNodes ignores null, so this default is kept unless a real
         * list is given.
         */
        private List< ContextNode > childNodes = Collections.emptyList();

        public boolean isNamePreferred = false;

        private ContextNodeFilter[] filters;

        public boolean isMandatory = false;

        /**
         * Collects entries over several setAdditionalData calls; a repeated key overwrites the
         * earlier value.
         */
        private Map< String, Object > additionalData = new HashMap< String, Object >();

        public Builder( IArtifactLocator locator )
        {
            this.locator = locator;
        }

        public Builder()
        {
        }

        public Builder setLocator( IArtifactLocator locator )
        {
            this.locator = locator;
            return this;
        }

        public Builder setLabel( String label )
        {
            this.label = label;
            return this;
        }

        public Builder setName( String name )
        {
            this.name = name;
            return this;
        }

        public Builder setData( Object data )
        {
            this.data = data;
            return this;
        }

        public Builder setType( ValueType type )
        {
            this.type = type;
            return this;
        }

        public Builder setParent( CompositeNode parentNode )
        {
            this.parentNode = parentNode;
            return this;
        }

        public Builder setRepeating( boolean isRepeating )
        {
            this.isRepeating = isRepeating;
            return this;
        }

        public Builder setMappable( boolean isMappable )
        {
            this.isMappable = isMappable;
            return this;
        }

        /**
         * A null list is ignored and the children set before stay in place.
         */
        public Builder setChildNodes( List< ContextNode > childNodes )
        {
            if ( childNodes != null )
            {
                this.childNodes = childNodes;
            }
            return this;
        }

        public Builder setNamePreferred( boolean isNamePreferred )
        {
            this.isNamePreferred = isNamePreferred;
            return this;
        }

        public Builder setMandatory( boolean isMandatory )
        {
            this.isMandatory = isMandatory;
            return this;
        }

        public Builder setFilters( ContextNodeFilter... filters )
        {
            this.filters = filters;
            return this;
        }

        /**
         * Adds a value the node carries for whoever reads the tree, e.g. its node type.
         */
        public Builder setAdditionalData( String key, Object value )
        {
            this.additionalData.put( key, value );
            return this;
        }

        /**
         * Merges into the entries already set rather than replacing them; a null map adds nothing.
         */
        public Builder setAdditionalData( Map< String, Object > additionalData )
        {
            if ( additionalData != null )
            {
                this.additionalData.putAll( additionalData );
            }
            return this;
        }

        public CompositeNode build()
        {
            return new CompositeNode( this );
        }

    }

    public List< ContextNode > getChildNodes( ContextNodeFilter... filters )
    {
        // Only DataModel-backed nodes load lazily; any other node just returns the children it was
        // built with. The check outside the lock skips synchronization once loading is done.
        if ( ( getData() instanceof DataModel ) && !isChildNodesLoaded )
        {
            synchronized ( this )
            {
                // Checked again under the lock so that two threads that both passed the first
                // check don't both append the providers' children.
                if ( !isChildNodesLoaded )
                {
                    // Filters from this call win; a null or empty array falls back to those stored
                    // at build time. For example, getChildNodes() on a node built with
                    // setFilters(f) loads with f.
                    ContextNodeFilter[] useFilters = filters;
                    if ( useFilters == null || useFilters.length == 0 )
                    {
                        useFilters = this.filters;
                    }
                    // The flag is set only after the children are added, so if the providers
                    // throw, the next call tries again. addChildNodes also makes this node the
                    // parent of each new child.
                    addChildNodes( ContextProviderLocator.INSTANCE.getChildNodes( locator, this, useFilters ) );
                    isChildNodesLoaded = true;
                }
            }
        }
        // Read-only view: callers can't add or remove children through it.
        return Collections.unmodifiableList( this.childNodes );
    }

    /**
     * With load false, only the children the node already has, never asking the providers; with
     * load true, the same as getChildNodes( filters ).
     */
    public List< ContextNode > getChildNodes( boolean load, ContextNodeFilter... filters )
    {
        // With load true, a DataModel node without children may call the providers here.
        return load ? getChildNodes( filters ) : Collections.unmodifiableList( this.childNodes );
    }

    public CompositeNode getParentNode()
    {
        return this.parentNode;
    }

    void setParentNode( CompositeNode parentNode )
    {
        this.parentNode = parentNode;
    }

    public Object getData()
    {
        return this.data;
    }

    @Override
    public String getName()
    {
        return name;
    }

    public String getLabel()
    {
        return label;
    }

    public boolean isRepeating()
    {
        return isRepeating;
    }

    public boolean isMappable()
    {
        return isMappable;
    }

    public ValueType getType()
    {
        return type;
    }

    /**
     * Exact, case-sensitive match on the name; the first match wins, and null is returned when
     * none matches.
     */
    public ContextNode getChildNode( String systemName )
    {
        for ( ContextNode node : getChildNodes() )
        {
            if ( node.getName().equals( systemName ) )
            {
                return node;
            }
        }
        return null;
    }

    /**
     * Matches by identity (==), not equals, so the very same object held as a child's data must be
     * passed.
     */
    public ContextNode getChildNodeByRefMatch( Object dataRef )
    {
        if ( dataRef == null )
        {
            throw new IllegalArgumentException( "dataRef parameter cannot be null" );
        }
        for ( ContextNode node : getChildNodes() )
        {
            if ( node.getData() == dataRef )
            {
                return node;
            }
        }
        return null;
    }

    public List< ContextNode > findChildNodes( String systemName )
    {
        List< ContextNode > matchedChildNodes = new ArrayList< ContextNode >();
        for ( ContextNode node : getChildNodes() )
        {
            // Case-insensitive prefix match: "acc" finds both "Account" and "accountId", and an
            // empty string matches every child.
            if ( node.getName().toLowerCase().startsWith( systemName.toLowerCase() ) )
            {
                matchedChildNodes.add( node );
            }
        }
        return matchedChildNodes;
    }

    public ContextSelection getAsContextSelectionNode()
    {
        return ContextUtil.getContextSelection( this );
    }

    /**
     * The node's own child list is passed on, so building from this builder calls setParentNode on
     * those same child objects with the new node. The copy therefore starts with children and
     * counts as loaded.
     */
    public Builder getBuilder()
    {
        return new Builder( this.locator ).setName( name ).setLabel( label ).setChildNodes( childNodes )
            .setParent( this.parentNode ).setData( data ).setType( type ).setRepeating( isRepeating ).setLocator( locator )
            .setMappable( isMappable ).setNamePreferred( this.isNamePreferred ).setMandatory( this.isMandatory )
            .setFilters( this.filters ).setAdditionalData( this.additionalData );
    }

    private CompositeNode( Builder builder )
    {
        name = builder.name;
        label = builder.label;
        // A fresh list, so later appends never touch the builder's list, which may be the shared
        // empty one or a caller's list.
        this.childNodes = new ArrayList< ContextNode >();
        addChildNodes( builder.childNodes );
        parentNode = builder.parentNode;
        data = builder.data;
        type = builder.type;
        isRepeating = builder.isRepeating;
        locator = builder.locator;
        isMappable = builder.isMappable;
        isNamePreferred = builder.isNamePreferred;
        filters = builder.filters;
        isMandatory = builder.isMandatory;
        additionalData = new HashMap< String, Object >( builder.additionalData );
        // A node built with children counts as loaded and never asks the providers. A node built
        // empty loads on its first getChildNodes call if its data is a DataModel.
        isChildNodesLoaded = childNodes.size() > 0;
    }

    /**
     * Locks on the node, the same monitor as the lazy load. A child that is neither a
     * CompositeNode nor a LeafNode is still added but keeps its own parent.
     */
    private synchronized void addChildNodes( List< ContextNode > childNodes )
    {
        for ( ContextNode node : childNodes )
        {
            if ( node instanceof CompositeNode )
            {
                ( (CompositeNode) node ).setParentNode( this );
            }
            else if ( node instanceof LeafNode )
            {
                ( (LeafNode) node ).setParentNode( this );
            }
            this.childNodes.add( node );
        }
    }

    @Override
    public String toString()
    {
        return new StringBuilder().append( "CompositeNode [name=" ).append( name ).append( "]" ).toString();
    }

    @Override
    public boolean isNamePreferred()
    {
        return isNamePreferred;
    }

    @Override
    public Object getAdditionalData( String key )
    {
        return additionalData.get( key );
    }

    public boolean isMandatory()
    {
        return this.isMandatory;
    }

}
