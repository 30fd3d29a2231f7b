/*
 * Shows the area types with exactly one row highlighted, the one at positionIndex. The highlighted
 * row gets selected text and badge states and a white background; every other row gets light gray.
 * A badge with the type's selected count appears only when that count is non-zero. Callers move
 * the highlight by changing positionIndex and notifying the adapter; taps only report the
 * position.
 */
package com.velnovex.zuji.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velnovex.zuji.R;
import com.velnovex.zuji.database.bean.AreaTypeBean;
import com.velnovex.zuji.utils.BaseUtils;

import java.util.ArrayList;
import java.util.List;

public class AreaTypeAdapter extends RecyclerView.Adapter<AreaTypeAdapter.ViewHolder> {

    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted at first; a
     * value outside the list's range highlights nothing.
     */
    public int positionIndex = 0;
    /**
     * The constructor replaces this initial empty list. getItemCount also accepts null.
     */
    public List<AreaTypeBean> areaTypeBeanList = new ArrayList<>();
    public OnItemClickListener onItemClickListener = null;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvAreaTitle, tvSelNum;
        public LinearLayout llSelInfo, llItemBg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvAreaTitle = itemView.findViewById(R.id.tv_area_title);
            tvSelNum = itemView.findViewById(R.id.tv_sel_num);
            llSelInfo = itemView.findViewById(R.id.ll_sel_info);
            llItemBg = itemView.findViewById(R.id.ll_item_bg);
        }
    }

    public AreaTypeAdapter(List<AreaTypeBean> areaTypeBeanList) {
        this.areaTypeBeanList = areaTypeBeanList;
    }

    @NonNull
    @Override
    public AreaTypeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_area_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final AreaTypeAdapter.ViewHolder holder, final int position) {
        AreaTypeBean areaTypeBean = areaTypeBeanList.get(position);
        holder.tvAreaTitle.setText(areaTypeBean.getName());
        holder.tvAreaTitle.setSelected(position == positionIndex);
        // A count of zero hides the whole badge. For example, selNum 3 makes it visible and shows
        // "3".
        if (areaTypeBean.getSelNum() == 0) {
            holder.llSelInfo.setVisibility(View.GONE);
        } else {
            holder.llSelInfo.setVisibility(View.VISIBLE);
            holder.tvSelNum.setText(String.valueOf(areaTypeBean.getSelNum()));
        }
        // The badge views follow the highlight as well, so their selected styling matches the
        // title.
        holder.tvSelNum.setSelected(position == positionIndex);
        holder.llSelInfo.setSelected(position == positionIndex);
        if (position == positionIndex) {
            // The color is read through BaseUtils.getContext() rather than the holder's context.
            holder.llItemBg.setBackgroundColor(BaseUtils.getContext().getColor(R.color.bg_white));
        } else {
            holder.llItemBg.setBackgroundColor(BaseUtils.getContext().getColor(R.color.bg_light_gray));
        }
        // The listener is checked at bind time. Rows bound before it was set get no click handler
        // until they are bound again.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(view -> {
                onItemClickListener.onItemClick(position);
            });
        }
    }

    @Override
    public int getItemCount() {
        return areaTypeBeanList == null ? 0 : areaTypeBeanList.size();
    }
}
