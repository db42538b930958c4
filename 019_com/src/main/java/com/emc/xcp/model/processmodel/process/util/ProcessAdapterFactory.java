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

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Adapter Factory</b> for the model. It provides an adapter
 * <code>createXXX</code> method for each class of the model. <!-- end-user-doc -->
 * @see com.emc.xcp.model.processmodel.process.ProcessPackage
 * @generated
 */
public class ProcessAdapterFactory extends AdapterFactoryImpl {
    /**
     * The cached model package. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    protected static ProcessPackage modelPackage;

    /**
     * Creates an instance of the adapter factory. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public ProcessAdapterFactory() {
        if (modelPackage == null) {
            modelPackage = ProcessPackage.eINSTANCE;
        }
    }

    /**
     * Returns whether this factory is applicable for the type of the object. <!--
     * begin-user-doc --> This implementation returns <code>true</code> if the object is either the model's package or is an instance object
     * of the model. <!-- end-user-doc -->
     * @return whether this factory is applicable for the type of the object.
     * @generated
     */
    public boolean isFactoryForType(Object object) {
        if (object == modelPackage) {
            return true;
        }
        if (object instanceof EObject) {
            if (((EObject) object).eClass().getEPackage() == modelPackage) {
                return true;
            }
            else {
                return false;
            }
        }
        return false;
    }

    /**
     * The switch that delegates to the <code>createXXX</code> methods. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @generated
     */
    protected ProcessSwitch<Adapter> modelSwitch = new ProcessSwitch<Adapter>() {

        @Override
        public Adapter caseProcess(com.emc.xcp.model.processmodel.process.Process object) {
            return createProcessAdapter();
        }

        @Override
        public Adapter caseNote(Note object) {
            return createNoteAdapter();
        }

        @Override
        public Adapter caseDefaultProcessSettings(DefaultProcessSettings object) {
            return createDefaultProcessSettingsAdapter();
        }

        @Override
        public Adapter caseSequenceFlow(SequenceFlow object) {
            return createSequenceFlowAdapter();
        }

        @Override
        public Adapter caseCorrelationSet(CorrelationSet object) {
            return createCorrelationSetAdapter();
        }

        @Override
        public Adapter caseDataLeafNode(DataLeafNode object) {
            return createDataLeafNodeAdapter();
        }

        @Override
        public Adapter caseProcessData(ProcessData object) {
            return createProcessDataAdapter();
        }

        @Override
        public Adapter caseProcessDataItem(ProcessDataItem object) {
            return createProcessDataItemAdapter();
        }

        @Override
        public Adapter casePackage(com.emc.xcp.model.processmodel.process.Package object) {
            return createPackageAdapter();
        }

        @Override
        public Adapter casePackageSchema(PackageSchema object) {
            return createPackageSchemaAdapter();
        }

        @Override
        public Adapter caseVariable(Variable object) {
            return createVariableAdapter();
        }

        @Override
        public Adapter caseSimpleVariable(SimpleVariable object) {
            return createSimpleVariableAdapter();
        }

        @Override
        public Adapter caseComplexVariable(ComplexVariable object) {
            return createComplexVariableAdapter();
        }

        @Override
        public Adapter casePackageCharacteristics(PackageCharacteristics object) {
            return createPackageCharacteristicsAdapter();
        }

        @Override
        public Adapter caseVariableCharacteristics(VariableCharacteristics object) {
            return createVariableCharacteristicsAdapter();
        }

        @Override
        public Adapter casePackageCharacteristicMap(Map.Entry<com.emc.xcp.model.processmodel.process.Package, PackageCharacteristics> object) {
            return createPackageCharacteristicMapAdapter();
        }

        @Override
        public Adapter caseVariableCharacteristicMap(Map.Entry<Variable, VariableCharacteristics> object) {
            return createVariableCharacteristicMapAdapter();
        }

        @Override
        public Adapter caseStructuredDataType(StructuredDataType object) {
            return createStructuredDataTypeAdapter();
        }

        @Override
        public Adapter caseLSM(LSM object) {
            return createLSMAdapter();
        }

        @Override
        public Adapter caseDataModel(DataModel object) {
            return createDataModelAdapter();
        }

        @Override
        public Adapter defaultCase(EObject object) {
            return createEObjectAdapter();
        }
    };

    /**
     * Creates an adapter for the <code>target</code>. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @param target the object to adapt.
     * @return the adapter for the <code>target</code>.
     * @generated
     */
    public Adapter createAdapter(Notifier target) {
        return modelSwitch.doSwitch((EObject) target);
    }

    /**
     * Creates a new adapter for an object of class '
     * {@link com.emc.xcp.model.processmodel.process.Process <em>Process</em>}'. <!--
     * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when
     * inheritance will catch all the cases anyway. <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.emc.xcp.model.processmodel.process.Process
     * @generated
     */
    public Adapter createProcessAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.emc.xcp.model.processmodel.process.Note <em>Note</em>}'. <!-- begin-user-doc
     * --> This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will
     * catch all the cases anyway. <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.emc.xcp.model.processmodel.process.Note
     * @generated
     */
    public Adapter createNoteAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '
     * {@link com.emc.xcp.model.processmodel.process.DefaultProcessSettings <em>Default Process Settings</em>}'. <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch
     * all the cases anyway. <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.emc.xcp.model.processmodel.process.DefaultProcessSettings
     * @generated
     */
    public Adapter createDefaultProcessSettingsAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '
     * {@link com.emc.xcp.model.processmodel.process.SequenceFlow <em>Sequence Flow</em>}'. <!-- begin-user-doc --> This default
     * implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the
     * cases anyway. <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.emc.xcp.model.processmodel.process.SequenceFlow
     * @generated
     */
    public Adapter createSequenceFlowAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '
     * {@link com.emc.xcp.model.processmodel.process.CorrelationSet <em>Correlation Set</em>}'. <!-- begin-user-doc --> This default
     * implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the
     * cases anyway. <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.emc.xcp.model.processmodel.process.CorrelationSet
     * @generated
     */
    public Adapter createCorrelationSetAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class
     * '{@link com.emc.xcp.model.processmodel.process.DataLeafNode <em>Data Leaf Node</em>}'. <!-- begin-user-doc --> This default
     * implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the
     * cases anyway. <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.emc.xcp.model.processmodel.process.DataLeafNode
     * @generated
     */
    public Adapter createDataLeafNodeAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class
     * '{@link com.emc.xcp.model.processmodel.process.ProcessData <em>Process Data</em>}'. <!-- begin-user-doc --> This default
     * implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the
     * cases anyway. <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.emc.xcp.model.processmodel.process.ProcessData
     * @generated
     */
    public Adapter createProcessDataAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class
     * '{@link com.emc.xcp.model.processmodel.process.ProcessDataItem <em>Process Data Item</em>}'. <!-- begin-user-doc --> This default
     * implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the
     * cases anyway. <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.emc.xcp.model.processmodel.process.ProcessDataItem
     * @generated
     */
    public Adapter createProcessDataItemAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class
     * '{@link com.emc.xcp.model.processmodel.process.Package <em>Package</em>}'. <!-- begin-user-doc --> This default implementation
     * returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.emc.xcp.model.processmodel.process.Package
     * @generated
     */
    public Adapter createPackageAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class
     * '{@link com.emc.xcp.model.processmodel.process.PackageSchema <em>Package Schema</em>}'. <!-- begin-user-doc --> This default
     * implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the
     * cases anyway. <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.emc.xcp.model.processmodel.process.PackageSchema
     * @generated
     */
    public Adapter createPackageSchemaAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class
     * '{@link com.emc.xcp.model.processmodel.process.Variable <em>Variable</em>}'. <!-- begin-user-doc --> This default implementation
     * returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.emc.xcp.model.processmodel.process.Variable
     * @generated
     */
    public Adapter createVariableAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class
     * '{@link com.emc.xcp.model.processmodel.process.SimpleVariable <em>Simple Variable</em>}'. <!-- begin-user-doc --> This default
     * implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the
     * cases anyway. <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.emc.xcp.model.processmodel.process.SimpleVariable
     * @generated
     */
    public Adapter createSimpleVariableAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class
     * '{@link com.emc.xcp.model.processmodel.process.ComplexVariable <em>Complex Variable</em>}'. <!-- begin-user-doc --> This default
     * implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the
     * cases anyway. <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.emc.xcp.model.processmodel.process.ComplexVariable
     * @generated
     */
    public Adapter createComplexVariableAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '
     * {@link com.emc.xcp.model.processmodel.process.PackageCharacteristics <em>Package Characteristics</em>}'. <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch
     * all the cases anyway. <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.emc.xcp.model.processmodel.process.PackageCharacteristics
     * @generated
     */
    public Adapter createPackageCharacteristicsAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '
     * {@link com.emc.xcp.model.processmodel.process.VariableCharacteristics <em>Variable Characteristics</em>}'. <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch
     * all the cases anyway. <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.emc.xcp.model.processmodel.process.VariableCharacteristics
     * @generated
     */
    public Adapter createVariableCharacteristicsAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for a package characteristic map entry. <!-- begin-user-doc --> This default implementation returns null. <!-- end-user-doc -->
     * @return the new adapter.
     * @generated
     */
    public Adapter createPackageCharacteristicMapAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for a variable characteristic map entry. <!-- begin-user-doc --> This default implementation returns null. <!-- end-user-doc -->
     * @return the new adapter.
     * @generated
     */
    public Adapter createVariableCharacteristicMapAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '
     * {@link com.emc.xcp.model.processmodel.process.StructuredDataType <em>Structured Data Type</em>}'. <!-- begin-user-doc --> This
     * default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all
     * the cases anyway. <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.emc.xcp.model.processmodel.process.StructuredDataType
     * @generated
     */
    public Adapter createStructuredDataTypeAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.emc.xcp.model.processmodel.process.LSM <em>LSM</em>}'. <!-- begin-user-doc
     * --> This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will
     * catch all the cases anyway. <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.emc.xcp.model.processmodel.process.LSM
     * @generated
     */
    public Adapter createLSMAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class
     * '{@link com.emc.xcp.artifact.model.artifact.DataModel <em>Data Model</em>}'. <!-- begin-user-doc --> This default implementation
     * returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.emc.xcp.artifact.model.artifact.DataModel
     * @generated
     */
    public Adapter createDataModelAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for the default case. <!-- begin-user-doc --> This default implementation returns null. <!-- end-user-doc -->
     * @return the new adapter.
     * @generated
     */
    public Adapter createEObjectAdapter() {
        return null;
    }

}
