/*
 * Search screen: a title bar with a type spinner, a text field and a search button sits above one
 * list that shows hot keywords and saved history through a single SearchAdapter. The presenter
 * loads keywords and history on every resume and calls back into the SearchView methods, which
 * refill the shared lists in place and notify the adapter. A search can start from the button, the
 * Enter key or a tapped history row. It opens ProductTypeListActivity with type 0 or 1, chosen
 * from the spinner, and asks the presenter to save the key.
 */
package com.raldelin.peipei.ui.search;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.raldelin.peipei.R;
import com.raldelin.peipei.adapters.search.SearchAdapter;
import com.raldelin.peipei.beans.search.KeyWordBean;
import com.raldelin.peipei.db.SearchHistoryEntity;
import com.raldelin.peipei.search2.SearchPresenter;
import com.raldelin.peipei.util.EventTagMapper;
import com.raldelin.peipei.util.KeyboardUtils;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.ui.shop.ProductTypeListActivity;
import com.raldelin.peipei.view.search.SearchView;
import com.raldelin.peipei.widget.base.BaseRecyclerView;
import com.raldelin.peipei.widget.base.BaseTextView;
import com.raldelin.peipei.widget.recycler.ItemDivider;
import com.raldelin.peipei.widget.ui.UIClearEditText;
import com.raldelin.peipei.widget.ui.UISpinner;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class SearchActivity extends AbstractBaseActivity
    implements View.OnClickListener,SearchView,UISpinner.OnItemSelectedListener {

  @Bind(R.id.search_title_bar_left_iv) ImageView titleBarLeftIv;
  @Bind(R.id.search_title_bar_spinner) UISpinner titleBarSpinner;
  @Bind(R.id.search_recycler_view) BaseRecyclerView mRecyclerView;
  @Bind(R.id.search_title_bar_right_text) BaseTextView searchBtn;
  @Bind(R.id.search_title_bar_et) UIClearEditText contentEt;

  private SearchAdapter adapter;
  /**
   * Both lists are handed to the adapter in initLogic, so they are refilled in place and never
   * reassigned; historyList is package-visible because SearchItemClickListener reads it.
   */
  private List<KeyWordBean> keyWords = new ArrayList<>();
  List<SearchHistoryEntity> historyList = new ArrayList<>();
  SearchPresenter presenter;
  /**
   * Holds the spinner's current item text; search compares it with the first search_type entry to
   * choose type 0, and any other value gives type 1.
   */
  private String searchType = "商品";



  /**
   * 打开搜索界面
   * @param from 来源类
   */
  public static void start2(AbstractBaseActivity from) {
    startActivity(from, new Intent(from, SearchActivity.class));
  }


  @Override
  public int getLayoutId() {
    return R.layout.search;
  }

  @Override
  public void initListeners() {
    titleBarLeftIv.setOnClickListener(this);
    searchBtn.setOnClickListener(this);
    titleBarSpinner.setOnItemSelectedListener(this);
  }

  @Override
  public void initLogic() {
    // The presenter and adapter are created here, before onResume uses the presenter and before
    // any callback refills the lists.
    presenter = new SearchPresenter(this);
    adapter = new SearchAdapter(this, keyWords,historyList);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
    mRecyclerView.setAdapter(adapter);
    mRecyclerView.addItemDecoration(new ItemDivider(this, 1));
    titleBarSpinner.setItems(getResources().getStringArray(R.array.search_type));
    adapter.setItemClickListener(new SearchItemClickListener(this));
    // Posts to the recycler view so the keyboard is shown on contentEt 100 ms later on the UI
    // thread, not immediately.
    mRecyclerView.postDelayed(new ShowKeyboardRunnable(this),100);
  }



  @Override
  protected void onResume() {
    super.onResume();
    // Runs on each resume, so coming back from a result list reloads the history, including the
    // key just saved; subscriptions are handed to the base class through addSubscription.
    addSubscription(presenter.loadKeyWords());
    addSubscription(presenter.loadHistory());
  }



  @Override
  public void showKeyWords(List<KeyWordBean> keyWords) {
    // A null or empty result keeps the keywords already shown instead of clearing them.
    if (keyWords != null && keyWords.size() > 0) {
      this.keyWords.clear();
      this.keyWords.addAll(keyWords);
      this.adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void showSearchError(String error) {

   showToast(StringUtils.isNotEmpty(error)?error: getString(R.string.search_hot_load_error));
  }

  @Override
  public void showSearchHistory(List<SearchHistoryEntity> list) {
    // Unlike showKeyWords, an empty list here clears the history; list must not be null, since
    // addAll would throw.
    historyList.clear();
    historyList.addAll(list);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void showClearResult(String result) {
  }

  @Override
  public void clearHistory() {
    //清理本地历史添加，通知数据改变
    showToast(R.string.operation_success);
    // Empties only the shown list; removal from storage is requested separately through
    // presenter.clearHistory in SearchItemClickListener.
    historyList.clear();
    adapter.notifyDataSetChanged();
  }

  @Override
  public void showError(Throwable e) {
    showToast(R.string.load_error);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()){
      case R.id.search_title_bar_left_iv:
        finishWithAnimation();
        break;
      case R.id.search_title_bar_right_text:
        // The button path reads the field text; the Enter key does the same, and history rows pass
        // their own key to search directly.
        String key = contentEt.getText().toString();
          search(key);
        break;
    }
  }

  public void search(String key) {
    Subscription subscription = null;
    // An empty key only shows a toast; nothing is opened or saved.
    if (StringUtils.isEmpty(key)) {
      showToast(R.string.search_key_wrod_not_allow_null);
    } else {
      KeyboardUtils.hideKeyboardDelay(contentEt);
      // Example: if searchType equals the first search_type entry, the list opens with type 0 and
      // the history saves 0L; any other selection gives 1 and 1L.
      if(StringUtils.isEqual(searchType, getResources().getStringArray(R.array.search_type)[0])){
        //商品 0
        ProductTypeListActivity.start(this,0,key,null);
       subscription= presenter.saveSearch(0L, key);
        showClearResult(EventTagMapper.get("headersearch_product"));
      }else {
        //店铺  1
        ProductTypeListActivity.start(this,1,key,null);
       subscription=  presenter.saveSearch(1L, key);
        showClearResult(EventTagMapper.get("headersearch_shop"));
      }
      // subscription is assigned in both branches before this point.
      addSubscription(subscription);
    }
  }



  @Override
  public void onItemSelected(UISpinner spinner, int position, long id, Object item) {
    // Stores item.toString(), so the selection is later matched by text, not by position.
    this.searchType = item.toString();
  }


  /**
   * Enter starts a search from the field text and returns false; every other key goes to the
   * default handling.
   */
  @Override public boolean onKeyDown(int keyCode,KeyEvent event){
    switch(keyCode){
      case KeyEvent.KEYCODE_ENTER:
        search(contentEt.getText().toString());
        break;
      default:
        return super.onKeyDown(keyCode, event);
    }
    return false;

  }

}
