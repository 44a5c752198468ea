package com.drabevan.commonui.cell;

/**
 * A list row bean with an action string (matched with {@link #checkAction}) and free data.
 */
public class RecycleActionBean {
    private String action = "";
    private Object data;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /** Exact, case-sensitive comparison with this bean's action. */
    public boolean checkAction(String action) {
        return this.action.equals(action);
    }
}
