/*
 * Static helpers over ContextSelection chains, which link a root through parentRef and childRef
 * down to a leaf. They render a chain as a dotted or slash-separated path of names, parse such a
 * path back against context trees, walk a selection down a tree to its ContextNode, and copy a
 * chain. Names, labels, types and repetition come from the values stored on a selection when its
 * data reference is not an EMF object, and for names and labels also when the name is preferred.
 * Otherwise ContextProviderLocator asks the responsible provider.
 */
package com.emc.xcp.builder.context;

import com.emc.xcp.artifactmanager.emf.EMFReferenceUtils;
import com.emc.xcp.builder.context.internal.ContextUtil;
import com.emc.xcp.model.common.CommonFactory;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.common.impl.ContextSelectionImpl;
import com.emc.xcp.model.types.ValueType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.ObjectUtils;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;

@SuppressWarnings( "restriction" )
public class ContextSelectionUtils
{
    /**
     * Gathers the EMF objects referenced by this selection and all its ancestors. Data references
     * that are not EObjects are skipped, and the set drops duplicates.
     */
    public static Set< EObject > getModelReferences( ContextSelection contextSelection )
    {
        Set< EObject > refs = new HashSet< EObject >();
        if ( contextSelection.getParentRef() != null )
        {
            refs.addAll( getModelReferences( contextSelection.getParentRef() ) );
        }
        if ( contextSelection.getDataRef() instanceof EObject )
        {
            refs.add( (EObject) contextSelection.getDataRef() );
        }
        return refs;
    }

    public static String getContextSelectionLabel( ContextSelection contextSelection )
    {
        if ( contextSelection == null )
        {
            throw new IllegalArgumentException( "context selection cannot be null" );
        }
        return getLabel( contextSelection );
    }

    public static String getContextSelectionAsString( ContextSelection contextSelection )
    {
        return getContextSelectionAsString( contextSelection, false );
    }

    public static String getContextSelectionAsString( ContextSelection contextSelection, boolean checkDataRefExistence )
    {
        if ( contextSelection == null )
        {
            throw new IllegalArgumentException( "context selection cannot be null" );
        }
        // With checking on, only this selection is tested, not its parents; the parents are
        // rendered below with checking off.
        if ( checkDataRefExistence && !doesDataRefExist( contextSelection ) )
        {
            return null;
        }
        if ( contextSelection.getParentRef() != null )
        {
            // The ancestors are rendered first, giving a path such as "Order.customer.name".
            // String.valueOf turns a null parent result into the text "null".
            String parentValue = ContextSelectionUtils.getContextSelectionAsString( contextSelection.getParentRef() );
            return new StringBuilder( String.valueOf( parentValue ) ).append( "." ).append( getName( contextSelection ) ).toString();
        }
        return getName( contextSelection );
    }

    /**
     * A selection with no EMF data reference counts as existing, so only real EMF references can
     * fail this check.
     */
    public static boolean doesDataRefExist( ContextSelection selection )
    {
        InternalEObject eObject = getDataRefEObject( selection );
        if (eObject == null)
        {
            return true;
        }
        return EMFReferenceUtils.doesExist( eObject );
    }

    public static String getDataRefURN( ContextSelection contextSelection )
    {
        Object dataRef = contextSelection.getDataRef();
        if ( dataRef instanceof InternalEObject )
        {
            InternalEObject eObject = (InternalEObject) dataRef;
            // The reference's proxy URI as text. ObjectUtils.toString never returns null, so any
            // EMF data reference yields a string.
            return ObjectUtils.toString( eObject.eProxyURI() );
        }
        return null;
    }

    protected static InternalEObject getDataRefEObject( ContextSelection contextSelection )
    {
        Object dataRef = contextSelection.getDataRef();
        if ( dataRef instanceof InternalEObject )
        {
            return (InternalEObject) dataRef;
        }
        return null;
    }

    /**
     * Drops the root's name and the dot after it: "Order.customer.name" with root "Order" gives
     * "customer.name", while a root-only selection "Order" is returned whole. This relies on the
     * full path starting with the root's name.
     */
    public static String getContextSelectionAsStringRelativeToRoot( ContextSelection contextSelection )
    {
        String contextSelectionAsString = getContextSelectionAsString( contextSelection );
        ContextSelection selectionRoot = getContextSelectionRoot( contextSelection );
        if ( contextSelectionAsString.equals( getName( selectionRoot ) ) )
        {
            return contextSelectionAsString;
        }
        return contextSelectionAsString.substring( getName( selectionRoot ).length() + 1 );
    }

    /**
     * Same path as getContextSelectionAsString but with "/" between names and no existence check.
     */
    public static String getContextSelectionAsSlashSeperatedString( ContextSelection contextSelection )
    {
        if ( contextSelection == null )
        {
            throw new IllegalArgumentException( "context selection cannot be null" );
        }
        if ( contextSelection.getParentRef() != null )
        {
            String parentValue = ContextSelectionUtils
                .getContextSelectionAsSlashSeperatedString( contextSelection.getParentRef() );
            return new StringBuilder( String.valueOf( parentValue ) ).append( "/" ).append( getName( contextSelection ) ).toString();
        }
        return getName( contextSelection );
    }

    /**
     * Both the tree and the selection are first taken to their roots, and the root names must
     * match. The walk then follows childRef links down the tree: a step with a data reference
     * picks the child whose data is that same object, and a step without one picks the child by
     * name. Lookups may load children lazily.
     */
    public static ContextNode getContextNodeFromSelection( ContextNode contextTree, ContextSelection contextSelection )
    {
        ContextNode rootNode = ContextUtil.getRootNode( contextTree );
        ContextSelection currentSelection = getContextSelectionRoot( contextSelection );
        if ( !getName( currentSelection ).equals( rootNode.getName() ) )
        {
            return null;
        }
        ContextNode currentContextNode = rootNode;
        while ( true )
        {
            if ( currentSelection.getChildRef() == null )
            {
                // The selection's leaf is reached, so the current node is the answer.
                return currentContextNode;
            }
            currentSelection = currentSelection.getChildRef();
            if ( currentSelection.getDataRef() != null )
            {
                if ( currentContextNode instanceof CompositeNode )
                {
                    currentContextNode = ( (CompositeNode) currentContextNode )
                        .getChildNodeByRefMatch( currentSelection.getDataRef() );
                }
            }
            else
            {
                String currentSelectionName = getName( currentSelection );
                assert currentSelectionName != null;
                if ( currentContextNode instanceof CompositeNode )
                {
                    currentContextNode = ( (CompositeNode) currentContextNode ).getChildNode( currentSelectionName );
                }
            }
            // Any step that finds no matching child ends the walk with null.
            if ( currentContextNode == null )
            {
                return null;
            }
        }
    }

    /**
     * @deprecated Use method
     *             {@link ContextSelectionUtils#getContextSelectionFromNodes(String, ContextNode...)} which can be used to search any set of nodes
     */
    @Deprecated
    public static ContextSelection getContextSelectionFromNode( ContextNode contextTree, String contextSelectionStr )
    {
        return ContextSelectionUtils.getContextSelectionFromNodes( contextSelectionStr, contextTree );
    }

    public static ContextSelection getContextSelectionFromNodes( String contextSelectionStr, ContextNode... nodes )
    {
        // The pattern splits on "/" or ".", so "Order/customer.name" gives Order, customer and
        // name. A string made only of separators gives no tokens.
        String[] tokens = contextSelectionStr.split( "[/[.]]" );
        if ( tokens.length == 0 )
        {
            return null;
        }
        // The first token must name the root of one of the given trees; the first match in
        // argument order wins.
        ContextNode rootNodeMatch = getMatchingNode( tokens[0], nodes );
        if ( rootNodeMatch == null )
        {
            return null;
        }
        ContextNode currentContextNode = rootNodeMatch;
        for ( int i = 1; i < tokens.length; i++ )
        {
            String currentSelectionName = tokens[i];
            assert currentSelectionName != null;
            if ( currentContextNode instanceof CompositeNode )
            {
                currentContextNode = ( (CompositeNode) currentContextNode ).getChildNode( currentSelectionName );
            }
            if ( currentContextNode == null )
            {
                return null;
            }
        }
        // The node found builds the resulting selection chain itself.
        return currentContextNode.getAsContextSelectionNode();
    }

    public static ContextSelection getContextSelectionRoot( ContextSelection contextSelection )
    {
        ContextSelection contextSelectionRoot = contextSelection;
        while ( contextSelectionRoot.getParentRef() != null )
        {
            contextSelectionRoot = contextSelectionRoot.getParentRef();
        }
        return contextSelectionRoot;
    }

    public static ContextSelection getContextSelectionLeaf( ContextSelection contextSelection )
    {
        ContextSelection contextSelectionLeaf = contextSelection;
        while ( contextSelectionLeaf.getChildRef() != null )
        {
            contextSelectionLeaf = contextSelectionLeaf.getChildRef();
        }
        return contextSelectionLeaf;
    }

    public static String getLabel( ContextSelection contextSelection )
    {
        // The stored label is used when the name is preferred or the data is not an EMF object;
        // otherwise the provider decides.
        if ( contextSelection.isUseNamePreferred() || ( !( contextSelection.getDataRef() instanceof EObject ) ) )
        {
            return contextSelection.getSelectionLabel();
        }
        return ContextProviderLocator.INSTANCE.getLabel( contextSelection );
    }

    public static String getName( ContextSelection contextSelection )
    {
        if ( contextSelection.isUseNamePreferred() || ( !( contextSelection.getDataRef() instanceof EObject ) ) )
        {
            return contextSelection.getSelectionName();
        }
        return ContextProviderLocator.INSTANCE.getName( contextSelection );
    }

    public static ValueType getType( ContextSelection contextSelection )
    {
        // Unlike getName and getLabel, the name-preferred flag plays no part here; only a non-EMF
        // data reference keeps the stored type.
        if ( !( contextSelection.getDataRef() instanceof EObject ) )
        {
            return contextSelection.getSelectionType();
        }
        return ContextProviderLocator.INSTANCE.getType( contextSelection );
    }

    public static boolean isRepeating( ContextSelection contextSelection )
    {
        if ( !( contextSelection.getDataRef() instanceof EObject ) )
        {
            return contextSelection.isRepeating();
        }
        return ContextProviderLocator.INSTANCE.isRepeating( contextSelection );
    }

    /**
     * Copies the stored fields and, recursively, the parent chain; no childRef is set on the copy
     * here. Null in gives null out.
     */
    public static ContextSelection replicateContextSelection( ContextSelection contextSelection )
    {
        ContextSelectionImpl newContextSelection = null;
        if ( contextSelection != null )
        {
            newContextSelection = (ContextSelectionImpl) CommonFactory.eINSTANCE.createContextSelection();
            newContextSelection.setRepeatingIndex( contextSelection.getRepeatingIndex() );
            newContextSelection.setSelectionLabel( contextSelection.getSelectionLabel() );
            newContextSelection.setSelectionName( contextSelection.getSelectionName() );
            newContextSelection.setUseNamePreferred( contextSelection.isUseNamePreferred() );
            newContextSelection.setRepeating( contextSelection.isRepeating() );
            newContextSelection.setSelectionType( contextSelection.getSelectionType() );
            newContextSelection.setDataRef( contextSelection.getDataRef() );
            newContextSelection.setParentRef( replicateContextSelection( contextSelection.getParentRef() ) );
        }
        return newContextSelection;
    }

    // util functions
    private static ContextNode getMatchingNode( String rootNodeName, ContextNode... nodes )
    {
        // No nodes at all means no match.
        if (nodes == null || nodes.length == 0)
        {
            return null;
        }
        List< ContextNode > rootNodes = new ArrayList< ContextNode >();
        for ( ContextNode node : nodes )
        {
            // Each given node is first lifted to the root of its tree, so any node of a tree may
            // be passed.
            rootNodes.add( ContextUtil.getRootNode( node ) );
        }
        for ( ContextNode rootNode : rootNodes )
        {
            if ( rootNodeName.equals( rootNode.getName() ) )
            {
                return rootNode;
            }
        }
        return null;
    }

}
