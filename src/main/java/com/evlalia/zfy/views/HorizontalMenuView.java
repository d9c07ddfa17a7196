/*
 * Horizontal menu row built in code from an optional left icon, a single-line title that
 * ellipsizes at its end, and an optional right icon. The constructor reads the styleable
 * attributes into fields, then init creates the children from them. The setters update a field and
 * then either change the matching child or create it when it is missing. A left icon added later
 * is inserted at index 0 before the title, and a right icon is always appended after it.
 */
package com.evlalia.zfy.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.rsslib.utils.ScreenUtils;
import com.evlalia.zfy.R;

/**
 * 横向布局，菜单
 */
public class HorizontalMenuView extends LinearLayout {

    /**默认菜单文字大小为14sp */
    private static final int DEFAULT_MENU_SIZE = 14;
    /**默认菜单文字颜色为#666666 */
    private static final int DEFAULT_MENU_COLOR = Color.parseColor("#666666");
    /**默认菜单文字Margin为10dp */
    private static final float DEFAULT_MENU_TEXT_MARGIN = ScreenUtils.dip2px(10.0F);

    /**
     * Drawable id of the left icon; 0 means no left icon is built in init.
     */
    private int leftImgR;
    /**
     * Pixel size of the left icon; the default WRAP_CONTENT (-2) survives the int cast and so
     * still means wrap content.
     */
    private float leftImgWidth;
    private float leftImgHeight;
    private ImageView leftImg;
    private int rightImgR;
    private float rightImgWidth;
    private float rightImgHeight;
    private ImageView rightImg;
    private String menuText;
    private int menuTextColor;
    private float menuTextSize;
    private float menuTextMargin;
    private TextView tvMenu;

    public HorizontalMenuView(Context context) {
        this(context, null);
    }

    public HorizontalMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // All attributes are read before recycle below; reading from the array after recycle is
        // not allowed.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HorizontalMenuView, defStyleAttr, 0);
        leftImgR = array.getResourceId(R.styleable.HorizontalMenuView_leftImgR, 0);
        leftImgWidth = array.getDimension(R.styleable.HorizontalMenuView_leftImgWidth, LayoutParams.WRAP_CONTENT);
        leftImgHeight = array.getDimension(R.styleable.HorizontalMenuView_leftImgHeigh, LayoutParams.WRAP_CONTENT);
        rightImgR = array.getResourceId(R.styleable.HorizontalMenuView_rightImgR, 0);
        rightImgWidth = array.getDimension(R.styleable.HorizontalMenuView_rightImgWidth, LayoutParams.WRAP_CONTENT);
        rightImgHeight = array.getDimension(R.styleable.HorizontalMenuView_rightImgHeigh, LayoutParams.WRAP_CONTENT);
        menuText = array.getString(R.styleable.HorizontalMenuView_menuText);
        menuTextColor = array.getColor(R.styleable.HorizontalMenuView_menuTextColor, DEFAULT_MENU_COLOR);
        // The default of 14sp is converted to pixels here, which matches init setting the size in
        // COMPLEX_UNIT_PX.
        menuTextSize = array.getDimension(R.styleable.HorizontalMenuView_menuTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_MENU_SIZE, getResources().getDisplayMetrics()));
        // Margin put on both sides of the title when a left icon exists.
        menuTextMargin = array.getDimension(R.styleable.HorizontalMenuView_menuTextMargin, DEFAULT_MENU_TEXT_MARGIN);
        array.recycle();

        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        // Only the left icon depends on a nonzero id; the title is always created.
        if (leftImgR != 0) {
            LayoutParams lParams = null;
            leftImg = new ImageView(context);
            lParams = new LayoutParams((int) leftImgWidth, (int) leftImgHeight);
            leftImg.setImageResource(leftImgR);
            addView(leftImg, lParams);
        }

        tvMenu = new TextView(context);
        tvMenu.setText(menuText);
        tvMenu.setTextColor(menuTextColor);
        tvMenu.setTextSize(TypedValue.COMPLEX_UNIT_PX, menuTextSize);
        tvMenu.setSingleLine();
        tvMenu.setEllipsize(TextUtils.TruncateAt.END);

        LayoutParams lParams = null;
        // Width 0 with weight 1 gives the title whatever width the icons leave, so long text is
        // cut with an ellipsis instead of pushing the right icon out.
        lParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        lParams.weight = 1;

        // The margins depend on the left icon only; a lone right icon adds no spacing to the
        // title.
        if (leftImg != null) {
            lParams.leftMargin = (int) menuTextMargin;
            lParams.rightMargin = (int) menuTextMargin;
        }
        addView(tvMenu, lParams);

        if (rightImgR != 0) {
            rightImg = new ImageView(context);
            lParams = new LayoutParams((int) rightImgWidth, (int) rightImgHeight);
            rightImg.setImageResource(rightImgR);
            addView(rightImg, lParams);
        }

    }

    /**
     * 向外提供获取左图标的方法
     *
     * @return ImageView
     */
    public ImageView getLeftImg() {
        return leftImg;
    }

    /**
     * 向外提供获取右图标的方法
     *
     * @return ImageView
     */
    public ImageView getRightImg() {
        return rightImg;
    }

    /**
     * Unlike the icon getters, this never returns null once the constructor has finished.
     */
    public TextView getTvMenu() {
        return tvMenu;
    }

    /**
     * 提供方法设置左图标引用
     */
    public void setLeftImgR(int leftImgR) {
        this.leftImgR = leftImgR;
        if (leftImg == null) {
            leftImg = new ImageView(getContext());
            LayoutParams lParams = new LayoutParams((int) leftImgWidth, (int) leftImgHeight);
            leftImg.setImageResource(leftImgR);
            // Index 0 puts the new icon before the title, and the margins below match what init
            // would have set.
            addView(leftImg, 0, lParams);
            LayoutParams lParams1 = (LayoutParams) tvMenu.getLayoutParams();
            lParams1.leftMargin = (int) menuTextMargin;
            lParams1.rightMargin = (int) menuTextMargin;
            tvMenu.setLayoutParams(lParams1);
        } else {
            leftImg.setImageResource(leftImgR);
        }
    }

    /**
     * 提供方法设置左图标的宽高
     */
    public void setLeftImgSize(float leftImgWidth, float leftImgHeight) {
        this.leftImgWidth = leftImgWidth;
        this.leftImgHeight = leftImgHeight;
        // This creates an icon without a drawable and leaves the title margins unchanged; a later
        // setLeftImgR then only swaps the drawable.
        if (leftImg == null) {
            leftImg = new ImageView(getContext());
            LayoutParams lParams = new LayoutParams((int) leftImgWidth, (int) leftImgHeight);
            addView(leftImg, 0, lParams);
        } else {
            LayoutParams lParams = (LayoutParams) leftImg.getLayoutParams();
            lParams.width = (int) leftImgWidth;
            lParams.height = (int) leftImgHeight;
            leftImg.setLayoutParams(lParams);
        }
    }

    /**
     * 向外提供设置右图标引用的方法
     */
    public void setRightImgR(int rightImgR) {
        this.rightImgR = rightImgR;
        if (rightImg == null) {
            rightImg = new ImageView(getContext());
            LayoutParams lParams = new LayoutParams((int) rightImgWidth, (int) rightImgHeight);
            rightImg.setImageResource(rightImgR);
            // Appended at the end, so it lands after the title.
            addView(rightImg, lParams);
        } else {
            rightImg.setImageResource(rightImgR);
        }
    }

    /**
     * 提供方法设置右图标的大小
     */
    public void setRightImgSize(float rightImgWidth, float rightImgHeight) {
        this.rightImgWidth = rightImgWidth;
        this.rightImgHeight = rightImgHeight;
        if (rightImg == null) {
            rightImg = new ImageView(getContext());
            LayoutParams lParams = new LayoutParams((int) rightImgWidth, (int) rightImgHeight);
            // As with the left icon, a view created here has no drawable until setRightImgR is
            // called.
            addView(rightImg, lParams);
        } else {
            LayoutParams lParams = (LayoutParams) rightImg.getLayoutParams();
            lParams.width = (int) rightImgWidth;
            lParams.height = (int) rightImgHeight;
            rightImg.setLayoutParams(lParams);
        }
    }

    /**
     * 设置菜单标题
     */
    public void setMenuText(String menuText) {
        this.menuText = menuText;
        tvMenu.setText(menuText);
    }

    /**
     * 设置菜单标题颜色
     */
    public void setMenuTextColor(int menuTextColor) {
        this.menuTextColor = menuTextColor;
        tvMenu.setTextColor(menuTextColor);
    }

    /**
     * 设置菜单标题大小
     */
    public void setMenuTextSize(float menuTextSize) {
        this.menuTextSize = menuTextSize;
        // The one-argument setTextSize takes sp, while the constructor's value is in pixels, so
        // callers pass sp here.
        tvMenu.setTextSize(menuTextSize);
    }

    /**
     * 设置菜单文字Margin
     */
    public void setMenuTextMargin(float menuTextMargin) {
        this.menuTextMargin = menuTextMargin;
        LayoutParams lParams = (LayoutParams) tvMenu.getLayoutParams();
        // Both margins are set whether or not a left icon exists.
        lParams.rightMargin = lParams.leftMargin = (int) menuTextMargin;
        tvMenu.setLayoutParams(lParams);
    }

}
