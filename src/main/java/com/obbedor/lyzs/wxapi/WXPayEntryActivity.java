/*
 * Declares WXPayEntryActivity, which inherits all of its behaviour unchanged from WXEntryActivity.
 */
package com.obbedor.lyzs.wxapi;

public class WXPayEntryActivity extends WXEntryActivity {
}
