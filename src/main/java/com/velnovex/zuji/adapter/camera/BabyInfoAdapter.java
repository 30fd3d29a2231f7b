/*
 * Lists baby profiles, each showing the name, an age text worked out from the birthday, and a
 * delete icon. A profile is highlighted when its bean is marked selected. A tap on a row reports
 * its position and baby name, and a tap on the delete icon reports the position, both to one
 * listener. That listener must be set before any tap, since neither handler checks it for null.
 * reloadFromDatabase swaps in a fresh query result and redraws every row.
 */
package com.velnovex.zuji.adapter.camera;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velnovex.zuji.R;
import com.velnovex.zuji.database.AppDatabase;
import com.velnovex.zuji.database.BabyInfoBean;
import com.velnovex.zuji.utils.BaseUtils;
import com.velnovex.zuji.utils.BirthdayUtils;

import java.util.ArrayList;
import java.util.List;

public class BabyInfoAdapter extends RecyclerView.Adapter<BabyInfoAdapter.ViewHolder> {
    /**
     * The rows are bound from this list. reloadFromDatabase replaces the list object, so a caller
     * holding the old list no longer sees the adapter's data.
     */
    public List<BabyInfoBean> babyInfoBeanList;
    /**
     * Filled only in the constructor. reloadFromDatabase reloads babyInfoBeanList but leaves this list
     * as it was built.
     */
    public List<String> babyNameList = new ArrayList<>();
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener{
        void onItemClick(int position, String babyName);
        void onDelClick(int position);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public BabyInfoAdapter(List<BabyInfoBean> list) {
        this.babyInfoBeanList = list;
        for (BabyInfoBean babyInfoBean : list){
            babyNameList.add(babyInfoBean.getBabyName());
        }
    }

    /**
     * getBabyList returns the list directly, so the query runs synchronously on whatever thread
     * calls this method.
     */
    public void reloadFromDatabase(){
        babyInfoBeanList = AppDatabase.getInstance(BaseUtils.getContext()).babyInfoBeanDao().getBabyList();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_baby_info_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The lint suppression covers using the position parameter inside the click lambdas, which
     * keep the position the row had when it was bound.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BabyInfoBean babyInfoBean = babyInfoBeanList.get(position);
        holder.tvBabyName.setText(babyInfoBean.getBabyName());
        // The whole age text comes from BirthdayUtils, and this adapter does no formatting of its
        // own.
        String age =  BirthdayUtils.getAgeStr(babyInfoBean.getBabyBirthday());
        holder.tvBabyAge.setText(age);
        // Hides the delete icon only for the profile whose name is exactly "合影模式". Every other
        // profile shows it, and the visibility is set both ways so recycled rows stay correct.
        holder.ivDelInfo.setVisibility(babyInfoBean.getBabyName().equals("合影模式")? View.GONE: View.VISIBLE);

        // Both texts follow the bean's selected flag, and nothing in this adapter changes that
        // flag.
        holder.tvBabyName.setSelected(babyInfoBean.isSelect());
        holder.tvBabyAge.setSelected(babyInfoBean.isSelect());

        holder.itemView.setOnClickListener(v -> {
            // Passes the name along with the position, so the listener does not need to look the
            // bean up again.
            onItemClickListener.onItemClick(position, babyInfoBean.getBabyName());
        });
        holder.ivDelInfo.setOnClickListener(v -> {
            onItemClickListener.onDelClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return babyInfoBeanList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvBabyName;
        public TextView tvBabyAge;
        public ImageView ivDelInfo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvBabyName = itemView.findViewById(R.id.tv_baby_name);
            tvBabyAge = itemView.findViewById(R.id.tv_baby_age);
            ivDelInfo = itemView.findViewById(R.id.iv_del_info);
        }
    }
}
