// Stand-in for AMap's place search, whose server can't be had here: it looks the keyword up in the
// small place table stubs/places.tsv (id, city code, name, address, latitude, longitude), in the
// query's city or, with none, in every city, and answers a page on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class PoiSearch {
  public interface OnPoiSearchListener {
    void onPoiSearched(PoiResult result, int rCode);

    void onPoiItemSearched(PoiItem item, int rCode);
  }

  public static class Query {
    private final String keyword;
    private final String city;
    private int pageSize = 20;
    private int pageNum = 1;

    /**
     * The type argument is dropped, so results are not limited to any category. AMap's query
     * restricts a search to the given place types.
     */
    public Query(String keyword, String type, String city) {
      this.keyword = keyword;
      this.city = city;
    }

    public int getPageSize() {
      return pageSize;
    }

    public void setPageSize(int pageSize) {
      this.pageSize = pageSize;
    }

    public int getPageNum() {
      return pageNum;
    }

    public void setPageNum(int pageNum) {
      this.pageNum = pageNum;
    }
  }

  private final Query query;
  private OnPoiSearchListener listener;

  public PoiSearch(Context context, Query query) throws AMapException {
    this.query = query;
  }

  public void setOnPoiSearchListener(OnPoiSearchListener listener) {
    this.listener = listener;
  }

  /**
   * The table is read on the calling thread, unlike AMap, which searches off it. Only the answer
   * is posted to the main thread.
   */
  public void searchPOIAsyn() {
    ArrayList<PoiItem> found = new ArrayList<>();
    int skip = (query.pageNum - 1) * query.pageSize;
    try (InputStream in = PoiSearch.class.getResourceAsStream("/places.tsv")) {
      BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
      for (String line = reader.readLine(); line != null; line = reader.readLine()) {
        String[] f = line.split("\t");
        boolean inCity = query.city == null || query.city.isEmpty() || query.city.equals(f[1]);
        if (inCity && f[2].contains(query.keyword) && skip-- <= 0 && found.size() < query.pageSize) {
          LatLonPoint point = new LatLonPoint(Double.parseDouble(f[4]), Double.parseDouble(f[5]));
          found.add(new PoiItem(f[0], point, f[2], f[3]));
        }
      }
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
    PoiResult result = new PoiResult(found);
    new Handler(Looper.getMainLooper()).post(() -> {
      if (listener != null) {
        listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
      }
    });
  }
}
