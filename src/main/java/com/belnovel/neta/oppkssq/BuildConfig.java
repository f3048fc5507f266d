package com.belnovel.neta.oppkssq;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.belnovel.neta.oppkssq";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "master";
  public static final int VERSION_CODE = 130;
  public static final String VERSION_NAME = "1.3.0";
  public static final String BUNDLE = "offlineoks";
  public static final String CHANNELID = "0";
}
