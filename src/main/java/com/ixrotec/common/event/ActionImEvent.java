package com.ixrotec.common.event;

/**
 * An action that other screens react to (posted on EventBus), e.g. a feed was published.
 */
public class ActionImEvent {

    public enum ActionType {
        TYPE_PUBLISH_SUCC
    }

    private final ActionType type;

    public ActionImEvent(ActionType type) {
        this.type = type;
    }

    public ActionType getType() {
        return type;
    }
}
