/*
 * Gives final, non-null access to the two RecyclerViews of one layout, rvProvince and rvCity, each
 * assigned once when the concrete subclass calls the constructor.
 */
package com.velnovex.zuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSelDomesticBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCity;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvProvince;

  public FragmentSelDomesticBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvCity,
      androidx.recyclerview.widget.RecyclerView rvProvince) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCity = rvCity;
    this.rvProvince = rvProvince;
  }
}
