package com.emc.xcp.model.processmodel.process;

import com.emc.xcp.model.processmodel.process.impl.ProcessFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 *
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 *
 */
public interface ProcessFactory extends EFactory {
    /**
     * The singleton instance of the factory.
     */
    ProcessFactory eINSTANCE = ProcessFactoryImpl.init();

    /**
     * Each create method returns a new model object of the named type.
     */
    Process createProcess();

    Note createNote();

    DefaultProcessSettings createDefaultProcessSettings();

    SequenceFlow createSequenceFlow();

    CorrelationSet createCorrelationSet();

    DataLeafNode createDataLeafNode();

    ProcessData createProcessData();

    Package createPackage();

    PackageSchema createPackageSchema();

    SimpleVariable createSimpleVariable();

    ComplexVariable createComplexVariable();

    PackageCharacteristics createPackageCharacteristics();

    VariableCharacteristics createVariableCharacteristics();

    StructuredDataType createStructuredDataType();

    /**
     * An LSM is created here like any other model object.
     */
    LSM createLSM();
    /**
     * Returns the package supported by this factory.
     */
    ProcessPackage getProcessPackage();
}
