/*
 * Defines the metamodel for diagram layout data. It covers points, lines, rectangles, colours and
 * text styles, and the UI info records for notes, activity templates, activities, activity groups,
 * sequence flows, whole processes and LSM boundaries, plus four enumerations. One instance is
 * built by init(), which registers it in the global EPackage registry next to the process,
 * activity and common packages it depends on. Building runs in two phases: createPackageContents
 * allocates every EClass, EEnum and feature, then initializePackageContents names them and sets
 * their types, bounds and containment. The feature getters read features by position, so they
 * depend on the order in which createPackageContents adds features to each class.
 */
package com.emc.xcp.model.processmodel.ui.impl;

import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameterPackage;
import com.emc.xcp.artifact.javamodule.JavamodulePackage;
import com.emc.xcp.model.approle.AppRolePackage;
import com.emc.xcp.model.datatypes.DatatypesPackage;
import com.emc.xcp.model.endpoint.EndpointPackage;
import com.emc.xcp.model.processmodel.activity.ActivityPackage;
import com.emc.xcp.model.processmodel.activity.impl.ActivityPackageImpl;
import com.emc.xcp.model.processmodel.common.CommonPackage;
import com.emc.xcp.model.processmodel.common.impl.CommonPackageImpl;
import com.emc.xcp.model.processmodel.process.ProcessPackage;
import com.emc.xcp.model.processmodel.process.impl.ProcessPackageImpl;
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

import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * The actual implementation of the EPackage. All the meta data of the metamodel is defined here.
 */
public class UiPackageImpl extends EPackageImpl implements UiPackage {
  /**
   * Every classifier field below stays null until createPackageContents runs. Until then the
   * matching getter returns null, and the feature getters throw NullPointerException because they
   * dereference the field.
   */
  private EClass pointEClass = null;

  /**
   * Once created, Line carries four features: points, style, multiSegment and color, at indices 0
   * to 3 in that order.
   */
  private EClass lineEClass = null;

  /**
   * TextStyle gets six features, so the highest index its getters use is 5 (fgColor).
   */
  private EClass textStyleEClass = null;

  /**
   * Rectangle is the type behind the notes rectangle, the activity group's three rectangles and
   * the LSM boundary, all contained by value.
   */
  private EClass rectangleEClass = null;

  private EClass notesUIInfoEClass = null;

  private EClass activityTemplateUIInfoEClass = null;

  /**
   * ActivityUIInfo is the only class here whose getters are not declared in the same order as its
   * features. The getters follow creation order, not declaration order.
   */
  private EClass activityUIInfoEClass = null;

  private EClass activityGroupUIInfoEClass = null;

  private EClass sequenceFlowUIInfoEClass = null;

  /**
   * Color holds three required int components. It is reused through containment by Line,
   * TextStyle, Rectangle, ActivityGroupUIInfo and LSMUIInfo, so each owner holds its own Color
   * object.
   */
  private EClass colorEClass = null;

  private EClass processUIInfoEClass = null;

  private EClass activityLocationEClass = null;

  /**
   * This classifier is backed by java.util.Map.Entry rather than a model interface. That lets
   * ProcessUIInfo expose its startActivityLinkUIMap feature as a map from Activity to
   * SequenceFlowUIInfo.
   */
  private EClass startActivityLinkUIMapEntryEClass = null;

  private EClass lsmuiInfoEClass = null;

  /**
   * The four enum fields are created after all classes and get their literals only in
   * initializePackageContents. Before that they are empty EEnum objects.
   */
  private EEnum lineStyleEEnum = null;

  private EEnum alignmentEEnum = null;

  private EEnum fontStyleEEnum = null;

  private EEnum activityLabelOptionsEEnum = null;

  /**
   * Creates an instance of the model <b>Package</b>.
   * <p>
   * Note: the correct way to create the package is via the static factory method {@link #init init()}, which also performs initialization of the package, or returns the registered package, if one already exists.
   * 
   * @see #init()
   */
  private UiPackageImpl() {
    // Passes the namespace URI and the shared factory to the base package. getUiFactory later
    // returns this same factory by casting getEFactoryInstance(). The constructor is private so
    // that instances come only from init().
    super("http://seldevia.com/bpm/ui", UiFactory.eINSTANCE);
  }

  /**
   * Static and never reset, so the full build in init() runs at most once per loaded class. Every
   * later call is answered from the registry.
   */
  private static boolean isInited = false;

  /**
   * Creates, initializes and registers the package together with its dependent packages, or returns the registered package if this was already done.
   * 
   * @see #createPackageContents()
   * @see #initializePackageContents()
   */
  public static UiPackage init() {
    // A repeat call skips all building and looks the package up by namespace URI. It therefore
    // returns whatever the registry currently maps that URI to.
    if (isInited)
      return (UiPackage) EPackage.Registry.INSTANCE.getEPackage("http://seldevia.com/bpm/ui");

    // If the package is not there, load our own instance.
    UiPackageImpl theUiPackage = (UiPackageImpl) (EPackage.Registry.INSTANCE.get("http://seldevia.com/bpm/ui") instanceof UiPackageImpl ? 
        EPackage.Registry.INSTANCE.get("http://seldevia.com/bpm/ui") : new UiPackageImpl());

    // The flag is set before any dependent package is touched. A nested init() call triggered
    // while those packages load returns at once through the registry lookup instead of building a
    // second instance.
    isInited = true;

    // Load packages
    AppParameterPackage.eINSTANCE.eClass();
    // Calling eClass() on each eINSTANCE forces that package interface to be initialized, so these
    // packages are loaded and registered. Unlike the three packages below, they are not created or
    // initialized step by step here.
    AppRolePackage.eINSTANCE.eClass();
    DatatypesPackage.eINSTANCE.eClass();
    EndpointPackage.eINSTANCE.eClass();
    JavamodulePackage.eINSTANCE.eClass();

    // Obtain or create and register package
    ProcessPackageImpl theProcessPackage = (ProcessPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://seldevia.com/bpm/process") instanceof ProcessPackageImpl ? 
        EPackage.Registry.INSTANCE.getEPackage("http://seldevia.com/bpm/process") : ProcessPackage.eINSTANCE);
    // The activity package matters most below. initializePackageContents later fetches it from the
    // registry to type the key of the start-activity map entry, so it must be registered by then.
    ActivityPackageImpl theActivityPackage = (ActivityPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://seldevia.com/bpm/activity") instanceof ActivityPackageImpl ? 
        EPackage.Registry.INSTANCE.getEPackage("http://seldevia.com/bpm/activity") : ActivityPackage.eINSTANCE);
    // Each of these three lookups keeps an already registered implementation only if it has the
    // expected Impl class. Otherwise it falls back to the interface's eINSTANCE, and the cast
    // assumes that value is of the Impl type.
    CommonPackageImpl theCommonPackage = (CommonPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://seldevia.com/common") instanceof CommonPackageImpl ? 
        EPackage.Registry.INSTANCE.getEPackage("http://seldevia.com/common") : CommonPackage.eINSTANCE);

    // Create package meta-data objects
    theUiPackage.createPackageContents();
    // All four packages create their contents before any one initializes. Initialization wires
    // types across packages (for example, the UI map key uses the activity package's Activity
    // class), and those classifiers must already exist.
    theProcessPackage.createPackageContents();
    theActivityPackage.createPackageContents();
    theCommonPackage.createPackageContents();

    // Initialize created meta-data
    theUiPackage.initializePackageContents();
    // The createPackageContents and initializePackageContents calls are idempotent through their
    // own flags. Packages whose contents were already built elsewhere are left unchanged.
    theProcessPackage.initializePackageContents();
    theActivityPackage.initializePackageContents();
    theCommonPackage.initializePackageContents();

    // Fix loaded packages
    theUiPackage.freeze();

    // Update the registry and return the package
    EPackage.Registry.INSTANCE.put("http://seldevia.com/bpm/ui", theUiPackage);
    // The instance is returned after the registry put, so callers and later init() calls see the
    // same object.
    return theUiPackage;
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getPoint()
   */
  public EClass getPoint() {
    return pointEClass;
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getPoint_X()
   */
  public EAttribute getPoint_X() {
    // Index 0 is x because x is the first feature added to pointEClass in createPackageContents.
    // Reordering those calls would make this getter return y.
    return (EAttribute) pointEClass.getEStructuralFeatures().get(0);
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getPoint_Y()
   */
  public EAttribute getPoint_Y() {
    // Index 1 is y, the second attribute created on pointEClass. It is an optional int, so an
    // unset y reads as the int default.
    return (EAttribute) pointEClass.getEStructuralFeatures().get(1);
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getLine()
   */
  public EClass getLine() {
    return lineEClass;
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getLine_Points()
   */
  public EReference getLine_Points() {
    // Index 0 holds the points reference. It is cast to EReference because createPackageContents
    // adds it with createEReference. It is a many-valued containment list of Point.
    return (EReference) lineEClass.getEStructuralFeatures().get(0);
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getLine_Style()
   */
  public EAttribute getLine_Style() {
    // Index 1 is style, an attribute typed by the LineStyle enum. It must stay second in the Line
    // creation sequence for this cast and index to hold.
    return (EAttribute) lineEClass.getEStructuralFeatures().get(1);
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getLine_MultiSegment()
   */
  public EAttribute getLine_MultiSegment() {
    // Index 2 is the boolean multiSegment attribute, created third on lineEClass.
    return (EAttribute) lineEClass.getEStructuralFeatures().get(2);
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getLine_Color()
   */
  public EReference getLine_Color() {
    // Index 3 is the line's colour, a single contained Color. Mixing up reference and attribute
    // positions here would cause a ClassCastException at this cast.
    return (EReference) lineEClass.getEStructuralFeatures().get(3);
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getTextStyle()
   */
  public EClass getTextStyle() {
    return textStyleEClass;
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getTextStyle_FontName()
   */
  public EAttribute getTextStyle_FontName() {
    // TextStyle features follow the creation order fontName, fontSize, fontStyle, alignment,
    // bgColor, fgColor. So fontName is 0.
    return (EAttribute) textStyleEClass.getEStructuralFeatures().get(0);
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getTextStyle_FontSize()
   */
  public EAttribute getTextStyle_FontSize() {
    // fontSize sits at index 1 and is an optional int.
    return (EAttribute) textStyleEClass.getEStructuralFeatures().get(1);
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getTextStyle_FontStyle()
   */
  public EAttribute getTextStyle_FontStyle() {
    // fontStyle sits at index 2 and is typed by the FontStyle enum with lower bound 1.
    return (EAttribute) textStyleEClass.getEStructuralFeatures().get(2);
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getTextStyle_Alignment()
   */
  public EAttribute getTextStyle_Alignment() {
    // alignment sits at index 3 and is typed by the Alignment enum with lower bound 1.
    return (EAttribute) textStyleEClass.getEStructuralFeatures().get(3);
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getTextStyle_BgColor()
   */
  public EReference getTextStyle_BgColor() {
    // bgColor sits at index 4, the first of the two contained Color references on TextStyle.
    return (EReference) textStyleEClass.getEStructuralFeatures().get(4);
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getTextStyle_FgColor()
   */
  public EReference getTextStyle_FgColor() {
    // fgColor sits at index 5, the last TextStyle feature. Adding a feature before it would shift
    // this index.
    return (EReference) textStyleEClass.getEStructuralFeatures().get(5);
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getRectangle()
   */
  public EClass getRectangle() {
    return rectangleEClass;
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getRectangle_LeftTopPoint()
   */
  public EReference getRectangle_LeftTopPoint() {
    // Rectangle order is leftTopPoint, width, height, lineStyle, lineColor. The anchor point is at
    // index 0 and is required.
    return (EReference) rectangleEClass.getEStructuralFeatures().get(0);
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getRectangle_Width()
   */
  public EAttribute getRectangle_Width() {
    // width is index 1, a required int. No value range is constrained by this metamodel.
    return (EAttribute) rectangleEClass.getEStructuralFeatures().get(1);
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getRectangle_Height()
   */
  public EAttribute getRectangle_Height() {
    // height is index 2, a required int like width.
    return (EAttribute) rectangleEClass.getEStructuralFeatures().get(2);
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getRectangle_LineStyle()
   */
  public EAttribute getRectangle_LineStyle() {
    // lineStyle is index 3, reusing the LineStyle enum that Line also uses.
    return (EAttribute) rectangleEClass.getEStructuralFeatures().get(3);
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getRectangle_LineColor()
   */
  public EReference getRectangle_LineColor() {
    // lineColor is index 4, a contained Color. It is read as EReference because it is created with
    // createEReference.
    return (EReference) rectangleEClass.getEStructuralFeatures().get(4);
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getNotesUIInfo()
   */
  public EClass getNotesUIInfo() {
    return notesUIInfoEClass;
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getNotesUIInfo_TextStyle()
   */
  public EReference getNotesUIInfo_TextStyle() {
    // NotesUIInfo order is textStyle, rectangle, borderOn, transperancy, bpmnStyle. The two
    // contained references come first, at indices 0 and 1.
    return (EReference) notesUIInfoEClass.getEStructuralFeatures().get(0);
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getNotesUIInfo_Rectangle()
   */
  public EReference getNotesUIInfo_Rectangle() {
    // The note's rectangle is index 1 and is contained, so the rectangle belongs to this note
    // alone.
    return (EReference) notesUIInfoEClass.getEStructuralFeatures().get(1);
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getNotesUIInfo_BorderOn()
   */
  public EAttribute getNotesUIInfo_BorderOn() {
    // borderOn is index 2, an optional boolean.
    return (EAttribute) notesUIInfoEClass.getEStructuralFeatures().get(2);
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getNotesUIInfo_Transperancy()
   */
  public EAttribute getNotesUIInfo_Transperancy() {
    // The name is spelled transperancy, matching the feature name given in
    // initializePackageContents. It is a float at index 3.
    return (EAttribute) notesUIInfoEClass.getEStructuralFeatures().get(3);
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getNotesUIInfo_BpmnStyle()
   */
  public EAttribute getNotesUIInfo_BpmnStyle() {
    // bpmnStyle is index 4, the last NotesUIInfo feature.
    return (EAttribute) notesUIInfoEClass.getEStructuralFeatures().get(4);
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getActivityTemplateUIInfo()
   */
  public EClass getActivityTemplateUIInfo() {
    return activityTemplateUIInfoEClass;
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getActivityTemplateUIInfo_SmallImage()
   */
  public EAttribute getActivityTemplateUIInfo_SmallImage() {
    // ActivityTemplateUIInfo has only two string attributes. smallImage, created first, is at
    // index 0.
    return (EAttribute) activityTemplateUIInfoEClass.getEStructuralFeatures().get(0);
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getActivityTemplateUIInfo_BigImage()
   */
  public EAttribute getActivityTemplateUIInfo_BigImage() {
    // bigImage is index 1.
    return (EAttribute) activityTemplateUIInfoEClass.getEStructuralFeatures().get(1);
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getActivityUIInfo()
   */
  public EClass getActivityUIInfo() {
    return activityUIInfoEClass;
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getActivityUIInfo_Image()
   */
  public EAttribute getActivityUIInfo_Image() {
    // Image is index 4 even though it is declared first among these getters. createPackageContents
    // adds imageScale, topLeftPoint, textStyle, labelOption and then image, so the fifth feature
    // has index 4.
    return (EAttribute) activityUIInfoEClass.getEStructuralFeatures().get(4);
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getActivityUIInfo_ImageScale()
   */
  public EAttribute getActivityUIInfo_ImageScale() {
    // imageScale is index 0, the first feature created for activityUIInfoEClass.
    return (EAttribute) activityUIInfoEClass.getEStructuralFeatures().get(0);
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getActivityUIInfo_TopLeftPoint()
   */
  public EReference getActivityUIInfo_TopLeftPoint() {
    // topLeftPoint is index 1, a contained Point that is optional here, unlike Rectangle's
    // required leftTopPoint.
    return (EReference) activityUIInfoEClass.getEStructuralFeatures().get(1);
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getActivityUIInfo_TextStyle()
   */
  public EReference getActivityUIInfo_TextStyle() {
    // textStyle is index 2, a contained TextStyle.
    return (EReference) activityUIInfoEClass.getEStructuralFeatures().get(2);
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getActivityUIInfo_LabelOption()
   */
  public EAttribute getActivityUIInfo_LabelOption() {
    // labelOption is index 3, typed by the ActivityLabelOptions enum.
    return (EAttribute) activityUIInfoEClass.getEStructuralFeatures().get(3);
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getActivityGroupUIInfo()
   */
  public EClass getActivityGroupUIInfo() {
    return activityGroupUIInfoEClass;
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getActivityGroupUIInfo_BgColor()
   */
  public EReference getActivityGroupUIInfo_BgColor() {
    // ActivityGroupUIInfo order is bgColor, borderColor, textStyle, expanded, currentRectangle,
    // previousRectangle, lastRectangle, activityLocations. The indices run 0 to 7 accordingly.
    return (EReference) activityGroupUIInfoEClass.getEStructuralFeatures().get(0);
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getActivityGroupUIInfo_BorderColor()
   */
  public EReference getActivityGroupUIInfo_BorderColor() {
    return (EReference) activityGroupUIInfoEClass.getEStructuralFeatures().get(1);
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getActivityGroupUIInfo_TextStyle()
   */
  public EReference getActivityGroupUIInfo_TextStyle() {
    return (EReference) activityGroupUIInfoEClass.getEStructuralFeatures().get(2);
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getActivityGroupUIInfo_Expanded()
   */
  public EAttribute getActivityGroupUIInfo_Expanded() {
    // expanded is index 3, the only attribute among the group's eight features. It is declared
    // with the default literal "false".
    return (EAttribute) activityGroupUIInfoEClass.getEStructuralFeatures().get(3);
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getActivityGroupUIInfo_CurrentRectangle()
   */
  public EReference getActivityGroupUIInfo_CurrentRectangle() {
    // currentRectangle (4), previousRectangle (5) and lastRectangle (6) are three separate
    // contained Rectangle slots. Each holds its own Rectangle object.
    return (EReference) activityGroupUIInfoEClass.getEStructuralFeatures().get(4);
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getActivityGroupUIInfo_PreviousRectangle()
   */
  public EReference getActivityGroupUIInfo_PreviousRectangle() {
    return (EReference) activityGroupUIInfoEClass.getEStructuralFeatures().get(5);
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getActivityGroupUIInfo_LastRectangle()
   */
  public EReference getActivityGroupUIInfo_LastRectangle() {
    return (EReference) activityGroupUIInfoEClass.getEStructuralFeatures().get(6);
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getActivityGroupUIInfo_ActivityLocations()
   */
  public EReference getActivityGroupUIInfo_ActivityLocations() {
    // activityLocations is index 7, a many-valued containment list of ActivityLocation entries.
    return (EReference) activityGroupUIInfoEClass.getEStructuralFeatures().get(7);
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getSequenceFlowUIInfo()
   */
  public EClass getSequenceFlowUIInfo() {
    return sequenceFlowUIInfoEClass;
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getSequenceFlowUIInfo_Line()
   */
  public EReference getSequenceFlowUIInfo_Line() {
    // SequenceFlowUIInfo order is line, labelText, showPackageNames, labelStyle,
    // srcActivityLocIndex, destActivityLocIndex. The contained Line is at index 0.
    return (EReference) sequenceFlowUIInfoEClass.getEStructuralFeatures().get(0);
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getSequenceFlowUIInfo_LabelText()
   */
  public EAttribute getSequenceFlowUIInfo_LabelText() {
    // labelText is index 1, an optional string.
    return (EAttribute) sequenceFlowUIInfoEClass.getEStructuralFeatures().get(1);
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getSequenceFlowUIInfo_ShowPackageNames()
   */
  public EAttribute getSequenceFlowUIInfo_ShowPackageNames() {
    // showPackageNames is index 2, an optional boolean.
    return (EAttribute) sequenceFlowUIInfoEClass.getEStructuralFeatures().get(2);
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getSequenceFlowUIInfo_LabelStyle()
   */
  public EReference getSequenceFlowUIInfo_LabelStyle() {
    // labelStyle is index 3. It reuses TextStyle, contained by value.
    return (EReference) sequenceFlowUIInfoEClass.getEStructuralFeatures().get(3);
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getSequenceFlowUIInfo_SrcActivityLocIndex()
   */
  public EAttribute getSequenceFlowUIInfo_SrcActivityLocIndex() {
    // srcActivityLocIndex is index 4, a plain int. This metamodel does not tie it to any list, and
    // it is not constrained to a range.
    return (EAttribute) sequenceFlowUIInfoEClass.getEStructuralFeatures().get(4);
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getSequenceFlowUIInfo_DestActivityLocIndex()
   */
  public EAttribute getSequenceFlowUIInfo_DestActivityLocIndex() {
    // destActivityLocIndex is index 5, the last SequenceFlowUIInfo feature.
    return (EAttribute) sequenceFlowUIInfoEClass.getEStructuralFeatures().get(5);
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getColor()
   */
  public EClass getColor() {
    return colorEClass;
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getColor_Red()
   */
  public EAttribute getColor_Red() {
    // Color order is red, green, blue, so red is 0, green 1 and blue 2. All three are required
    // ints.
    return (EAttribute) colorEClass.getEStructuralFeatures().get(0);
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getColor_Green()
   */
  public EAttribute getColor_Green() {
    return (EAttribute) colorEClass.getEStructuralFeatures().get(1);
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getColor_Blue()
   */
  public EAttribute getColor_Blue() {
    return (EAttribute) colorEClass.getEStructuralFeatures().get(2);
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getProcessUIInfo()
   */
  public EClass getProcessUIInfo() {
    return processUIInfoEClass;
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getProcessUIInfo_StartActivityUIInfo()
   */
  public EReference getProcessUIInfo_StartActivityUIInfo() {
    // ProcessUIInfo order is startActivityUIInfo, endActivityUIInfo, startActivityLinkUIMap,
    // endSequenceFlowUIInfo. The first two are contained ActivityUIInfo objects.
    return (EReference) processUIInfoEClass.getEStructuralFeatures().get(0);
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getProcessUIInfo_EndActivityUIInfo()
   */
  public EReference getProcessUIInfo_EndActivityUIInfo() {
    return (EReference) processUIInfoEClass.getEStructuralFeatures().get(1);
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getProcessUIInfo_StartActivityLinkUIMap()
   */
  public EReference getProcessUIInfo_StartActivityLinkUIMap() {
    // Index 2 is the map-valued feature. Its element type is the StartActivityLinkUIMapEntry
    // class, so the list holds Map.Entry objects keyed by Activity.
    return (EReference) processUIInfoEClass.getEStructuralFeatures().get(2);
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getProcessUIInfo_EndSequenceFlowUIInfo()
   */
  public EReference getProcessUIInfo_EndSequenceFlowUIInfo() {
    // endSequenceFlowUIInfo is index 3, a single contained SequenceFlowUIInfo.
    return (EReference) processUIInfoEClass.getEStructuralFeatures().get(3);
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getActivityLocation()
   */
  public EClass getActivityLocation() {
    return activityLocationEClass;
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getActivityLocation_ActivityName()
   */
  public EAttribute getActivityLocation_ActivityName() {
    // activityName is index 0, a string declared with an explicit default literal in
    // initializePackageContents.
    return (EAttribute) activityLocationEClass.getEStructuralFeatures().get(0);
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getActivityLocation_Location()
   */
  public EReference getActivityLocation_Location() {
    // location is index 1, a contained Point.
    return (EReference) activityLocationEClass.getEStructuralFeatures().get(1);
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getStartActivityLinkUIMapEntry()
   */
  public EClass getStartActivityLinkUIMapEntry() {
    return startActivityLinkUIMapEntryEClass;
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getStartActivityLinkUIMapEntry_Key()
   */
  public EReference getStartActivityLinkUIMapEntry_Key() {
    // key comes first because the entry class creates its key before its value. It points to an
    // Activity from the activity package and does not contain it.
    return (EReference) startActivityLinkUIMapEntryEClass.getEStructuralFeatures().get(0);
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getStartActivityLinkUIMapEntry_Value()
   */
  public EReference getStartActivityLinkUIMapEntry_Value() {
    // value is index 1, a contained SequenceFlowUIInfo. Removing an entry also removes that flow
    // info from its container.
    return (EReference) startActivityLinkUIMapEntryEClass.getEStructuralFeatures().get(1);
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getLSMUIInfo()
   */
  public EClass getLSMUIInfo() {
    return lsmuiInfoEClass;
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getLSMUIInfo_Boundary()
   */
  public EReference getLSMUIInfo_Boundary() {
    // LSMUIInfo has boundary (a contained Rectangle) at index 0 and color at index 1.
    return (EReference) lsmuiInfoEClass.getEStructuralFeatures().get(0);
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getLSMUIInfo_Color()
   */
  public EReference getLSMUIInfo_Color() {
    return (EReference) lsmuiInfoEClass.getEStructuralFeatures().get(1);
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getLineStyle()
   */
  public EEnum getLineStyle() {
    return lineStyleEEnum;
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getAlignment()
   */
  public EEnum getAlignment() {
    return alignmentEEnum;
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getFontStyle()
   */
  public EEnum getFontStyle() {
    return fontStyleEEnum;
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getActivityLabelOptions()
   */
  public EEnum getActivityLabelOptions() {
    return activityLabelOptionsEEnum;
  }

  /**
   * @see com.emc.xcp.model.processmodel.ui.UiPackage#getUiFactory()
   */
  public UiFactory getUiFactory() {
    // The factory object is the one handed to the base constructor, so this cast holds for as long
    // as the constructor passes UiFactory.eINSTANCE.
    return (UiFactory) getEFactoryInstance();
  }

  /**
   * This per-instance flag makes createPackageContents safe to call from both init() and any other
   * package's init() that reaches this package.
   */
  private boolean isCreated = false;

  /**
   * Creates the meta-model objects for the package. This method is guarded to have no affect on any invocation but its first.
   */
  public void createPackageContents() {
    if (isCreated)
      return;
    // The flag is set before any classifier is made, so a nested call during creation returns
    // without duplicating classes.
    isCreated = true;

    // Create classes and their features
    pointEClass = createEClass(UiPackage.POINT);
    // The classifier ID constants from UiPackage tell createEClass and createEAttribute which slot
    // to fill. The order of the feature calls fixes the indices that the getters read.
    createEAttribute(pointEClass, UiPackage.POINT__X);
    createEAttribute(pointEClass, UiPackage.POINT__Y);

    lineEClass = createEClass(UiPackage.LINE);
    // Line's points and color are references and its other two features are attributes. The
    // getters' casts must match these create calls.
    createEReference(lineEClass, UiPackage.LINE__POINTS);
    createEAttribute(lineEClass, UiPackage.LINE__STYLE);
    createEAttribute(lineEClass, UiPackage.LINE__MULTI_SEGMENT);
    createEReference(lineEClass, UiPackage.LINE__COLOR);

    textStyleEClass = createEClass(UiPackage.TEXT_STYLE);
    createEAttribute(textStyleEClass, UiPackage.TEXT_STYLE__FONT_NAME);
    createEAttribute(textStyleEClass, UiPackage.TEXT_STYLE__FONT_SIZE);
    createEAttribute(textStyleEClass, UiPackage.TEXT_STYLE__FONT_STYLE);
    createEAttribute(textStyleEClass, UiPackage.TEXT_STYLE__ALIGNMENT);
    createEReference(textStyleEClass, UiPackage.TEXT_STYLE__BG_COLOR);
    createEReference(textStyleEClass, UiPackage.TEXT_STYLE__FG_COLOR);

    // Rectangle is created before NotesUIInfo, ActivityGroupUIInfo and LSMUIInfo, but at this
    // stage no types are set yet. Only names and types assigned later link them.
    rectangleEClass = createEClass(UiPackage.RECTANGLE);
    createEReference(rectangleEClass, UiPackage.RECTANGLE__LEFT_TOP_POINT);
    createEAttribute(rectangleEClass, UiPackage.RECTANGLE__WIDTH);
    createEAttribute(rectangleEClass, UiPackage.RECTANGLE__HEIGHT);
    createEAttribute(rectangleEClass, UiPackage.RECTANGLE__LINE_STYLE);
    createEReference(rectangleEClass, UiPackage.RECTANGLE__LINE_COLOR);

    notesUIInfoEClass = createEClass(UiPackage.NOTES_UI_INFO);
    createEReference(notesUIInfoEClass, UiPackage.NOTES_UI_INFO__TEXT_STYLE);
    createEReference(notesUIInfoEClass, UiPackage.NOTES_UI_INFO__RECTANGLE);
    createEAttribute(notesUIInfoEClass, UiPackage.NOTES_UI_INFO__BORDER_ON);
    createEAttribute(notesUIInfoEClass, UiPackage.NOTES_UI_INFO__TRANSPERANCY);
    createEAttribute(notesUIInfoEClass, UiPackage.NOTES_UI_INFO__BPMN_STYLE);

    activityTemplateUIInfoEClass = createEClass(UiPackage.ACTIVITY_TEMPLATE_UI_INFO);
    createEAttribute(activityTemplateUIInfoEClass, UiPackage.ACTIVITY_TEMPLATE_UI_INFO__SMALL_IMAGE);
    createEAttribute(activityTemplateUIInfoEClass, UiPackage.ACTIVITY_TEMPLATE_UI_INFO__BIG_IMAGE);

    activityUIInfoEClass = createEClass(UiPackage.ACTIVITY_UI_INFO);
    // Here imageScale is created first and image last. That is why getActivityUIInfo_Image reads
    // index 4 and getActivityUIInfo_ImageScale reads index 0.
    createEAttribute(activityUIInfoEClass, UiPackage.ACTIVITY_UI_INFO__IMAGE_SCALE);
    createEReference(activityUIInfoEClass, UiPackage.ACTIVITY_UI_INFO__TOP_LEFT_POINT);
    createEReference(activityUIInfoEClass, UiPackage.ACTIVITY_UI_INFO__TEXT_STYLE);
    createEAttribute(activityUIInfoEClass, UiPackage.ACTIVITY_UI_INFO__LABEL_OPTION);
    createEAttribute(activityUIInfoEClass, UiPackage.ACTIVITY_UI_INFO__IMAGE);

    // The eight group features are created in the exact order the getters index, 0 through 7.
    activityGroupUIInfoEClass = createEClass(UiPackage.ACTIVITY_GROUP_UI_INFO);
    createEReference(activityGroupUIInfoEClass, UiPackage.ACTIVITY_GROUP_UI_INFO__BG_COLOR);
    createEReference(activityGroupUIInfoEClass, UiPackage.ACTIVITY_GROUP_UI_INFO__BORDER_COLOR);
    createEReference(activityGroupUIInfoEClass, UiPackage.ACTIVITY_GROUP_UI_INFO__TEXT_STYLE);
    createEAttribute(activityGroupUIInfoEClass, UiPackage.ACTIVITY_GROUP_UI_INFO__EXPANDED);
    createEReference(activityGroupUIInfoEClass, UiPackage.ACTIVITY_GROUP_UI_INFO__CURRENT_RECTANGLE);
    createEReference(activityGroupUIInfoEClass, UiPackage.ACTIVITY_GROUP_UI_INFO__PREVIOUS_RECTANGLE);
    createEReference(activityGroupUIInfoEClass, UiPackage.ACTIVITY_GROUP_UI_INFO__LAST_RECTANGLE);
    createEReference(activityGroupUIInfoEClass, UiPackage.ACTIVITY_GROUP_UI_INFO__ACTIVITY_LOCATIONS);

    sequenceFlowUIInfoEClass = createEClass(UiPackage.SEQUENCE_FLOW_UI_INFO);
    createEReference(sequenceFlowUIInfoEClass, UiPackage.SEQUENCE_FLOW_UI_INFO__LINE);
    createEAttribute(sequenceFlowUIInfoEClass, UiPackage.SEQUENCE_FLOW_UI_INFO__LABEL_TEXT);
    createEAttribute(sequenceFlowUIInfoEClass, UiPackage.SEQUENCE_FLOW_UI_INFO__SHOW_PACKAGE_NAMES);
    createEReference(sequenceFlowUIInfoEClass, UiPackage.SEQUENCE_FLOW_UI_INFO__LABEL_STYLE);
    createEAttribute(sequenceFlowUIInfoEClass, UiPackage.SEQUENCE_FLOW_UI_INFO__SRC_ACTIVITY_LOC_INDEX);
    createEAttribute(sequenceFlowUIInfoEClass, UiPackage.SEQUENCE_FLOW_UI_INFO__DEST_ACTIVITY_LOC_INDEX);

    // Color is created after the classes that use it. That works because references get their
    // target type only in initializePackageContents.
    colorEClass = createEClass(UiPackage.COLOR);
    createEAttribute(colorEClass, UiPackage.COLOR__RED);
    createEAttribute(colorEClass, UiPackage.COLOR__GREEN);
    createEAttribute(colorEClass, UiPackage.COLOR__BLUE);

    processUIInfoEClass = createEClass(UiPackage.PROCESS_UI_INFO);
    createEReference(processUIInfoEClass, UiPackage.PROCESS_UI_INFO__START_ACTIVITY_UI_INFO);
    createEReference(processUIInfoEClass, UiPackage.PROCESS_UI_INFO__END_ACTIVITY_UI_INFO);
    createEReference(processUIInfoEClass, UiPackage.PROCESS_UI_INFO__START_ACTIVITY_LINK_UI_MAP);
    createEReference(processUIInfoEClass, UiPackage.PROCESS_UI_INFO__END_SEQUENCE_FLOW_UI_INFO);

    activityLocationEClass = createEClass(UiPackage.ACTIVITY_LOCATION);
    createEAttribute(activityLocationEClass, UiPackage.ACTIVITY_LOCATION__ACTIVITY_NAME);
    createEReference(activityLocationEClass, UiPackage.ACTIVITY_LOCATION__LOCATION);

    // Key before value gives key index 0 and value index 1, which the map-entry getters rely on.
    startActivityLinkUIMapEntryEClass = createEClass(UiPackage.START_ACTIVITY_LINK_UI_MAP_ENTRY);
    createEReference(startActivityLinkUIMapEntryEClass, UiPackage.START_ACTIVITY_LINK_UI_MAP_ENTRY__KEY);
    createEReference(startActivityLinkUIMapEntryEClass, UiPackage.START_ACTIVITY_LINK_UI_MAP_ENTRY__VALUE);

    lsmuiInfoEClass = createEClass(UiPackage.LSMUI_INFO);
    createEReference(lsmuiInfoEClass, UiPackage.LSMUI_INFO__BOUNDARY);
    createEReference(lsmuiInfoEClass, UiPackage.LSMUI_INFO__COLOR);

    // Create enums
    lineStyleEEnum = createEEnum(UiPackage.LINE_STYLE);
    // Enums come after all classes. Their IDs come from UiPackage, and they stay without literals
    // until initializePackageContents.
    alignmentEEnum = createEEnum(UiPackage.ALIGNMENT);
    fontStyleEEnum = createEEnum(UiPackage.FONT_STYLE);
    activityLabelOptionsEEnum = createEEnum(UiPackage.ACTIVITY_LABEL_OPTIONS);
  }

  /**
   * Like isCreated, this per-instance flag lets initializePackageContents run only once. init()
   * calls it after every package's contents exist.
   */
  private boolean isInitialized = false;

  /**
   * Complete the initialization of the package and its meta-model. This method is guarded to have no affect on any invocation but its first.
   */
  public void initializePackageContents() {
    if (isInitialized)
      return;
    // The flag is set first, so a nested call during initialization returns immediately.
    isInitialized = true;

    // Initialize package
    setName("ui");
    // The namespace prefix and URI set here are the ones used when instances of this model are
    // serialized.
    setNsPrefix("nsUi");
    setNsURI("http://seldevia.com/bpm/ui");

    // Obtain other dependent packages
    ActivityPackage theActivityPackage = (ActivityPackage) EPackage.Registry.INSTANCE.getEPackage("http://seldevia.com/bpm/activity");

    // Initialize classes and features; add operations and parameters
    initEClass(pointEClass, Point.class, "Point", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // The multiplicity 0, 1 marks an optional single-valued feature. The reference declarations
    // below use 0, -1 for an unbounded list and 1, 1 for a required single value.
    initEAttribute(getPoint_X(), ecorePackage.getEInt(), "x", null, 0, 1, Point.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getPoint_Y(), ecorePackage.getEInt(), "y", null, 0, 1, Point.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(lineEClass, Line.class, "Line", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // IS_COMPOSITE makes points a containment list, so each Point belongs to exactly one Line.
    // Adding a Point that already sits in another container moves it out of that container.
    initEReference(getLine_Points(), this.getPoint(), null, "points", null, 0, -1, Line.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getLine_Style(), this.getLineStyle(), "style", null, 0, 1, Line.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getLine_MultiSegment(), ecorePackage.getEBoolean(), "multiSegment", null, 0, 1, Line.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getLine_Color(), this.getColor(), null, "color", null, 0, 1, Line.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(textStyleEClass, TextStyle.class, "TextStyle", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getTextStyle_FontName(), ecorePackage.getEString(), "fontName", null, 0, 1, TextStyle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getTextStyle_FontSize(), ecorePackage.getEInt(), "fontSize", null, 0, 1, TextStyle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // Lower bound 1 makes fontStyle required. The type comes from this package's FontStyle enum,
    // so the enum must already exist from createPackageContents.
    initEAttribute(getTextStyle_FontStyle(), this.getFontStyle(), "fontStyle", "", 1, 1, TextStyle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getTextStyle_Alignment(), this.getAlignment(), "alignment", null, 1, 1, TextStyle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getTextStyle_BgColor(), this.getColor(), null, "bgColor", null, 0, 1, TextStyle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getTextStyle_FgColor(), this.getColor(), null, "fgColor", null, 0, 1, TextStyle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(rectangleEClass, Rectangle.class, "Rectangle", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // leftTopPoint is the only required reference here, with bounds 1, 1. Width and height are
    // required too.
    initEReference(getRectangle_LeftTopPoint(), this.getPoint(), null, "leftTopPoint", null, 1, 1, Rectangle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRectangle_Width(), ecorePackage.getEInt(), "width", null, 1, 1, Rectangle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRectangle_Height(), ecorePackage.getEInt(), "height", null, 1, 1, Rectangle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRectangle_LineStyle(), this.getLineStyle(), "lineStyle", null, 0, 1, Rectangle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getRectangle_LineColor(), this.getColor(), null, "lineColor", null, 0, 1, Rectangle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(notesUIInfoEClass, NotesUIInfo.class, "NotesUIInfo", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getNotesUIInfo_TextStyle(), this.getTextStyle(), null, "textStyle", null, 0, 1, NotesUIInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getNotesUIInfo_Rectangle(), this.getRectangle(), null, "rectangle", null, 0, 1, NotesUIInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getNotesUIInfo_BorderOn(), ecorePackage.getEBoolean(), "borderOn", null, 0, 1, NotesUIInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // transperancy is typed as EFloat. It is the only floating-point feature in this package.
    initEAttribute(getNotesUIInfo_Transperancy(), ecorePackage.getEFloat(), "transperancy", null, 0, 1, NotesUIInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getNotesUIInfo_BpmnStyle(), ecorePackage.getEBoolean(), "bpmnStyle", null, 0, 1, NotesUIInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(activityTemplateUIInfoEClass, ActivityTemplateUIInfo.class, "ActivityTemplateUIInfo", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getActivityTemplateUIInfo_SmallImage(), ecorePackage.getEString(), "smallImage", null, 0, 1, ActivityTemplateUIInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
        IS_ORDERED);
    initEAttribute(getActivityTemplateUIInfo_BigImage(), ecorePackage.getEString(), "bigImage", null, 0, 1, ActivityTemplateUIInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
        IS_ORDERED);

    initEClass(activityUIInfoEClass, ActivityUIInfo.class, "ActivityUIInfo", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // These init calls go through the getters, so each relies on the index matching
    // createPackageContents. A mismatch would give the wrong feature its name and type.
    initEAttribute(getActivityUIInfo_ImageScale(), ecorePackage.getEInt(), "imageScale", null, 0, 1, ActivityUIInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getActivityUIInfo_TopLeftPoint(), this.getPoint(), null, "topLeftPoint", null, 0, 1, ActivityUIInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getActivityUIInfo_TextStyle(), this.getTextStyle(), null, "textStyle", null, 0, 1, ActivityUIInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getActivityUIInfo_LabelOption(), this.getActivityLabelOptions(), "labelOption", null, 0, 1, ActivityUIInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getActivityUIInfo_Image(), ecorePackage.getEString(), "image", null, 0, 1, ActivityUIInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(activityGroupUIInfoEClass, ActivityGroupUIInfo.class, "ActivityGroupUIInfo", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getActivityGroupUIInfo_BgColor(), this.getColor(), null, "bgColor", null, 0, 1, ActivityGroupUIInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
        IS_ORDERED);
    initEReference(getActivityGroupUIInfo_BorderColor(), this.getColor(), null, "borderColor", null, 0, 1, ActivityGroupUIInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
        IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getActivityGroupUIInfo_TextStyle(), this.getTextStyle(), null, "textStyle", null, 0, 1, ActivityGroupUIInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    // The default literal "false" gives expanded an explicit initial value. Other boolean
    // attributes here have a null default literal.
    initEAttribute(getActivityGroupUIInfo_Expanded(), ecorePackage.getEBoolean(), "expanded", "false", 0, 1, ActivityGroupUIInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getActivityGroupUIInfo_CurrentRectangle(), this.getRectangle(), null, "currentRectangle", null, 0, 1, ActivityGroupUIInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
        IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getActivityGroupUIInfo_PreviousRectangle(), this.getRectangle(), null, "previousRectangle", null, 0, 1, ActivityGroupUIInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
        IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getActivityGroupUIInfo_LastRectangle(), this.getRectangle(), null, "lastRectangle", null, 0, 1, ActivityGroupUIInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    // activityLocations is declared with upper bound -1, meaning an unbounded, ordered, contained
    // list.
    initEReference(getActivityGroupUIInfo_ActivityLocations(), this.getActivityLocation(), null, "activityLocations", null, 0, -1, ActivityGroupUIInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
        !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(sequenceFlowUIInfoEClass, SequenceFlowUIInfo.class, "SequenceFlowUIInfo", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getSequenceFlowUIInfo_Line(), this.getLine(), null, "line", null, 0, 1, SequenceFlowUIInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSequenceFlowUIInfo_LabelText(), ecorePackage.getEString(), "labelText", null, 0, 1, SequenceFlowUIInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSequenceFlowUIInfo_ShowPackageNames(), ecorePackage.getEBoolean(), "showPackageNames", null, 0, 1, SequenceFlowUIInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEReference(getSequenceFlowUIInfo_LabelStyle(), this.getTextStyle(), null, "labelStyle", null, 0, 1, SequenceFlowUIInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSequenceFlowUIInfo_SrcActivityLocIndex(), ecorePackage.getEInt(), "srcActivityLocIndex", null, 0, 1, SequenceFlowUIInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
        IS_ORDERED);
    initEAttribute(getSequenceFlowUIInfo_DestActivityLocIndex(), ecorePackage.getEInt(), "destActivityLocIndex", null, 0, 1, SequenceFlowUIInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);

    initEClass(colorEClass, Color.class, "Color", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // The Color components are required ints. The metamodel sets no range on their values.
    initEAttribute(getColor_Red(), ecorePackage.getEInt(), "red", null, 1, 1, Color.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getColor_Green(), ecorePackage.getEInt(), "green", null, 1, 1, Color.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getColor_Blue(), ecorePackage.getEInt(), "blue", null, 1, 1, Color.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(processUIInfoEClass, ProcessUIInfo.class, "ProcessUIInfo", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getProcessUIInfo_StartActivityUIInfo(), this.getActivityUIInfo(), null, "startActivityUIInfo", null, 0, 1, ProcessUIInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
        IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getProcessUIInfo_EndActivityUIInfo(), this.getActivityUIInfo(), null, "endActivityUIInfo", null, 0, 1, ProcessUIInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
        IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // Bounds 0, -1 over a Map.Entry-typed class make this feature a list of map entries, and the
    // entries are contained by ProcessUIInfo.
    initEReference(getProcessUIInfo_StartActivityLinkUIMap(), this.getStartActivityLinkUIMapEntry(), null, "startActivityLinkUIMap", null, 0, -1, ProcessUIInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
        !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getProcessUIInfo_EndSequenceFlowUIInfo(), this.getSequenceFlowUIInfo(), null, "endSequenceFlowUIInfo", null, 0, 1, ProcessUIInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
        !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(activityLocationEClass, ActivityLocation.class, "ActivityLocation", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getActivityLocation_ActivityName(), ecorePackage.getEString(), "activityName", "", 0, 1, ActivityLocation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getActivityLocation_Location(), this.getPoint(), null, "location", null, 0, 1, ActivityLocation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
        IS_ORDERED);

    // The last flag is negated here, unlike for every other class, because the instance class is
    // java.util.Map.Entry and not a model interface of this package.
    initEClass(startActivityLinkUIMapEntryEClass, Map.Entry.class, "StartActivityLinkUIMapEntry", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
    // The key is typed by Activity from the package fetched above. It is not composite and
    // resolves proxies, so an activity stored in another resource can be referenced here without
    // being owned.
    initEReference(getStartActivityLinkUIMapEntry_Key(), theActivityPackage.getActivity(), null, "key", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    // The value is composite and does not resolve proxies, so each entry owns its
    // SequenceFlowUIInfo.
    initEReference(getStartActivityLinkUIMapEntry_Value(), this.getSequenceFlowUIInfo(), null, "value", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);

    initEClass(lsmuiInfoEClass, LSMUIInfo.class, "LSMUIInfo", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getLSMUIInfo_Boundary(), this.getRectangle(), null, "boundary", null, 0, 1, LSMUIInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getLSMUIInfo_Color(), this.getColor(), null, "color", null, 0, 1, LSMUIInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    // Initialize enums and add enum literals
    initEEnum(lineStyleEEnum, LineStyle.class, "LineStyle");
    // Literals are added in the enum's declaration order. The order here becomes the literal order
    // of the EEnum.
    addEEnumLiteral(lineStyleEEnum, LineStyle.DOTTED);
    addEEnumLiteral(lineStyleEEnum, LineStyle.SOLID);

    initEEnum(alignmentEEnum, Alignment.class, "Alignment");
    // Alignment gets five literals: LEFT, RIGHT, TOP, BOTTOM and CENTER.
    addEEnumLiteral(alignmentEEnum, Alignment.LEFT);
    addEEnumLiteral(alignmentEEnum, Alignment.RIGHT);
    addEEnumLiteral(alignmentEEnum, Alignment.TOP);
    addEEnumLiteral(alignmentEEnum, Alignment.BOTTOM);
    addEEnumLiteral(alignmentEEnum, Alignment.CENTER);

    initEEnum(fontStyleEEnum, FontStyle.class, "FontStyle");
    // FontStyle lists BOLD_ITALIC as a separate literal rather than a combination of flags.
    addEEnumLiteral(fontStyleEEnum, FontStyle.NORMAL);
    addEEnumLiteral(fontStyleEEnum, FontStyle.BOLD);
    addEEnumLiteral(fontStyleEEnum, FontStyle.ITALIC);
    addEEnumLiteral(fontStyleEEnum, FontStyle.BOLD_ITALIC);

    initEEnum(activityLabelOptionsEEnum, ActivityLabelOptions.class, "ActivityLabelOptions");
    addEEnumLiteral(activityLabelOptionsEEnum, ActivityLabelOptions.SHOW_NAME);
    addEEnumLiteral(activityLabelOptionsEEnum, ActivityLabelOptions.SHOW_PERFORMER);
    // After the last literal, initializePackageContents creates a resource for the package under
    // its namespace URI, so references to these classifiers can be resolved by URI.
    addEEnumLiteral(activityLabelOptionsEEnum, ActivityLabelOptions.SHOW_NONE);

    // Create resource
    createResource("http://seldevia.com/bpm/ui");
  }

} // UiPackageImpl
