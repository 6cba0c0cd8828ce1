/*
 * Holds a user's profile and contact strings, a Token, and nested AboutUs and ShareInfoArray
 * objects as public fields, and declares Serializable.
 */
package com.raldelin.peipei.beans.logon;

import com.raldelin.peipei.beans.ShareInfoArray;

import java.io.Serializable;

/**
 * Description : 用户bean.
 */
public class UserBean implements Serializable{
    public String Address;

    public String TelPhone;

    public String CellPhone;

    public String CellPhoneUserName;

    public String Email;

    public String ID;

    public String IsUse;

    public String MainBrand;

    public String MainBusiness;

    public String PCity;

    public String PCityId;

    public String PCityIdNew;

    public String PCityName;

    public String PetName;

    public String RealName;

    public String Token;

    public String UserDetailType;

    public String QQ;

    public String UserImageRelative;

    public String UserImage;

    public String UserType;

    public String UserName;

    public String UserTypeText;

    public AboutUs AboutUs;
    public ShareInfoArray ShareInfoArray;

    /*用户类型批发商零售商*/
    public static final String USER_TYPE_WHOLESALER = "0";
    /**
     * These are string codes, so matching them against a field such as UserType needs equals
     * rather than ==.
     */
    public static final String USER_TYPE_RETAIL = "1";
}
