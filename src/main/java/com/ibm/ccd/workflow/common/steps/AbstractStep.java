/*
 * Holds a workflow step's name and three permission flags, fixed at construction and read back
 * through getters. WorkflowStep, which Workflow.getStep builds from one workflow_step row, is the
 * subclass shown.
 */
package com.ibm.ccd.workflow.common.steps;

/** A step of a workflow and whether it lets entries be added, reserved and recategorized. */
public abstract class AbstractStep {
    private final String name;
    private final boolean addEntries;
    private final boolean reserveEntries;
    private final boolean recategorize;

    /**
     * The flags are stored as given and nothing is checked, so a null name is kept and a subclass
     * decides where the values come from.
     */
    protected AbstractStep(String name, boolean addEntries, boolean reserveEntries, boolean recategorize) {
        this.name = name;
        this.addEntries = addEntries;
        this.reserveEntries = reserveEntries;
        this.recategorize = recategorize;
    }

    public String getName() {
        return name;
    }

    public boolean getAddEntriesFlag() {
        return addEntries;
    }

    public boolean getReserveEntriesFlag() {
        return reserveEntries;
    }

    public boolean getRecategorizeFlag() {
        return recategorize;
    }
}
