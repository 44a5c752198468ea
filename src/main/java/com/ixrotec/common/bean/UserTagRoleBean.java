/*
 * Serializable tree of roles, each holding its remarks; both levels carry an isSele flag, and
 * RemarkBean's Integer getters turn null into 0.
 */
package com.ixrotec.common.bean;

import java.io.Serializable;
import java.util.List;

public class UserTagRoleBean implements Serializable {
    public List<RoleBean> list;

    public static class RoleBean implements Serializable {
        public Integer id;
        public String roleName;
        public List<RemarkBean> remarkList;
        public boolean isSele;
    }

    public static class RemarkBean implements Serializable {
        public Integer id;
        public Integer roleId;
        public String name;
        public String remark;
        public Integer status;
        public String createBy;
        public String updateBy;
        public boolean isSele;

        public Integer getId() {
            // Writes 0 back into the field, so a direct read of id after this call also sees 0
            // rather than null; getRoleId and getStatus follow the same rule.
            if (null == id)
                id = 0;
            return id;
        }

        public Integer getRoleId() {
            if (null == roleId)
                roleId = 0;
            return roleId;
        }

        public Integer getStatus() {
            if (null == status)
                status = 0;
            return status;
        }
    }
}
