package com.dorrivik.kanba.bean;

import java.io.Serializable;

/**
 * isfollow is "0" for not followed and "1" for followed, per the field notes.
 */
public class ModeratorListBean implements Serializable {
//    userid	String	用户ID
//    isfollow	String	0未关注 1已关注
//    usericon	String	用户头像
//    username	String	用户昵称

    public String userid;
    public String isfollow;
    public String usericon;
    public String username;
}
