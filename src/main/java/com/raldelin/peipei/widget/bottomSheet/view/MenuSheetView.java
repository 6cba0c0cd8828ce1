/*
 * Shows an Android menu as a titled list or grid inside a FrameLayout. The constructor inflates
 * one of two layouts by menu type and may wire an item-click listener. inflateMenu or
 * inflateMenuWithItems fill a Menu taken from an unanchored PopupMenu and flatten it into the
 * items list, which the adapter created in onAttachedToWindow reads row by row. In grid mode
 * onMeasure derives the column count from the width and the column width in dp, and clicks map
 * back from the row position to the wrapped MenuItem.
 */
package com.raldelin.peipei.widget.bottomSheet.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.support.annotation.MenuRes;
import android.support.annotation.StringRes;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.raldelin.peipei.widget.bottomSheet.R;
import com.raldelin.peipei.widget.bottomSheet.beans.WebViewShareMenu;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@SuppressLint("ViewConstructor")
public class MenuSheetView extends FrameLayout {
    /**
     * Created only when the view is attached to a window, so click handlers that read it depend on
     * attachment having happened.
     */
    MenuAdapter adapter;
    /**
     * Flat rows built by rebuildItems from menu; every separator row is the one shared SEPARATOR
     * instance.
     */
    private ArrayList<MenuSheetView.MenuItemWrapper> items;
    /**
     * Target column width in dp for grid mode, 100 by default, read on every measure pass.
     */
    private int columnWidthDp;
    private final MenuType menuType;
    private final TextView titleView;
    /**
     * Top padding from the inflated layout; setTitle adds to this base, so its result does not
     * compound across calls.
     */
    protected final int basePaddingTop;
    /**
     * Used only as a container that MenuInflater and add calls fill; the PopupMenu it comes from
     * is not shown here.
     */
    private Menu menu;
    private AbsListView listView;

    public MenuSheetView(Context context, MenuType type, int titleRes, OnMenuItemClickListener listener) {
        this(context, type, context.getString(titleRes), listener);
    }

    public MenuSheetView(Context context, MenuType type, CharSequence titleText, final OnMenuItemClickListener listener) {
        super(context);
        this.items = new ArrayList();
        this.columnWidthDp = 100;
        this.menu = (new PopupMenu(context, (View) null)).getMenu();
        this.menuType = type;
        // The inflated layout decides which list id exists, so the lookup below must use the
        // matching id for the same type.
        inflate(context, type == MenuType.GRID ? R.layout.sheet_layout_menu_grid : R.layout.sheet_layout_menu_list, this);
        this.listView = (AbsListView) this.findViewById(type == MenuType.GRID ? R.id.sheet_grid : R.id.sheet_list);
        // With a null listener no click handler is set; setOnMenuItemClickListener can attach one
        // later.
        if (listener != null) {
            this.listView.setOnItemClickListener(new SheetItemClickListener(this, listener));
        }

        this.titleView = (TextView) this.findViewById(R.id.sheet_title);
        // Captured before setTitle, which may add top padding based on this value.
        this.basePaddingTop = this.listView.getPaddingTop();
        this.setTitle(titleText);
        // Sets 16 dp of elevation; on API 21 and above the outline installed in onSizeChanged
        // gives the shape used for it.
        ViewCompat.setElevation(this, (float) DpUtils.dpToPx(this.getContext(), 16.0F));

    }

    /**
     * Passing -1 skips inflation but still rebuilds the rows from the current menu.
     */
    public void inflateMenu(@MenuRes int menuRes) {
        if (menuRes != -1) {
            (new MenuInflater(this.getContext())).inflate(menuRes, this.menu);
        }

        this.rebuildItems();
    }

    public void inflateMenuWithItems(@MenuRes int menuRes, List<WebViewShareMenu> otherItems) {
        if (menuRes != -1) {
            (new MenuInflater(this.getContext())).inflate(menuRes, this.menu);
        }

        // Each extra entry is appended with group 0 and order 0, using its id, title and icon
        // resources; being group 0, in list mode it gets a separator before it only when the
        // preceding plain item had a non-zero group.
        Iterator iterator = otherItems.iterator();

        while (iterator.hasNext()) {
            WebViewShareMenu item = (WebViewShareMenu) iterator.next();
            MenuItem menuItem = this.menu.add(0, ((Integer) item.id).intValue(), 0, ((Integer) item.titleRes).intValue());
            menuItem.setIcon(((Integer) item.iconRes).intValue());
        }

        this.rebuildItems();
    }

    /**
     * The adapter is made here rather than in the constructor, so rows built before attachment are
     * what the list first shows.
     */
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.adapter = new MenuAdapter();
        this.listView.setAdapter(this.adapter);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentWidth;
        if (this.menuType == MenuType.GRID) {
            contentWidth = MeasureSpec.getSize(widthMeasureSpec);
            float density = this.getResources().getDisplayMetrics().density;
            // Columns are width px divided by density times column dp, truncated: 1080 px at
            // density 3 with 100 dp gives 1080 / 300 = 3.6, so 3 columns; a width narrower than
            // one column gives 0.
            int columnNum = (int) ((float) contentWidth / (density * (float) this.columnWidthDp));
            ((GridView) this.listView).setNumColumns(columnNum);
        }

        // The column count is set before the superclass measures, so the grid uses it in this same
        // pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Outline providers exist from API 21; a new one is made for each size.
        if (Build.VERSION.SDK_INT >= 21) {
            this.setOutlineProvider(new DpUtils.OutlineProvider(w, h));
        }

    }

    // Flattens the menu into adapter rows; in list mode, separators go between groups and around sub-menus
    private void rebuildItems() {
        this.items.clear();
        // Starts at 0, so a first plain item in group 0 gets no leading separator while one in any
        // other group does.
        int prevGroupId = 0;

        // In list mode, items A (group 0), B (group 1) and then a titled sub-menu S holding
        // visible X give rows A, SEP, B, SEP, S, X; the last top-level sub-menu gets no trailing
        // separator.
        for (int gi = 0; gi < this.menu.size(); ++gi) {
            MenuItem item = this.menu.getItem(gi);
            if (item.isVisible()) {
                int size;
                int i;
                if (item.hasSubMenu()) {
                    SubMenu subMenu = item.getSubMenu();
                    // A sub-menu with no visible entries adds no rows at all, not even separators.
                    if (!subMenu.hasVisibleItems()) {
                        continue;
                    }

                    if (this.menuType == MenuType.LIST) {
                        this.items.add(MenuSheetView.MenuItemWrapper.SEPARATOR);
                        // The sub-menu's own row appears only with a title; the adapter renders it
                        // as a header and keeps it unselectable.
                        if (!TextUtils.isEmpty(item.getTitle())) {
                            this.items.add(MenuSheetView.MenuItemWrapper.wrap(item));
                        }
                    }

                    size = subMenu.size();

                    for (i = 0; i < size; ++i) {
                        // Entries are added as plain rows with no group check; in grid mode this
                        // is all a sub-menu contributes.
                        item = subMenu.getItem(i);
                        if (item.isVisible()) {
                            this.items.add(MenuSheetView.MenuItemWrapper.wrap(item));
                        }
                    }

                    // prevGroupId is left unchanged by sub-menu items, so the next plain item
                    // compares against the last plain item's group.
                    if (this.menuType == MenuType.LIST && gi != this.menu.size() - 1) {
                        this.items.add(MenuSheetView.MenuItemWrapper.SEPARATOR);
                    }
                } else {
                    i = item.getGroupId();
                    if (i != prevGroupId && this.menuType == MenuType.LIST) {
                        this.items.add(MenuSheetView.MenuItemWrapper.SEPARATOR);
                    }

                    this.items.add(MenuSheetView.MenuItemWrapper.wrap(item));
                    prevGroupId = i;
                }
            }
        }

    }

    public void setTitle(@StringRes int resId) {
        this.setTitle(this.getResources().getText(resId));
    }

    /**
     * An empty title hides the header view and adds 8 dp to the list's base top padding; a
     * non-empty title only sets the text.
     */
    public void setTitle(CharSequence title) {
        if (!TextUtils.isEmpty(title)) {
            this.titleView.setText(title);
        } else {
            this.titleView.setVisibility(View.GONE);
            int paddingTopDp = 8;
            // Derived from basePaddingTop, so repeated empty titles keep the same 8 dp extra
            // rather than stacking.
            int paddingTop = this.basePaddingTop + DpUtils.dpToPx(this.getContext(), (float) paddingTopDp);
            this.listView.setPadding(this.listView.getPaddingLeft(), paddingTop, this.listView.getPaddingRight(), this.listView.getPaddingBottom());
        }

    }

    /**
     * Read by onMeasure, so it applies at the next measure pass.
     */
    public void setColumnWidthDp(int columnWidthDp) {
        this.columnWidthDp = columnWidthDp;
    }

    /**
     * Replaces any listener set by the constructor; null keeps the current one.
     */
    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        if (listener != null) {
            this.listView.setOnItemClickListener(new MenuSheetItemClickListener(this, listener));
        }

    }

    /**
     * Chooses both the inflated layout and whether rebuildItems adds separators and headers, which
     * only LIST does.
     */
    public enum MenuType {
        LIST,
        GRID
    }

    /**
     * One adapter row: a real MenuItem or the shared separator marker, told apart by identity
     * rather than by a null item.
     */
    static class MenuItemWrapper {
        /**
         * The only wrapper holding null; isSeparator compares against this instance.
         */
        private static final MenuSheetView.MenuItemWrapper SEPARATOR = new MenuSheetView.MenuItemWrapper((MenuItem) null);
        private final MenuItem menuItem;

        private MenuItemWrapper(MenuItem menuItem) {
            this.menuItem = menuItem;
        }

        public static MenuSheetView.MenuItemWrapper wrap(MenuItem menuItem) {
            return new MenuSheetView.MenuItemWrapper(menuItem);
        }

        public boolean isSeparator() {
            return this == SEPARATOR;
        }

        public MenuItem getMenuItem() {
            return this.menuItem;
        }

        /**
         * Separators, sub-menu headers and disabled items are unselectable; the adapter reports
         * this per row through isEnabled.
         */
        public boolean isSelectable() {
            return this.menuItem != null && !this.menuItem.hasSubMenu() && this.menuItem.isEnabled();
        }
    }

    /**
     * Serves the flattened items list with three view types, so a recycled view is only reused for
     * a row of the same kind.
     */
    class MenuAdapter extends BaseAdapter {
        private final LayoutInflater inflater = LayoutInflater.from(MenuSheetView.this.getContext());

        public MenuAdapter() {
        }

        @Override
        public Object getItem(int position) {
            return this.getItemAt(position);
        }

        @Override
        public int getCount() {
            return MenuSheetView.this.items.size();
        }

        public MenuItemWrapper getItemAt(int position) {
            return (MenuItemWrapper) MenuSheetView.this.items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return (long) position;
        }

        @Override
        public int getViewTypeCount() {
            // Must cover the types 0 to 2 returned by getItemViewType, since list views keep
            // recycled views by type.
            return 3;
        }

        // 0: regular item, 1: sub-menu title, 2: separator
        @Override
        public int getItemViewType(int position) {
            MenuItemWrapper menuItem = this.getItemAt(position);
            return menuItem.isSeparator() ? 2 : (menuItem.getMenuItem().hasSubMenu() ? 1 : 0);
        }

        @Override
        public boolean areAllItemsEnabled() {
            // False because separator and header rows are disabled, which makes the list ask
            // isEnabled row by row.
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            return this.getItemAt(position).isSelectable();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuItemWrapper menuItem = this.getItemAt(position);
            switch (this.getItemViewType(position)) {
                case 0:
                    MenuSheetView.MenuAdapter.ItemViewHolder titleView;
                    // A recycled view of type 0 carries the holder stored in its tag on first
                    // inflation, so view lookups happen once per view.
                    if (convertView == null) {
                        // Grid and list rows use different layouts, and ItemViewHolder looks up
                        // the same icon and title ids in either one.
                        convertView = this.inflater.inflate(MenuSheetView.this.menuType == MenuType.GRID ? R.layout.sheet_menu_item_grid : R.layout.sheet_menu_item_list, parent, false);
                        titleView = new MenuSheetView.MenuAdapter.ItemViewHolder(convertView);
                        convertView.setTag(titleView);
                    } else {
                        titleView = (MenuSheetView.MenuAdapter.ItemViewHolder) convertView.getTag();
                    }

                    titleView.bind(menuItem);
                    break;
                case 1:
                    TextView titleView1;
                    if (convertView == null) {
                        // The title layout's root is cast to TextView, so that layout must be a
                        // single TextView.
                        titleView1 = (TextView) this.inflater.inflate(R.layout.sheet_menu_item_title, parent, false);
                    } else {
                        titleView1 = (TextView) convertView;
                    }

                    titleView1.setText(menuItem.getMenuItem().getTitle());
                    convertView = titleView1;
                    break;
                case 2:
                    // Separators carry no data, so a recycled separator view is returned as is.
                    if (convertView == null) {
                        convertView = this.inflater.inflate(R.layout.sheet_menu_item_separator, parent, false);
                    }
                    break;
                default:
                    break;
            }

            return convertView;
        }

        class ItemViewHolder {
            final ImageView iconView;
            final TextView titleView;

            ItemViewHolder(View itemView) {
                this.iconView = (ImageView) itemView.findViewById(R.id.sheet_item_icon);
                this.titleView = (TextView) itemView.findViewById(R.id.sheet_item_title);
            }

            public void bind(MenuItemWrapper menuItem) {
                // A null icon clears the image view.
                this.iconView.setImageDrawable(menuItem.getMenuItem().getIcon());
                this.titleView.setText(menuItem.getMenuItem().getTitle());
            }
        }
    }

    /**
     * Receives the MenuItem behind a clicked row; only enabled plain items reach it through the
     * list.
     */
    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }
}
