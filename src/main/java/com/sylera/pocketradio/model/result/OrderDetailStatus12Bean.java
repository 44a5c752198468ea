/*
 * Nests a hospital name over departments, each with a name and a list of doctors holding name and
 * title. Every level is Serializable.
 */
package com.sylera.pocketradio.model.result;

import java.io.Serializable;
import java.util.List;

public class OrderDetailStatus12Bean implements Serializable {
    public String hospital;
    public List<DepartmentsBean> departments;

    public static class DepartmentsBean implements Serializable {
        public String departmentName;
        public List<DoctorsBean> doctors;

        public static class DoctorsBean implements Serializable {
            public String name;
            public String title;
        }
    }
}
