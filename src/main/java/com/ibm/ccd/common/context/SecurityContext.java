package com.ibm.ccd.common.context;

import java.util.List;

import com.ibm.ccd.common.security.ObjectActionInfo;

/** The logged-in user of a session and the actions the user's role is granted. */
public class SecurityContext {
    /**
     * -1 marks no user, company or role. isValid tests only userId.
     */
    private int userId = -1;
    private int companyId = -1;
    private int roleId = -1;
    private int logFlag;
    private String username;
    private String firstName;
    private String lastName;

    /** Logs the user in when the password matches the user of that name in the company of that code. */
    boolean login(String username, String password, String companyCode) {
        // Only the first matching row is used.
        List<Object[]> rows = db().query("SELECT u.id, u.company_id, u.role_id, u.log_flag, u.first_name, u.last_name, u.password"
            + " FROM usr u JOIN company c ON c.id = u.company_id WHERE u.username = ? AND c.code = ?", username, companyCode);
        // A null password never matches. An unknown username or company code fails the same way as
        // a wrong password.
        if (rows.isEmpty() || password == null || !password.equals(rows.get(0)[6])) {
            return false;
        }
        Object[] user = rows.get(0);
        // The casts expect integer columns, and any other type throws ClassCastException.
        this.userId = (Integer) user[0];
        this.companyId = (Integer) user[1];
        this.roleId = (Integer) user[2];
        this.logFlag = (Integer) user[3];
        this.firstName = (String) user[4];
        this.lastName = (String) user[5];
        // The username is kept as it was given, not as it is stored.
        this.username = username;
        return true;
    }

    void logout() {
        userId = -1;
        companyId = -1;
        roleId = -1;
        logFlag = 0;
        username = null;
        firstName = null;
        lastName = null;
    }

    /** Whether a user is logged in. */
    public boolean isValid() {
        return userId != -1;
    }

    /** Whether the role is granted the action, for all object groups or for some. */
    public boolean hasAccess(int action) {
        // Access is looked up by the action's name, not its number. A row of the role grants the
        // action whatever its object group is.
        return !db().query("SELECT 1 FROM role_access WHERE role_id = ? AND action = ?",
            roleId, ObjectActionInfo.getObjectActionName(action)).isEmpty();
    }

    /** Whether the role is granted the action for all object groups or for this one. */
    public boolean hasAccess(int action, int objectGroupId) {
        // A row whose object group is null grants the action for every group.
        return !db().query("SELECT 1 FROM role_access WHERE role_id = ? AND action = ?"
            + " AND (object_group_id IS NULL OR object_group_id = ?)",
            roleId, ObjectActionInfo.getObjectActionName(action), objectGroupId).isEmpty();
    }

    /** The user's value of a setting, null when the user has none. */
    public String getUserSettingValue(String name, String instance) {
        return (String) db().queryValue("SELECT setting_value FROM user_setting WHERE user_id = ? AND name = ? AND instance = ?",
            userId, name, instance);
    }

    private static DBContext db() {
        return ThreadResource.getResourceForCurrentThread().getDBContext();
    }

    public int getUserId() {
        return userId;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getUsername() {
        return username;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public int getLogFlag() {
        return logFlag;
    }
}
