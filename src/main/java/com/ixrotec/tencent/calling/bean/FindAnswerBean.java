package com.ixrotec.tencent.calling.bean;

/**
 * Reply body of ApiSet.findIsNoAnswer and joinOff. Nothing in the app reads its fields.
 */
public class FindAnswerBean {
}
