/*
 * Marks a method with one int value, retained at runtime so reflection can select tagged methods
 * by number.
 */
package com.zalrorel.winkchat.reflection;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface OnMPermissionNeverAskAgain {
    int value();
}
