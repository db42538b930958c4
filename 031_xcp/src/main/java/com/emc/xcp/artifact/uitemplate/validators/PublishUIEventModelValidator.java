/*
 * Checks the events a UI component container publishes and adds diagnostics to a chain. For each
 * publish event the subclass returns, it checks that the target UI event is among the UI event
 * artifacts, has a scope that fits the container and is publishable. It also checks that each
 * source event refers to something present, that the trigger is a valid single boolean expression,
 * and that the published payload values match the event's declared attributes. Expressions are
 * validated against contexts the subclass supplies through getSourceContexts.
 */
package com.emc.xcp.artifact.uitemplate.validators;

import com.emc.xcp.artifact.model.artifact.ArtifactPackage;
import com.emc.xcp.artifact.uitemplate.util.MessagesUtils;
import com.emc.xcp.artifact.uitemplate.util.SourceEventUtils;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.model.validator.DiagnosticChain;
import com.emc.xcp.builder.model.validator.ModelDiagnostic;
import com.emc.xcp.model.actioninstance.ActionInstanceContainer;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.dataservice.ActionInstance;
import com.emc.xcp.model.dataservice.DataAction;
import com.emc.xcp.model.dataservice.DataSource;
import com.emc.xcp.model.types.ValueType;
import com.emc.xcp.model.uievent.EventAttribute;
import com.emc.xcp.model.uievent.SourceEvent;
import com.emc.xcp.model.uievent.UIEvent;
import com.emc.xcp.model.uievent.UIEventScopeType;
import com.emc.xcp.model.uievent.WidgetEvent;
import com.emc.xcp.model.uitemplate.Fragment;
import com.emc.xcp.model.uitemplate.PublishEvent;
import com.emc.xcp.model.uitemplate.PublishedEventValue;
import com.emc.xcp.model.uitemplate.UITemplate;
import com.emc.xcp.model.uitemplate.Widget;
import com.emc.xcp.uicomp.common.actioninstance.validators.ActionInstanceContainerValidator;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.EList;

public abstract class PublishUIEventModelValidator extends ActionInstanceContainerValidator
{

	public void validatePublishUIEvent(IArtifactLocator locator,
			ActionInstanceContainer aiContainer, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// Fetches the artifacts of the "com.emc.xcp.artifact.uievent" category from the locator on
		// each call, then delegates to the overload that takes them.
		validatePublishUIEvent(locator, aiContainer, diagnostics, context,
				locator.getArtifactsByCategory("com.emc.xcp.artifact.uievent"));
	}

	/**
	 * As above, with the UI event artifacts of the locator looked up once by the caller.
	 */
	public void validatePublishUIEvent(IArtifactLocator locator, ActionInstanceContainer aiContainer,
			DiagnosticChain diagnostics, Map<Object, Object> context, Set<IArtifact> uiEventArtifacts) {
		// The four checks below run for every publish event and do not stop one another, so a
		// single publish event can collect several diagnostics.
		List<PublishEvent> pubEvents = getPublishEvents(aiContainer);
		for (PublishEvent pubEvent : pubEvents) {
			validateTargetEvents(aiContainer, diagnostics, pubEvent, uiEventArtifacts);
			validateSourceEvents(aiContainer, diagnostics, pubEvent, uiEventArtifacts);
			validateWhenConditionExpr(aiContainer, diagnostics, pubEvent, locator);
			matchAndValidatePayloads(aiContainer, locator, pubEvent, diagnostics);
		}
	}

	private void validateWhenConditionExpr(ActionInstanceContainer aiContainer,
			DiagnosticChain diagnostics, PublishEvent pubEvent, IArtifactLocator locator) {
		Expression triggerExpr = pubEvent.getTrigger();
		UIEvent uievent = pubEvent.getTargetEvent();
		// The trigger must yield a single, non-repeating boolean, validated against the
		// container's contexts fetched with no action instance.
		UICompExpressionValidator uiCompExpressionValidator = new UICompExpressionValidator(locator); 
		uiCompExpressionValidator.setExpectedExpressionReturnType(ValueType.BOOLEAN);
		uiCompExpressionValidator.setIsRepeating(false);
		boolean isExprValid = uiCompExpressionValidator.validate(
				triggerExpr,
				(getSourceContexts(aiContainer, locator, null)).toArray(new CompositeNode[0]));
		if (!isExprValid) {
			diagnostics.add(ModelDiagnostic.createModelDiagnostic(aiContainer, 
					ArtifactPackage.eINSTANCE.getDataModel_Name(),
					MessagesUtils.messageBundle,  Diagnostic.ERROR, 
					"PUBUIEVENT_TRIGGER_INVALID_EXPRESSION", new Object[] { uievent.getLabel() }));
			
		}
	}

	private void validateSourceEvents(ActionInstanceContainer aiContainer,
			DiagnosticChain diagnostics, PublishEvent pubEvent, Set<IArtifact> uiEventArtifacts) {
		// Each source event is checked on its own, and the target event's name is put in every
		// message.
		for (SourceEvent event : pubEvent.getSourceEvents()) {
			validateEvent(aiContainer, diagnostics, pubEvent.getTargetEvent().getName(), uiEventArtifacts, event);
		}
		
	}

	private void validateEvent(ActionInstanceContainer aiContainer, DiagnosticChain diagnostics,
			String pubEventName, Set<IArtifact> uiEventArtifacts, SourceEvent event) {
		// Widget events are checked by widget id through isEventExist; every other source event is
		// treated as a UIEvent and looked up among the UI event artifacts.
		if (event instanceof WidgetEvent) {
			WidgetEvent widEvent = (WidgetEvent) event;
			boolean isExist = isEventExist(aiContainer, widEvent.getWidgetId());
			if ( !isExist ) {
				diagnostics.add(ModelDiagnostic.createModelDiagnostic(aiContainer, 
						ArtifactPackage.eINSTANCE.getDataModel_Name(),
						MessagesUtils.messageBundle,  Diagnostic.ERROR, 
						"SOURCE_WIDGET_NOTFOUND", new Object[] {getFormattedWidgetName(widEvent), pubEventName, aiContainer.getLabel() }));
			}
		} else {
			UIEvent uiEvent = (UIEvent) event;
			if (!isValidUIEvent(uiEventArtifacts, uiEvent))
			{
				diagnostics.add(ModelDiagnostic.createModelDiagnostic(aiContainer, 
						ArtifactPackage.eINSTANCE.getDataModel_Name(),
						MessagesUtils.messageBundle,  Diagnostic.ERROR, 
						"SOURCE_UIEVENT_NOTFOUND", new Object[] {SourceEventUtils.getFormattedEventName(uiEvent), pubEventName, aiContainer.getLabel() }));
			}
		}

	}

	private void validateTargetEvents(ActionInstanceContainer aiContainer,
			DiagnosticChain diagnostics, PublishEvent pubEvent,
			Set<IArtifact> uiEventArtifacts) {
		// The checks run in order and report at most one problem: not found first, then a scope
		// that does not fit, then not publishable. Event names in the messages come from the event
		// URN.
		UIEvent uievent = pubEvent.getTargetEvent();
		if (!isValidUIEvent(uiEventArtifacts, uievent))
		{
			diagnostics.add(ModelDiagnostic.createModelDiagnostic(aiContainer, 
					ArtifactPackage.eINSTANCE.getDataModel_Name(),
					MessagesUtils.messageBundle,  Diagnostic.ERROR, 
					"PUBEVENT_NOTFOUND", new Object[] {SourceEventUtils.getUIEventNameFromUrn(uievent.getUrn()), aiContainer.getLabel()}));   
		}
		else if (!isValidScopeType(aiContainer, uievent)) {
			diagnostics.add(ModelDiagnostic.createModelDiagnostic(aiContainer, 
					ArtifactPackage.eINSTANCE.getDataModel_Name(),
					MessagesUtils.messageBundle,  Diagnostic.ERROR, 
					"TARGET_UIEVENT_NOT_VALID", new Object[] {SourceEventUtils.getUIEventNameFromUrn(uievent.getUrn()), aiContainer.getLabel() }));
		} else {
			if (!uievent.isPublishable()) {
			diagnostics.add(ModelDiagnostic.createModelDiagnostic(aiContainer, 
					ArtifactPackage.eINSTANCE.getDataModel_Name(),
					MessagesUtils.messageBundle,  Diagnostic.ERROR, 
					"TARGET_UIEVENT_NOT_PUBLISHABLE", new Object[] {SourceEventUtils.getUIEventNameFromUrn(uievent.getUrn()), aiContainer.getLabel() }));				
			}
		}
	}

	/**
	 * Ids starting with "dataservices" are matched by substring against the names of data actions,
	 * then data sources, then action instances, returning at the first hit. For example,
	 * "dataservices_loadOrders" matches a data action named "loadOrders". Other ids count as
	 * widget references.
	 */
	public boolean isEventExist(ActionInstanceContainer aiContainer,
			String widgetId) {
		if (widgetId.startsWith("dataservices")) {
			List<DataAction> dataActions = aiContainer.getDataActions();
			for (DataAction da : dataActions) {
				if (widgetId.contains(da.getName())) {
					return true;
				}
			}
			
			List<DataSource> dataSources = aiContainer.getDataSources();
			for (DataSource ds : dataSources) {
				if (widgetId.contains(ds.getName())) {
					return true;
				}
			}
			
			List<ActionInstance> actionInstances = aiContainer.getActions();
			
			for (ActionInstance ai : actionInstances)
			{
				if (widgetId.contains(ai.getName())) {
					return true;
				}
			}

		}
		// widget reference id
		else
		{
			// Widget references can only be found in a UITemplate container; for any other
			// container they are reported as missing.
			if (aiContainer instanceof UITemplate) {
				Widget mapWidget = ((UITemplate) aiContainer).getWidgetMap().get(widgetId);
				if (mapWidget != null) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Rejects only a FRAGMENT-scoped event published from a container that is not a Fragment. For
	 * example, a page publishing a fragment-scoped event fails, while a Fragment publishing it, or
	 * any container publishing another scope, passes.
	 */
	protected boolean isValidScopeType(ActionInstanceContainer aiContainer, UIEvent uievent) {
		if (!(aiContainer instanceof Fragment)
				&& UIEventScopeType.FRAGMENT.equals(uievent.getScope())) {
			return false;
		}
		return true;
	}

	private void matchAndValidatePayloads(ActionInstanceContainer aiContainer,
			IArtifactLocator locator, PublishEvent pubEvent,
			DiagnosticChain diagnostics) {
		UIEvent uievent = pubEvent.getTargetEvent();
		EList<PublishedEventValue> pubPayload = pubEvent.getPayload();
		EList<EventAttribute> uieventPayload = uievent.getPayload();
		// A count mismatch is only a warning; each value is still matched by name below.
		if (pubPayload.size() != uieventPayload.size())
		{
			diagnostics.add(ModelDiagnostic.createModelDiagnostic(aiContainer, 
					ArtifactPackage.eINSTANCE.getDataModel_Name(),
					MessagesUtils.messageBundle,  Diagnostic.WARNING, 
					"PUBEVENT_PAYLOAD_INVALID_PARAMETERLIST", new Object[] {uievent.getLabel() }));				
		}

		// For example, if the event declares a and b and the published values are a and c, the
		// counts match, a's expression is validated, and c gets a not-found error.
		for (int i=0; i<pubPayload.size(); i++) {
			String pName = pubPayload.get(i).getName();
			// check if parameter exist in UI Event and if yes, validate its return type.
			boolean bPayloadFound = false;
			for (EventAttribute eAttr : uieventPayload)
			{
				// Names are matched with exact, case-sensitive equality, and the first matching
				// attribute is used.
				if (eAttr.getName().equals(pName))
				{
					Expression expr = pubPayload.get(i).getExpression();

					UICompExpressionValidator uiCompExpressionValidator = new UICompExpressionValidator(locator); 
					ValueType type = eAttr.getType().getValueType();
					// The expression must fit the attribute's value type, with ANY checked as
					// STRING, and its repeating flag.
					uiCompExpressionValidator.setExpectedExpressionReturnType(ValueType.ANY == type?ValueType.STRING:type);
					uiCompExpressionValidator.setIsRepeating(eAttr.isRepeating());
					boolean isExprValid = uiCompExpressionValidator.validate(
							expr,
							(getSourceContexts(aiContainer, locator, null)).toArray(new CompositeNode[0]));
					if (!isExprValid) {
						String svLabel = eAttr.getName();
						diagnostics.add(ModelDiagnostic.createModelDiagnostic(aiContainer, 
								ArtifactPackage.eINSTANCE.getDataModel_Name(),
								MessagesUtils.messageBundle,  Diagnostic.ERROR, 
								"UIEVENT_PAYLOAD_INVALID_EXPRESSION", new Object[] {svLabel, uievent.getLabel() }));
						// The first invalid payload expression ends the payload check, so later
						// published values get neither expression nor not-found diagnostics.
						return;	
					}
					bPayloadFound = true;
					break;
				}
			}
			// A published value whose name matches no declared attribute of the event is an error.
			if (!bPayloadFound)
			{
				diagnostics.add(ModelDiagnostic.createModelDiagnostic(aiContainer, 
						ArtifactPackage.eINSTANCE.getDataModel_Name(),
						MessagesUtils.messageBundle,  Diagnostic.ERROR, 
						"PUBEVENT_PAYLOAD_INVALID_PARAMETER", new Object[] {pName, uievent.getLabel() }));
			}
		}
	}

	/**
	 * Subclasses supply the context nodes that trigger and payload expressions are validated
	 * against; this class always passes a null action instance.
	 */
	public abstract List<ContextNode> getSourceContexts(ActionInstanceContainer aiContainer, IArtifactLocator locator, ActionInstance actionInstance); 

	/**
	 * The contexts the expressions of a widget of the container may refer to; by default those of
	 * the container.
	 */
	public List<ContextNode> getSourceContexts(ActionInstanceContainer aiContainer, IArtifactLocator locator,
			ActionInstance actionInstance, Widget sourceWidget) {
		// By default the source widget is ignored and the container-wide contexts are returned.
		return getSourceContexts(aiContainer, locator, actionInstance);
	}
	/**
	 * Subclasses supply the publish events of the container that validatePublishUIEvent walks.
	 */
	public abstract List<PublishEvent> getPublishEvents(ActionInstanceContainer aiContainer);

}
