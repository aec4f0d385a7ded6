/*
 * Declares one string constant that holds the name of a custom app permission.
 */
package com.zk.balddeliveryclient;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.zk.balddeliveryclient.permission.JPUSH_MESSAGE";
  }
}
