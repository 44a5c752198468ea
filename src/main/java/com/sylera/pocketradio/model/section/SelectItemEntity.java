package com.sylera.pocketradio.model.section;

/** A choice in a wheel: the value it stands for and the text it shows. */
public class SelectItemEntity<T> {
    private final T value;
    private final String name;

    public SelectItemEntity(T value, String name) {
        this.value = value;
        this.name = name;
    }

    public T getValue() {
        return value;
    }

    public String getText() {
        return name;
    }

    @Override
    public String toString() {
        return name == null ? "" : name;
    }
}
