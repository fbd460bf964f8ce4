package com.dalrabex.finance.smartcar;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
