/*
 * Groups the app's generated resource ids by resource type into static nested holder classes, one
 * per R inner class used here. Widget code names a resource as WidgetResources.Kind.name instead
 * of going to R. There are no methods and no state beyond these constants, each assigned once from
 * R when its holder class is loaded.
 */
package com.raldelin.peipei.widget;

import com.raldelin.peipei.R;

/**
 * The widget code's names for the app's resource ids, as util/ResourceIds is for the rest of the
 * app. Each constant is the R value of the same name, except where a comment says otherwise.
 */
public final class WidgetResources {

    /**
     * @see com.raldelin.peipei.R.styleable
     */
    public static final class StyleableRes {
        /**
         * No index constants for this array are listed in this class.
         */
        public static final int[] SlideDetailsLayout = R.styleable.SlideDetailsLayout;
        /**
         * The six uiBaseButton and uiButton index constants below all count positions in this one
         * array.
         */
        public static final int[] uiBaseButton = R.styleable.uiBaseButton;
        /**
         * An index is a position inside its styleable array, not a resource id, so it only means
         * something in a TypedArray obtained from that same array.
         */
        public static final int uiBaseButton_color = R.styleable.uiBaseButton_color;
        public static final int uiBaseButton_cornerRadius = R.styleable.uiBaseButton_cornerRadius;
        public static final int uiBaseButton_shapeType = R.styleable.uiBaseButton_shapeType;
        public static final int uiBaseButton_style = R.styleable.uiBaseButton_style;
        // UIButton reads these two from the uiBaseButton array, so they are its indices.
        public static final int uiButton_fillColor = R.styleable.uiBaseButton_fillColor;
        public static final int uiButton_pressAlpha = R.styleable.uiBaseButton_pressAlpha;
        /**
         * The nine UIDropPop_ constants below index into this array.
         */
        public static final int[] UIDropPop = R.styleable.UIDropPop;
        public static final int UIDropPop_dropBG = R.styleable.UIDropPop_dropBG;
        public static final int UIDropPop_dropColor = R.styleable.UIDropPop_dropColor;
        public static final int UIDropPop_dropDivider = R.styleable.UIDropPop_dropDivider;
        public static final int UIDropPop_dropMask = R.styleable.UIDropPop_dropMask;
        public static final int UIDropPop_dropNormalBIcon = R.styleable.UIDropPop_dropNormalBIcon;
        public static final int UIDropPop_dropSelectedBIcon = R.styleable.UIDropPop_dropSelectedBIcon;
        public static final int UIDropPop_dropSelectedTV = R.styleable.UIDropPop_dropSelectedTV;
        public static final int UIDropPop_dropTextColor = R.styleable.UIDropPop_dropTextColor;
        public static final int UIDropPop_dropTextSize = R.styleable.UIDropPop_dropTextSize;
        public static final int[] UIForceClickImageView = R.styleable.UIForceClickImageView;
        /**
         * The index name has no android_ prefix, so foreground is an app attribute here, not
         * android:foreground.
         */
        public static final int UIForceClickImageView_foreground = R.styleable.UIForceClickImageView_foreground;
        /**
         * No index constants for this array are listed in this class.
         */
        public static final int[] UIGridPasswordBoard = R.styleable.UIGridPasswordBoard;
        /**
         * UIMultiEditText and UIMultiEditTextHorizontal share eleven attribute names, but each
         * styleable numbers its own attributes, so an index from one need not match the other's
         * TypedArray.
         */
        public static final int[] UIMultiEditText = R.styleable.UIMultiEditText;
        public static final int UIMultiEditText_allowOverflow = R.styleable.UIMultiEditText_allowOverflow;
        public static final int UIMultiEditText_hint = R.styleable.UIMultiEditText_hint;
        public static final int UIMultiEditText_hintColor = R.styleable.UIMultiEditText_hintColor;
        public static final int UIMultiEditText_limitEnabled = R.styleable.UIMultiEditText_limitEnabled;
        public static final int UIMultiEditText_maxLength = R.styleable.UIMultiEditText_maxLength;
        public static final int UIMultiEditText_text = R.styleable.UIMultiEditText_text;
        public static final int UIMultiEditText_textColor = R.styleable.UIMultiEditText_textColor;
        public static final int UIMultiEditText_textSize = R.styleable.UIMultiEditText_textSize;
        public static final int UIMultiEditText_tip = R.styleable.UIMultiEditText_tip;
        public static final int UIMultiEditText_tipColor = R.styleable.UIMultiEditText_tipColor;
        public static final int UIMultiEditText_tipSize = R.styleable.UIMultiEditText_tipSize;
        /**
         * Holds the eleven attributes of UIMultiEditText plus indentBottomDivider,
         * showBottomDivider and showTopDivider.
         */
        public static final int[] UIMultiEditTextHorizontal = R.styleable.UIMultiEditTextHorizontal;
        public static final int UIMultiEditTextHorizontal_allowOverflow = R.styleable.UIMultiEditTextHorizontal_allowOverflow;
        public static final int UIMultiEditTextHorizontal_hint = R.styleable.UIMultiEditTextHorizontal_hint;
        public static final int UIMultiEditTextHorizontal_hintColor = R.styleable.UIMultiEditTextHorizontal_hintColor;
        public static final int UIMultiEditTextHorizontal_indentBottomDivider = R.styleable.UIMultiEditTextHorizontal_indentBottomDivider;
        public static final int UIMultiEditTextHorizontal_limitEnabled = R.styleable.UIMultiEditTextHorizontal_limitEnabled;
        public static final int UIMultiEditTextHorizontal_maxLength = R.styleable.UIMultiEditTextHorizontal_maxLength;
        public static final int UIMultiEditTextHorizontal_showBottomDivider = R.styleable.UIMultiEditTextHorizontal_showBottomDivider;
        public static final int UIMultiEditTextHorizontal_showTopDivider = R.styleable.UIMultiEditTextHorizontal_showTopDivider;
        public static final int UIMultiEditTextHorizontal_text = R.styleable.UIMultiEditTextHorizontal_text;
        public static final int UIMultiEditTextHorizontal_textColor = R.styleable.UIMultiEditTextHorizontal_textColor;
        public static final int UIMultiEditTextHorizontal_textSize = R.styleable.UIMultiEditTextHorizontal_textSize;
        public static final int UIMultiEditTextHorizontal_tip = R.styleable.UIMultiEditTextHorizontal_tip;
        public static final int UIMultiEditTextHorizontal_tipColor = R.styleable.UIMultiEditTextHorizontal_tipColor;
        public static final int UIMultiEditTextHorizontal_tipSize = R.styleable.UIMultiEditTextHorizontal_tipSize;
        public static final int[] UINumberInput = R.styleable.UINumberInput;
        public static final int UINumberInput_maxValue = R.styleable.UINumberInput_maxValue;
        public static final int UINumberInput_minValue = R.styleable.UINumberInput_minValue;
        public static final int UINumberInput_step = R.styleable.UINumberInput_step;
        public static final int UINumberInput_value = R.styleable.UINumberInput_value;
        public static final int[] UISettingItem = R.styleable.UISettingItem;
        public static final int UISettingItem_indentBottomDivider = R.styleable.UISettingItem_indentBottomDivider;
        public static final int UISettingItem_showArrow = R.styleable.UISettingItem_showArrow;
        public static final int UISettingItem_showBottomDivider = R.styleable.UISettingItem_showBottomDivider;
        public static final int UISettingItem_showTopDivider = R.styleable.UISettingItem_showTopDivider;
        public static final int UISettingItem_tip = R.styleable.UISettingItem_tip;
        public static final int UISettingItem_title = R.styleable.UISettingItem_title;
        public static final int UISettingItem_titleColor = R.styleable.UISettingItem_titleColor;
        public static final int UISettingItem_titleSize = R.styleable.UISettingItem_titleSize;
        public static final int[] UISingleChoiceItem = R.styleable.UISingleChoiceItem;
        /**
         * This styleable spells its indent flag bottomDividerIndented, as UISingleLineEditText
         * does, while UISettingItem and UIMultiEditTextHorizontal use indentBottomDivider.
         */
        public static final int UISingleChoiceItem_bottomDividerIndented = R.styleable.UISingleChoiceItem_bottomDividerIndented;
        public static final int UISingleChoiceItem_hint = R.styleable.UISingleChoiceItem_hint;
        public static final int UISingleChoiceItem_showBottomDivider = R.styleable.UISingleChoiceItem_showBottomDivider;
        public static final int UISingleChoiceItem_showTopDivider = R.styleable.UISingleChoiceItem_showTopDivider;
        public static final int UISingleChoiceItem_text = R.styleable.UISingleChoiceItem_text;
        public static final int UISingleChoiceItem_title = R.styleable.UISingleChoiceItem_title;
        public static final int[] UISingleLineEditText = R.styleable.UISingleLineEditText;
        public static final int UISingleLineEditText_bottomDividerIndented = R.styleable.UISingleLineEditText_bottomDividerIndented;
        public static final int UISingleLineEditText_hint = R.styleable.UISingleLineEditText_hint;
        /**
         * A position in this array like the others, not an input type flag; the flag is the value
         * read from the TypedArray at this index.
         */
        public static final int UISingleLineEditText_inputType = R.styleable.UISingleLineEditText_inputType;
        public static final int UISingleLineEditText_label = R.styleable.UISingleLineEditText_label;
        public static final int UISingleLineEditText_maxLength = R.styleable.UISingleLineEditText_maxLength;
        public static final int UISingleLineEditText_showBottomDivider = R.styleable.UISingleLineEditText_showBottomDivider;
        public static final int UISingleLineEditText_showTopDivider = R.styleable.UISingleLineEditText_showTopDivider;
        public static final int UISingleLineEditText_text = R.styleable.UISingleLineEditText_text;
        public static final int[] UISpinner = R.styleable.UISpinner;
        public static final int UISpinner_arrowColor = R.styleable.UISpinner_arrowColor;
        /**
         * backgroundColor and textColor have no android_ prefix, so they are this styleable's own
         * attributes.
         */
        public static final int UISpinner_backgroundColor = R.styleable.UISpinner_backgroundColor;
        public static final int UISpinner_centerText = R.styleable.UISpinner_centerText;
        public static final int UISpinner_hideArrow = R.styleable.UISpinner_hideArrow;
        public static final int UISpinner_textColor = R.styleable.UISpinner_textColor;
        public static final int[] UITextDisplay = R.styleable.UITextDisplay;
        public static final int UITextDisplay_backgroundFromResource = R.styleable.UITextDisplay_backgroundFromResource;
        public static final int UITextDisplay_content = R.styleable.UITextDisplay_content;
        public static final int UITextDisplay_contentGravity = R.styleable.UITextDisplay_contentGravity;
        public static final int UITextDisplay_dividerAtBottom = R.styleable.UITextDisplay_dividerAtBottom;
        public static final int UITextDisplay_label = R.styleable.UITextDisplay_label;
        public static final int UITextDisplay_showDivider = R.styleable.UITextDisplay_showDivider;
        public static final int UITextDisplay_showHeader = R.styleable.UITextDisplay_showHeader;
        public static final int UITextDisplay_showLabel = R.styleable.UITextDisplay_showLabel;
        public static final int UITextDisplay_singleLine = R.styleable.UITextDisplay_singleLine;
        public static final int[] UITextView = R.styleable.UITextView;
        public static final int UITextView_plainStrikeLine = R.styleable.UITextView_plainStrikeLine;
        public static final int UITextView_strikeLine = R.styleable.UITextView_strikeLine;
        public static final int[] UIValidateCodeInput = R.styleable.UIValidateCodeInput;
        public static final int UIValidateCodeInput_bottomLineVisible = R.styleable.UIValidateCodeInput_bottomLineVisible;
        public static final int UIValidateCodeInput_label = R.styleable.UIValidateCodeInput_label;
        public static final int UIValidateCodeInput_maxLength = R.styleable.UIValidateCodeInput_maxLength;
        public static final int UIValidateCodeInput_middleLineVisible = R.styleable.UIValidateCodeInput_middleLineVisible;
        public static final int UIValidateCodeInput_text = R.styleable.UIValidateCodeInput_text;
        public static final int UIValidateCodeInput_topLineVisible = R.styleable.UIValidateCodeInput_topLineVisible;
    }

    /**
     * @see com.raldelin.peipei.R.id
     */
    public static final class IdRes {
        /**
         * A view id has one value across the app, so if two inflated layouts under one parent
         * reuse an id, findViewById returns the first match it finds.
         */
        public static final int grid_password_cancel_text = R.id.grid_password_cancel_text;
        public static final int grid_password_close = R.id.grid_password_close;
        public static final int grid_password_container = R.id.grid_password_container;
        public static final int grid_password_delete_image = R.id.grid_password_delete_image;
        public static final int grid_password_forget = R.id.grid_password_forget;
        public static final int grid_password_keyboard = R.id.grid_password_keyboard;
        public static final int grid_password_message = R.id.grid_password_message;
        public static final int grid_password_number_text = R.id.grid_password_number_text;
        public static final int grid_password_root = R.id.grid_password_root;
        public static final int grid_password_view = R.id.grid_password_view;
        /**
         * Field names keep the R spelling, which is why this one is camel case among snake case
         * names.
         */
        public static final int itemText = R.id.itemText;
        public static final int multi_edit_bottom_divider = R.id.multi_edit_bottom_divider;
        public static final int multi_edit_layout = R.id.multi_edit_layout;
        public static final int multi_edit_limit = R.id.multi_edit_limit;
        public static final int multi_edit_text = R.id.multi_edit_text;
        public static final int multi_edit_tip = R.id.multi_edit_tip;
        public static final int multi_edit_top_divider = R.id.multi_edit_top_divider;
        public static final int number_input_edit = R.id.number_input_edit;
        public static final int number_input_minus = R.id.number_input_minus;
        public static final int number_input_plus = R.id.number_input_plus;
        public static final int setting_item_arrow = R.id.setting_item_arrow;
        public static final int setting_item_bottom_divider = R.id.setting_item_bottom_divider;
        public static final int setting_item_tip = R.id.setting_item_tip;
        public static final int setting_item_title = R.id.setting_item_title;
        public static final int setting_item_top_divider = R.id.setting_item_top_divider;
        public static final int shop_car_num = R.id.shop_car_num;
        public static final int single_choice_bottom_divider = R.id.single_choice_bottom_divider;
        public static final int single_choice_title = R.id.single_choice_title;
        public static final int single_choice_top_divider = R.id.single_choice_top_divider;
        public static final int single_choice_value = R.id.single_choice_value;
        public static final int single_line_bottom_divider = R.id.single_line_bottom_divider;
        public static final int single_line_edit_text = R.id.single_line_edit_text;
        public static final int single_line_label = R.id.single_line_label;
        public static final int single_line_top_divider = R.id.single_line_top_divider;
        public static final int text_display_content = R.id.text_display_content;
        public static final int text_display_divider = R.id.text_display_divider;
        public static final int text_display_header = R.id.text_display_header;
        public static final int text_display_label = R.id.text_display_label;
        public static final int ui_validate_code_input_bottom_line = R.id.ui_validate_code_input_bottom_line;
        public static final int ui_validate_code_input_button = R.id.ui_validate_code_input_button;
        public static final int ui_validate_code_input_edit = R.id.ui_validate_code_input_edit;
        public static final int ui_validate_code_input_label = R.id.ui_validate_code_input_label;
        public static final int ui_validate_code_input_middle_line = R.id.ui_validate_code_input_middle_line;
        public static final int ui_validate_code_input_top_line = R.id.ui_validate_code_input_top_line;
    }

    /**
     * @see com.raldelin.peipei.R.dimen
     */
    public static final class DimenRes {
        /**
         * Resolve these through Resources; getDimensionPixelSize turns the density-independent
         * value into pixels, the same thing the tab strip does by hand with 12 * density.
         */
        public static final int cart_num_large_size = R.dimen.cart_num_large_size;
        public static final int cart_num_small_size = R.dimen.cart_num_small_size;
        /**
         * cartNumTextSize and cartNumTextSizeLarge are separate entries from cart_num_small_size
         * and cart_num_large_size.
         */
        public static final int cartNumTextSize = R.dimen.cartNumTextSize;
        public static final int cartNumTextSizeLarge = R.dimen.cartNumTextSizeLarge;
        public static final int defaultCornerRadius = R.dimen.defaultCornerRadius;
        public static final int divider_height = R.dimen.divider_height;
        public static final int divider_margin_left = R.dimen.divider_margin_left;
        public static final int setting_title_text_size = R.dimen.setting_title_text_size;
        public static final int spinner_padding_left = R.dimen.spinner_padding_left;
        public static final int spinner_padding_top = R.dimen.spinner_padding_top;
        public static final int text_size_normal = R.dimen.text_size_normal;
        public static final int text_size_tip = R.dimen.text_size_tip;
    }

    /**
     * @see com.raldelin.peipei.R.color
     */
    public static final class ColorRes {
        /**
         * These are color resource ids, not ARGB values; pass them through ContextCompat.getColor,
         * as the tab strip does for colorPrimary, before handing them to setColor or setTextColor.
         */
        public static final int cartNumTextColor = R.color.cartNumTextColor;
        public static final int defaultFillColor = R.color.defaultFillColor;
        /**
         * hint_text and text_hint are two different resources despite the close names.
         */
        public static final int hint_text = R.color.hint_text;
        public static final int main_text = R.color.main_text;
        public static final int setting_title_text = R.color.setting_title_text;
        public static final int text_hint = R.color.text_hint;
        public static final int text_value = R.color.text_value;
        public static final int tip_text = R.color.tip_text;
    }

    /**
     * @see com.raldelin.peipei.R.layout
     */
    public static final class LayoutRes {
        /**
         * Layout ids for LayoutInflater.inflate.
         */
        public static final int activity_grid_password = R.layout.activity_grid_password;
        public static final int item_grid_password_cancel = R.layout.item_grid_password_cancel;
        public static final int item_grid_password_delete = R.layout.item_grid_password_delete;
        public static final int item_grid_password_number = R.layout.item_grid_password_number;
        // A layout file name takes lower case only.
        public static final int textItem = R.layout.text_item;
        public static final int ui_grid_password_board = R.layout.ui_grid_password_board;
        public static final int ui_multi_edit_text = R.layout.ui_multi_edit_text;
        public static final int ui_multi_edit_text_horizontal = R.layout.ui_multi_edit_text_horizontal;
        public static final int ui_number_input = R.layout.ui_number_input;
        public static final int ui_setting_item = R.layout.ui_setting_item;
        public static final int ui_shop_car = R.layout.ui_shop_car;
        public static final int ui_single_choice_item = R.layout.ui_single_choice_item;
        public static final int ui_single_line_edit_text = R.layout.ui_single_line_edit_text;
        public static final int ui_text_display = R.layout.ui_text_display;
        public static final int ui_validate_code_input = R.layout.ui_validate_code_input;
    }

    /**
     * @see com.raldelin.peipei.R.drawable
     */
    public static final class DrawableRes {
        public static final int cart_num_badge_background = R.drawable.cart_num_badge_background;
        public static final int ic_edit_clear = R.drawable.ic_edit_clear;
        public static final int spinner_arrow = R.drawable.spinner_arrow;
        public static final int spinner_background_selector = R.drawable.spinner_background_selector;
        public static final int spinner_popup_background = R.drawable.spinner_popup_background;
        public static final int spinner_popup_background_compat = R.drawable.spinner_popup_background_compat;
        public static final int ui_text_display_background = R.drawable.ui_text_display_background;
    }

    /**
     * @see com.raldelin.peipei.R.anim
     */
    public static final class WidgetAnimIds {
        /**
         * Each field is only an int id; AnimationUtils.loadAnimation turns it into an Animation.
         */
        public static final int dropdown_mask_in = R.anim.dropdown_mask_in;
        public static final int dropdown_mask_out = R.anim.dropdown_mask_out;
        public static final int dropdown_menu_in = R.anim.dropdown_menu_in;
        public static final int dropdown_menu_out = R.anim.dropdown_menu_out;
        public static final int grid_password_enter = R.anim.grid_password_enter;
        public static final int grid_password_exit = R.anim.grid_password_exit;
    }

    /**
     * @see com.raldelin.peipei.R.string
     */
    public static final class StringRes {
        /**
         * Get the text with getString; a string with format specifiers also needs its arguments
         * passed there.
         */
        public static final int code_button_countdown = R.string.code_button_countdown;
        public static final int code_button_text = R.string.code_button_text;
    }

    /**
     * @see com.raldelin.peipei.R.integer
     */
    public static final class IntegerRes {
        /**
         * The field is the resource id, not the number; read the value with Resources.getInteger
         * before comparing anything against it.
         */
        public static final int number_input_max = R.integer.number_input_max;
        public static final int validate_code_max_length = R.integer.validate_code_max_length;
    }
}
