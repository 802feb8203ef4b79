// Stand-in for Umeng push's UMessage (not served by any registry): a received push message. No
// push service exists here, so none is ever made.
package com.umeng.message.entity;

public class UMessage {
}
