package com.ixrotec.common.lljjcoder.style.citypickerview.widget.wheel;

/**
 * Item source for the wheel widget: the item count, the item text by index, and the longest item
 * length.
 */
@Deprecated
public interface WheelAdapter {
    /**
     * Количество эдементов
     *
     * @return количество
     */
    int getItemsCount();

    /**
     * Вернет элемент
     *
     * @param index индекс элемента
     * @return элемент или null
     */
    String getItem(int index);

    /**
     * Вернет максимальную длину элемента
     *
     * @return максимальная длина элемента
     */
    int getMaximumLength();
}
