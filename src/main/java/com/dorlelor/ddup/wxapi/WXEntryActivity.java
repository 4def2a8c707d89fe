/*
 * Has no body; all behaviour comes from the library's WXCallbackActivity.
 */
package com.dorlelor.ddup.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
