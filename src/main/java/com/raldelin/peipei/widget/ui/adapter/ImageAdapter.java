/*
 * Backs an image grid with one cell per path in items, plus a trailing add-picture cell whose
 * presence depends on addItemIndex. getCount decides whether that extra cell exists. getView draws
 * the position equal to items.size() as the placeholder and every other position as an image with
 * an optional delete button, whose click posts the path on the bus. Each getView call inflates a
 * new item view and ignores the one passed in.
 */
package com.raldelin.peipei.widget.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.raldelin.peipei.R;
import com.raldelin.peipei.image2.ImageLoader;
import com.raldelin.peipei.util.StringUtils;

import java.util.ArrayList;

public class ImageAdapter extends BaseAdapter {

  private Context context;
  private ArrayList<String> items;
  private LayoutInflater inflater;
  /** 标示，从0开始算起, -1,表示不用设置  */
  int addItemIndex = -1;
  /** 表示是否需要显示删除按钮 */
  boolean showDelete = true;

  public ImageAdapter(Context context, ArrayList<String> items, int addItemIndex, boolean showDelete) {
    // The caller's list is kept by reference, so paths the caller adds or removes show up on the
    // next getCount.
    this.items = items;
    this.context = context;
    inflater = LayoutInflater.from(context);
    this.addItemIndex = addItemIndex;
    this.showDelete = showDelete;
  }

  /**
   * Only cells drawn after this call reflect the change, because the method does not refresh the
   * adapter itself.
   */
  public void setShowDelete(boolean showDelete) {
    this.showDelete = showDelete;
  }

  @Override
  public int getCount() {
    // The extra cell is dropped only when addItemIndex equals the item count. For example, with
    // addItemIndex 9, nine paths give 9 cells and three paths give 4.
    int size = items.size();
    if (addItemIndex == -1) {//没有上限，始终显示添加图片占位
      size += 1;
    } else if (addItemIndex != size) {//不等于，说明添加了某图片占位
      size += 1;
    }
    return size;
  }

  @Override
  public Object getItem(int position) {
    // Valid only below items.size(), since the placeholder position has no item.
    return items==null ? null:items.get(position);
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  @Override
  public View getView(final int i, View view, ViewGroup parent) {
    View convertView = inflater.inflate(R.layout.ui_image_choose_grid_view_item, parent, false);
    final ViewHolder viewHolder = new ViewHolder(convertView);
    if (i == items.size()) {
      final ImageView image = viewHolder.itemIv;
      viewHolder.itemIv.postDelayed(new AddPicPlaceholderRunnable(this, image), 100);
      viewHolder.itemDelIv.setVisibility(View.GONE);
      if (i == addItemIndex) {
        viewHolder.itemIv.setVisibility(View.INVISIBLE);
      }
    } else {
      final String path = (String) getItem(i);
      // An empty path shows the default image instead of loading anything.
      if(StringUtils.isNotEmpty(path)){
        ImageLoader.loadDefault(context,viewHolder.itemIv,path);
      }else{
        viewHolder.itemIv.setImageResource(R.drawable.img_default_placeholder);
      }
      if(showDelete){
        viewHolder.itemDelIv.setVisibility(View.VISIBLE);
      }else{
        viewHolder.itemDelIv.setVisibility(View.GONE);
      }
      // The listener is attached even when the delete button is hidden.
      viewHolder.itemDelIv.setOnClickListener(new DeleteClickListener(this,path));
    }
    return convertView;
  }

  class ViewHolder {
    @Bind(R.id.ui_image_choose_grid_view_item_iv) ImageView itemIv;
    @Bind(R.id.ui_image_choose_grid_view_item_del_iv) ImageView itemDelIv;

    public ViewHolder(View view){
      ButterKnife.bind(this,view);
    }
  }

}
