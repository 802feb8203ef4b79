package com.zalrorel.winkchat.model.beans;

/**
 * The signed-in user as saved with the account info; callers only pass it along.
 */
public class UserSelf extends RCallback {
}
