/*
 * Validates a context menu model once the context map carries an artifact locator. It checks each
 * action item through a shared item validator, then each data service action instance's input
 * bindings against the menu's expression context tree, then published UI events through the
 * inherited publishing checks. The overridden hooks tell those inherited checks how to find
 * events, which scopes are allowed, which context trees apply and which events the menu publishes.
 * Every problem found is added to the given diagnostic chain.
 */
package com.emc.xcp.artifact.contextmenu.validator;

import com.emc.xcp.artifact.model.artifact.ArtifactPackage;
import com.emc.xcp.artifact.uitemplate.util.DataServiceUtility;
import com.emc.xcp.artifact.uitemplate.util.UICompContextProviderUtils;
import com.emc.xcp.artifact.uitemplate.validators.PublishUIEventModelValidator;
import com.emc.xcp.artifact.uitemplate.validators.UICompExpressionValidator;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.builder.context.ContextSelectionUtils;
import com.emc.xcp.builder.model.validator.DiagnosticChain;
import com.emc.xcp.builder.model.validator.ModelDiagnostic;
import com.emc.xcp.expression.contexttree.builder.ExprContextTreeBuilder;
import com.emc.xcp.expression.contexttree.builder.config.ContextTreeConfigDirEntry;
import com.emc.xcp.expression.contexttree.builder.config.ExprContextTreeConfig;
import com.emc.xcp.model.actioninstance.ActionInstanceContainer;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.contextmenu.ContextMenu;
import com.emc.xcp.model.contextmenu.ContextMenuActionItem;
import com.emc.xcp.model.contextmenu.Item;
import com.emc.xcp.model.dataservice.ActionInstance;
import com.emc.xcp.model.dataservice.DsiMappingRule;
import com.emc.xcp.model.dataservice.provider.DSCInputFilter;
import com.emc.xcp.model.dataservicecontract.AttributeElement;
import com.emc.xcp.model.dataservicecontract.Element;
import com.emc.xcp.model.dataservicecontract.ReferenceElement;
import com.emc.xcp.model.dataservicecontract.StructureElement;
import com.emc.xcp.model.types.ValueType;
import com.emc.xcp.model.uievent.UIEvent;
import com.emc.xcp.model.uievent.UIEventScopeType;
import com.emc.xcp.model.uitemplate.PublishEvent;
import com.emc.xcp.model.uitemplate.Widget;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.Diagnostic;

/**
 * Validator for Context Menu artifact
 */
public class ContextMenuModelValidator extends PublishUIEventModelValidator {

   /**
    * One item validator, handed this validator, is reused for every action item of every menu this
    * instance checks.
    */
   ContextMenuItemValidator contextMenuItemValidator = new ContextMenuItemValidator( this );

   /**
    * Does nothing unless the context map holds an IArtifactLocator under that interface's class
    * name, so a null or empty map skips validation. Once a locator is found, the target is cast to
    * ContextMenu without a type check.
    */
   @Override
   public void validate( Object target, DiagnosticChain transactions, Map<Object, Object> context )
   {

      IArtifactLocator als = null;
      if( context != null && !context.isEmpty() ) {
         als = (IArtifactLocator) context.get( IArtifactLocator.class.getName() );
      }

      if( als != null ) {
         ContextMenu contextMenu = (ContextMenu) target;
         validateContextMenu( contextMenu, transactions, context, als );

      }
   }

   /**
    * Runs three passes in a fixed order. The set of UI event artifacts is looked up once and
    * shared by the action instance pass and the event publishing pass.
    */
   protected void validateContextMenu( ContextMenu contextMenu, DiagnosticChain diagnostics, Map<Object, Object> context, IArtifactLocator als )
   {

      Set<IArtifact> relatedArtifacts = als.getArtifactsByCategory( "com.emc.xcp.artifact.uievent" );

      // validate context menu action items
      validateContextMenuActionItems( contextMenu, diagnostics, als );
      // validate standard informations of an ActionInstanceContainer
      this.validateActionInstance( contextMenu, diagnostics, als, relatedArtifacts );
      // validate event publishing
      this.validatePublishUIEvent( als, contextMenu, diagnostics, context, relatedArtifacts );
   }

   /**
    * Only ContextMenuActionItem instances are validated; other Item kinds are passed over.
    */
   private void validateContextMenuActionItems( ContextMenu contextMenu, DiagnosticChain diagnostics, IArtifactLocator als )
   {
      Collection<Item> actionItems = contextMenu.getItems();
      for( Item actionItem : actionItems ) {
         if( actionItem instanceof ContextMenuActionItem ) {
            contextMenuItemValidator.validate( (ContextMenuActionItem) actionItem, contextMenu, diagnostics, als );
         }
      }

   }

   /**
    * For each action instance, runs the invocation check and then checks every input mapping. The
    * mapped element must still be reachable in the contract's input tree, and a non-blank
    * expression must fit the type the contract element expects. Each failure adds one error
    * diagnostic against the menu's data model name.
    */
   private void validateActionInstance( ContextMenu contextMenu, DiagnosticChain diagnostics, IArtifactLocator als, Set<IArtifact> relatedArtifacts )
   {
      if( contextMenu != null ) {

         UICompExpressionValidator uiCompExpressionValidator = new UICompExpressionValidator( als );
         // The expression tree depends only on the menu and the locator, so it is built once and
         // reused for every mapping of every instance.
         CompositeNode[] actionflowContextTree = getSourceContexts( als, contextMenu );
         ArrayList<ActionInstance> ais = new ArrayList<ActionInstance>();
         ais.addAll( contextMenu.getActions() );
         for( ActionInstance ai : ais ) {
            validateActionInstanceInvocation( ai, contextMenu, diagnostics, als, relatedArtifacts );

            for( DsiMappingRule inputMapping : ai.getInputMappings() ) {
               boolean isExprValid = true;

               // Resolves the path made of the filtered tree root's name, a dot and the mapping
               // name; a root named inputs and a mapping named title give inputs.title.
               ContextNode ctx = UICompContextProviderUtils.getContextTree( als, ai.getContract(), new ContextNodeFilter[]{DSCInputFilter.INSTANCE} );
               Element dsCntrutElement = DataServiceUtility.getContractElement( inputMapping );
               ContextSelection ctxSelection = ContextSelectionUtils.getContextSelectionFromNodes( ctx.getName() + "." + inputMapping.getName(),
                     new ContextNode[]{ctx} );
               /*
                   * check whether element still exist in ctx tree , if does not exist add diagnostic and ignore the binding in widget check.
                   */
               if( ctxSelection == null ) {
                  ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic( contextMenu, ArtifactPackage.eINSTANCE.getDataModel_Name(),
                        MessagesUtils.messageBundle, Diagnostic.ERROR, "DATA_SERVICE_INSTANCE_INVALID_ELEMENT",
                        new Object[]{ai.getLabel(), inputMapping.getName()} );
                  diagnostics.add( modelDiagnotic );
                  // A binding whose element is gone gets only the invalid element error and never
                  // the type check.
                  continue;
               }
               Expression expr = inputMapping.getExpression();
               // A blank expression leaves isExprValid true, so an empty binding never raises an
               // error.
               if( !isExpressionBlank( expr ) ) {

                  // An attribute element gives its own value type and repeating flag, a structure
                  // or reference element gives MODEL, and any other element keeps STRING. ANY is
                  // then narrowed to STRING.
                  ValueType valueType = ValueType.STRING;
                  boolean isRepeating = false;   
                  if( dsCntrutElement instanceof AttributeElement ) {
                     valueType = ((AttributeElement) dsCntrutElement).getAttributeType().getValueType();
                     isRepeating = ((AttributeElement) dsCntrutElement).isRepeating();
                  } else if( dsCntrutElement instanceof StructureElement || dsCntrutElement instanceof ReferenceElement ) {
                     valueType = ValueType.MODEL;
                  }

                  if( valueType.equals( ValueType.ANY ) ) {
                     valueType = ValueType.STRING;
                  }

                  // The expression validator is shared across mappings, so both setters must run
                  // before each validate call, or the previous mapping's expectations would be
                  // used.
                  uiCompExpressionValidator.setExpectedExpressionReturnType( valueType );
                  uiCompExpressionValidator.setIsRepeating( isRepeating );
                  isExprValid = uiCompExpressionValidator.validate( expr, actionflowContextTree );
               }

               if( !isExprValid ) {

                  // Uses the element's label, falling back to its name when the label is null or
                  // empty.
                  final String label = ( dsCntrutElement.getLabel() != null && !"".equals( dsCntrutElement.getLabel() ) ) ? dsCntrutElement.getLabel() : dsCntrutElement
                        .getName();
                  /* if invalid expression defined in Data service input bind , add the diagnostic against it */
                  ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic( contextMenu, ArtifactPackage.eINSTANCE.getDataModel_Name(), MessagesUtils.messageBundle,
                        Diagnostic.ERROR, "DATA_SERVICE_WIDGET_INVALID_EXPRESSION", new Object[]{ai.getLabel(), label} );
                  diagnostics.add( modelDiagnotic );
               }
            }

         }
      }

   }

   private CompositeNode[] getSourceContexts( IArtifactLocator als, ContextMenu contextMenu )
   {
      return ExprContextTreeBuilder.getCompositeNodes( ExprContextTreeConfig.getInstance().setTreeConfig( ContextTreeConfigDirEntry.CONTEXT_MENU_CONTEXT )
            .setContextMenuCtx( contextMenu ).includeAppParameter().setArtifactLocatorCtx( als ) );
   }

   /**
    * For an id starting with dataservices, the text after the last dot is matched by substring
    * against action instance names: for dataservices.x.loadCase, an instance named Case matches.
    * Any other id must equal a ContextMenuActionItem id exactly. Containers that are not context
    * menus return false.
    */
   @Override
   public boolean isEventExist( ActionInstanceContainer aiContainer, String eventId )
   {
      if( ( aiContainer instanceof ContextMenu ) ) {
         ContextMenu ctxMenu = (ContextMenu) aiContainer;
         if( eventId.startsWith( "dataservices" ) ) {
            for( ActionInstance ai : ctxMenu.getActions() ) {
               if( getEventName( eventId ).contains( ai.getName() ) ) {
                  return true;
               }
            }
            return false;
         } else {
            ctxMenu.getItems();

            Iterator<Item> actionItemsIterator = ctxMenu.getItems().iterator();
            while( actionItemsIterator.hasNext() ) {
               Object item = actionItemsIterator.next();
               if( item instanceof ContextMenuActionItem ) {

                  ContextMenuActionItem actionItem = (ContextMenuActionItem) item;

                  if( getEventName( eventId ).equals( actionItem.getId() ) ) {
                     return true;
                  }
               }
            }

            return false;
         }
      }
      return false;
   }

   /**
    * Accepts only application-scoped events; the container plays no part.
    */
   @Override
   protected boolean isValidScopeType( ActionInstanceContainer aiContainer, UIEvent uievent )
   {
      if( UIEventScopeType.APPLICATION.equals( uievent.getScope() ) ) {

         return true;
      }
      return false;
   }

   /**
    * Returns the text after the last dot, so a.b.c gives c. With no dot, lastIndexOf gives -1 and
    * the whole string is kept; null gives an empty string.
    */
   private String getEventName( String event )
   {

      String eventName = "";
      if( event != null ) {

         eventName = event.substring( ( event.lastIndexOf( '.' ) ) + 1 );
      }
      return eventName;

   }

   /**
    * Builds the same context menu tree as the composite-node helper, but as a list; the action
    * instance argument does not change the result.
    */
   @Override
   public List<ContextNode> getSourceContexts( ActionInstanceContainer aiContainer, IArtifactLocator als, ActionInstance actionInstance )
   {
      // get the context tree
      return ExprContextTreeBuilder
            .getContextNodesAsList( ExprContextTreeConfig.getInstance().setTreeConfig( ContextTreeConfigDirEntry.CONTEXT_MENU_CONTEXT ).includeAppParameter()
                  .setArtifactLocatorCtx( als ).setContextMenuCtx( aiContainer ) );
   }
   
   /**
    * The source widget is ignored, so the result matches the three-argument overload.
    */
   @Override
   public List<ContextNode> getSourceContexts( ActionInstanceContainer aiContainer, IArtifactLocator als, ActionInstance actionInstances, Widget SourceWidget )
   {
      // get the context tree
      return getSourceContexts( aiContainer, als, actionInstances );
   }

   /**
    * Returns null for any container that is not a ContextMenu.
    */
   @Override
   public List<PublishEvent> getPublishEvents( ActionInstanceContainer aiContainer )
   {
      if( aiContainer instanceof ContextMenu ) {
         ContextMenu ctxMenu = (ContextMenu) aiContainer;
         return ctxMenu.getPublishedEvents();
      }
      return null;
   }
}
