/*
 * Builds the objects and attribute values of the process model for EMF. `create` turns a
 * classifier ID of the process package into a new, unattached implementation instance.
 * `createFromString` and `convertToString` move the package's four data types between objects and
 * text. The three enumeration types go through their own `get` lookup and `toString`. A service
 * definition goes through a DAO that reads from or writes to an in-memory string stream. `init`
 * reuses whatever factory the global package registry holds for the package namespace, and
 * otherwise builds a new one.
 */
package com.emc.xcp.model.processmodel.process.impl;

import com.seldevia.bps.ServiceDefinition;
import com.seldevia.bps.ServiceDefinitionConfigError;
import com.seldevia.bps.ServiceDefinitionDAO;
import com.seldevia.bps.utils.StringStream;
import com.seldevia.bps.utils.StringUtils;
import com.emc.xcp.model.processmodel.process.AuditLevel;
import com.emc.xcp.model.processmodel.process.ComplexVariable;
import com.emc.xcp.model.processmodel.process.CorrelationSet;
import com.emc.xcp.model.processmodel.process.DataLeafNode;
import com.emc.xcp.model.processmodel.process.DefaultProcessSettings;
import com.emc.xcp.model.processmodel.process.FlowType;
import com.emc.xcp.model.processmodel.process.IndexType;
import com.emc.xcp.model.processmodel.process.LSM;
import com.emc.xcp.model.processmodel.process.Note;
import com.emc.xcp.model.processmodel.process.PackageCharacteristics;
import com.emc.xcp.model.processmodel.process.PackageSchema;
import com.emc.xcp.model.processmodel.process.ProcessData;
import com.emc.xcp.model.processmodel.process.ProcessFactory;
import com.emc.xcp.model.processmodel.process.ProcessPackage;
import com.emc.xcp.model.processmodel.process.SequenceFlow;
import com.emc.xcp.model.processmodel.process.SimpleVariable;
import com.emc.xcp.model.processmodel.process.StructuredDataType;
import com.emc.xcp.model.processmodel.process.Variable;
import com.emc.xcp.model.processmodel.process.VariableCharacteristics;

import java.io.IOException;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Factory</b>. <!-- end-user-doc -->
 */
public class ProcessFactoryImpl extends EFactoryImpl implements ProcessFactory {
    /**
     * Creates the default factory implementation. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     */
    public static ProcessFactory init() {
        // The registry is checked first so that callers share the factory already registered for
        // the namespace. Any exception during the lookup is logged rather than thrown, so `init`
        // always returns a usable factory.
        try {
            // The cast throws `ClassCastException` if the registered factory is not a
            // `ProcessFactory`. The catch block below handles that case like any other failed
            // lookup.
            ProcessFactory theProcessFactory = (ProcessFactory) EPackage.Registry.INSTANCE
                    .getEFactory("http://seldevia.com/bpm/process");
            if (theProcessFactory != null) {
                return theProcessFactory;
            }
        }
        catch (Exception exception) {
            EcorePlugin.INSTANCE.log(exception);
        }
        // Reached when nothing is registered under the namespace or the lookup failed. The new
        // instance is returned but not registered here.
        return new ProcessFactoryImpl();
    }

    /**
     * Creates an instance of the factory. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     */
    public ProcessFactoryImpl() {
        super();
    }

    /**
     * The switch uses only the numeric classifier ID, which is local to a package. The caller must
     * therefore pass an `EClass` of the process package, or a class from another package with a
     * matching ID would get the wrong object.
     */
    public EObject create(EClass eClass) {
        // classifier IDs of the process package
        switch (eClass.getClassifierID()) {
            case ProcessPackage.PROCESS:
                return createProcess();
            case ProcessPackage.NOTE:
                return createNote();
            case ProcessPackage.DEFAULT_PROCESS_SETTINGS:
                return createDefaultProcessSettings();
            case ProcessPackage.SEQUENCE_FLOW:
                return createSequenceFlow();
            case ProcessPackage.CORRELATION_SET:
                return createCorrelationSet();
            case ProcessPackage.DATA_LEAF_NODE:
                return createDataLeafNode();
            case ProcessPackage.PROCESS_DATA:
                return createProcessData();
            case ProcessPackage.PACKAGE:
                return createPackage();
            case ProcessPackage.PACKAGE_SCHEMA:
                return createPackageSchema();
            case ProcessPackage.SIMPLE_VARIABLE:
                return createSimpleVariable();
            case ProcessPackage.COMPLEX_VARIABLE:
                return createComplexVariable();
            case ProcessPackage.PACKAGE_CHARACTERISTICS:
                return createPackageCharacteristics();
            case ProcessPackage.VARIABLE_CHARACTERISTICS:
                return createVariableCharacteristics();
            case ProcessPackage.PACKAGE_CHARACTERISTIC_MAP:
                // `createPackageCharacteristicMap` is declared to return `Map.Entry`, so the cast
                // is needed to fit `create`'s `EObject` return type. It succeeds only if the entry
                // implementation is also an `EObject`.
                return (EObject) createPackageCharacteristicMap();
            case ProcessPackage.VARIABLE_CHARACTERISTIC_MAP:
                return (EObject) createVariableCharacteristicMap();
            case ProcessPackage.STRUCTURED_DATA_TYPE:
                return createStructuredDataType();
            case ProcessPackage.LSM:
                return createLSM();
            default:
                // IDs of data types and any unknown IDs end up here. Data types are handled by
                // `createFromString` instead.
                throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
        }
    }

    /**
     * Turns a stored attribute string back into a value. An enumeration string that `get` does not
     * recognise raises `IllegalArgumentException`. An empty service definition string yields null.
     */
    public Object createFromString(EDataType eDataType, String initialValue) {
        // data type classifier IDs of the process package
        switch (eDataType.getClassifierID()) {
            case ProcessPackage.FLOW_TYPE:
                return createFlowTypeFromString(eDataType, initialValue);
            case ProcessPackage.INDEX_TYPE:
                return createIndexTypeFromString(eDataType, initialValue);
            case ProcessPackage.AUDIT_LEVEL:
                return createAuditLevelFromString(eDataType, initialValue);
            case ProcessPackage.SERVICE_DEFINITION:
                return createServiceDefinitionFromString(eDataType, initialValue);
            default:
                throw new IllegalArgumentException("The datatype '" + eDataType.getName()
                        + "' is not a valid classifier");
        }
    }

    /**
     * Inverse of `createFromString`. A null value gives a null string for every supported data
     * type.
     */
    public String convertToString(EDataType eDataType, Object instanceValue) {
        switch (eDataType.getClassifierID()) {
            case ProcessPackage.FLOW_TYPE:
                return convertFlowTypeToString(eDataType, instanceValue);
            case ProcessPackage.INDEX_TYPE:
                return convertIndexTypeToString(eDataType, instanceValue);
            case ProcessPackage.AUDIT_LEVEL:
                return convertAuditLevelToString(eDataType, instanceValue);
            case ProcessPackage.SERVICE_DEFINITION:
                return convertServiceDefinitionToString(eDataType, instanceValue);
            default:
                throw new IllegalArgumentException("The datatype '" + eDataType.getName()
                        + "' is not a valid classifier");
        }
    }

    /**
     * Each `create*` method below returns a fresh instance with its feature defaults. The instance
     * has no container, so the caller must add it to a parent before it belongs to any resource.
     */
    public com.emc.xcp.model.processmodel.process.Process createProcess() {
        ProcessImpl process = new ProcessImpl();
        return process;
    }

    public Note createNote() {
        NoteImpl note = new NoteImpl();
        return note;
    }

    public DefaultProcessSettings createDefaultProcessSettings() {
        DefaultProcessSettingsImpl defaultProcessSettings = new DefaultProcessSettingsImpl();
        return defaultProcessSettings;
    }

    public SequenceFlow createSequenceFlow() {
        SequenceFlowImpl sequenceFlow = new SequenceFlowImpl();
        return sequenceFlow;
    }

    public CorrelationSet createCorrelationSet() {
        CorrelationSetImpl correlationSet = new CorrelationSetImpl();
        return correlationSet;
    }

    public DataLeafNode createDataLeafNode() {
        DataLeafNodeImpl dataLeafNode = new DataLeafNodeImpl();
        return dataLeafNode;
    }

    public ProcessData createProcessData() {
        ProcessDataImpl processData = new ProcessDataImpl();
        return processData;
    }

    public com.emc.xcp.model.processmodel.process.Package createPackage() {
        PackageImpl package_ = new PackageImpl();
        return package_;
    }

    public PackageSchema createPackageSchema() {
        PackageSchemaImpl packageSchema = new PackageSchemaImpl();
        return packageSchema;
    }

    public SimpleVariable createSimpleVariable() {
        SimpleVariableImpl simpleVariable = new SimpleVariableImpl();
        return simpleVariable;
    }

    public ComplexVariable createComplexVariable() {
        ComplexVariableImpl complexVariable = new ComplexVariableImpl();
        return complexVariable;
    }

    public PackageCharacteristics createPackageCharacteristics() {
        PackageCharacteristicsImpl packageCharacteristics = new PackageCharacteristicsImpl();
        return packageCharacteristics;
    }

    public VariableCharacteristics createVariableCharacteristics() {
        VariableCharacteristicsImpl variableCharacteristics = new VariableCharacteristicsImpl();
        return variableCharacteristics;
    }

    /**
     * The returned entry is the element type of the map that pairs a package with its
     * characteristics, with the package as the key.
     */
    public Map.Entry<com.emc.xcp.model.processmodel.process.Package, PackageCharacteristics> createPackageCharacteristicMap() {
        PackageCharacteristicMapImpl packageCharacteristicMap = new PackageCharacteristicMapImpl();
        return packageCharacteristicMap;
    }

    public Map.Entry<Variable, VariableCharacteristics> createVariableCharacteristicMap() {
        VariableCharacteristicMapImpl variableCharacteristicMap = new VariableCharacteristicMapImpl();
        return variableCharacteristicMap;
    }

    public StructuredDataType createStructuredDataType() {
        StructuredDataTypeImpl structuredDataType = new StructuredDataTypeImpl();
        return structuredDataType;
    }

    public LSM createLSM() {
        LSMImpl lsm = new LSMImpl();
        return lsm;
    }

    /**
     * A null result from `FlowType.get` means the text names no enumerator. That case is reported
     * with the data type name instead of returning null.
     */
    public FlowType createFlowTypeFromString(EDataType eDataType, String initialValue) {
        FlowType result = FlowType.get(initialValue);
        if (result == null) {
            throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '"
                    + eDataType.getName() + "'");
        }
        return result;
    }

    public String convertFlowTypeToString(EDataType eDataType, Object instanceValue) {
        // Round-trips with `createFlowTypeFromString` only if the enumerator's `toString` yields
        // text that `FlowType.get` accepts.
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Same lookup and rejection rule as for flow types, applied to index types.
     */
    public IndexType createIndexTypeFromString(EDataType eDataType, String initialValue) {
        IndexType result = IndexType.get(initialValue);
        if (result == null) {
            throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '"
                    + eDataType.getName() + "'");
        }
        return result;
    }

    public String convertIndexTypeToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Same lookup and rejection rule, applied to audit levels.
     */
    public AuditLevel createAuditLevelFromString(EDataType eDataType, String initialValue) {
        AuditLevel result = AuditLevel.get(initialValue);
        if (result == null) {
            throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '"
                    + eDataType.getName() + "'");
        }
        return result;
    }

    public String convertAuditLevelToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Input that `StringUtils.isEmpty` treats as empty yields null rather than an error. This
     * mirrors `convertServiceDefinitionToString`, which maps a null value to a null string.
     */
    public ServiceDefinition createServiceDefinitionFromString(EDataType eDataType, String initialValue) {
        if (StringUtils.isEmpty(initialValue)) {
            return null;
        }
        // A new DAO and a new stream are made on each call, so calls share no parsing state.
        ServiceDefinitionDAO sdDao = new ServiceDefinitionDAO();
        StringStream stringStream = new StringStream(initialValue);
        try {
            // The DAO reads from a stream, so the string is wrapped in one first.
            return sdDao.load(stringStream.getInputStream());
        }
        catch (ServiceDefinitionConfigError serviceDefinitionConfigError) {
            // `createFromString` declares no checked exceptions, so the configuration error is
            // wrapped in an unchecked one. The message includes the whole input string.
            throw new RuntimeException("An error occured while creating service definition for the string "
                    + initialValue, serviceDefinitionConfigError);
        }
        finally {
            // Closing in `finally` runs on both success and failure. An `IOException` from close
            // is dropped so it cannot replace the parsed result or the wrapped error.
            try {
                stringStream.close();
            }
            catch (IOException e) {
            }
        }

    }

    public String convertServiceDefinitionToString(EDataType eDataType, Object instanceValue) {
        if (instanceValue == null) {
            return null;
        }
        // Mirrors the load path. The DAO writes the definition into the stream's output side
        // instead of reading from its input side.
        ServiceDefinitionDAO sdDao = new ServiceDefinitionDAO();
        ServiceDefinition sd = ((ServiceDefinition) instanceValue);
        StringStream stringStream = new StringStream();
        try {
            sdDao.save(sd, stringStream.getOutputStream());
        }
        catch (ServiceDefinitionConfigError serviceDefinitionConfigError) {
            // The message uses `sd.toString()`, because the serialised text is unavailable when
            // saving fails.
            throw new RuntimeException("An error occured while converting Service Definition to String "
                    + sd.toString(), serviceDefinitionConfigError);
        }
        finally {
            try {
                stringStream.close();
            }
            catch (IOException e) {
            }
        }
        // The text is read after the stream is closed. This depends on `StringStream` keeping what
        // was written available once closed.
        return stringStream.toString();
    }

    /**
     * Narrows the package this factory was attached to. The result is null until a package has
     * been set on the factory.
     */
    public ProcessPackage getProcessPackage() {
        return (ProcessPackage) getEPackage();
    }

    /**
     * Returns the package singleton directly, without needing a factory instance.
     */
    @Deprecated
    public static ProcessPackage getPackage() {
        return ProcessPackage.eINSTANCE;
    }

}
