// Stand-in for the Umeng social SDK (com.umeng.socialize), not served here: only the members this app calls.
package com.umeng.socialize.bean;

/**
 * The SDK enum lists many more platforms.
 */
public enum SHARE_MEDIA {
    QQ, WEIXIN, SINA
}
