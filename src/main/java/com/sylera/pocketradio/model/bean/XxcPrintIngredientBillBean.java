/*
 * Serializable ingredient bill record with counts and creation and update audit fields; the inner
 * IngredientsBean describes one ingredient's name, dosage, unit and automatic flag.
 */
package com.sylera.pocketradio.model.bean;

import java.io.Serializable;

public class XxcPrintIngredientBillBean implements Serializable {
    public int childType;
    public String createBy;
    public long createTime;
    public String handIngredients;
    public int id;
    public String name;
    public int num;
    public String remark;
    public int buyNum;
    public String updateBy;
    public long updateTime;
    public String autoIngredients;

    /**
     * Non-static inner class, so creating one needs an enclosing bill instance.
     */
    public class IngredientsBean implements Serializable {
        public String basename;
        public String ingredientsDosage;
        public String ingredientsUnit;
        public String automatic;
    }
}
