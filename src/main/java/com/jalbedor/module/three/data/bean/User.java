package com.jalbedor.module.three.data.bean;

/**
 * The user in UserInfoResult's Detail. No code reads its fields, so none are mapped.
 */
public class User {
}
