package com.seldevia.bps;

/**
 * One copy rule of a service definition: the function applied to the "from" nodes and the node
 * the result is written to.
 */
public class MappingRule {

    private Function function;
    private String[] from;
    private String to;
    private String location;
    private String ruleType;
    private String targetWriteOption;

    /**
     * Every argument is stored as given. The from array is shared with the caller, not copied.
     */
    public MappingRule(Function function, String[] from, String to, String location, String ruleType,
                       String targetWriteOption) {
        this.function = function;
        this.from = from;
        this.to = to;
        this.location = location;
        this.ruleType = ruleType;
        this.targetWriteOption = targetWriteOption;
    }

    public Function getFunction() {
        return function;
    }

    /**
     * This returns the stored array itself, so a caller that changes it alters this rule.
     */
    public String[] getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getLocation() {
        return location;
    }

    public String getRuleType() {
        return ruleType;
    }

    public String getTargetWriteOption() {
        return targetWriteOption;
    }

    /**
     * The function of a rule, named as in the mapper (for example "copy").
     */
    public static class Function {
        private String name;

        public Function(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
