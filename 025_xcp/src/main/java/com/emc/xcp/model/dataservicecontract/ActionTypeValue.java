package com.emc.xcp.model.dataservicecontract;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Action Type Value</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @see com.emc.xcp.model.dataservicecontract.DataservicecontractPackage#getActionTypeValue()
 * @model
 * @generated
 */
public enum ActionTypeValue implements Enumerator
{
  /**
   * The '<em><b>CUSTOM</b></em>' literal object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #CUSTOM_VALUE
   * @generated
   * @ordered
   */
  CUSTOM(0, "Custom", "Custom"),

  /**
   * The '<em><b>CREATE</b></em>' literal object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #CREATE_VALUE
   * @generated
   * @ordered
   */
  CREATE(1, "Create", "Create"),

  /**
   * The '<em><b>DELETE</b></em>' literal object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #DELETE_VALUE
   * @generated
   * @ordered
   */
  DELETE(2, "Delete", "Delete"),

  /**
   * The '<em><b>UPDATE</b></em>' literal object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #UPDATE_VALUE
   * @generated
   * @ordered
   */
  UPDATE(3, "Update", "Update"),

  /**
   * The '<em><b>RELATE</b></em>' literal object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #RELATE_VALUE
   * @generated
   * @ordered
   */
  RELATE(4, "Relate", "Relate"),

  /**
   * The '<em><b>IMPORT</b></em>' literal object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #IMPORT_VALUE
   * @generated
   * @ordered
   */
  IMPORT(5, "Import", "Import"),

  /**
   * The '<em><b>DATA SOURCE</b></em>' literal object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #DATA_SOURCE_VALUE
   * @generated
   * @ordered
   */
  DATA_SOURCE(10, "DataSource", "DataSource"),

  /**
   * The '<em><b>COMPLETE TASK</b></em>' literal object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #COMPLETE_TASK_VALUE
   * @generated
   * @ordered
   */
  COMPLETE_TASK(6, "CompleteTask", "CompleteTask"),

  /**
   * The '<em><b>ACQUIRE TASK</b></em>' literal object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #ACQUIRE_TASK_VALUE
   * @generated
   * @ordered
   */
  ACQUIRE_TASK(7, "AcquireTask", "AcquireTask"),

  /**
   * The '<em><b>UPDATE TASK</b></em>' literal object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #UPDATE_TASK_VALUE
   * @generated
   * @ordered
   */
  UPDATE_TASK(8, "UpdateTask", "UpdateTask"),

  /**
   * The '<em><b>REJECT TASK</b></em>' literal object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #REJECT_TASK_VALUE
   * @generated
   * @ordered
   */
  REJECT_TASK(9, "RejectTask", "RejectTask"),

  /**
   * The '<em><b>DELEGATE TASK</b></em>' literal object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #DELEGATE_TASK_VALUE
   * @generated
   * @ordered
   */
  DELEGATE_TASK(19, "DelegateTask", "DelegateTask"),

  /**
   * The '<em><b>HOLD TASK</b></em>' literal object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #HOLD_TASK_VALUE
   * @generated
   * @ordered
   */
  HOLD_TASK(11, "HoldTask", "HoldTask"),

  /**
   * The '<em><b>UNHOLD TASK</b></em>' literal object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #UNHOLD_TASK_VALUE
   * @generated
   * @ordered
   */
  UNHOLD_TASK(12, "UnholdTask", "UnholdTask"),

  /**
   * The '<em><b>REPEAT TASK</b></em>' literal object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #REPEAT_TASK_VALUE
   * @generated
   * @ordered
   */
  REPEAT_TASK(13, "RepeatTask", "RepeatTask"),

  /**
   * The '<em><b>GET NEXT TASK</b></em>' literal object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #GET_NEXT_TASK_VALUE
   * @generated
   * @ordered
   */
  GET_NEXT_TASK(14, "GetNextTask", "GetNextTask"),

  /**
   * The '<em><b>UNASSIGN TASK</b></em>' literal object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #UNASSIGN_TASK_VALUE
   * @generated
   * @ordered
   */
  UNASSIGN_TASK(15, "UnassignTask", "UnassignTask"),

  /**
   * The '<em><b>SELECTOR</b></em>' literal object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #SELECTOR_VALUE
   * @generated
   * @ordered
   */
  SELECTOR(16, "Selector", "Selector"),

  /**
   * The '<em><b>ASSIGN TASK</b></em>' literal object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #ASSIGN_TASK_VALUE
   * @generated
   * @ordered
   */
  ASSIGN_TASK(17, "AssignTask", "AssignTask"),

  /**
   * The '<em><b>REASSIGN TASK</b></em>' literal object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #REASSIGN_TASK_VALUE
   * @generated
   * @ordered
   */
  REASSIGN_TASK(18, "ReassignTask", "ReassignTask"),

  /**
   * The '<em><b>CHANGE WORK QUEUE</b></em>' literal object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #CHANGE_WORK_QUEUE_VALUE
   * @generated
   * @ordered
   */
  CHANGE_WORK_QUEUE(20, "ChangeWorkQueue", "ChangeWorkQueue"),

  /**
   * The '<em><b>EXPORT</b></em>' literal object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #EXPORT_VALUE
   * @generated
   * @ordered
   */
  EXPORT(21, "Export", "Export"),

  /**
   * The '<em><b>INITIATE STATELESS PROCESS</b></em>' literal object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #INITIATE_STATELESS_PROCESS_VALUE
   * @generated
   * @ordered
   */
  INITIATE_STATELESS_PROCESS(22, "InitiateStatelessProcess", "InitiateStatelessProcess"),

  /**
   * The '<em><b>RESUME TASK</b></em>' literal object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #RESUME_TASK_VALUE
   * @generated
   * @ordered
   */
  RESUME_TASK(23, "ResumeTask", "ResumeTask"),

  /**
   * The '<em><b>HALT TASK</b></em>' literal object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #HALT_TASK_VALUE
   * @generated
   * @ordered
   */
  HALT_TASK(24, "HaltTask", "HaltTask"),

  /**
   * The '<em><b>LOCAL DATA SOURCE</b></em>' literal object.
   * @see #LOCAL_DATA_SOURCE_VALUE
   * @generated
   * @ordered
   */
  LOCAL_DATA_SOURCE(25, "LocalDataSource", "LocalDataSource"),

  /**
   * The '<em><b>IMPORT TEMPLATE</b></em>' literal object.
   * @see #IMPORT_TEMPLATE_VALUE
   * @generated
   * @ordered
   */
  IMPORT_TEMPLATE(26, "ImportTemplate", "ImportTemplate"),

  /**
   * The '<em><b>IMPORT NEW VERSION TEMPLATE</b></em>' literal object.
   * @see #IMPORT_NEW_VERSION_TEMPLATE_VALUE
   * @generated
   * @ordered
   */
  IMPORT_NEW_VERSION_TEMPLATE(27, "ImportNewVersionTemplate", "ImportNewVersionTemplate"),

  /**
   * The '<em><b>CREATE FOLDER TEMPLATE</b></em>' literal object.
   * @see #CREATE_FOLDER_TEMPLATE_VALUE
   * @generated
   * @ordered
   */
  CREATE_FOLDER_TEMPLATE(28, "CreateFolderTemplate", "CreateFolderTemplate"),

  /**
   * The '<em><b>CREATE DOCUMENT TEMPLATE</b></em>' literal object.
   * @see #CREATE_DOCUMENT_TEMPLATE_VALUE
   * @generated
   * @ordered
   */
  CREATE_DOCUMENT_TEMPLATE(29, "CreateDocumentTemplate", "CreateDocumentTemplate");

  /**
   * The '<em><b>CUSTOM</b></em>' literal value.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #CUSTOM
   * @model name="Custom"
   * @generated
   * @ordered
   */
  public static final int CUSTOM_VALUE = 0;

  /**
   * The '<em><b>CREATE</b></em>' literal value.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #CREATE
   * @model name="Create"
   * @generated
   * @ordered
   */
  public static final int CREATE_VALUE = 1;

  /**
   * The '<em><b>DELETE</b></em>' literal value.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #DELETE
   * @model name="Delete"
   * @generated
   * @ordered
   */
  public static final int DELETE_VALUE = 2;

  /**
   * The '<em><b>UPDATE</b></em>' literal value.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #UPDATE
   * @model name="Update"
   * @generated
   * @ordered
   */
  public static final int UPDATE_VALUE = 3;

  /**
   * The '<em><b>RELATE</b></em>' literal value.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #RELATE
   * @model name="Relate"
   * @generated
   * @ordered
   */
  public static final int RELATE_VALUE = 4;

  /**
   * The '<em><b>IMPORT</b></em>' literal value.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #IMPORT
   * @model name="Import"
   * @generated
   * @ordered
   */
  public static final int IMPORT_VALUE = 5;

  /**
   * The '<em><b>DATA SOURCE</b></em>' literal value.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #DATA_SOURCE
   * @model name="DataSource"
   * @generated
   * @ordered
   */
  public static final int DATA_SOURCE_VALUE = 10;

  /**
   * The '<em><b>COMPLETE TASK</b></em>' literal value.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #COMPLETE_TASK
   * @model name="CompleteTask"
   * @generated
   * @ordered
   */
  public static final int COMPLETE_TASK_VALUE = 6;

  /**
   * The '<em><b>ACQUIRE TASK</b></em>' literal value.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #ACQUIRE_TASK
   * @model name="AcquireTask"
   * @generated
   * @ordered
   */
  public static final int ACQUIRE_TASK_VALUE = 7;

  /**
   * The '<em><b>UPDATE TASK</b></em>' literal value.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #UPDATE_TASK
   * @model name="UpdateTask"
   * @generated
   * @ordered
   */
  public static final int UPDATE_TASK_VALUE = 8;

  /**
   * The '<em><b>REJECT TASK</b></em>' literal value.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #REJECT_TASK
   * @model name="RejectTask"
   * @generated
   * @ordered
   */
  public static final int REJECT_TASK_VALUE = 9;

  /**
   * The '<em><b>DELEGATE TASK</b></em>' literal value.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #DELEGATE_TASK
   * @model name="DelegateTask"
   * @generated
   * @ordered
   */
  public static final int DELEGATE_TASK_VALUE = 19;

  /**
   * The '<em><b>HOLD TASK</b></em>' literal value.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #HOLD_TASK
   * @model name="HoldTask"
   * @generated
   * @ordered
   */
  public static final int HOLD_TASK_VALUE = 11;

  /**
   * The '<em><b>UNHOLD TASK</b></em>' literal value.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #UNHOLD_TASK
   * @model name="UnholdTask"
   * @generated
   * @ordered
   */
  public static final int UNHOLD_TASK_VALUE = 12;

  /**
   * The '<em><b>REPEAT TASK</b></em>' literal value.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #REPEAT_TASK
   * @model name="RepeatTask"
   * @generated
   * @ordered
   */
  public static final int REPEAT_TASK_VALUE = 13;

  /**
   * The '<em><b>GET NEXT TASK</b></em>' literal value.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #GET_NEXT_TASK
   * @model name="GetNextTask"
   * @generated
   * @ordered
   */
  public static final int GET_NEXT_TASK_VALUE = 14;

  /**
   * The '<em><b>UNASSIGN TASK</b></em>' literal value.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #UNASSIGN_TASK
   * @model name="UnassignTask"
   * @generated
   * @ordered
   */
  public static final int UNASSIGN_TASK_VALUE = 15;

  /**
   * The '<em><b>SELECTOR</b></em>' literal value.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #SELECTOR
   * @model name="Selector"
   * @generated
   * @ordered
   */
  public static final int SELECTOR_VALUE = 16;

  /**
   * The '<em><b>ASSIGN TASK</b></em>' literal value.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #ASSIGN_TASK
   * @model name="AssignTask"
   * @generated
   * @ordered
   */
  public static final int ASSIGN_TASK_VALUE = 17;

  /**
   * The '<em><b>REASSIGN TASK</b></em>' literal value.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #REASSIGN_TASK
   * @model name="ReassignTask"
   * @generated
   * @ordered
   */
  public static final int REASSIGN_TASK_VALUE = 18;

  /**
   * The '<em><b>CHANGE WORK QUEUE</b></em>' literal value.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #CHANGE_WORK_QUEUE
   * @model name="ChangeWorkQueue"
   * @generated
   * @ordered
   */
  public static final int CHANGE_WORK_QUEUE_VALUE = 20;

  /**
   * The '<em><b>EXPORT</b></em>' literal value.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #EXPORT
   * @model name="Export"
   * @generated
   * @ordered
   */
  public static final int EXPORT_VALUE = 21;

  /**
   * The '<em><b>INITIATE STATELESS PROCESS</b></em>' literal value.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #INITIATE_STATELESS_PROCESS
   * @model name="InitiateStatelessProcess"
   * @generated
   * @ordered
   */
  public static final int INITIATE_STATELESS_PROCESS_VALUE = 22;

  /**
   * The '<em><b>RESUME TASK</b></em>' literal value.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #RESUME_TASK
   * @model name="ResumeTask"
   * @generated
   * @ordered
   */
  public static final int RESUME_TASK_VALUE = 23;

  /**
   * The '<em><b>HALT TASK</b></em>' literal value.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #HALT_TASK
   * @model name="HaltTask"
   * @generated
   * @ordered
   */
  public static final int HALT_TASK_VALUE = 24;

  /**
   * The '<em><b>LOCAL DATA SOURCE</b></em>' literal value.
   * @see #LOCAL_DATA_SOURCE
   * @model name="LocalDataSource"
   * @generated
   * @ordered
   */
  public static final int LOCAL_DATA_SOURCE_VALUE = 25;

  /**
   * The '<em><b>IMPORT TEMPLATE</b></em>' literal value.
   * @see #IMPORT_TEMPLATE
   * @model name="ImportTemplate"
   * @generated
   * @ordered
   */
  public static final int IMPORT_TEMPLATE_VALUE = 26;

  /**
   * The '<em><b>IMPORT NEW VERSION TEMPLATE</b></em>' literal value.
   * @see #IMPORT_NEW_VERSION_TEMPLATE
   * @model name="ImportNewVersionTemplate"
   * @generated
   * @ordered
   */
  public static final int IMPORT_NEW_VERSION_TEMPLATE_VALUE = 27;

  /**
   * The '<em><b>CREATE FOLDER TEMPLATE</b></em>' literal value.
   * @see #CREATE_FOLDER_TEMPLATE
   * @model name="CreateFolderTemplate"
   * @generated
   * @ordered
   */
  public static final int CREATE_FOLDER_TEMPLATE_VALUE = 28;

  /**
   * The '<em><b>CREATE DOCUMENT TEMPLATE</b></em>' literal value.
   * @see #CREATE_DOCUMENT_TEMPLATE
   * @model name="CreateDocumentTemplate"
   * @generated
   * @ordered
   */
  public static final int CREATE_DOCUMENT_TEMPLATE_VALUE = 29;

  /**
   * An array of all the '<em><b>Action Type Value</b></em>' enumerators.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private static final ActionTypeValue[] VALUES_ARRAY =
    new ActionTypeValue[]
    {
      CUSTOM,
      CREATE,
      DELETE,
      UPDATE,
      RELATE,
      IMPORT,
      DATA_SOURCE,
      COMPLETE_TASK,
      ACQUIRE_TASK,
      UPDATE_TASK,
      REJECT_TASK,
      DELEGATE_TASK,
      HOLD_TASK,
      UNHOLD_TASK,
      REPEAT_TASK,
      GET_NEXT_TASK,
      UNASSIGN_TASK,
      SELECTOR,
      ASSIGN_TASK,
      REASSIGN_TASK,
      CHANGE_WORK_QUEUE,
      EXPORT,
      INITIATE_STATELESS_PROCESS,
      RESUME_TASK,
      HALT_TASK,
      LOCAL_DATA_SOURCE,
      IMPORT_TEMPLATE,
      IMPORT_NEW_VERSION_TEMPLATE,
      CREATE_FOLDER_TEMPLATE,
      CREATE_DOCUMENT_TEMPLATE,
    };

  /**
   * A public read-only list of all the '<em><b>Action Type Value</b></em>' enumerators.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public static final List<ActionTypeValue> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

  /**
   * Returns the '<em><b>Action Type Value</b></em>' literal with the specified literal value.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param literal the literal.
   * @return the matching enumerator or null.
   * @generated
   */
  public static ActionTypeValue get(String literal)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      ActionTypeValue result = VALUES_ARRAY[i];
      if (result.toString().equals(literal))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * Returns the '<em><b>Action Type Value</b></em>' literal with the specified name.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param name the name.
   * @return the matching enumerator or null.
   * @generated
   */
  public static ActionTypeValue getByName(String name)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      ActionTypeValue result = VALUES_ARRAY[i];
      if (result.getName().equals(name))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * Returns the '<em><b>Action Type Value</b></em>' literal with the specified integer value.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the integer value.
   * @return the matching enumerator or null.
   * @generated
   */
  public static ActionTypeValue get(int value)
  {
    switch (value)
    {
      case CUSTOM_VALUE: return CUSTOM;
      case CREATE_VALUE: return CREATE;
      case DELETE_VALUE: return DELETE;
      case UPDATE_VALUE: return UPDATE;
      case RELATE_VALUE: return RELATE;
      case IMPORT_VALUE: return IMPORT;
      case DATA_SOURCE_VALUE: return DATA_SOURCE;
      case COMPLETE_TASK_VALUE: return COMPLETE_TASK;
      case ACQUIRE_TASK_VALUE: return ACQUIRE_TASK;
      case UPDATE_TASK_VALUE: return UPDATE_TASK;
      case REJECT_TASK_VALUE: return REJECT_TASK;
      case HOLD_TASK_VALUE: return HOLD_TASK;
      case UNHOLD_TASK_VALUE: return UNHOLD_TASK;
      case REPEAT_TASK_VALUE: return REPEAT_TASK;
      case GET_NEXT_TASK_VALUE: return GET_NEXT_TASK;
      case UNASSIGN_TASK_VALUE: return UNASSIGN_TASK;
      case SELECTOR_VALUE: return SELECTOR;
      case ASSIGN_TASK_VALUE: return ASSIGN_TASK;
      case REASSIGN_TASK_VALUE: return REASSIGN_TASK;
      case DELEGATE_TASK_VALUE: return DELEGATE_TASK;
      case CHANGE_WORK_QUEUE_VALUE: return CHANGE_WORK_QUEUE;
      case EXPORT_VALUE: return EXPORT;
      case INITIATE_STATELESS_PROCESS_VALUE: return INITIATE_STATELESS_PROCESS;
      case RESUME_TASK_VALUE: return RESUME_TASK;
      case HALT_TASK_VALUE: return HALT_TASK;
      case LOCAL_DATA_SOURCE_VALUE: return LOCAL_DATA_SOURCE;
      case IMPORT_TEMPLATE_VALUE: return IMPORT_TEMPLATE;
      case IMPORT_NEW_VERSION_TEMPLATE_VALUE: return IMPORT_NEW_VERSION_TEMPLATE;
      case CREATE_FOLDER_TEMPLATE_VALUE: return CREATE_FOLDER_TEMPLATE;
      case CREATE_DOCUMENT_TEMPLATE_VALUE: return CREATE_DOCUMENT_TEMPLATE;
    }
    return null;
  }

  /**
   * Only this class can construct instances.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private ActionTypeValue(int value, String name, String literal)
  {
    this.value = value;
    this.name = name;
    this.literal = literal;
  }

  /**
   * The literal value of the enumerator.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private final int value;

  /**
   * The name of the enumerator.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private final String name;

  /**
   * The literal of the enumerator.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private final String literal;

  /**
   * Returns the literal value of the enumerator, which is its int value.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public int getValue()
  {
    return value;
  }

  /**
   * Returns the name of the enumerator.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public String getName()
  {
    return name;
  }

  /**
   * Returns the literal value of the enumerator, which is its string representation.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public String getLiteral()
  {
    return literal;
  }

  /**
   * Returns the literal value of the enumerator, which is its string representation.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public String toString()
  {
    return literal;
  }
  
} //ActionTypeValue
