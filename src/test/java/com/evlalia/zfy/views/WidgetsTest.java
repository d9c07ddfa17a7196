/*
 * Robolectric checks of app widgets and one library popup. They cover how FlowLayout wraps
 * children and sums row heights, a FlowLayout child added without layout params, the clear icon of
 * a read-only EditTextDelete, and a CommonPopupWindow closing on cancel. flowOf fixes the width at
 * 300 px, so the row sums in the tests can be worked out by hand.
 */
package com.evlalia.zfy.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.core.rsslib.widget.CommonPopupWindow;
import com.evlalia.zfy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Measures at exactly 300 wide and at most 1000 high, then lays out at the measured height, so
     * each child gets real positions.
     */
    private FlowLayout flowOf(View... children) {
        FlowLayout flow = new FlowLayout(activity);
        for (View child : children) {
            flow.addView(child);
        }
        flow.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        flow.layout(0, 0, 300, flow.getMeasuredHeight());
        return flow;
    }

    /**
     * The margins of these params are zero, so only the widths and heights enter the row sums.
     */
    private View sized(int width, int height) {
        View view = new View(activity);
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(width, height));
        return view;
    }

    @Test
    public void aTallerChildThatWrapsStartsItsRowBelowTheRowBefore() {
        // Worked case: 100 + 100 = 200 fits in 300, but 200 + 150 = 350 does not, so tall wraps.
        // The first row is 20 high, so tall's top is 20 and the total height is 20 + 50 = 70.
        View tall = sized(150, 50);
        FlowLayout flow = flowOf(sized(100, 20), sized(100, 20), tall);

        assertEquals(20, tall.getTop());
        assertEquals(70, flow.getMeasuredHeight());
    }

    @Test
    public void aChildAddedWithoutLayoutParamsIsLaidOut() {
        // No layout params are set before addView, so the layout has to cope with the params that
        // addView gives it.
        View child = new View(activity);
        FlowLayout flow = flowOf(child);

        assertEquals(flow.getPaddingLeft(), child.getLeft());
    }

    @Test
    public void aFieldMadeReadOnlyKeepsItsTextWhenItsClearIconIsTapped() {
        EditTextDelete field = new EditTextDelete(activity, null);
        field.setText("M码");
        field.setNoEdit();
        field.layout(0, 0, 300, 60);
        // Aims one pixel inside the right padding, the area at the right edge where the clear icon
        // sits.
        float x = 300 - field.getPaddingRight() - 1;

        field.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 30, 0));
        field.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 30, 0));

        assertEquals("M码", field.getText().toString());
    }

    @Test
    public void aPopupKeptOutOfTheSharedWindowClosesOnCancel() {
        PopupWindow window = CommonPopupWindow.show(activity, Gravity.CENTER, "提示", "确认删除？", null, null, 0,
                true, true, true, false);
        View cancel = window.getContentView().findViewById(R.id.popup_works_cancel);

        // Only ACTION_DOWN is dispatched, with no ACTION_UP, so the cancel button must close the
        // window on touch down rather than on a click.
        cancel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));

        assertFalse(window.isShowing());
    }
}
