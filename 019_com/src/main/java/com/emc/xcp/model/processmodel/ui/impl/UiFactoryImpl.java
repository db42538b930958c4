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
			case UiPackage.POINT: return (EObject)createPoint();
			case UiPackage.LINE: return (EObject)createLine();
			case UiPackage.TEXT_STYLE: return (EObject)createTextStyle();
			case UiPackage.RECTANGLE: return (EObject)createRectangle();
			case UiPackage.NOTES_UI_INFO: return (EObject)createNotesUIInfo();
			case UiPackage.ACTIVITY_TEMPLATE_UI_INFO: return (EObject)createActivityTemplateUIInfo();
			case UiPackage.ACTIVITY_UI_INFO: return (EObject)createActivityUIInfo();
			case UiPackage.ACTIVITY_GROUP_UI_INFO: return (EObject)createActivityGroupUIInfo();
			case UiPackage.SEQUENCE_FLOW_UI_INFO: return (EObject)createSequenceFlowUIInfo();
			case UiPackage.COLOR: return (EObject)createColor();
			case UiPackage.PROCESS_UI_INFO: return (EObject)createProcessUIInfo();
			case UiPackage.ACTIVITY_LOCATION: return (EObject)createActivityLocation();
			case UiPackage.LSMUI_INFO: return (EObject)createLSMUIInfo();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/** @generated */
	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case UiPackage.LINE_STYLE: {
				LineStyle result = LineStyle.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case UiPackage.ALIGNMENT: {
				Alignment result = Alignment.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case UiPackage.FONT_STYLE: {
				FontStyle result = FontStyle.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case UiPackage.ACTIVITY_LABEL_OPTIONS: {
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
			case UiPackage.LINE_STYLE:
			case UiPackage.ALIGNMENT:
			case UiPackage.FONT_STYLE:
			case UiPackage.ACTIVITY_LABEL_OPTIONS:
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
