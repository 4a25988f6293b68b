package com.ibm.ccd.workflow.common;

import java.util.List;

import com.ibm.ccd.common.context.ThreadResource;
import com.ibm.ccd.workflow.interfaces.ICollaborationArea;

/** The collaboration areas of one company. */
public class WorkflowMgr {
    private final int companyId;

    public WorkflowMgr(int companyId) {
        this.companyId = companyId;
    }

    /** The company's area of that name, null when there is none. */
    public ICollaborationArea getCollaborationAreaByName(String name) {
        // Scoped to this company, so areas of the same name in other companies are never returned.
        // The first matching row wins.
        List<Object[]> rows = ThreadResource.getResourceForCurrentThread().getDBContext().query(
            "SELECT id, workflow_id, src_type, src_id FROM collab_area WHERE company_id = ? AND name = ?", companyId, name);
        if (rows.isEmpty()) {
            return null;
        }
        Object[] row = rows.get(0);
        // Column positions follow the SELECT order: id, workflow id, source type, source id.
        return new CollaborationArea((Integer) row[0], companyId, (Integer) row[1], (String) row[2], (Integer) row[3]);
    }

    /** Whether the company's user of that name, or the user's role, is one of the performers. */
    public boolean isUserPermissioned(String username, List<String> performers) {
        // A direct username match returns at once and skips the role query.
        if (performers.contains(username)) {
            return true;
        }
        // The user is looked up within this company only, so a same-named user of another company
        // never lends their role.
        Object role = ThreadResource.getResourceForCurrentThread().getDBContext().queryValue(
            "SELECT r.name FROM usr u JOIN role r ON r.id = u.role_id WHERE u.username = ? AND u.company_id = ?",
            username, companyId);
        // No such user or no role gives null and so false.
        return role != null && performers.contains(role);
    }
}
