/*
 * Drives the search screen's list: row 0 holds a grid of hot keywords, the next rows show saved
 * search history entries, and the last row shows the clear-all string. getItemCount and
 * getItemViewType lay out positions, and buildViewHolder inflates the matching layout.
 * bindViewHolder then fills the row, wiring grid taps to KeyWordClickListener and row taps to
 * HolderClickListener. HolderClickListener forwards those taps to the listener set by
 * setItemClickListener.
 */
package com.raldelin.peipei.adapters.search;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.raldelin.peipei.R;
import com.raldelin.peipei.beans.search.KeyWordBean;
import com.raldelin.peipei.db.SearchHistoryEntity;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.widget.base.BaseTextView;
import com.raldelin.peipei.widget.recycler.OnItemActionListener;
import com.raldelin.peipei.widget.ui.UINoScrollGridView;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter {
    /**
     * As final fields with constant initializers these are compile-time constants, which lets them
     * serve as switch case labels below.
     */
    public final int headerType = 0;  //热门品牌
    public final int historyType = 1; //历史记录

    Context context;
    List<KeyWordBean> hotKeyWords;  //热门品牌列表数据
    private List<SearchHistoryEntity> historyList; //搜索历史记录列表数据
    OnItemActionListener listener;

    public SearchAdapter(Context context, List<KeyWordBean> hotKeyWords,
                         List<SearchHistoryEntity> historyList) {
        this.context = context;
        this.hotKeyWords = hotKeyWords;
        this.historyList = historyList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((RecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    /**
     * getItemViewType only returns the two types handled in this switch.
     */
    public RecyclerViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        RecyclerViewHolder viewHolder = null;
        switch (viewType) {
            case headerType:  //主题
                View header = LayoutInflater.from(context).inflate(R.layout.search_item_header, parent, false);
                viewHolder = new RecyclerViewHolder(header);
                break;

            case historyType:  //历史记录
                View history = LayoutInflater.from(context).inflate(R.layout.search_item_history, parent, false);
                viewHolder = new RecyclerViewHolder(history);
                break;
        }
        return viewHolder;
    }

    public void bindViewHolder(RecyclerViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case headerType:
                // A new grid adapter is built on each bind of row 0, over the same hotKeyWords
                // list that KeyWordClickListener indexes, so grid positions match list indexes.
                HotKeyWordAdapter adapter = new HotKeyWordAdapter(context, hotKeyWords);
                holder.hotKeyWordGv.setAdapter(adapter);
                holder.hotKeyWordGv.setOnItemClickListener(new KeyWordClickListener(this));
                break;

            case historyType:
                // Example: with 3 history entries the count is 5, and position 0 is the grid.
                // Positions 1 to 3 map to entries 0 to 2 through position - 1, and position 4
                // equals size + 1 and shows the clear-all text.
                if (position == historyList.size() + 1) { //全部清空
                    holder.historyKeyWordTv.setText(R.string.search_key_wrod_clear_all);
                    // Gravity is set in both branches because one holder can be reused between the
                    // clear-all row and keyword rows.
                    holder.historyKeyWordTv.setGravity(Gravity.CENTER);
                } else {  //其他历史记录
                    String word = historyList.get(position - 1).getKeyword();
                    String name = StringUtils.isNotEmpty(word) ? word : "";
                    holder.historyKeyWordTv.setText(name);
                    holder.historyKeyWordTv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                }

                break;
        }

        //  设置事件
        holder.rootView.setOnClickListener(new HolderClickListener(this, holder, position));
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? headerType : historyType;
    }

    @Override
    public int getItemCount() {
        // A null or empty history gives a single row, the grid; otherwise there is one row per
        // entry plus the grid and the clear-all row.
        return historyList == null || historyList.size() <= 0 ? 1 : (historyList.size() + 2);
    }

    public void setItemClickListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Serves both row types: only the view present in the inflated layout is bound, and rootView,
     * the whole row, is the click target.
     */
    class RecyclerViewHolder extends RecyclerView.ViewHolder {

        @Nullable
        @Bind(R.id.search_item_header_gv)
        UINoScrollGridView hotKeyWordGv;

        @Nullable
        @Bind(R.id.search_iem_history_tv)
        BaseTextView historyKeyWordTv;
        View rootView;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }
}
