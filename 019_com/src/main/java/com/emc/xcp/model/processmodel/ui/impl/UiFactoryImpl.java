package com.emc.xcp.model.processmodel.ui.impl;

import com.emc.xcp.model.processmodel.ui.ActivityGroupUIInfo;
import com.emc.xcp.model.processmodel.ui.ActivityLabelOptions;
import com.emc.xcp.model.processmodel.ui.ActivityLocation;
import com.emc.xcp.model.processmodel.ui.ActivityTemplateUIInfo;
import com.emc.xcp.model.processmodel.ui.ActivityUIInfo;
import com.emc.xcp.model.processmodel.ui.Alignment;
import com.emc.xcp.model.processmodel.ui.Color;
import com.emc.xcp.model.processmodel.ui.FontStyle;
import com.emc.xcp.model.processmodel.ui.LSMUIInfo;
import com.emc.xcp.model.processmodel.ui.Line;
import com.emc.xcp.model.processmodel.ui.LineStyle;
import com.emc.xcp.model.processmodel.ui.NotesUIInfo;
import com.emc.xcp.model.processmodel.ui.Point;
import com.emc.xcp.model.processmodel.ui.ProcessUIInfo;
import com.emc.xcp.model.processmodel.ui.Rectangle;
import com.emc.xcp.model.processmodel.ui.SequenceFlowUIInfo;
import com.emc.xcp.model.processmodel.ui.TextStyle;
import com.emc.xcp.model.processmodel.ui.UiFactory;
import com.emc.xcp.model.processmodel.ui.UiPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>: a create method for each class of the process diagram model; the case numbers are its classifier ids.
 * <!-- end-user-doc -->
 * @generated
 */
public class UiFactoryImpl extends EFactoryImpl implements UiFactory {
	/**
	 * Returns the factory registered for the package namespace URI, or a new one.
	 * @generated
	 */
	public static UiFactory init() {
		try {
			UiFactory theUiFactory = (UiFactory)EPackage.Registry.INSTANCE.getEFactory(UiPackage.eNS_URI);
			if (theUiFactory != null) {
				return theUiFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new UiFactoryImpl();
	}

	/** @generated */
	public UiFactoryImpl() {
		super();
	}

	/** @generated */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case 0: return (EObject)createPoint();
			case 1: return (EObject)createLine();
			case 2: return (EObject)createTextStyle();
			case 3: return (EObject)createRectangle();
			case 4: return (EObject)createNotesUIInfo();
			case 5: return (EObject)createActivityTemplateUIInfo();
			case 6: return (EObject)createActivityUIInfo();
			case 7: return (EObject)createActivityGroupUIInfo();
			case 8: return (EObject)createSequenceFlowUIInfo();
			case 9: return (EObject)createColor();
			case 10: return (EObject)createProcessUIInfo();
			case 11: return (EObject)createActivityLocation();
			case 13: return (EObject)createLSMUIInfo();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/** @generated */
	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case 14: {
				LineStyle result = LineStyle.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case 15: {
				Alignment result = Alignment.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case 16: {
				FontStyle result = FontStyle.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case 17: {
				ActivityLabelOptions result = ActivityLabelOptions.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/** @generated */
	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case 14:
			case 15:
			case 16:
			case 17:
				return instanceValue == null ? null : instanceValue.toString();
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/** @generated */
	public Point createPoint() {
		PointImpl point = new PointImpl();
		return point;
	}

	/** @generated */
	public Line createLine() {
		LineImpl line = new LineImpl();
		return line;
	}

	/** @generated */
	public TextStyle createTextStyle() {
		TextStyleImpl textStyle = new TextStyleImpl();
		return textStyle;
	}

	/** @generated */
	public Rectangle createRectangle() {
		RectangleImpl rectangle = new RectangleImpl();
		return rectangle;
	}

	/** @generated */
	public NotesUIInfo createNotesUIInfo() {
		NotesUIInfoImpl notesUIInfo = new NotesUIInfoImpl();
		return notesUIInfo;
	}

	/** @generated */
	public ActivityTemplateUIInfo createActivityTemplateUIInfo() {
		ActivityTemplateUIInfoImpl activityTemplateUIInfo = new ActivityTemplateUIInfoImpl();
		return activityTemplateUIInfo;
	}

	/** @generated */
	public ActivityUIInfo createActivityUIInfo() {
		ActivityUIInfoImpl activityUIInfo = new ActivityUIInfoImpl();
		return activityUIInfo;
	}

	/** @generated */
	public ActivityGroupUIInfo createActivityGroupUIInfo() {
		ActivityGroupUIInfoImpl activityGroupUIInfo = new ActivityGroupUIInfoImpl();
		return activityGroupUIInfo;
	}

	/** @generated */
	public SequenceFlowUIInfo createSequenceFlowUIInfo() {
		SequenceFlowUIInfoImpl sequenceFlowUIInfo = new SequenceFlowUIInfoImpl();
		return sequenceFlowUIInfo;
	}

	/** @generated */
	public Color createColor() {
		ColorImpl color = new ColorImpl();
		return color;
	}

	/** @generated */
	public ProcessUIInfo createProcessUIInfo() {
		ProcessUIInfoImpl processUIInfo = new ProcessUIInfoImpl();
		return processUIInfo;
	}

	/** @generated */
	public ActivityLocation createActivityLocation() {
		ActivityLocationImpl activityLocation = new ActivityLocationImpl();
		return activityLocation;
	}

	/** @generated */
	public LSMUIInfo createLSMUIInfo() {
		LSMUIInfoImpl lSMUIInfo = new LSMUIInfoImpl();
		return lSMUIInfo;
	}

	/** @generated */
	public UiPackage getUiPackage() {
		return (UiPackage)getEPackage();
	}

} //UiFactoryImpl
