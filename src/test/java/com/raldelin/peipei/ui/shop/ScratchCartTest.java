package com.raldelin.peipei.ui.shop;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.raldelin.peipei.AppTest;
import com.raldelin.peipei.R;
import com.raldelin.peipei.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScratchCartTest extends AppTest {

    static void addLine(String id, String product, String number, String check) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id); o.addProperty("userId", "1001"); o.addProperty("objId", product);
        o.addProperty("number", number); o.addProperty("checkStatus", check);
        server.data().getAsJsonArray("cart").add(o);
    }

    static List<View> all(View root, int id, List<View> out) {
        if (root.getId() == id) out.add(root);
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) all(((ViewGroup) root).getChildAt(i), id, out);
        return out;
    }

    static View child(ExpandableListView lv, int g, int c, int id) {
        return lv.getExpandableListAdapter().getChildView(g, c, false, null, lv).findViewById(id);
    }

    @Test
    public void reenter() {
        addLine("9003", "2005", "2", "1");
        MainActivity main = logOn();
        click(main, R.id.main_tab_shopping_car_layout);
        TextView num = (TextView) main.findViewById(R.id.shop_car_bottom_num_total_tv);
        waitUntil(() -> num.getText().length() > 0);
        android.widget.CheckBox cb = (android.widget.CheckBox) main.findViewById(R.id.shop_car_bottom_delete_cb);
        main.findViewById(R.id.ui_title_bar_right_text).performClick();
        waitUntil(() -> main.findViewById(R.id.shop_car_bottom_delete_layout).getVisibility() == View.VISIBLE);
        cb.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("cb " + cb.isChecked());
        main.findViewById(R.id.ui_title_bar_right_text).performClick();
        waitUntil(() -> main.findViewById(R.id.shop_car_bottom_delete_layout).getVisibility() != View.VISIBLE);
        System.out.println("cb after complete " + cb.isChecked() + " " + server.data().getAsJsonArray("cart"));
        waitUntil(() -> cb.isChecked());
        main.findViewById(R.id.ui_title_bar_right_text).performClick();
        waitUntil(() -> main.findViewById(R.id.shop_car_bottom_delete_layout).getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("cb re-enter " + cb.isChecked() + " toast " + ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cart() {
        addLine("9002", "2002", "1", "0");
        addLine("9003", "2005", "2", "1");
        MainActivity main = logOn();
        click(main, R.id.main_tab_shopping_car_layout);
        TextView total = (TextView) main.findViewById(R.id.shop_car_bottom_total_tv);
        TextView num = (TextView) main.findViewById(R.id.shop_car_bottom_num_total_tv);
        waitUntil(() -> num.getText().length() > 0);
        ExpandableListView lv = (ExpandableListView) main.findViewById(R.id.shop_car_list_view);
        System.out.println("total " + total.getText() + " num " + num.getText() + " groups " + lv.getExpandableListAdapter().getGroupCount());
        List<View> cbs = all(lv, R.id.shop_car_item_content_cb, new ArrayList<>());
        List<View> titles = all(lv, R.id.shop_car_item_title_cb, new ArrayList<>());
        System.out.println("cbs " + cbs.size() + " titles " + titles.size());
        child(lv, 0, 1, R.id.shop_car_item_content_cb).performClick();
        waitUntil(() -> total.getText().toString().contains("788"));
        System.out.println("total " + total.getText() + " num " + num.getText());
        child(lv, 0, 0, R.id.number_input_plus).performClick();
        waitUntil(() -> total.getText().toString().contains("987"));
        System.out.println("total " + total.getText() + " num " + num.getText());
        child(lv, 0, 1, R.id.number_input_minus).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // edit mode
        main.findViewById(R.id.ui_title_bar_right_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil(() -> main.findViewById(R.id.shop_car_bottom_delete_layout).getVisibility() == View.VISIBLE);
        System.out.println("edit mode");
        ShadowToast.reset();
        click(main, R.id.shop_car_bottom_delete_btn);
        System.out.println("toast " + toast());
        child(lv, 0, 0, R.id.shop_car_item_content_cb).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(main, R.id.shop_car_bottom_delete_btn);
        clickInDialog(main.getString(R.string.confirm));
        waitUntil(() -> server.data().getAsJsonArray("cart").size() == 2);
        System.out.println("after delete " + server.data().getAsJsonArray("cart") + " groups " + lv.getExpandableListAdapter().getGroupCount() + " total " + total.getText());
    }
}
