/*
 * Four public String fields with no logic, and not Serializable.
 */
package com.dorrivik.kanba.bean;

public class CidlistBean {
    public String carid;
    public String remarks1;
    public String remarks2;
    public String memberCouponsId;
}
