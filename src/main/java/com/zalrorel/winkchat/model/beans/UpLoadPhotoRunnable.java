/*
 * Abstract Runnable carrying a public time value; subclasses supply run().
 */
package com.zalrorel.winkchat.model.beans;

abstract public class UpLoadPhotoRunnable implements Runnable {

    public int time = 0;

    public UpLoadPhotoRunnable(int time) {
        this.time = time;
    }

}
