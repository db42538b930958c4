package com.emc.xcp.model.uievent.util;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.types.AttributeDataType;
import com.emc.xcp.model.uievent.EventAttribute;
import com.emc.xcp.model.uievent.EventBasedExpression;
import com.emc.xcp.model.uievent.ReferenceAttributeDataType;
import com.emc.xcp.model.uievent.ShortcutKey;
import com.emc.xcp.model.uievent.SourceEvent;
import com.emc.xcp.model.uievent.UIEvent;
import com.emc.xcp.model.uievent.UIEventPackage;
import com.emc.xcp.model.uievent.WidgetEvent;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see com.emc.xcp.model.uievent.UIEventPackage
 * @generated
 */
public class UIEventAdapterFactory extends AdapterFactoryImpl {

	/**
	 * The cached model package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static UIEventPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public UIEventAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = UIEventPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc -->
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			if (((EObject)object).eClass().getEPackage() == modelPackage) {
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected UIEventSwitch<Adapter> modelSwitch = new UIEventSwitch<Adapter>() {

		@Override
		public Adapter caseUIEvent(UIEvent object) {
			return UIEventAdapterFactory.this.createUIEventAdapter();
		}

		@Override
		public Adapter caseReferenceAttributeDataType(ReferenceAttributeDataType object) {
			return UIEventAdapterFactory.this.createReferenceAttributeDataTypeAdapter();
		}

		@Override
		public Adapter caseEventAttribute(EventAttribute object) {
			return UIEventAdapterFactory.this.createEventAttributeAdapter();
		}

		@Override
		public Adapter caseEventBasedExpression(EventBasedExpression object) {
			return UIEventAdapterFactory.this.createEventBasedExpressionAdapter();
		}

		@Override
		public Adapter caseSourceEvent(SourceEvent object) {
			return UIEventAdapterFactory.this.createSourceEventAdapter();
		}

		@Override
		public Adapter caseWidgetEvent(WidgetEvent object) {
			return UIEventAdapterFactory.this.createWidgetEventAdapter();
		}

		@Override
		public Adapter caseShortcutKey(ShortcutKey object) {
			return UIEventAdapterFactory.this.createShortcutKeyAdapter();
		}

		@Override
		public Adapter caseDataModel(DataModel object) {
			return UIEventAdapterFactory.this.createDataModelAdapter();
		}

		@Override
		public Adapter caseAttributeDataType(AttributeDataType object) {
			return UIEventAdapterFactory.this.createAttributeDataTypeAdapter();
		}

		@Override
		public Adapter defaultCase(EObject object) {
			return UIEventAdapterFactory.this.createEObjectAdapter();
		}
	};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.uievent.UIEvent <em>UI Event</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.uievent.UIEvent
	 * @generated
	 */
	public Adapter createUIEventAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.uievent.ReferenceAttributeDataType <em>Reference Attribute Data Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.uievent.ReferenceAttributeDataType
	 * @generated
	 */
	public Adapter createReferenceAttributeDataTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.uievent.EventAttribute <em>Event Attribute</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.uievent.EventAttribute
	 * @generated
	 */
	public Adapter createEventAttributeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.uievent.EventBasedExpression <em>Event Based Expression</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.uievent.EventBasedExpression
	 * @generated
	 */
	public Adapter createEventBasedExpressionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.uievent.SourceEvent <em>Source Event</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.uievent.SourceEvent
	 * @generated
	 */
	public Adapter createSourceEventAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.uievent.WidgetEvent <em>Widget Event</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.uievent.WidgetEvent
	 * @generated
	 */
	public Adapter createWidgetEventAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.uievent.ShortcutKey <em>Shortcut Key</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.uievent.ShortcutKey
	 * @generated
	 */
	public Adapter createShortcutKeyAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.artifact.model.artifact.DataModel <em>Data Model</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.artifact.model.artifact.DataModel
	 * @generated
	 */
	public Adapter createDataModelAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.types.AttributeDataType <em>Attribute Data Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.types.AttributeDataType
	 * @generated
	 */
	public Adapter createAttributeDataTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

}
