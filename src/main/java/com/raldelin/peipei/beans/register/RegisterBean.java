/*
 * Plain Serializable holder for sign-up form values, all kept as strings. The two int constants
 * give numeric codes for wholesale and retail user types.
 */
package com.raldelin.peipei.beans.register;

import java.io.Serializable;

public class RegisterBean implements Serializable {
    public static final int USER_TYPE_WHOLESALE = 0;
    public static final int USER_TYPE_RETAIL = 1;

    public String shopName;
    public String cellphone;
    public String realName;
    public String pCityId;
    public String pCityName;
    public String address;
    public String password;
    public String userType;
    public String userDetailType;
}
