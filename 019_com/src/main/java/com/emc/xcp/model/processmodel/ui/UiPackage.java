/*
 * Declares the metadata of an EMF model for diagram layout and styling: points, lines, rectangles,
 * colours, text styles, and the UI details of notes, activities, activity groups, sequence flows
 * and whole processes. Each modelled class gets an int classifier ID, one int ID per feature and a
 * feature count. Accessor methods return the matching EClass, EAttribute, EReference and EEnum
 * objects. The nested Literals interface caches those same objects as constants. Every lookup goes
 * through the single eINSTANCE object, so it is initialised before any literal can be read.
 */
package com.emc.xcp.model.processmodel.ui;

import com.emc.xcp.model.processmodel.ui.impl.UiPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Code that reaches features by number, such as EMF's reflective eGet and eSet on feature IDs,
 * depends on these int values. Renumbering or reordering them on their own would make numeric
 * access land on the wrong feature.
 */
public interface UiPackage extends EPackage {
   /**
    * Short package name. The namespace URI below identifies the package, and the prefix qualifies
    * its elements in serialised XML.
    */
   String eNAME = "ui";

   String eNS_URI = "http://seldevia.com/bpm/ui";

   String eNS_PREFIX = "nsUi";

   /**
    * Interface fields are implicitly static and final, so this is set once, from
    * UiPackageImpl.init(), when the interface is initialised. Every Literals constant is read
    * through this one object.
    */
   UiPackage eINSTANCE = UiPackageImpl.init();

   /**
    * Classifier IDs number the fourteen classes 0 to 13 and the four enums 14 to 17, in
    * declaration order, so each has a unique slot in the package.
    */
   int POINT = 0;

   /**
    * Feature IDs restart at 0 in each class and count up. A class with n features uses IDs 0 to
    * n-1 and has a FEATURE_COUNT of n. Point has X at 0 and Y at 1, so its count is 2.
    */
   int POINT__X = 0;

   int POINT__Y = 1;

   int POINT_FEATURE_COUNT = 2;

   /**
    * Line keeps points at 0, style at 1, the multi-segment flag at 2 and colour at 3. The getters'
    * return types show that points and colour are references, while style and the flag are
    * attributes.
    */
   int LINE = 1;

   int LINE__POINTS = 0;

   int LINE__STYLE = 1;

   int LINE__MULTI_SEGMENT = 2;

   int LINE__COLOR = 3;

   /**
    * With four features, the highest valid Line feature ID is 3. A loop over Line features must
    * stop below this count.
    */
   int LINE_FEATURE_COUNT = 4;

   int TEXT_STYLE = 2;

   int TEXT_STYLE__FONT_NAME = 0;

   int TEXT_STYLE__FONT_SIZE = 1;

   int TEXT_STYLE__FONT_STYLE = 2;

   int TEXT_STYLE__ALIGNMENT = 3;

   int TEXT_STYLE__BG_COLOR = 4;

   int TEXT_STYLE__FG_COLOR = 5;

   int TEXT_STYLE_FEATURE_COUNT = 6;

   int RECTANGLE = 3;

   int RECTANGLE__LEFT_TOP_POINT = 0;

   int RECTANGLE__WIDTH = 1;

   int RECTANGLE__HEIGHT = 2;

   int RECTANGLE__LINE_STYLE = 3;

   int RECTANGLE__LINE_COLOR = 4;

   int RECTANGLE_FEATURE_COUNT = 5;

   /**
    * Notes UI info mixes two references, text style at 0 and rectangle at 1, with three attributes
    * at 2 to 4 for the border flag, Transperancy and BPMN style.
    */
   int NOTES_UI_INFO = 4;

   int NOTES_UI_INFO__TEXT_STYLE = 0;

   int NOTES_UI_INFO__RECTANGLE = 1;

   int NOTES_UI_INFO__BORDER_ON = 2;

   int NOTES_UI_INFO__TRANSPERANCY = 3;

   int NOTES_UI_INFO__BPMN_STYLE = 4;

   int NOTES_UI_INFO_FEATURE_COUNT = 5;

   /**
    * Activity template UI info has only two attributes: the small image at 0 and the big image at
    * 1.
    */
   int ACTIVITY_TEMPLATE_UI_INFO = 5;

   int ACTIVITY_TEMPLATE_UI_INFO__SMALL_IMAGE = 0;

   int ACTIVITY_TEMPLATE_UI_INFO__BIG_IMAGE = 1;

   int ACTIVITY_TEMPLATE_UI_INFO_FEATURE_COUNT = 2;

   int ACTIVITY_UI_INFO = 6;

   /**
    * Activity UI info numbers its features in a different order from its getters. Image scale is 0
    * and image is 4, even though getActivityUIInfo_Image is declared first. Take IDs from these
    * constants, never from getter position.
    */
   int ACTIVITY_UI_INFO__IMAGE_SCALE = 0;

   int ACTIVITY_UI_INFO__TOP_LEFT_POINT = 1;

   int ACTIVITY_UI_INFO__TEXT_STYLE = 2;

   int ACTIVITY_UI_INFO__LABEL_OPTION = 3;

   int ACTIVITY_UI_INFO__IMAGE = 4;

   int ACTIVITY_UI_INFO_FEATURE_COUNT = 5;

   int ACTIVITY_GROUP_UI_INFO = 7;

   int ACTIVITY_GROUP_UI_INFO__BG_COLOR = 0;

   int ACTIVITY_GROUP_UI_INFO__BORDER_COLOR = 1;

   int ACTIVITY_GROUP_UI_INFO__TEXT_STYLE = 2;

   int ACTIVITY_GROUP_UI_INFO__EXPANDED = 3;

   /**
    * The current, previous and last rectangles are three distinct references at IDs 4, 5 and 6.
    * Activity locations follow at 7, which makes the count 8.
    */
   int ACTIVITY_GROUP_UI_INFO__CURRENT_RECTANGLE = 4;

   int ACTIVITY_GROUP_UI_INFO__PREVIOUS_RECTANGLE = 5;

   int ACTIVITY_GROUP_UI_INFO__LAST_RECTANGLE = 6;

   int ACTIVITY_GROUP_UI_INFO__ACTIVITY_LOCATIONS = 7;

   int ACTIVITY_GROUP_UI_INFO_FEATURE_COUNT = 8;

   int SEQUENCE_FLOW_UI_INFO = 8;

   /**
    * Sequence flow UI info holds a line reference at 0 and label text at 1. The package-names flag
    * is at 2 and a label style reference at 3. Two attributes for the source and destination
    * activity location indexes sit at 4 and 5.
    */
   int SEQUENCE_FLOW_UI_INFO__LINE = 0;

   int SEQUENCE_FLOW_UI_INFO__LABEL_TEXT = 1;

   int SEQUENCE_FLOW_UI_INFO__SHOW_PACKAGE_NAMES = 2;

   int SEQUENCE_FLOW_UI_INFO__LABEL_STYLE = 3;

   int SEQUENCE_FLOW_UI_INFO__SRC_ACTIVITY_LOC_INDEX = 4;

   int SEQUENCE_FLOW_UI_INFO__DEST_ACTIVITY_LOC_INDEX = 5;

   int SEQUENCE_FLOW_UI_INFO_FEATURE_COUNT = 6;

   /**
    * Colour stores its red, green and blue components as three attributes at IDs 0, 1 and 2.
    */
   int COLOR = 9;

   int COLOR__RED = 0;

   int COLOR__GREEN = 1;

   int COLOR__BLUE = 2;

   int COLOR_FEATURE_COUNT = 3;

   /**
    * Process UI info has only reference features, four in all at IDs 0 to 3, as each of its
    * getters returns EReference.
    */
   int PROCESS_UI_INFO = 10;

   int PROCESS_UI_INFO__START_ACTIVITY_UI_INFO = 0;

   int PROCESS_UI_INFO__END_ACTIVITY_UI_INFO = 1;

   int PROCESS_UI_INFO__START_ACTIVITY_LINK_UI_MAP = 2;

   int PROCESS_UI_INFO__END_SEQUENCE_FLOW_UI_INFO = 3;

   int PROCESS_UI_INFO_FEATURE_COUNT = 4;

   int ACTIVITY_LOCATION = 11;

   int ACTIVITY_LOCATION__ACTIVITY_NAME = 0;

   int ACTIVITY_LOCATION__LOCATION = 1;

   int ACTIVITY_LOCATION_FEATURE_COUNT = 2;

   /**
    * This class has just a key and a value feature, at 0 and 1, the two-feature shape EMF uses for
    * map entries. Both are references, as their getters show.
    */
   int START_ACTIVITY_LINK_UI_MAP_ENTRY = 12;

   int START_ACTIVITY_LINK_UI_MAP_ENTRY__KEY = 0;

   int START_ACTIVITY_LINK_UI_MAP_ENTRY__VALUE = 1;

   int START_ACTIVITY_LINK_UI_MAP_ENTRY_FEATURE_COUNT = 2;

   /**
    * LSM UI info pairs a boundary reference at 0 with a colour reference at 1.
    */
   int LSMUI_INFO = 13;

   int LSMUI_INFO__BOUNDARY = 0;

   int LSMUI_INFO__COLOR = 1;

   int LSMUI_INFO_FEATURE_COUNT = 2;

   /**
    * The four enum classifiers get IDs only, with no feature constants, because enums carry
    * literals rather than structural features. Their EEnum objects come from the getters at the
    * end of the method list.
    */
   int LINE_STYLE = 14;

   int ALIGNMENT = 15;

   int FONT_STYLE = 16;

   int ACTIVITY_LABEL_OPTIONS = 17;

   /**
    * Each getter returns the metadata object named by its class and feature names. Point has
    * classifier ID 0, and its X feature has feature ID 0.
    */
   EClass getPoint();

   EAttribute getPoint_X();

   EAttribute getPoint_Y();

   EClass getLine();

   EReference getLine_Points();

   EAttribute getLine_Style();

   EAttribute getLine_MultiSegment();

   EReference getLine_Color();

   EClass getTextStyle();

   EAttribute getTextStyle_FontName();

   EAttribute getTextStyle_FontSize();

   EAttribute getTextStyle_FontStyle();

   EAttribute getTextStyle_Alignment();

   EReference getTextStyle_BgColor();

   EReference getTextStyle_FgColor();

   EClass getRectangle();

   EReference getRectangle_LeftTopPoint();

   EAttribute getRectangle_Width();

   EAttribute getRectangle_Height();

   EAttribute getRectangle_LineStyle();

   EReference getRectangle_LineColor();

   EClass getNotesUIInfo();

   EReference getNotesUIInfo_TextStyle();

   EReference getNotesUIInfo_Rectangle();

   EAttribute getNotesUIInfo_BorderOn();

   EAttribute getNotesUIInfo_Transperancy();

   EAttribute getNotesUIInfo_BpmnStyle();

   EClass getActivityTemplateUIInfo();

   EAttribute getActivityTemplateUIInfo_SmallImage();

   EAttribute getActivityTemplateUIInfo_BigImage();

   EClass getActivityUIInfo();

   /**
    * The return type tells attributes, which hold plain values, apart from references, which link
    * to other model objects. The same split shows in the feature ID blocks above.
    */
   EAttribute getActivityUIInfo_Image();

   EAttribute getActivityUIInfo_ImageScale();

   EReference getActivityUIInfo_TopLeftPoint();

   EReference getActivityUIInfo_TextStyle();

   EAttribute getActivityUIInfo_LabelOption();

   EClass getActivityGroupUIInfo();

   EReference getActivityGroupUIInfo_BgColor();

   EReference getActivityGroupUIInfo_BorderColor();

   EReference getActivityGroupUIInfo_TextStyle();

   EAttribute getActivityGroupUIInfo_Expanded();

   EReference getActivityGroupUIInfo_CurrentRectangle();

   EReference getActivityGroupUIInfo_PreviousRectangle();

   EReference getActivityGroupUIInfo_LastRectangle();

   EReference getActivityGroupUIInfo_ActivityLocations();

   EClass getSequenceFlowUIInfo();

   EReference getSequenceFlowUIInfo_Line();

   EAttribute getSequenceFlowUIInfo_LabelText();

   EAttribute getSequenceFlowUIInfo_ShowPackageNames();

   EReference getSequenceFlowUIInfo_LabelStyle();

   EAttribute getSequenceFlowUIInfo_SrcActivityLocIndex();

   EAttribute getSequenceFlowUIInfo_DestActivityLocIndex();

   EClass getColor();

   EAttribute getColor_Red();

   EAttribute getColor_Green();

   EAttribute getColor_Blue();

   EClass getProcessUIInfo();

   EReference getProcessUIInfo_StartActivityUIInfo();

   EReference getProcessUIInfo_EndActivityUIInfo();

   EReference getProcessUIInfo_StartActivityLinkUIMap();

   EReference getProcessUIInfo_EndSequenceFlowUIInfo();

   EClass getActivityLocation();

   EAttribute getActivityLocation_ActivityName();

   EReference getActivityLocation_Location();

   EClass getStartActivityLinkUIMapEntry();

   EReference getStartActivityLinkUIMapEntry_Key();

   EReference getStartActivityLinkUIMapEntry_Value();

   EClass getLSMUIInfo();

   EReference getLSMUIInfo_Boundary();

   EReference getLSMUIInfo_Color();

   /**
    * These enum getters return the EEnum types whose classifier IDs are 14 to 17, in the same
    * order as those constants.
    */
   EEnum getLineStyle();

   EEnum getAlignment();

   EEnum getFontStyle();

   EEnum getActivityLabelOptions();

   UiFactory getUiFactory();

   /**
    * Holds the same metadata objects as typed constants, so callers can write
    * UiPackage.Literals.POINT__X instead of calling the getter each time. Each constant is read
    * once, when Literals is initialised, and kept.
    */
   public interface Literals {
      /**
       * Reading any constant here first initialises UiPackage, and so runs UiPackageImpl.init(),
       * before the getter is called. These values therefore exist only after the package metadata
       * has been built.
       */
      EClass POINT = UiPackage.eINSTANCE.getPoint();

      EAttribute POINT__X = UiPackage.eINSTANCE.getPoint_X();

      EAttribute POINT__Y = UiPackage.eINSTANCE.getPoint_Y();

      EClass LINE = UiPackage.eINSTANCE.getLine();

      EReference LINE__POINTS = UiPackage.eINSTANCE.getLine_Points();

      EAttribute LINE__STYLE = UiPackage.eINSTANCE.getLine_Style();

      EAttribute LINE__MULTI_SEGMENT = UiPackage.eINSTANCE.getLine_MultiSegment();

      EReference LINE__COLOR = UiPackage.eINSTANCE.getLine_Color();

      EClass TEXT_STYLE = UiPackage.eINSTANCE.getTextStyle();

      EAttribute TEXT_STYLE__FONT_NAME = UiPackage.eINSTANCE.getTextStyle_FontName();

      EAttribute TEXT_STYLE__FONT_SIZE = UiPackage.eINSTANCE.getTextStyle_FontSize();

      EAttribute TEXT_STYLE__FONT_STYLE = UiPackage.eINSTANCE.getTextStyle_FontStyle();

      EAttribute TEXT_STYLE__ALIGNMENT = UiPackage.eINSTANCE.getTextStyle_Alignment();

      EReference TEXT_STYLE__BG_COLOR = UiPackage.eINSTANCE.getTextStyle_BgColor();

      EReference TEXT_STYLE__FG_COLOR = UiPackage.eINSTANCE.getTextStyle_FgColor();

      EClass RECTANGLE = UiPackage.eINSTANCE.getRectangle();

      EReference RECTANGLE__LEFT_TOP_POINT = UiPackage.eINSTANCE.getRectangle_LeftTopPoint();

      EAttribute RECTANGLE__WIDTH = UiPackage.eINSTANCE.getRectangle_Width();

      EAttribute RECTANGLE__HEIGHT = UiPackage.eINSTANCE.getRectangle_Height();

      EAttribute RECTANGLE__LINE_STYLE = UiPackage.eINSTANCE.getRectangle_LineStyle();

      EReference RECTANGLE__LINE_COLOR = UiPackage.eINSTANCE.getRectangle_LineColor();

      EClass NOTES_UI_INFO = UiPackage.eINSTANCE.getNotesUIInfo();

      EReference NOTES_UI_INFO__TEXT_STYLE = UiPackage.eINSTANCE.getNotesUIInfo_TextStyle();

      EReference NOTES_UI_INFO__RECTANGLE = UiPackage.eINSTANCE.getNotesUIInfo_Rectangle();

      EAttribute NOTES_UI_INFO__BORDER_ON = UiPackage.eINSTANCE.getNotesUIInfo_BorderOn();

      EAttribute NOTES_UI_INFO__TRANSPERANCY = UiPackage.eINSTANCE.getNotesUIInfo_Transperancy();

      EAttribute NOTES_UI_INFO__BPMN_STYLE = UiPackage.eINSTANCE.getNotesUIInfo_BpmnStyle();

      EClass ACTIVITY_TEMPLATE_UI_INFO = UiPackage.eINSTANCE.getActivityTemplateUIInfo();

      EAttribute ACTIVITY_TEMPLATE_UI_INFO__SMALL_IMAGE = UiPackage.eINSTANCE.getActivityTemplateUIInfo_SmallImage();

      EAttribute ACTIVITY_TEMPLATE_UI_INFO__BIG_IMAGE = UiPackage.eINSTANCE.getActivityTemplateUIInfo_BigImage();

      EClass ACTIVITY_UI_INFO = UiPackage.eINSTANCE.getActivityUIInfo();

      EAttribute ACTIVITY_UI_INFO__IMAGE = UiPackage.eINSTANCE.getActivityUIInfo_Image();

      EAttribute ACTIVITY_UI_INFO__IMAGE_SCALE = UiPackage.eINSTANCE.getActivityUIInfo_ImageScale();

      EReference ACTIVITY_UI_INFO__TOP_LEFT_POINT = UiPackage.eINSTANCE.getActivityUIInfo_TopLeftPoint();

      EReference ACTIVITY_UI_INFO__TEXT_STYLE = UiPackage.eINSTANCE.getActivityUIInfo_TextStyle();

      EAttribute ACTIVITY_UI_INFO__LABEL_OPTION = UiPackage.eINSTANCE.getActivityUIInfo_LabelOption();

      EClass ACTIVITY_GROUP_UI_INFO = UiPackage.eINSTANCE.getActivityGroupUIInfo();

      EReference ACTIVITY_GROUP_UI_INFO__BG_COLOR = UiPackage.eINSTANCE.getActivityGroupUIInfo_BgColor();

      EReference ACTIVITY_GROUP_UI_INFO__BORDER_COLOR = UiPackage.eINSTANCE.getActivityGroupUIInfo_BorderColor();

      EReference ACTIVITY_GROUP_UI_INFO__TEXT_STYLE = UiPackage.eINSTANCE.getActivityGroupUIInfo_TextStyle();

      EAttribute ACTIVITY_GROUP_UI_INFO__EXPANDED = UiPackage.eINSTANCE.getActivityGroupUIInfo_Expanded();

      EReference ACTIVITY_GROUP_UI_INFO__CURRENT_RECTANGLE = UiPackage.eINSTANCE.getActivityGroupUIInfo_CurrentRectangle();

      EReference ACTIVITY_GROUP_UI_INFO__PREVIOUS_RECTANGLE = UiPackage.eINSTANCE.getActivityGroupUIInfo_PreviousRectangle();

      EReference ACTIVITY_GROUP_UI_INFO__LAST_RECTANGLE = UiPackage.eINSTANCE.getActivityGroupUIInfo_LastRectangle();

      /**
       * Last of the eight Activity group features, matching ID 7 and the count of 8 declared for
       * that class.
       */
      EReference ACTIVITY_GROUP_UI_INFO__ACTIVITY_LOCATIONS = UiPackage.eINSTANCE.getActivityGroupUIInfo_ActivityLocations();

      EClass SEQUENCE_FLOW_UI_INFO = UiPackage.eINSTANCE.getSequenceFlowUIInfo();

      EReference SEQUENCE_FLOW_UI_INFO__LINE = UiPackage.eINSTANCE.getSequenceFlowUIInfo_Line();

      EAttribute SEQUENCE_FLOW_UI_INFO__LABEL_TEXT = UiPackage.eINSTANCE.getSequenceFlowUIInfo_LabelText();

      EAttribute SEQUENCE_FLOW_UI_INFO__SHOW_PACKAGE_NAMES = UiPackage.eINSTANCE.getSequenceFlowUIInfo_ShowPackageNames();

      EReference SEQUENCE_FLOW_UI_INFO__LABEL_STYLE = UiPackage.eINSTANCE.getSequenceFlowUIInfo_LabelStyle();

      EAttribute SEQUENCE_FLOW_UI_INFO__SRC_ACTIVITY_LOC_INDEX = UiPackage.eINSTANCE.getSequenceFlowUIInfo_SrcActivityLocIndex();

      EAttribute SEQUENCE_FLOW_UI_INFO__DEST_ACTIVITY_LOC_INDEX = UiPackage.eINSTANCE.getSequenceFlowUIInfo_DestActivityLocIndex();

      EClass COLOR = UiPackage.eINSTANCE.getColor();

      EAttribute COLOR__RED = UiPackage.eINSTANCE.getColor_Red();

      EAttribute COLOR__GREEN = UiPackage.eINSTANCE.getColor_Green();

      EAttribute COLOR__BLUE = UiPackage.eINSTANCE.getColor_Blue();

      EClass PROCESS_UI_INFO = UiPackage.eINSTANCE.getProcessUIInfo();

      EReference PROCESS_UI_INFO__START_ACTIVITY_UI_INFO = UiPackage.eINSTANCE.getProcessUIInfo_StartActivityUIInfo();

      EReference PROCESS_UI_INFO__END_ACTIVITY_UI_INFO = UiPackage.eINSTANCE.getProcessUIInfo_EndActivityUIInfo();

      EReference PROCESS_UI_INFO__START_ACTIVITY_LINK_UI_MAP = UiPackage.eINSTANCE.getProcessUIInfo_StartActivityLinkUIMap();

      EReference PROCESS_UI_INFO__END_SEQUENCE_FLOW_UI_INFO = UiPackage.eINSTANCE.getProcessUIInfo_EndSequenceFlowUIInfo();

      EClass ACTIVITY_LOCATION = UiPackage.eINSTANCE.getActivityLocation();

      EAttribute ACTIVITY_LOCATION__ACTIVITY_NAME = UiPackage.eINSTANCE.getActivityLocation_ActivityName();

      EReference ACTIVITY_LOCATION__LOCATION = UiPackage.eINSTANCE.getActivityLocation_Location();

      /**
       * The key and value literals of this entry class come back as EReference, the same as its
       * feature getters.
       */
      EClass START_ACTIVITY_LINK_UI_MAP_ENTRY = UiPackage.eINSTANCE.getStartActivityLinkUIMapEntry();

      EReference START_ACTIVITY_LINK_UI_MAP_ENTRY__KEY = UiPackage.eINSTANCE.getStartActivityLinkUIMapEntry_Key();

      EReference START_ACTIVITY_LINK_UI_MAP_ENTRY__VALUE = UiPackage.eINSTANCE.getStartActivityLinkUIMapEntry_Value();

      EClass LSMUI_INFO = UiPackage.eINSTANCE.getLSMUIInfo();

      EReference LSMUI_INFO__BOUNDARY = UiPackage.eINSTANCE.getLSMUIInfo_Boundary();

      EReference LSMUI_INFO__COLOR = UiPackage.eINSTANCE.getLSMUIInfo_Color();

      /**
       * The enum literals come last and keep the order of classifier IDs 14 to 17.
       */
      EEnum LINE_STYLE = UiPackage.eINSTANCE.getLineStyle();

      EEnum ALIGNMENT = UiPackage.eINSTANCE.getAlignment();

      EEnum FONT_STYLE = UiPackage.eINSTANCE.getFontStyle();

      EEnum ACTIVITY_LABEL_OPTIONS = UiPackage.eINSTANCE.getActivityLabelOptions();
   }
}
