/*
 * Creates, alters, drops and empties the repository types that hold instances of a structured data
 * type, by building DQL statements and running them on the session. createSDTInstanceType creates
 * a storage type under dmc_wfsd_element and, if any attribute is reportable, a reporting type
 * under dmc_wfsdrp_parent, then adds attributes to both. The SDTStorageTypeDescription passed
 * through every step records both type names and maps each attribute name to a generated column
 * name, which both types share. Builder collects storage and reporting changes and applies them in
 * a fixed order: removals, then modifications, then additions. All attribute changes go through
 * executeAlterType, which splits them into batches.
 */
package com.seldevia.bpm.sdt.docbase;

import com.seldevia.bpm.sdt.IDfPrimitiveType;
import com.seldevia.bpm.sdt.IDfStructuredDataType;
import com.seldevia.bpm.sdt.IDfStructuredDataTypeAttribute;
import com.seldevia.bpm.sdt.SDTStorageTypeDescription;
import com.seldevia.bps.utils.DocbaseUtils;
import com.seldevia.bps.utils.StringUtils;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfList;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class SDTStorageTypeCreator {
  /**
   * Maximum number of attribute clauses in one "alter type" statement; 23 clauses give three
   * statements holding 10, 10 and 3.
   */
  private static final int NUMBER_ATTRS_IN_STMT = 10;

  /**
   * One attribute clause: column name, DQL data type and "REPEATING" or an empty string, e.g.
   * "attr5 string(40) REPEATING".
   */
  private static final String ATTRIBUTE_DESCRIPTION = "{0} {1} {2}";
  private static final String DROP_TYPE_STMT = "drop type {0}";
  private static final String DELETE_OBJECTS_STMT = "delete {0} objects";
  /**
   * The formats are filled with String arrays whose positions match the {0}, {1} and {2}
   * placeholders.
   */
  private static MessageFormat attrDescMsgFormat = new MessageFormat(ATTRIBUTE_DESCRIPTION);
  private static MessageFormat dropTypeMsgFormat = new MessageFormat(DROP_TYPE_STMT);
  private static MessageFormat deleteObjectsMsgFormat = new MessageFormat(DELETE_OBJECTS_STMT);

  /**
   * Order matters: the storage type is created first, which sets its name in the description. The
   * attributes are then added to it, which fills the name-to-column map. Reportable attributes are
   * added to the reporting type last, so they find their columns already mapped and reuse the same
   * column names.
   */
  public static SDTStorageTypeDescription createSDTInstanceType(
    IDfSession session, IDfStructuredDataType sdt) throws DfException {
    // The ALLOW_BASE_AS_FEATURES session call is applied before any create statement runs.
    updateSessionToSupportLiteObjects(session);

    SDTStorageTypeDescription sdtStorageTypeDesc = new SDTStorageTypeDescription();
    String createTypeStmt = getSDTStorageTypeCreateStmt(session, sdt, sdtStorageTypeDesc);
    executeDQLStmt(session, createTypeStmt);

    if (isCreateReportingType(sdt.getAttributes())) {
      createReportingType(session, sdt, sdtStorageTypeDesc);
    }

    IDfStructuredDataTypeAttribute[] sdtAttrs = sdt.getAttributes();
    // Every attribute goes into the storage type, whether or not it is reportable.
    addAttributes(session, sdtStorageTypeDesc.getStorageTypeName(), sdtStorageTypeDesc, Arrays.asList(sdtAttrs));

    // When no attribute is reportable, no reporting type exists and the list passed on is empty,
    // so executeAlterType issues no statement and the reporting type name is never used.
    addReportingAttributes(session, sdtAttrs, sdtStorageTypeDesc);

    return sdtStorageTypeDesc;
  }

  /**
   * Three change lists; Builder keeps one instance for the storage type and one for the reporting
   * type.
   */
  private static class AttributeInfo {
    private List<IDfStructuredDataTypeAttribute> newAttributes = new ArrayList<IDfStructuredDataTypeAttribute>();
    private List<IDfStructuredDataTypeAttribute> modifiedAttributes =
      new ArrayList<IDfStructuredDataTypeAttribute>();
    private List<IDfStructuredDataTypeAttribute> removedAttributes =
      new ArrayList<IDfStructuredDataTypeAttribute>();

    public List<IDfStructuredDataTypeAttribute> getNewAttributes() {
      return newAttributes;
    }

    public List<IDfStructuredDataTypeAttribute> getModifiedAttributes() {
      return modifiedAttributes;
    }

    public List<IDfStructuredDataTypeAttribute> getRemovedAttributes() {
      return removedAttributes;
    }
  }

  /**
   * Each add call appends to a list, so repeated calls accumulate and duplicates are kept; nothing
   * touches the repository until updateSDTInstance runs.
   */
  public static class Builder {
    private IDfStructuredDataType existingSdt;
    private AttributeInfo storageAttributes;
    private AttributeInfo reportingAttributes;
    private IDfSession session;
    private SDTStorageTypeDescription existingSdtStorageTypeDesc;

    public Builder(final IDfSession session, final IDfStructuredDataType existingSdt,
                   final SDTStorageTypeDescription existingSdtStorageTypeDesc) {
      this.session = session;
      this.existingSdt = existingSdt;
      this.existingSdtStorageTypeDesc = existingSdtStorageTypeDesc;

      storageAttributes = new AttributeInfo();
      reportingAttributes = new AttributeInfo();
    }

    public Builder addNewAttributes(List<IDfStructuredDataTypeAttribute> attributes) {
      storageAttributes.getNewAttributes().addAll(attributes);
      return this;
    }

    public Builder addModifiedAttributes(List<IDfStructuredDataTypeAttribute> attributes) {
      storageAttributes.getModifiedAttributes().addAll(attributes);
      return this;
    }

    public Builder addRemovedAttributes(List<IDfStructuredDataTypeAttribute> attributes) {
      storageAttributes.getRemovedAttributes().addAll(attributes);
      return this;
    }

    public Builder addNewReportableAttributes(List<IDfStructuredDataTypeAttribute> attributes) {
      reportingAttributes.getNewAttributes().addAll(attributes);
      return this;
    }

    public Builder addModifiedReportableAttributes(List<IDfStructuredDataTypeAttribute> attributes) {
      reportingAttributes.getModifiedAttributes().addAll(attributes);
      return this;
    }

    public Builder addRemovedReportableAttributes(List<IDfStructuredDataTypeAttribute> attributes) {
      reportingAttributes.getRemovedAttributes().addAll(attributes);
      return this;
    }

    /**
     * A null array throws NullPointerException in Arrays.asList, so callers with no changes must
     * pass an empty array.
     */
    public Builder addNewAttributes(IDfStructuredDataTypeAttribute... attributes) {
      storageAttributes.getNewAttributes().addAll(Arrays.asList(attributes));
      return this;
    }

    public Builder addRemovedAttributes(IDfStructuredDataTypeAttribute... attributes) {
      storageAttributes.getRemovedAttributes().addAll(Arrays.asList(attributes));
      return this;
    }

    public SDTStorageTypeDescription updateSDTInstance() throws DfException {
      return modifySDTInstanceType(this);
    }
  }

  /**
   * Map entries for removed storage attributes are deleted only after both drop statements,
   * because the drop on the reporting type looks up the same column names in that map. Removals
   * listed only for the reporting type keep their map entries.
   */
  private static SDTStorageTypeDescription modifySDTInstanceType(final Builder builder)
      throws DfException {
    final AttributeInfo storageAttributes  = builder.storageAttributes;
    final AttributeInfo reportingAttributes = builder.reportingAttributes;
    final IDfStructuredDataType sdt = builder.existingSdt;
    final SDTStorageTypeDescription sdtStorageTypeDesc = builder.existingSdtStorageTypeDesc;
    final IDfSession session = builder.session;

    // ALLOW_BASE_TYPE_CHANGES is applied before any alter statement runs.
    updateSessionToModifyAttributes(session);

    removeAttributes(session, sdtStorageTypeDesc.getStorageTypeName(),
      sdtStorageTypeDesc, storageAttributes.getRemovedAttributes());
    // With an empty list no statement is issued, so an empty reporting type name causes no query
    // here.
    removeAttributes(session, sdtStorageTypeDesc.getReportingTypeName(),
      sdtStorageTypeDesc, reportingAttributes.getRemovedAttributes());
    for (IDfStructuredDataTypeAttribute attr : storageAttributes.getRemovedAttributes()) {
      sdtStorageTypeDesc.removeStorageAttrNameFromMap(attr.getName());
    }

    modifyAttributes(session, sdtStorageTypeDesc.getStorageTypeName(),
      sdtStorageTypeDesc, storageAttributes.getModifiedAttributes());
    modifyAttributes(session, sdtStorageTypeDesc.getReportingTypeName(),
      sdtStorageTypeDesc, reportingAttributes.getModifiedAttributes());

    addAttributes(session, sdtStorageTypeDesc.getStorageTypeName(),
      sdtStorageTypeDesc, storageAttributes.getNewAttributes());

    // The reporting type is created on demand, only when none exists yet and at least one new
    // reportable attribute needs it; the next add then targets the type just named in the
    // description.
    if (StringUtils.isEmpty(sdtStorageTypeDesc.getReportingTypeName()) &&
      isCreateReportingType(reportingAttributes.getNewAttributes())) {
      createReportingType(session, sdt, sdtStorageTypeDesc);
    }

    addAttributes(session, sdtStorageTypeDesc.getReportingTypeName(),
      sdtStorageTypeDesc, reportingAttributes.getNewAttributes());
    return sdtStorageTypeDesc;
  }

  /**
   * Changes only storage attributes (additions and removals); the reporting lists stay empty.
   */
  public static SDTStorageTypeDescription modifySDTInstanceType(
    IDfSession session, IDfStructuredDataType sdt,
    SDTStorageTypeDescription sdtStorageTypeDesc,
    IDfStructuredDataTypeAttribute[] newAttrs,
    IDfStructuredDataTypeAttribute[] removedAttrs) throws DfException {
    return new Builder(session, sdt, sdtStorageTypeDesc)
      .addNewAttributes(newAttrs)
      .addRemovedAttributes(removedAttrs)
      .updateSDTInstance();
  }

  /**
   * The storage type is dropped first; the reporting type is dropped only if it has a non-empty
   * name.
   */
  public static void dropSDTInstanceType(
    IDfSession session, String typeName, String reportingTypeName) throws DfException {
    String dropTypeDqlStmt = dropTypeMsgFormat.format(new String [] { typeName });
    executeDQLStmt(session, dropTypeDqlStmt);

    if (!StringUtils.isEmpty(reportingTypeName)) {
      String dropReportingTypeDqlStmt = dropTypeMsgFormat.format(new String [] { reportingTypeName });
      executeDQLStmt(session, dropReportingTypeDqlStmt);
    }
  }

  /**
   * Runs "delete <type> objects" on the storage type and then, if named, on the reporting type;
   * the types themselves remain.
   */
  public static void deleteSDTInstance(
    IDfSession session, String typeName, String reportingTypeName) throws DfException {
    String dropTypeDqlStmt = deleteObjectsMsgFormat.format(new String [] { typeName });
    executeDQLStmt(session, dropTypeDqlStmt);

    if (!StringUtils.isEmpty(reportingTypeName)) {
      String dropReportingTypeDqlStmt = deleteObjectsMsgFormat.format(new String [] { reportingTypeName });
      executeDQLStmt(session, dropReportingTypeDqlStmt);
    }
  }

  private static boolean isCreateReportingType(IDfStructuredDataTypeAttribute... attrs) {
    return isCreateReportingType(Arrays.asList(attrs));
  }

  /**
   * Returns at the first reportable attribute; an empty list gives false.
   */
  private static boolean isCreateReportingType(List<IDfStructuredDataTypeAttribute> attrs) {
    for (IDfStructuredDataTypeAttribute attr : attrs) {
      if (attr.isReportable()) {
        return true;
      }
    }
    return false;
  }

  private static void createReportingType(
    IDfSession session, IDfStructuredDataType sdt, SDTStorageTypeDescription sdtStorageTypeDesc)
      throws DfException {
    String createReportingTypeStmt = getSDTReportingTypeCreateStmt(session, sdt, sdtStorageTypeDesc);
    executeDQLStmt(session, createReportingTypeStmt);
  }

  /**
   * Filters the full attribute array down to the reportable ones; their columns are already mapped
   * by the earlier storage add.
   */
  private static void addReportingAttributes(
    IDfSession session, IDfStructuredDataTypeAttribute[] sdtAttrs,
    SDTStorageTypeDescription sdtStorageTypeDesc) throws DfException {
    List<IDfStructuredDataTypeAttribute> reportableAttr = new ArrayList<IDfStructuredDataTypeAttribute>();
    for (IDfStructuredDataTypeAttribute sdtAttr : sdtAttrs) {
      if (sdtAttr.isReportable()) {
        reportableAttr.add(sdtAttr);
      }
    }

    addAttributes(session, sdtStorageTypeDesc.getReportingTypeName(), sdtStorageTypeDesc, reportableAttr);
  }

  /**
   * Building each clause assigns and records a new column name for any unmapped attribute, so this
   * call changes the description even before the statement runs. An empty list issues no
   * statement.
   */
  private static void addAttributes(
    IDfSession session, String typeName, SDTStorageTypeDescription sdtStorageTypeDesc,
    List<IDfStructuredDataTypeAttribute> sdtAttrs) throws DfException {
    List<String> attrDescs = new ArrayList<String>();
    for (IDfStructuredDataTypeAttribute sdtAttr : sdtAttrs) {
      attrDescs.add(getAttributeDescription(sdtAttr, sdtStorageTypeDesc, TypeOperation.ADD));
    }

    executeAlterType(session, typeName, TypeOperation.ADD,
      attrDescs.toArray(new String[attrDescs.size()]), 0);
  }

  /**
   * Each keyword carries spaces on both sides, so toString can sit directly between the type name
   * and the first clause: "alter type T add attr1 ...".
   */
  private enum TypeOperation {
    ADD(" add "),
    MODIFY(" modify "),
    DROP(" drop ");

    private String typeModifier;

    TypeOperation(String typeModifier) {
      this.typeModifier = typeModifier;
    }

    @Override
    public String toString() {
      return typeModifier;
    }
  }

  /**
   * A drop clause is only the column name taken from the map, not the attribute name.
   */
  private static void removeAttributes(
    IDfSession session, String typeName, SDTStorageTypeDescription sdtStorageTypeDesc,
    List<IDfStructuredDataTypeAttribute> sdtAttrs) throws DfException {
    List<String> attrNames = new ArrayList<String>();
    for (IDfStructuredDataTypeAttribute attr : sdtAttrs) {
      attrNames.add(getStorageAttributeName(sdtStorageTypeDesc, attr.getName()));
    }

    executeAlterType(session, typeName, TypeOperation.DROP, attrNames);
  }

  /**
   * Single-valued attributes are altered first and repeating ones second, each in their own
   * statements, so the two kinds never share an alter statement. Either pass issues nothing when
   * it has no attributes. The asserts are checked only with assertions enabled.
   */
  private static void modifyAttributes(
    IDfSession session, String typeName, SDTStorageTypeDescription sdtStorageTypeDesc,
    List<IDfStructuredDataTypeAttribute> sdtAttrs) throws DfException {
    List<String> attrDescs = new ArrayList<String>();
    for (IDfStructuredDataTypeAttribute sdtAttr : sdtAttrs) {
      assert sdtAttr.getType() == IDfPrimitiveType.STRING :
        "Modification of attributes is possible for string types only: " + sdtAttr.getType();
      if (!sdtAttr.isRepeating()) {
        attrDescs.add(getAttributeDescription(sdtAttr, sdtStorageTypeDesc, TypeOperation.MODIFY));
      }
    }

    executeAlterType(session, typeName, TypeOperation.MODIFY, attrDescs);

    attrDescs.clear();
    for (IDfStructuredDataTypeAttribute sdtAttr : sdtAttrs) {
      assert sdtAttr.getType() == IDfPrimitiveType.STRING :
          "Modification of attributes is possible for string types only: " + sdtAttr.getType();
      if (sdtAttr.isRepeating()) {
        attrDescs.add(getAttributeDescription(sdtAttr, sdtStorageTypeDesc, TypeOperation.MODIFY));
      }
    }

    executeAlterType(session, typeName, TypeOperation.MODIFY, attrDescs);
  }

  /**
   * Converts the list to an array and starts batching at index 0.
   */
  private static int executeAlterType(
    IDfSession session, String typeName, TypeOperation typeOperation, List<String> attrDescs)
      throws DfException {
    return executeAlterType(session, typeName, typeOperation,
      attrDescs.toArray(new String[attrDescs.size()]), 0);
  }

  // Issues one "alter type" statement per batch of NUMBER_ATTRS_IN_STMT attributes
  private static int executeAlterType(
    IDfSession session, String typeName, TypeOperation typeOperation,
    String[] attrDescs, int startIndex) throws DfException {
    // With no clauses left no statement runs; the return value is the index after the last clause
    // handled.
    if (startIndex >= attrDescs.length) {
      return startIndex;
    }

    StringBuffer buf = new StringBuffer();
    buf.append("alter type ");
    buf.append(typeName);
    buf.append(typeOperation.toString());

    // Stops after 10 clauses or at the end. Starting at 0 with 23 clauses, this call covers 0 to
    // 9, the recursion covers 10 to 19 and then 20 to 22, and 23 is returned.
    int attrNo = startIndex;
    for (int i = 0; attrNo < attrDescs.length && i < NUMBER_ATTRS_IN_STMT; ++attrNo, ++i) {
      buf.append(attrDescs[attrNo]);
      buf.append(", ");
    }
    // Strips the ", " after the last clause; the loop ran at least once because startIndex is
    // below the length.
    buf.setLength(buf.length() - 2);
    String addAttrToTypeStmt = buf.toString();

    executeDQLStmt(session, addAttrToTypeStmt);
    // Recursion depth grows by one per batch of 10.
    if (attrNo < attrDescs.length) {
      attrNo = executeAlterType(session, typeName, typeOperation, attrDescs, attrNo);
    }

    return attrNo;
  }

  private static String getStorageAttributeName(
    SDTStorageTypeDescription sdtStorageTypeDesc, String name) {
    return sdtStorageTypeDesc.getStorageAttrName(name);
  }

  /**
   * Handles ADD and MODIFY only; DROP throws IllegalArgumentException. A new string attribute
   * "city" with max length 40, repeating and unmapped, is given a fresh column such as "attr5" and
   * yields "attr5 string(40) REPEATING". A MODIFY for the same attribute yields "attr5 string(40)
   * " with no repeating keyword.
   */
  private static String getAttributeDescription(
    IDfStructuredDataTypeAttribute sdtAttr, SDTStorageTypeDescription sdtStorageTypeDesc,
    TypeOperation typeOperation) throws DfException {
    if (typeOperation != TypeOperation.ADD && typeOperation != TypeOperation.MODIFY) {
      throw new IllegalArgumentException("Unsupported type operation: " + typeOperation);
    }

    String storageName = sdtStorageTypeDesc.getStorageAttrName(sdtAttr.getName());
    if (storageName == null) {
      storageName = getStorageName(sdtStorageTypeDesc);
      sdtStorageTypeDesc.addStorageAttrNameToMap(sdtAttr.getName(), storageName);
    }

    // Only strings pass their max length; other types pass -1, which getAttrDataType ignores for
    // them.
    String attrDataType = getAttrDataType(
      sdtAttr.getType(), sdtAttr.getType() == IDfPrimitiveType.STRING ? sdtAttr.getMaxLength() : -1);
    String addAttrToTypeStmt;
    if (typeOperation == TypeOperation.ADD) {
      addAttrToTypeStmt = attrDescMsgFormat.format(new String[]{
          storageName, attrDataType, sdtAttr.isRepeating() ? "REPEATING" : ""});
    } else {
      assert sdtAttr.getType() == IDfPrimitiveType.STRING : "Modify is supported for type being string: " + sdtAttr.getType();
      addAttrToTypeStmt = attrDescMsgFormat.format(new String[]{ storageName, attrDataType, "" });
    }

    return addAttrToTypeStmt;
  }

  /**
   * The returned collection is never read, only closed; errors from close are swallowed so they
   * cannot hide an exception from the query itself.
   */
  private static void executeDQLStmt(IDfSession session, String dqlStmt) throws DfException {
    IDfCollection coll = null;
    try {
      coll = DocbaseUtils.executeQuery(session, dqlStmt, 3);
    } finally {
      if (coll != null) {
        try {
          coll.close();
        } catch (Throwable ignore) {}
      }
    }
  }

  /**
   * The three lists run in parallel: entry i of each gives one argument's name, type code and
   * value for session.apply.
   */
  private static void updateSessionToSupportLiteObjects(IDfSession session) throws DfException {
    DfList args, dataType, values;
    args = new DfList();
    dataType = new DfList();
    values = new DfList();
    args.appendString("VALUE");
    dataType.appendString("B");
    values.appendString("T");

    session.apply(null, "ALLOW_BASE_AS_FEATURES", args, dataType, values);
  }

  private static void updateSessionToModifyAttributes(IDfSession session) throws DfException {
    DfList args, dataType, values;
    args = new DfList();
    dataType = new DfList();
    values = new DfList();
    args.appendString("ALLOW_CHANGE_FLAG");
    dataType.appendString("B");
    values.appendString("T");

    session.apply(null, "ALLOW_BASE_TYPE_CHANGES", args, dataType, values);
  }

  // Strips trailing underscores, truncates to 26 characters and appends a numeric suffix until the name is free
  private static String getTypeName(IDfSession session, String prefix, String sdtName)
      throws DfException {
    // Removes underscores from the end, e.g. "order__" becomes "order", and a name of just "_"
    // becomes "sdt". An empty name throws StringIndexOutOfBoundsException at charAt.
    while (sdtName.charAt(sdtName.length() - 1) == '_') {
      if (sdtName.length() < 2) {
        sdtName = "sdt";
      } else {
        sdtName = sdtName.substring(0, sdtName.length() - 1);
      }
    }

    String typeName = prefix + sdtName.toLowerCase();
    // With prefix "dmc_wfsd_" (9 characters) and a 20-character name the result is 29 characters
    // long and is cut to 26.
    if (typeName.length() > 26) {
      typeName = typeName.substring(0, 26);
    }

    for (int i = 1; ; ++i) {
      // Doubling single quotes keeps the name a valid DQL literal. The loop ends when no dm_type
      // with that name exists.
      IDfPersistentObject typeObj =
        session.getObjectByQualification("dm_type where name='" + typeName.replace("'", "''") + "'");
      if (typeObj == null) {
        break;
      }

      // The suffix overwrites the last characters instead of extending the name, so the
      // 26-character limit holds. "dmc_wfsd_order" becomes "dmc_wfsd_orde1", then
      // "dmc_wfsd_orde2", and at i=10 "dmc_wfsd_ord10".
      typeName = getTypeNameWithSuffix(typeName, i);
    }

    return typeName;
  }

  private static String getTypeNameWithSuffix(String typeName, int i) {
    String suffixStr = Integer.toString(i);
    typeName = typeName.substring(0, typeName.length() - suffixStr.length()) + suffixStr;
    return typeName;
  }

  /**
   * Asks for indices until "attr" plus the index names a column not yet used in the description.
   */
  private static String getStorageName(SDTStorageTypeDescription stdStorageTypeDesc) {
    String attrName;
    do {
      attrName = "attr" + stdStorageTypeDesc.getNewAttributeIndex();
    } while (stdStorageTypeDesc.isStorageAttributeNameUsed(attrName));
    return attrName;
  }

  /**
   * FLOAT maps to "double", and only STRING uses the size, e.g. 40 gives "string(40)". Any other
   * type throws DfException.
   */
  private static String getAttrDataType(IDfPrimitiveType type, int size)
      throws DfException {
    switch (type) {
      case BOOLEAN:
        return "boolean";
      case DATE:
        return "date";
      case FLOAT:
        return "double";
      case INT:
        return "integer";
      case STRING:
        assert size > 0 : "String data type length should be at least 1";
        return "string(" + size + ")";
      default:
        throw new DfException("Type {0} is not supported", new Object [] { type });
    }
  }

  /**
   * Records the type name in the description before the statement runs, e.g. "create type
   * dmc_wfsd_order with supertype dmc_wfsd_element".
   */
  private static String getSDTStorageTypeCreateStmt(
    IDfSession session, IDfStructuredDataType sdt,
    SDTStorageTypeDescription sdtStorageTypeDesc) throws DfException {
    StringBuilder buf = new StringBuilder();
    String typeName = getTypeName(session, "dmc_wfsd_", sdt.getName());
    sdtStorageTypeDesc.setStorageTypeName(typeName);
    buf.append("create type ");
    buf.append(typeName);
    buf.append(" ");
    buf.append("with supertype dmc_wfsd_element");
    return buf.toString();
  }

  /**
   * Same as the storage statement, with prefix "dmc_wfsdrp_" and supertype dmc_wfsdrp_parent; it
   * also records the reporting name in the description.
   */
  private static String getSDTReportingTypeCreateStmt(
    IDfSession session, IDfStructuredDataType sdt, SDTStorageTypeDescription sdtStorageTypeDesc)
      throws DfException {
    StringBuilder buf = new StringBuilder();
    String typeName = getTypeName(session, "dmc_wfsdrp_", sdt.getName());
    sdtStorageTypeDesc.setReportingTypeName(typeName);
    buf.append("create type ");
    buf.append(typeName);
    buf.append(" ");
    buf.append("with supertype dmc_wfsdrp_parent");
    return buf.toString();
  }
}
