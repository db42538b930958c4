package com.emc.xcp.model.processmodel.process.util;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.processmodel.process.ComplexVariable;
import com.emc.xcp.model.processmodel.process.CorrelationSet;
import com.emc.xcp.model.processmodel.process.DataLeafNode;
import com.emc.xcp.model.processmodel.process.DefaultProcessSettings;
import com.emc.xcp.model.processmodel.process.LSM;
import com.emc.xcp.model.processmodel.process.Note;
import com.emc.xcp.model.processmodel.process.PackageCharacteristics;
import com.emc.xcp.model.processmodel.process.PackageSchema;
import com.emc.xcp.model.processmodel.process.ProcessData;
import com.emc.xcp.model.processmodel.process.ProcessDataItem;
import com.emc.xcp.model.processmodel.process.ProcessPackage;
import com.emc.xcp.model.processmodel.process.SequenceFlow;
import com.emc.xcp.model.processmodel.process.SimpleVariable;
import com.emc.xcp.model.processmodel.process.StructuredDataType;
import com.emc.xcp.model.processmodel.process.Variable;
import com.emc.xcp.model.processmodel.process.VariableCharacteristics;

import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc --> The <b>Switch</b> for the model's inheritance hierarchy. It supports the
 * call {@link #doSwitch(EObject) doSwitch(object)} to invoke the <code>caseXXX</code> method for
 * each class of the model, starting with the actual class of the object and proceeding up the
 * inheritance hierarchy until a non-null result is returned, which is the result of the switch.
 * <!-- end-user-doc -->
 * @see com.emc.xcp.model.processmodel.process.ProcessPackage
 * @generated
 */
public class ProcessSwitch<T> extends Switch<T> {
    /**
     * The cached model package <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    protected static ProcessPackage modelPackage;

    /**
     * Creates an instance of the switch. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public ProcessSwitch() {
        if (modelPackage == null) {
            modelPackage = ProcessPackage.eINSTANCE;
        }
    }

    /**
     * Checks whether this is a switch for the given package. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @param ePackage the package in question.
     * @return whether this is a switch for the given package.
     * @generated
     */
    @Override
    protected boolean isSwitchFor(EPackage ePackage) {
        if (ePackage == modelPackage) {
            return true;
        }
        return false;
    }

    /**
     * Calls <code>caseXXX</code> for each class of the model until one returns a non null result;
     * it yields that result. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     * @generated
     */
    @Override
    protected T doSwitch(int classifierID, EObject theEObject) {
        switch (classifierID) {
            case ProcessPackage.PROCESS: {
                com.emc.xcp.model.processmodel.process.Process process = (com.emc.xcp.model.processmodel.process.Process) theEObject;
                T result = caseProcess(process);
                if (result == null)
                    result = caseDataModel(process);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case ProcessPackage.NOTE: {
                Note note = (Note) theEObject;
                T result = caseNote(note);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case ProcessPackage.DEFAULT_PROCESS_SETTINGS: {
                DefaultProcessSettings defaultProcessSettings = (DefaultProcessSettings) theEObject;
                T result = caseDefaultProcessSettings(defaultProcessSettings);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case ProcessPackage.SEQUENCE_FLOW: {
                SequenceFlow sequenceFlow = (SequenceFlow) theEObject;
                T result = caseSequenceFlow(sequenceFlow);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case ProcessPackage.CORRELATION_SET: {
                CorrelationSet correlationSet = (CorrelationSet) theEObject;
                T result = caseCorrelationSet(correlationSet);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case ProcessPackage.DATA_LEAF_NODE: {
                DataLeafNode dataLeafNode = (DataLeafNode) theEObject;
                T result = caseDataLeafNode(dataLeafNode);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case ProcessPackage.PROCESS_DATA: {
                ProcessData processData = (ProcessData) theEObject;
                T result = caseProcessData(processData);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case ProcessPackage.PROCESS_DATA_ITEM: {
                ProcessDataItem processDataItem = (ProcessDataItem) theEObject;
                T result = caseProcessDataItem(processDataItem);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case ProcessPackage.PACKAGE: {
                com.emc.xcp.model.processmodel.process.Package pkg = (com.emc.xcp.model.processmodel.process.Package) theEObject;
                T result = casePackage(pkg);
                if (result == null)
                    result = caseProcessDataItem(pkg);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case ProcessPackage.PACKAGE_SCHEMA: {
                PackageSchema packageSchema = (PackageSchema) theEObject;
                T result = casePackageSchema(packageSchema);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case ProcessPackage.VARIABLE: {
                Variable variable = (Variable) theEObject;
                T result = caseVariable(variable);
                if (result == null)
                    result = caseProcessDataItem(variable);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case ProcessPackage.SIMPLE_VARIABLE: {
                SimpleVariable simpleVariable = (SimpleVariable) theEObject;
                T result = caseSimpleVariable(simpleVariable);
                if (result == null)
                    result = caseVariable(simpleVariable);
                if (result == null)
                    result = caseProcessDataItem(simpleVariable);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case ProcessPackage.COMPLEX_VARIABLE: {
                ComplexVariable complexVariable = (ComplexVariable) theEObject;
                T result = caseComplexVariable(complexVariable);
                if (result == null)
                    result = caseVariable(complexVariable);
                if (result == null)
                    result = caseProcessDataItem(complexVariable);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case ProcessPackage.PACKAGE_CHARACTERISTICS: {
                PackageCharacteristics packageCharacteristics = (PackageCharacteristics) theEObject;
                T result = casePackageCharacteristics(packageCharacteristics);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case ProcessPackage.VARIABLE_CHARACTERISTICS: {
                VariableCharacteristics variableCharacteristics = (VariableCharacteristics) theEObject;
                T result = caseVariableCharacteristics(variableCharacteristics);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case ProcessPackage.PACKAGE_CHARACTERISTIC_MAP: {
                @SuppressWarnings("unchecked") Map.Entry<com.emc.xcp.model.processmodel.process.Package, PackageCharacteristics> packageCharacteristicMap = (Map.Entry<com.emc.xcp.model.processmodel.process.Package, PackageCharacteristics>) theEObject;
                T result = casePackageCharacteristicMap(packageCharacteristicMap);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case ProcessPackage.VARIABLE_CHARACTERISTIC_MAP: {
                @SuppressWarnings("unchecked") Map.Entry<Variable, VariableCharacteristics> variableCharacteristicMap = (Map.Entry<Variable, VariableCharacteristics>) theEObject;
                T result = caseVariableCharacteristicMap(variableCharacteristicMap);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case ProcessPackage.STRUCTURED_DATA_TYPE: {
                StructuredDataType structuredDataType = (StructuredDataType) theEObject;
                T result = caseStructuredDataType(structuredDataType);
                if (result == null)
                    result = caseDataModel(structuredDataType);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case ProcessPackage.LSM: {
                LSM lsm = (LSM) theEObject;
                T result = caseLSM(lsm);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            default:
                return defaultCase(theEObject);
        }
    }

    /**
     * Returns the result of interpreting the object as an instance of '
     * <em>Process</em>'. <!-- begin-user-doc --> This implementation returns null; returning a
     * non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Process</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseProcess(com.emc.xcp.model.processmodel.process.Process object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Note</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will
     * terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Note</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseNote(Note object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '
     * <em>Default Process Settings</em>'. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of
     *         '<em>Default Process Settings</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseDefaultProcessSettings(DefaultProcessSettings object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Sequence Flow</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will
     * terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Sequence Flow</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSequenceFlow(SequenceFlow object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Correlation Set</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will
     * terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Correlation Set</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseCorrelationSet(CorrelationSet object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Data Leaf Node</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will
     * terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Data Leaf Node</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseDataLeafNode(DataLeafNode object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Process Data</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will
     * terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Process Data</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseProcessData(ProcessData object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Process Data Item</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will
     * terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Process Data Item</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseProcessDataItem(ProcessDataItem object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Package</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will
     * terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Package</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T casePackage(com.emc.xcp.model.processmodel.process.Package object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Package Schema</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will
     * terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Package Schema</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T casePackageSchema(PackageSchema object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Variable</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will
     * terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Variable</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseVariable(Variable object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Simple Variable</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will
     * terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Simple Variable</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSimpleVariable(SimpleVariable object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Complex Variable</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will
     * terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Complex Variable</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseComplexVariable(ComplexVariable object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Package Characteristics</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will
     * terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Package Characteristics</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T casePackageCharacteristics(PackageCharacteristics object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Variable Characteristics</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will
     * terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Variable Characteristics</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseVariableCharacteristics(VariableCharacteristics object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '
     * <em>Package Characteristic Map</em>'. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Package Characteristic
     *         Map</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T casePackageCharacteristicMap(Map.Entry<com.emc.xcp.model.processmodel.process.Package, PackageCharacteristics> object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '
     * <em>Variable Characteristic Map</em>'. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Variable Characteristic
     *         Map</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseVariableCharacteristicMap(Map.Entry<Variable, VariableCharacteristics> object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Structured Data Type</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will
     * terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Structured Data Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseStructuredDataType(StructuredDataType object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>LSM</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will
     * terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>LSM</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseLSM(LSM object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Data Model</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will
     * terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Data Model</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseDataModel(DataModel object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>EObject</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will
     * terminate the switch, but this is the last case anyway. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    @Override
    public T defaultCase(EObject object) {
        return null;
    }

}
