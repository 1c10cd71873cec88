/*
 * Plain value and id string pair; not Serializable, and holds no logic.
 */
package com.dorrivik.kanba.bean;

public class SpecificationBean {

    /**
     * value : 矩型
     * id : 15
     */

    public String value;
    public String id;
}
