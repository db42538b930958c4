package com.emc.xcp.model.dataservicecontract;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.types.ValueType;

import org.eclipse.emf.common.util.EList;

/**
 * This is the super type for all the action contracts. Each action contract has Inputs and Outputs. The inputs and
 * outputs are represented as elements (See Element).
 */
public interface ActionContract extends DataModel {
    /**
     * The description attribute is just a friendly description, if needed.
     */
    public String getDescription();

    /**
     * The description attribute is just a friendly description, if needed.
     */
    public void setDescription(String value);

    /**
     * A list of elements that represent all the inputs
     */
    public EList<Element> getInputs();

    /**
     * A list of elements that represent all the outputs
     */
    public EList<Element> getOutputs();

    /**
     * A reference to the model which can be thought of as the primary data model of this action.
     */
    public ReferenceElement getPrimaryElement();

    /**
     * A reference to the model which can be thought of as the primary data model of this action.
     */
    public void setPrimaryElement(ReferenceElement value);

    /**
     * 
     * Locates an output element and returns it. If not found, it returns null. The search is based on the name.
     */
    public Element getOutputElement(String name);

    /**
     * Adds a new input and attribute element. The arguments are the name of the element and its data type which is a
     * value type. Value type is an enum of conventional types like string, int etc. The newly created element is added
     * to the inputs list and the new element is returned.
     */
    public AttributeElement addInputElement(String name, ValueType type);

    /**
     * Adds a new output and attribute element. The arguments are the name of the element and its data type which is a
     * value type. Value type is an enum of conventional types like string, int etc. The newly created element is added
     * to the outputs list and the new element is returned.
     */
    public AttributeElement addOutputElement(String name, ValueType type);

    /**
     * Finds and removes the input element of a given name.
     * 
     * @return true if the element is found and removed.
     */
    public boolean removeInputElement(String name);

    /**
     * Finds and removes the output element of a given name.
     * 
     * @return true if the element is found and removed.
     */
    public boolean removeOuputElement(String name);

    /**
     * Adds a new output and array element. The array element can contain a structure element. The structure element can
     * have many attribute elements, structure elements and reference elements.
     */
    public ArrayElement addOutputArrayElement(String name, Element item);

    /**
     * Returns the value of the '<em><b>Runtime Config</b></em>' containment reference: how the
     * run-time serves the contract.
     * @generated
     */
    public RuntimeConfiguration getRuntimeConfig();

    public void setRuntimeConfig(RuntimeConfiguration value);
}
