// Stand-in for outside code no registry serves: the platforms of Umeng share and sign-in.
package com.umeng.socialize.bean;

/**
 * Only five platforms; Umeng's enum has more.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    SINA
}
