/*
 * A collaboration area that is also a container itself; its workflow, source container, admin
 * performers and reservations are derived on demand, through CatalogMgr or the thread's database
 * context.
 */
package com.ibm.ccd.workflow.common;

import java.util.ArrayList;
import java.util.List;

import com.ibm.ccd.common.context.DBContext;
import com.ibm.ccd.common.context.ThreadResource;
import com.ibm.ccd.content.common.CatalogMgr;
import com.ibm.ccd.element.interfaces.IContainer;
import com.ibm.ccd.workflow.common.steps.StepAtPath;
import com.ibm.ccd.workflow.interfaces.ICollaborationArea;

public class CollaborationArea implements ICollaborationArea {
    private final int id;
    private final int companyId;
    private final int workflowId;
    private final String srcType;
    private final int srcId;

    CollaborationArea(int id, int companyId, int workflowId, String srcType, int srcId) {
        this.id = id;
        this.companyId = companyId;
        this.workflowId = workflowId;
        this.srcType = srcType;
        this.srcId = srcId;
    }

    public int getId() {
        return id;
    }

    public String getType() {
        return "COLAREA";
    }

    public Workflow getWorkflow() {
        return new Workflow(workflowId);
    }

    public IContainer getSrcContainer() {
        CatalogMgr catalogs = new CatalogMgr(companyId);
        // Any srcType other than CATALOG is taken as a category tree id; either lookup gives null
        // when the company has no such container.
        return "CATALOG".equals(srcType) ? catalogs.getCatalogById(srcId) : catalogs.getCategoryTreeById(srcId);
    }

    public IContainer getContainer() {
        return this;
    }

    public List<String> getAdminPerformers() {
        List<String> performers = new ArrayList<>();
        for (Object[] row : db().query("SELECT performer FROM collab_area_admin WHERE area_id = ?", id)) {
            performers.add((String) row[0]);
        }
        return performers;
    }

    /**
     * True when a reservation row matches the area, the step's name, the item and the user; all
     * four must match.
     */
    public boolean isEntryReserved(int itemId, StepAtPath stepAtPath, int userId) {
        return !db().query("SELECT 1 FROM collab_reservation WHERE area_id = ? AND step_name = ? AND item_id = ? AND user_id = ?",
            id, stepAtPath.getStepName(), itemId, userId).isEmpty();
    }

    /**
     * Fetched per call, so each query runs on whatever context the current thread holds.
     */
    private static DBContext db() {
        return ThreadResource.getResourceForCurrentThread().getDBContext();
    }
}
