/*
 * Lists the sign-in channels, each with a numeric type code, a lowercase name and a short
 * abbreviation.
 */
package com.dorlelor.ddup.data.enums;

public enum LoginType {
    MOBILE(0, "mobile", "DDup"),
    QQ(2,"qq","QQ"),
    WECHAT(1, "wechat", "WX"),
    WEIBO(3,"weibo","WB");

    /**
     * Type codes do not follow declaration order: QQ has ordinal 1 but type 2 and WECHAT ordinal 2
     * but type 1, so use this field, not ordinal().
     */
    public final int type;
    public final String name;
    public final String abbreviation;

    LoginType(int type, String name, String abbreviation) {
        this.type = type;
        this.name = name;
        this.abbreviation = abbreviation;
    }
}
