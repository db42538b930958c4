/*
 * Implements the action-flow model object. It is an action contract that also owns, by
 * containment, lists of data sources, data actions, action instances, action-instance properties,
 * states, published events and transition labels. It also holds a display size and a plain,
 * non-contained reference to the initial state. Lists are created on first access, and reflective
 * access sends each feature ID to the matching getter or setter, with the superclass handling the
 * rest. getDataAction and the primary-model accessors are computed from the stored data, and two
 * translation methods map the container features to the IDs of the action-instance container
 * interface.
 */
package com.emc.xcp.model.actionflow.impl;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.actionflow.ActionFlow;
import com.emc.xcp.model.actionflow.ActionFlowPackage;
import com.emc.xcp.model.actionflow.ActionState;
import com.emc.xcp.model.actionflow.State;
import com.emc.xcp.model.actionflow.TransitionLabel;
import com.emc.xcp.model.actioninstance.ActionInstanceContainer;
import com.emc.xcp.model.actioninstance.ActionInstancePackage;
import com.emc.xcp.model.actioninstance.ActionInstanceProperty;
import com.emc.xcp.model.common.ContextTreeDisplayable;
import com.emc.xcp.model.dataservice.ActionInstance;
import com.emc.xcp.model.dataservice.DataAction;
import com.emc.xcp.model.dataservice.DataSource;
import com.emc.xcp.model.dataservicecontract.DataservicecontractFactory;
import com.emc.xcp.model.dataservicecontract.ReferenceElement;
import com.emc.xcp.model.dataservicecontract.impl.ActionContractImpl;
import com.emc.xcp.model.uitemplate.PublishEvent;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class ActionFlowImpl extends ActionContractImpl implements ActionFlow 
{

    /**
     * Each containment list stays null until its getter first runs. eIsSet reads these fields
     * directly, so a list that was never touched counts as unset without being created.
     */
    protected EList<DataSource> dataSources;
    protected EList<DataAction> dataActions;
    protected EList<ActionInstance> actions;
    protected EList<ActionInstanceProperty> actionInstanceProperty;
    /**
     * Defaults are 640 by 450. eIsSet compares against them with equals, so a width explicitly set
     * to 640 still reports as unset.
     */
    protected static final Integer DISPLAY_WIDTH_EDEFAULT = new Integer(640);
    protected Integer displayWidth = DISPLAY_WIDTH_EDEFAULT;
    protected static final Integer DISPLAY_HEIGHT_EDEFAULT = new Integer(450);
    protected Integer displayHeight = DISPLAY_HEIGHT_EDEFAULT;
    protected EList<State> states;
    /**
     * Plain reference, not contained: it may be a proxy until getInitialState resolves it, and
     * setting it never changes which list owns the state.
     */
    protected State initialState;
    protected EList<PublishEvent> publishedEvents;
    protected EList<TransitionLabel> transitionLabels;

    protected ActionFlowImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return ActionFlowPackage.Literals.ACTION_FLOW;
    }

    /**
     * The list owns its elements. Adding a data action makes this flow its container and takes it
     * from any previous container; changes are reported under the data-actions feature ID.
     */
    public EList<DataAction> getDataActions() 
    {
        if (dataActions == null) {
            dataActions = new EObjectContainmentEList<DataAction>(DataAction.class, this, ActionFlowPackage.ACTION_FLOW__DATA_ACTIONS);
        }
        return dataActions;
    }

    public EList<DataSource> getDataSources() 
    {
        if (dataSources == null) {
            dataSources = new EObjectContainmentEList<DataSource>(DataSource.class, this, ActionFlowPackage.ACTION_FLOW__DATA_SOURCES);
        }
        return dataSources;
    }

    /**
     * Containment list of action instances, created lazily like the other lists and reported under
     * the actions feature ID.
     */
    public EList<ActionInstance> getActions() {
        if (actions == null) {
            actions = new EObjectContainmentEList<ActionInstance>(ActionInstance.class, this, ActionFlowPackage.ACTION_FLOW__ACTIONS);
        }
        return actions;
    }

    public EList<ActionInstanceProperty> getActionInstanceProperty() {
        if (actionInstanceProperty == null) {
            actionInstanceProperty = new EObjectContainmentEList<ActionInstanceProperty>(ActionInstanceProperty.class, this, ActionFlowPackage.ACTION_FLOW__ACTION_INSTANCE_PROPERTY);
        }
        return actionInstanceProperty;
    }

    /**
     * Returns the data action named by the first action state, or else the first data action.
     */
    @Override
    public DataAction getDataAction() 
    {
    	// Example: states are [a view state, action state A whose data action is named "save"] and
    	// dataActions are [load, save]. The first loop picks A and the second returns save. If A
    	// had no data action or no name matched, the fallback returns load; with no data actions
    	// the result is null.
    	DataAction dataAction = null;
    						
    	ActionState actionState = null;
    	// Only the first ActionState in list order counts; any later action states are ignored.
    	for(Iterator iter = getStates().iterator(); iter.hasNext();)
    	{
    		State state = (State)iter.next();
    		if(state instanceof ActionState)
    		{
    			actionState = (ActionState)state;
    			break;
    		}
    	}
    	    	 
    	for(Iterator iter = getDataActions().iterator(); iter.hasNext();)
    	{
    		DataAction da = (DataAction)iter.next();
    		
    		// Names are compared, not identities. An entry in this flow's list matches the state's
    		// data action whenever the names are equal, even if they are different objects.
    		if(actionState != null 
    			&& actionState.getDataAction() != null 
    			&& da.getName().equals(actionState.getDataAction().getName()))
    		{
    			dataAction = da;
    			break;
    		}
    	}
    	
    	// Fallback used when there is no action state, the action state names no data action, or
    	// no name matched.
    	if(dataAction == null && getDataActions().size() > 0)
    		dataAction = getDataActions().get(0);
 
		return dataAction;
    }

    public void setDataAction(DataAction dataAction) 
    {
    	// Appends to the contained list instead of replacing it, so earlier data actions remain.
    	// Containment also moves the argument out of any previous container.
    	getDataActions().add(dataAction);
    }

    public Integer getDisplayWidth() {
        return displayWidth;
    }

    public void setDisplayWidth(Integer newDisplayWidth) {
        // Notifies even when the value is unchanged. Null is accepted, and eIsSet then reports the
        // width as set because null does not equal 640.
        Integer oldDisplayWidth = displayWidth;
        displayWidth = newDisplayWidth;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ActionFlowPackage.ACTION_FLOW__DISPLAY_WIDTH, oldDisplayWidth, displayWidth));
    }

    public Integer getDisplayHeight() {
        return displayHeight;
    }

    public void setDisplayHeight(Integer newDisplayHeight) {
        Integer oldDisplayHeight = displayHeight;
        displayHeight = newDisplayHeight;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ActionFlowPackage.ACTION_FLOW__DISPLAY_HEIGHT, oldDisplayHeight, displayHeight));
    }

    public EList<State> getStates() {
        if (states == null) {
            states = new EObjectContainmentEList<State>(State.class, this, ActionFlowPackage.ACTION_FLOW__STATES);
        }
        return states;
    }

    /**
     * Resolves a proxy when read and caches the resolved object back into the field. A RESOLVE
     * notification fires only if resolution produced a different object; an unresolvable proxy is
     * returned unchanged and nothing fires.
     */
    public State getInitialState() {
        if (initialState != null && initialState.eIsProxy()) {
            InternalEObject oldInitialState = (InternalEObject)initialState;
            initialState = (State)eResolveProxy(oldInitialState);
            if (initialState != oldInitialState) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, ActionFlowPackage.ACTION_FLOW__INITIAL_STATE, oldInitialState, initialState));
            }
        }
        return initialState;
    }

    /**
     * Returns the field as stored, which may be an unresolved proxy; eGet uses it when resolve is
     * false.
     */
    public State basicGetInitialState() {
        return initialState;
    }

    /**
     * Stores the reference as given, proxy or not, with no inverse call and no change to
     * containment.
     */
    public void setInitialState(State newInitialState) {
        State oldInitialState = initialState;
        initialState = newInitialState;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, ActionFlowPackage.ACTION_FLOW__INITIAL_STATE, oldInitialState, initialState));
    }

    public EList<PublishEvent> getPublishedEvents() {
        if (publishedEvents == null) {
            publishedEvents = new EObjectContainmentEList<PublishEvent>(PublishEvent.class, this, ActionFlowPackage.ACTION_FLOW__PUBLISHED_EVENTS);
        }
        return publishedEvents;
    }

    public EList<TransitionLabel> getTransitionLabels() {
        if (transitionLabels == null) {
            transitionLabels = new EObjectContainmentEList<TransitionLabel>(TransitionLabel.class, this, ActionFlowPackage.ACTION_FLOW__TRANSITION_LABELS);
        }
        return transitionLabels;
    }

    /**
     * Derived from the inherited primary element: null when there is no primary element or when it
     * has no data model.
     */
    public DataModel getPrimaryModel() 
    {
    	ReferenceElement primaryElement = getPrimaryElement();
    	DataModel primaryModel = null;
    	if (primaryElement != null) 
    	{
    		primaryModel = primaryElement.getDataModel();    		
    	}    	
    	return primaryModel;
    }
    
    /**
     * The first time, creates a reference element with the data-service-contract factory and
     * installs it as the primary element, then writes the model into it. Passing null keeps the
     * element and clears only its data model.
     */
    public void setPrimaryModel(DataModel dataModel) 
    {
    	ReferenceElement primaryElement = getPrimaryElement();
    	if (primaryElement == null) 
    	{
    		primaryElement = DataservicecontractFactory.eINSTANCE.createReferenceElement();
    		setPrimaryElement(primaryElement);
    	}
    	primaryElement.setDataModel(dataModel);    	
    }

    /**
     * Called when a contained child leaves this flow. basicRemove drops the child from the
     * matching list without calling back to it and returns the accumulated notifications.
     */
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case ActionFlowPackage.ACTION_FLOW__DATA_SOURCES:
                return ((InternalEList<?>)getDataSources()).basicRemove(otherEnd, msgs);
            case ActionFlowPackage.ACTION_FLOW__DATA_ACTIONS:
                return ((InternalEList<?>)getDataActions()).basicRemove(otherEnd, msgs);
            case ActionFlowPackage.ACTION_FLOW__ACTIONS:
                return ((InternalEList<?>)getActions()).basicRemove(otherEnd, msgs);
            case ActionFlowPackage.ACTION_FLOW__ACTION_INSTANCE_PROPERTY:
                return ((InternalEList<?>)getActionInstanceProperty()).basicRemove(otherEnd, msgs);
            case ActionFlowPackage.ACTION_FLOW__STATES:
                return ((InternalEList<?>)getStates()).basicRemove(otherEnd, msgs);
            case ActionFlowPackage.ACTION_FLOW__PUBLISHED_EVENTS:
                return ((InternalEList<?>)getPublishedEvents()).basicRemove(otherEnd, msgs);
            case ActionFlowPackage.ACTION_FLOW__TRANSITION_LABELS:
                return ((InternalEList<?>)getTransitionLabels()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * With resolve false, callers see an unresolved initial-state proxy; every other feature here
     * ignores resolve and coreType.
     */
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case ActionFlowPackage.ACTION_FLOW__DATA_SOURCES:
                return getDataSources();
            case ActionFlowPackage.ACTION_FLOW__DATA_ACTIONS:
                return getDataActions();
            case ActionFlowPackage.ACTION_FLOW__ACTIONS:
                return getActions();
            case ActionFlowPackage.ACTION_FLOW__ACTION_INSTANCE_PROPERTY:
                return getActionInstanceProperty();
            case ActionFlowPackage.ACTION_FLOW__DISPLAY_WIDTH:
                return getDisplayWidth();
            case ActionFlowPackage.ACTION_FLOW__DISPLAY_HEIGHT:
                return getDisplayHeight();
            case ActionFlowPackage.ACTION_FLOW__STATES:
                return getStates();
            case ActionFlowPackage.ACTION_FLOW__INITIAL_STATE:
                if (resolve) return getInitialState();
                return basicGetInitialState();
            case ActionFlowPackage.ACTION_FLOW__PUBLISHED_EVENTS:
                return getPublishedEvents();
            case ActionFlowPackage.ACTION_FLOW__TRANSITION_LABELS:
                return getTransitionLabels();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case ActionFlowPackage.ACTION_FLOW__DATA_SOURCES:
                getDataSources().clear();
                getDataSources().addAll((Collection<? extends DataSource>)newValue);
                return;
            case ActionFlowPackage.ACTION_FLOW__DATA_ACTIONS:
                getDataActions().clear();
                getDataActions().addAll((Collection<? extends DataAction>)newValue);
                return;
            case ActionFlowPackage.ACTION_FLOW__ACTIONS:
                getActions().clear();
                getActions().addAll((Collection<? extends ActionInstance>)newValue);
                return;
            case ActionFlowPackage.ACTION_FLOW__ACTION_INSTANCE_PROPERTY:
                getActionInstanceProperty().clear();
                getActionInstanceProperty().addAll((Collection<? extends ActionInstanceProperty>)newValue);
                return;
            case ActionFlowPackage.ACTION_FLOW__DISPLAY_WIDTH:
                // The value is cast straight to Integer, so null is allowed and makes eIsSet
                // report the width as set.
                setDisplayWidth((Integer)newValue);
                return;
            case ActionFlowPackage.ACTION_FLOW__DISPLAY_HEIGHT:
                setDisplayHeight((Integer)newValue);
                return;
            case ActionFlowPackage.ACTION_FLOW__STATES:
                getStates().clear();
                getStates().addAll((Collection<? extends State>)newValue);
                return;
            case ActionFlowPackage.ACTION_FLOW__INITIAL_STATE:
                // Reflective writes to the initial state get the same plain-reference semantics as
                // setInitialState: no containment change and no resolution.
                setInitialState((State)newValue);
                return;
            case ActionFlowPackage.ACTION_FLOW__PUBLISHED_EVENTS:
                getPublishedEvents().clear();
                getPublishedEvents().addAll((Collection<? extends PublishEvent>)newValue);
                return;
            case ActionFlowPackage.ACTION_FLOW__TRANSITION_LABELS:
                getTransitionLabels().clear();
                getTransitionLabels().addAll((Collection<? extends TransitionLabel>)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * Unsetting restores the state in which eIsSet returns false: lists are emptied, the size goes
     * back to 640 by 450 and the initial state becomes null.
     */
    public void eUnset(int featureID) {
        switch (featureID) {
            case ActionFlowPackage.ACTION_FLOW__DATA_SOURCES:
                getDataSources().clear();
                return;
            case ActionFlowPackage.ACTION_FLOW__DATA_ACTIONS:
                getDataActions().clear();
                return;
            case ActionFlowPackage.ACTION_FLOW__ACTIONS:
                getActions().clear();
                return;
            case ActionFlowPackage.ACTION_FLOW__ACTION_INSTANCE_PROPERTY:
                getActionInstanceProperty().clear();
                return;
            case ActionFlowPackage.ACTION_FLOW__DISPLAY_WIDTH:
                setDisplayWidth(DISPLAY_WIDTH_EDEFAULT);
                return;
            case ActionFlowPackage.ACTION_FLOW__DISPLAY_HEIGHT:
                setDisplayHeight(DISPLAY_HEIGHT_EDEFAULT);
                return;
            case ActionFlowPackage.ACTION_FLOW__STATES:
                getStates().clear();
                return;
            case ActionFlowPackage.ACTION_FLOW__INITIAL_STATE:
                setInitialState((State)null);
                return;
            case ActionFlowPackage.ACTION_FLOW__PUBLISHED_EVENTS:
                getPublishedEvents().clear();
                return;
            case ActionFlowPackage.ACTION_FLOW__TRANSITION_LABELS:
                getTransitionLabels().clear();
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * Reads the fields rather than calling the getters, so a query never creates a list. A list
     * that was created but is empty counts as unset, the same as one never created.
     */
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case ActionFlowPackage.ACTION_FLOW__DATA_SOURCES:
                return dataSources != null && !dataSources.isEmpty();
            case ActionFlowPackage.ACTION_FLOW__DATA_ACTIONS:
                return dataActions != null && !dataActions.isEmpty();
            case ActionFlowPackage.ACTION_FLOW__ACTIONS:
                return actions != null && !actions.isEmpty();
            case ActionFlowPackage.ACTION_FLOW__ACTION_INSTANCE_PROPERTY:
                return actionInstanceProperty != null && !actionInstanceProperty.isEmpty();
            case ActionFlowPackage.ACTION_FLOW__DISPLAY_WIDTH:
                // A width counts as set when it differs from 640 by equals. An explicit 640
                // therefore reads as unset, while null or 800 reads as set.
                return DISPLAY_WIDTH_EDEFAULT == null ? displayWidth != null : !DISPLAY_WIDTH_EDEFAULT.equals(displayWidth);
            case ActionFlowPackage.ACTION_FLOW__DISPLAY_HEIGHT:
                return DISPLAY_HEIGHT_EDEFAULT == null ? displayHeight != null : !DISPLAY_HEIGHT_EDEFAULT.equals(displayHeight);
            case ActionFlowPackage.ACTION_FLOW__STATES:
                return states != null && !states.isEmpty();
            case ActionFlowPackage.ACTION_FLOW__INITIAL_STATE:
                // The raw field is tested without resolving it, so an unresolved proxy still
                // counts as set.
                return initialState != null;
            case ActionFlowPackage.ACTION_FLOW__PUBLISHED_EVENTS:
                return publishedEvents != null && !publishedEvents.isEmpty();
            case ActionFlowPackage.ACTION_FLOW__TRANSITION_LABELS:
                return transitionLabels != null && !transitionLabels.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    /**
     * Translates this class's feature IDs into the numbering of the given interface, for
     * reflective code written against that interface. It returns -1 when the feature has no
     * counterpart there; ContextTreeDisplayable has no mapped features, so every ID returns -1 for
     * it.
     */
    public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
        if (baseClass == ActionInstanceContainer.class) {
            switch (derivedFeatureID) {
                case ActionFlowPackage.ACTION_FLOW__DATA_SOURCES: return ActionInstancePackage.ACTION_INSTANCE_CONTAINER__DATA_SOURCES;
                case ActionFlowPackage.ACTION_FLOW__DATA_ACTIONS: return ActionInstancePackage.ACTION_INSTANCE_CONTAINER__DATA_ACTIONS;
                case ActionFlowPackage.ACTION_FLOW__ACTIONS: return ActionInstancePackage.ACTION_INSTANCE_CONTAINER__ACTIONS;
                case ActionFlowPackage.ACTION_FLOW__ACTION_INSTANCE_PROPERTY: return ActionInstancePackage.ACTION_INSTANCE_CONTAINER__ACTION_INSTANCE_PROPERTY;
                default: return -1;
            }
        }
        if (baseClass == ContextTreeDisplayable.class) {
            switch (derivedFeatureID) {
                default: return -1;
            }
        }
        return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
    }

    /**
     * Inverse of eBaseStructuralFeatureID. It maps the four action-instance container feature IDs
     * back to this class's IDs and returns -1 for the rest.
     */
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
        if (baseClass == ActionInstanceContainer.class) {
            switch (baseFeatureID) {
                case ActionInstancePackage.ACTION_INSTANCE_CONTAINER__DATA_SOURCES: return ActionFlowPackage.ACTION_FLOW__DATA_SOURCES;
                case ActionInstancePackage.ACTION_INSTANCE_CONTAINER__DATA_ACTIONS: return ActionFlowPackage.ACTION_FLOW__DATA_ACTIONS;
                case ActionInstancePackage.ACTION_INSTANCE_CONTAINER__ACTIONS: return ActionFlowPackage.ACTION_FLOW__ACTIONS;
                case ActionInstancePackage.ACTION_INSTANCE_CONTAINER__ACTION_INSTANCE_PROPERTY: return ActionFlowPackage.ACTION_FLOW__ACTION_INSTANCE_PROPERTY;
                default: return -1;
            }
        }
        if (baseClass == ContextTreeDisplayable.class) {
            switch (baseFeatureID) {
                default: return -1;
            }
        }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

    public String toString() {
        // Proxies skip the feature dump and show only the superclass text.
        if (eIsProxy()) return super.toString();

        // A new flow gets the suffix " (displayWidth: 640, displayHeight: 450)" after the
        // superclass text.
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (displayWidth: ");
        result.append(displayWidth);
        result.append(", displayHeight: ");
        result.append(displayHeight);
        result.append(')');
        return result.toString();
    }

} //ActionFlowImpl
