/*
 * Shows the photos it receives as an album grouped by day. The list arrives as an intent extra,
 * and categoriesPic buckets each photo's path under the yyyy-MM-dd date of its file's
 * last-modified time. A LinkedHashMap keeps the days in the order they are first met. The same map
 * instance is handed to AlbumListAdapter, and initView picks between the empty placeholder and the
 * list.
 */
package com.velnovex.zuji.activities.common;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velnovex.zuji.R;
import com.velnovex.zuji.adapter.AlbumListAdapter;
import com.velnovex.zuji.base.BaseActivity;
import com.velnovex.zuji.databinding.ActivityAlbumListBinding;
import com.velnovex.zuji.model.PicLatLngInfoBean;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AlbumListActivity extends BaseActivity<ActivityAlbumListBinding> {
    /**
     * Keyed by formatted day, in first-seen order; each value holds the paths in list order.
     * Example: photos changed on 2 different days give 2 entries.
     */
    public Map<String,List<String>> albumMap = new LinkedHashMap<>();
    public List<PicLatLngInfoBean> picLatLngInfoBeanList;
    public AlbumListAdapter albumListAdapter;

    /**
     * The cast needs the list's runtime type to be serializable (an ArrayList is); a null list
     * passes through and later shows the empty view.
     */
    public static void start(Activity activity, List<PicLatLngInfoBean> picLatLngInfoBeanList) {
        Intent intent = new Intent(activity, AlbumListActivity.class);
        intent.putExtra("intent_album_img_bean", (Serializable) picLatLngInfoBeanList);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_album_list;
    }

    @Override
    public void initData() {
        initStatusBar(R.color.common_white,false);
        // The extra is absent or null when the caller passed null, which leaves the list null and
        // the empty placeholder shown.
        picLatLngInfoBeanList = (List<PicLatLngInfoBean>) getIntent().getSerializableExtra("intent_album_img_bean");
        categoriesPic();
    }

    @Override
    public void initView() {
        binding.ivBack.setOnClickListener(view -> {finish();});
        // An empty or null list shows the placeholder; the adapter is still built so a later
        // categoriesPic call has something to notify.
        if (picLatLngInfoBeanList != null && !picLatLngInfoBeanList.isEmpty()){
            binding.llEmptyImg.setVisibility(View.GONE);
            binding.rvAlbum.setVisibility(View.VISIBLE);
        }else {
            binding.llEmptyImg.setVisibility(View.VISIBLE);
            binding.rvAlbum.setVisibility(View.GONE);
        }

        albumListAdapter = new AlbumListAdapter(mActivity, albumMap);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity,RecyclerView.VERTICAL,false);
        binding.rvAlbum.setLayoutManager(manager);
        binding.rvAlbum.setAdapter(albumListAdapter);
    }

    /**
     * Rebuilds the grouping from scratch. It only notifies the adapter when one already exists;
     * otherwise the adapter reads the filled map when it is constructed.
     */
    public final void categoriesPic(){
        albumMap.clear();
        if (picLatLngInfoBeanList != null){
            for (PicLatLngInfoBean infoBean : picLatLngInfoBeanList){
                File imageFile = new File(infoBean.getPicPath());
                // File.lastModified gives 0 for a missing file, so such a photo lands under the
                // epoch day in the local time zone.
                Date date = new Date(imageFile.lastModified());
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String formattedDate = sdf.format(date);
                // A day seen before appends to its list; a new day starts a one-element list.
                if (albumMap.containsKey(formattedDate)){
                    albumMap.get(formattedDate).add(imageFile.getPath());
                }else {
                    List<String> paths = new ArrayList<>();
                    paths.add(imageFile.getPath());
                    albumMap.put(formattedDate,paths);
                }
            }
        }
        if (albumListAdapter != null){
            albumListAdapter.notifyDataSetChanged(albumMap);
        }
    }
}
