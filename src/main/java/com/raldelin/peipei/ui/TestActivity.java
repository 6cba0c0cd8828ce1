/*
 * Screen exercising the app's UI widgets: image choosing and cropping, a grid password screen, a
 * number input, a share bottom sheet, an edit-text dialog, image preview, image clipping and a
 * city picker. Views and click handlers are wired by its generated ViewBinder, and initListeners
 * adds the number input and share listeners on top. Results return in two ways: activity results
 * in onActivityResult for picked images, and RxBus events on the grid password tags, which arrive
 * only between the register in onCreate and the unregister in onDestroy.
 */
package com.raldelin.peipei.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.raldelin.peipei.R;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.util.FileUtils;
import com.raldelin.peipei.util.ImageChooseUtils;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.util.ToastUtils;
import com.raldelin.peipei.widget.bottomSheet.BottomSheetLayout;
import com.raldelin.peipei.widget.dialog.CityPickerDialog;
import com.raldelin.peipei.widget.dialog.CommonEditTextDialog;
import com.raldelin.peipei.widget.picker.model.PickerItem;
import com.raldelin.peipei.widget.ui.UIButton;
import com.raldelin.peipei.widget.ui.UIImageChooseGridView;
import com.raldelin.peipei.widget.ui.UINumberInput;
import com.raldelin.peipei.widget.ui.activity.PicsPreviewActivity;
import com.raldelin.peipei.widget.ui.activity.UIGridPasswordActivity;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends AbstractBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers after super.onCreate so the @Subscribe methods below receive bus events;
        // onDestroy unregisters so the bus stops holding this activity.
        RxBus.get().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Runs after the base listeners, and the fields it uses must already be bound.
        numberInput.setValueChangeListener(new NumberInputChangeListener(this));
        openBottomBtn.setOnClickListener(new ShareClickListener(this));
    }

    @Override
    public void initLogic() {
        super.initLogic();
    }

    @Override
    public int getLayoutId() {
        return R.layout.test_main;
    }

    @Bind(R.id.image_choose_btn)
    UIButton imageChooseBtn;
    @Bind(R.id.image_choose_grid_view)
    UIImageChooseGridView imageChooseGridView;
    /**
     * Collects each distinct URI from every image result, in the order first seen across repeated
     * picks.
     */
    private List<String> imageUris = new ArrayList<>();

    @OnClick(R.id.image_choose_btn)
    void chooseImage(View view) {
        // Passes the list from the most recent pick back into the chooser.
        ImageChooseUtils.chooseImages(this, selectedImages, 9);
    }

    @Bind(R.id.open_grid_password_view_btn)
    UIButton openGridPasswordBtn;

    @OnClick(R.id.open_grid_password_view_btn)
    void setOpenGridPassword(View view) {
        UIGridPasswordActivity.start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled or failed result leads to no action
        // here.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Takes the first selected path and crops it into a newly created image file, so
                // the result extra must hold at least one entry.
                case 903:
                    ArrayList<String> select = data.getStringArrayListExtra("select_result");
                    String temp = FileUtils.createImageFile(this).getAbsolutePath();
                    ImageChooseUtils.cropImage(this, select.get(0),temp);

                    break;
                case 902:
                    // Example: with imageUris [a] and a result of [a, b], imageUris becomes [a,
                    // b], while selectedImages and addImages both receive the whole result [a, b].
                    List<String> list = data.getStringArrayListExtra("select_result");
                    for (String uri : list) {
                        if (!imageUris.contains(uri)) {
                            imageUris.add(uri);
                        }
                    }
                    selectedImages = new ArrayList<>(list);
                    imageChooseGridView.addImages(list);
                    // The upload runs on a plain new thread so the network fetch stays off the
                    // main thread; UploadImageTask sends only the first path.
                    new Thread(new UploadImageTask(this, list)).start();
                    break;
            }
        }
    }

    /**
     * Replaced rather than merged by each image result, so it holds only the latest pick.
     */
    private ArrayList<String> selectedImages = new ArrayList<String>();

    /**
     * Delivered on the main thread for the grid password tag; an empty password produces no toast.
     */
    @Subscribe(tags = {
            @Tag(value = "EVENT_TYPE_TAG_GRID_PASSWORD")
    }, thread = EventThread.MAIN_THREAD)
    public void onPasswordFinish(String password) {
        if(StringUtils.isNotEmpty(password)){
            ToastUtils.show(password);
        }
    }

    /**
     * The cancel and forget-password events carry a String that is ignored; each one only shows a
     * toast.
     */
    @Subscribe(tags = {
            @Tag(value = "EVENT_TYPE_TAG_GRID_CANCEL")
    }, thread = EventThread.MAIN_THREAD)
    public void cancel(String password) {
        ToastUtils.show("取消输入密码");
    }


    @Subscribe(tags = {
            @Tag(value = "EVENT_TYPE_TAG_GRID_FORGET_PASSWORD")
    }, thread = EventThread.MAIN_THREAD)
    public void forgetPassword(String password) {
        ToastUtils.show("忘记密码");
    }

    @Bind(R.id.number_input)
    UINumberInput numberInput;

    @Bind(R.id.open_bottom_dialog_btn)
    UIButton openBottomBtn;
    @Bind(R.id.bottom_layout)
    BottomSheetLayout bottomSheetLayout;




    /**
     * Opens an edit-text dialog with sample title, text and hint that neither the back action nor
     * a touch outside can dismiss, so the user has to act inside it.
     */
    @OnClick(R.id.open_edit_text_dialog_btn)
    public void openEditTextDialog(View view){
        new CommonEditTextDialog.Builder().setTitle("title")
                .setText("value")
                .setHint("valueHint")
                .setCancelable(false)
                .setCancelOnTouchOutside(false)
                .setCallback(new EditTextDialogListener(this))
                .build()
                .showDialog(getSupportFragmentManager());
    }

    @OnClick(R.id.open_pics_preview_activity_btn)
    public void openPicsPreviewActivity(){
        ArrayList<String> list = new ArrayList<String>();
        list.add("http://ww1.sinaimg.cn/large/7a8aed7bjw1f20ruz456sj20go0p0wi3.jpg");
        list.add("http://ww4.sinaimg.cn/large/7a8aed7bjw1f1yjc38i9oj20hs0qoq6k.jpg");
        list.add("http://ww1.sinaimg.cn/large/610dc034gw1f1yj0vc3ntj20e60jc0ua.jpg");
        list.add("http://ww1.sinaimg.cn/large/7a8aed7bjw1f1xad7meu2j20dw0ku0vj.jpg");
        list.add("http://ww1.sinaimg.cn/large/7a8aed7bjw1f1w5m7c9knj20go0p0ae4.jpg");
        PicsPreviewActivity.startPreview(this,1,list);
    }

    @OnClick(R.id.open_clip_image_activity)
    public void clipImage(View view){
        ImageChooseUtils.chooseClipImage(this);
    }


    @OnClick(R.id.open_city_choose_dialog)
    public void cityChoose(View view){


        // The dialog opens preset to a fixed province, city and county, and the final choice is
        // reported to CityPickerListener.
        CityPickerDialog dialog = new CityPickerDialog(this,
                new PickerItem(null,null,"内蒙古自治区",null),
                new PickerItem(null,null,"通辽市",null),
                new PickerItem(null,null,"开鲁县",null),
                new CityPickerListener(this));
        dialog.show();

    }
}
