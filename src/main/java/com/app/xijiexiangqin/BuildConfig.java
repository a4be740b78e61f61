package com.app.xijiexiangqin;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.app.xijiexiangqin";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Huawei";
  public static final int VERSION_CODE = 109;
  public static final String VERSION_NAME = "1.0.9";
  public static final String BaseUrl = "https://api.datingapp.example";
}
