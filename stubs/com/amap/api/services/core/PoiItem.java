// Stand-in for AMap's place (AMap's search server can't be had here); two places are the same
// place when their ids are.
package com.amap.api.services.core;

import java.util.Objects;

public class PoiItem {
  private String poiId;
  private String title;
  private String snippet;
  private LatLonPoint latLonPoint;

  public PoiItem(String poiId, LatLonPoint latLonPoint, String title, String snippet) {
    this.poiId = poiId;
    this.latLonPoint = latLonPoint;
    this.title = title;
    this.snippet = snippet;
  }

  public String getPoiId() {
    return poiId;
  }

  public String getTitle() {
    return title;
  }

  public String getSnippet() {
    return snippet;
  }

  public LatLonPoint getLatLonPoint() {
    return latLonPoint;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof PoiItem && Objects.equals(poiId, ((PoiItem) o).poiId);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(poiId);
  }
}
