// Stand-in for AMap's search error (AMap's search server can't be had here).
package com.amap.api.services.core;

public class AMapException extends Exception {
  public static final int CODE_AMAP_SUCCESS = 1000;

  public AMapException(String message) {
    super(message);
  }
}
