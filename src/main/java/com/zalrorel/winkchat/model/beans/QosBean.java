/*
 * Public mutable fields: pss, vss and CPU usage kept as text.
 */
package com.zalrorel.winkchat.model.beans;

public class QosBean  {
  public int    pss;
  public int    vss;
  public String cpuUsage;
}
