/*
 * Checks that an action instance in a container has an invocation, and that every event that
 * invocation subscribes to can be resolved. The path runs from validateActionInstanceInvocation,
 * which looks up the container's property entry, to validateEventBasedInvocation, which hands
 * every UI event and widget event to validateEvent. Widget events are resolved through the
 * abstract isEventExist, while UI events are matched by URN against the locator's UI event
 * artifacts. Problems are added to the DiagnosticChain rather than thrown, using text from the
 * shared message bundle.
 */
package com.emc.xcp.uicomp.common.actioninstance.validators;

import com.emc.xcp.artifact.model.artifact.ArtifactPackage;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.util.UrnUtils;
import com.emc.xcp.builder.model.validator.DiagnosticChain;
import com.emc.xcp.builder.model.validator.ModelDiagnostic;
import com.emc.xcp.builder.model.validator.ModelValidator;
import com.emc.xcp.model.actioninstance.ActionInstanceContainer;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.actioninstance.ActionInstancePackage;
import com.emc.xcp.model.actioninstance.ActionInstanceProperty;
import com.emc.xcp.model.actioninstance.UIEventBasedExpression;
import com.emc.xcp.model.dataservice.ActionInstance;
import com.emc.xcp.model.uievent.SourceEvent;
import com.emc.xcp.model.uievent.UIEvent;
import com.emc.xcp.model.uievent.WidgetEvent;
import com.emc.xcp.uicomp.common.actioninstance.util.ActionInstanceContainerUtil;
import com.emc.xcp.uicomp.common.actioninstance.util.MessagesUtils;

import java.util.List;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.eclipse.emf.common.util.Diagnostic;

public abstract class ActionInstanceContainerValidator implements ModelValidator {
	public static final String CONTEXTTREE_SEPERATOR = ".";
	private static final String UIEVENT_CATEGORY_ID = "com.emc.xcp.artifact.uievent";

	/**
	 * Whether no expression is given: none, or one without text.
	 */
	protected boolean isExpressionBlank(Expression expression) {
		return expression == null || StringUtils.isBlank(expression.getExprStr());
	}

	protected void validateActionInstanceInvocation(ActionInstance actionInstance, ActionInstanceContainer aiContainer,
			DiagnosticChain diagnostics, IArtifactLocator locator) {
		// Fetches the UI event artifacts and delegates. Callers that validate many action
		// instances can call the overload below and reuse one fetched set.
		validateActionInstanceInvocation(actionInstance, aiContainer, diagnostics, locator,
				locator.getArtifactsByCategory(UIEVENT_CATEGORY_ID));
	}

	/**
	 * As above, with the UI event artifacts of the locator looked up once by the caller.
	 */
	protected void validateActionInstanceInvocation(ActionInstance actionInstance, ActionInstanceContainer aiContainer,
			DiagnosticChain diagnostics, IArtifactLocator locator, Set<IArtifact> uiEventArtifacts) {
		// A null result means no property entry in the container names this action instance. The
		// instance then has no invocation at all, and the event checks are skipped.
		ActionInstanceProperty aiProperty = ActionInstanceContainerUtil.getActionInstanceProperty(aiContainer, actionInstance);
		if(aiProperty == null){
			ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(aiContainer, 
				ActionInstancePackage.eINSTANCE.getActionInstanceProperty_ActionInstance(), MessagesUtils.messageBundle, 
				1, "ACTION_INSTANCE_WITHOUT_INVOCATION", 
				new Object[] {actionInstance.getLabel(), aiContainer.getLabel()});
			diagnostics.add(modelDiagnotic);
		}else{
			validateEventBasedInvocation(actionInstance, aiContainer, diagnostics, locator, uiEventArtifacts);
		}
		
	}
	
	protected void validateEventBasedInvocation(ActionInstance actionInstance, ActionInstanceContainer aiContainer,
			DiagnosticChain diagnostics, IArtifactLocator locator, Set<IArtifact> uiEventArtifacts) {
		// Repeats the lookup and assumes it succeeds. A direct caller must make sure the property
		// exists, or the next line throws NullPointerException.
		ActionInstanceProperty aiProperty = ActionInstanceContainerUtil.getActionInstanceProperty(aiContainer, actionInstance);
		List<UIEventBasedExpression> eventBasedExprList = aiProperty.getEventBasedInvocations();
		for(UIEventBasedExpression eventBasedExpr : eventBasedExprList)
		{
			for(UIEvent uievent : eventBasedExpr.getUiEvent())
			{
				// The action instance name is passed into the message so the report says which
				// invocation subscribes to the missing event.
				validateEvent(aiContainer, diagnostics, uiEventArtifacts, uievent, aiProperty.getActionInstance().getName());
			}
			for(WidgetEvent widEvent : eventBasedExpr.getWidgetEvent())
			{
				validateEvent(aiContainer, diagnostics, uiEventArtifacts, widEvent, aiProperty.getActionInstance().getName());
			}
		}		
	}
	
	protected void validateEvent(ActionInstanceContainer aiContainer, DiagnosticChain diagnostics,
			Set<IArtifact> uiEventArtifacts, SourceEvent event, String dataModelName) {
		if (event instanceof WidgetEvent) {
			WidgetEvent widEvent = (WidgetEvent) event;
			// Whether a widget id counts as existing is decided entirely by the subclass's
			// isEventExist.
			boolean isExist = isEventExist(aiContainer, widEvent.getWidgetId());
			if (!isExist) {
				diagnostics.add(ModelDiagnostic.createModelDiagnostic(
						aiContainer,
						ArtifactPackage.eINSTANCE.getDataModel_Name(),
						MessagesUtils.messageBundle,
						Diagnostic.ERROR,
						"SUBSCRIBE_WIDGET_NOTFOUND",
						new Object[] { getFormattedWidgetName(widEvent),
								dataModelName,
								aiContainer.getLabel() }));
			}
		} else {
			// Any source event that is not a WidgetEvent is cast to UIEvent, so another
			// SourceEvent subtype would throw ClassCastException.
			UIEvent uiEvent = (UIEvent) event;
			if (!isValidUIEvent(uiEventArtifacts, uiEvent)) {
				diagnostics.add(ModelDiagnostic.createModelDiagnostic(
						aiContainer,
						ArtifactPackage.eINSTANCE.getDataModel_Name(),
						MessagesUtils.messageBundle,
						Diagnostic.ERROR,
						"SUBSCRIBE_UIEVENT_NOTFOUND",
						new Object[] { getFormattedUIEventName(uiEvent),
								dataModelName,
								aiContainer.getLabel() }));
			}
		}
	}

			public String getFormattedWidgetName(WidgetEvent widEvent) {
				// For widget id "w1" and event name "click" this yields "w1.click". String.valueOf
				// turns a null id into "null" instead of failing.
				return new StringBuilder(String.valueOf(widEvent.getWidgetId()))
						.append(CONTEXTTREE_SEPERATOR)
						.append(widEvent.getEventName()).toString();
			}
			
			/**
			 * Subclasses decide how a widget id is looked up in the container. A false result
			 * makes validateEvent report SUBSCRIBE_WIDGET_NOTFOUND.
			 */
			public abstract boolean isEventExist(ActionInstanceContainer aiContainer, String widgetId);
			
			/**
			 * Performs a fresh locator lookup on every call, unlike the Set overload, which works
			 * on an already fetched set.
			 */
			protected boolean isValidUIEvent(IArtifactLocator locator, UIEvent event) {
				return isValidUIEvent(locator.getArtifactsByCategory(UIEVENT_CATEGORY_ID), event);
			}

			/**
			 * Whether the event is one of the given UI event artifacts.
			 */
			protected boolean isValidUIEvent(Set<IArtifact> appParamArtifacts, UIEvent event) {
				boolean uieventFound = false;
				for(IArtifact artifact : appParamArtifacts)
				{
					ArtifactDataModel dataModel = artifact.getArtifactDataModel();
					// Only artifacts whose data model is itself a UIEvent count, and the URN must
					// match exactly. The loop stops at the first match, and an empty set gives
					// false.
					if (dataModel instanceof UIEvent &&
							event.getUrn().equals(dataModel.getUrn())) {
						uieventFound = true;
						break;
					}
				}
				return uieventFound;
			}
			
			private String getFormattedUIEventName(UIEvent uiEvent) {
				StringBuilder formattedEventName = new StringBuilder();
				// The scope's toString is lower-cased to start the name, so a scope printing as X
				// gives "x.uievent." followed by the name taken from the URN.
				formattedEventName.append(uiEvent.getScope().toString()
						.toLowerCase());
				formattedEventName.append(CONTEXTTREE_SEPERATOR);
				formattedEventName.append("uievent");
				formattedEventName.append(CONTEXTTREE_SEPERATOR);
				formattedEventName.append(getUIEventNameFromUrn(uiEvent.getUrn()));
				return formattedEventName.toString();
			}
		
			public static String getUIEventNameFromUrn(String urn) {
					String FILE_PATH_SEPARATOR = "/";
					String FILE_EXTENSION_SEPERATOR = ".";
					String fullPath = UrnUtils.getArtifactName(urn);
					// Takes the text after the last "/" and drops everything from its last "."
					// onward. So "a/b/c.d.e" gives "c.d", and a segment with no "." is returned
					// whole.
					String[] filePathParts = urn.split(FILE_PATH_SEPARATOR);
					if (filePathParts != null) {
						String fullName = filePathParts[filePathParts.length - 1];
						int index = fullName.lastIndexOf(FILE_EXTENSION_SEPERATOR);
						if (index != -1) {
							fullPath = fullName.substring(0, index);
						} else {
							fullPath = fullName;
						}
					}
					return fullPath;
				}
				
}
