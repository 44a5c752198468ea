package com.ixrotec.tencent.calling.bean;

/**
 * Request body of ApiSet.videoNotConnect. Nothing in the app sends it.
 */
public class UserInfoParm {
}
